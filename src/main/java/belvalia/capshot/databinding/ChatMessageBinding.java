/*
 * Holds references to the chat_message layout's views, including linkView, a nested
 * RichLinksBinding and not a plain view, together with two bindable inputs: the chat message and a
 * ScreenUtils instance. Static factories either inflate R.layout.chat_message or wrap an existing
 * view of it. The getters return the stored fields, and the abstract setters leave storing a value
 * and scheduling view updates to a subclass.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import data.model.chat.ChatMessage;

import belvalia.capshot.R;

import ui.util.ScreenUtils;

/**
 * Every view reference is final and set once in the constructor; only the two bindable fields
 * change over the binding's lifetime.
 */
public abstract class ChatMessageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout chatContent;

  @NonNull
  public final RelativeLayout chatMainContent;

  @NonNull
  public final ImageView chatMessageImage;

  @NonNull
  public final RelativeLayout chatMessageImageContainer;

  @NonNull
  public final ImageView chatProfileImageLeft;

  @NonNull
  public final LinearLayout contentViewWrapper;

  @NonNull
  public final ImageView doubleTickLeft;

  @NonNull
  public final ImageView isReplyRemixIcon;

  @NonNull
  public final ImageView isVideoIcon;

  @NonNull
  public final View leftPadding;

  /**
   * A binding for a nested layout; the constructor registers it with this binding through
   * setContainedBinding.
   */
  @NonNull
  public final RichLinksBinding linkView;

  @NonNull
  public final RelativeLayout mainImageContainer;

  @NonNull
  public final ImageView memifyBtn;

  @NonNull
  public final TextView playGifBtn;

  @NonNull
  public final TextView playStickerGifBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout reactionView;

  @NonNull
  public final ImageView remixBtn;

  @NonNull
  public final ImageView response1;

  @NonNull
  public final ImageView response2;

  @NonNull
  public final ImageView response3;

  @NonNull
  public final ImageView response4;

  @NonNull
  public final LinearLayout responsesContainer;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final TextView retryUploadBtn;

  @NonNull
  public final View rightPadding;

  @NonNull
  public final ImageView singleTickLeft;

  @NonNull
  public final ImageView sticker;

  @NonNull
  public final TextView timestampText;

  /**
   * Stays null until setChatMessage runs, and getChatMessage returns the last value stored.
   */
  @Bindable
  protected ChatMessage mChatMessage;

  /**
   * Like mChatMessage, it is written only through the abstract setter and is null until then.
   */
  @Bindable
  protected ScreenUtils mScreenUtils;

  /**
   * Each view argument is stored unchanged. The only extra step is registering linkView as a
   * contained binding, so callers must pass a non-null linkView.
   */
  protected ChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout chatContent, RelativeLayout chatMainContent, ImageView chatMessageImage,
      RelativeLayout chatMessageImageContainer, ImageView chatProfileImageLeft,
      LinearLayout contentViewWrapper, ImageView doubleTickLeft, ImageView isReplyRemixIcon,
      ImageView isVideoIcon, View leftPadding, RichLinksBinding linkView,
      RelativeLayout mainImageContainer, ImageView memifyBtn, TextView playGifBtn,
      TextView playStickerGifBtn, ProgressBar progressBar, LinearLayout reactionView,
      ImageView remixBtn, ImageView response1, ImageView response2, ImageView response3,
      ImageView response4, LinearLayout responsesContainer, TextView retryBtn,
      TextView retryUploadBtn, View rightPadding, ImageView singleTickLeft, ImageView sticker,
      TextView timestampText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatContent = chatContent;
    this.chatMainContent = chatMainContent;
    this.chatMessageImage = chatMessageImage;
    this.chatMessageImageContainer = chatMessageImageContainer;
    this.chatProfileImageLeft = chatProfileImageLeft;
    this.contentViewWrapper = contentViewWrapper;
    this.doubleTickLeft = doubleTickLeft;
    this.isReplyRemixIcon = isReplyRemixIcon;
    this.isVideoIcon = isVideoIcon;
    this.leftPadding = leftPadding;
    this.linkView = linkView;
    // Registers linkView as contained in this binding so that its rebind requests run through this
    // binding and not on their own.
    setContainedBinding(this.linkView);
    this.mainImageContainer = mainImageContainer;
    this.memifyBtn = memifyBtn;
    this.playGifBtn = playGifBtn;
    this.playStickerGifBtn = playStickerGifBtn;
    this.progressBar = progressBar;
    this.reactionView = reactionView;
    this.remixBtn = remixBtn;
    this.response1 = response1;
    this.response2 = response2;
    this.response3 = response3;
    this.response4 = response4;
    this.responsesContainer = responsesContainer;
    this.retryBtn = retryBtn;
    this.retryUploadBtn = retryUploadBtn;
    this.rightPadding = rightPadding;
    this.singleTickLeft = singleTickLeft;
    this.sticker = sticker;
    this.timestampText = timestampText;
  }

  @Nullable
  public ChatMessage getChatMessage() {
    return mChatMessage;
  }

  /**
   * Abstract so the subclass can mark the message as changed and request a rebind along with
   * storing it.
   */
  public abstract void setChatMessage(@Nullable ChatMessage chatMessage);

  @Nullable
  public ScreenUtils getScreenUtils() {
    return mScreenUtils;
  }

  /**
   * Same contract as setChatMessage: store the value, then have the subclass schedule the view
   * update.
   */
  public abstract void setScreenUtils(@Nullable ScreenUtils screenUtils);

  @NonNull
  public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the inflated view
    // joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.chat_message and returns it typed as ChatMessageBinding.
    return ViewDataBinding.<ChatMessageBinding>inflateInternal(inflater, R.layout.chat_message, root, attachToRoot, component);
  }

  @NonNull
  public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form that inflates with no parent and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view detached for the caller to add, for
    // example as a list item.
    return ViewDataBinding.<ChatMessageBinding>inflateInternal(inflater, R.layout.chat_message, null, false, component);
  }

  public static ChatMessageBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been built from R.layout.chat_message, the id passed to
    // ViewDataBinding.bind.
    return (ChatMessageBinding)bind(component, view, R.layout.chat_message);
  }
}
