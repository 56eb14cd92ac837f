/*
 * Gives a conversation list row typed access to its ten views and a bindable Conversation, and
 * creates or attaches that binding for the conversation_list_item layout. Every static inflate and
 * bind method ends in a ViewDataBinding call that builds the concrete binding. The view fields are
 * fixed at construction. The Conversation is only stored here; the subclass's setConversation and
 * rebind path push it into the views.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import data.model.chat.Conversation;

public abstract class ConversationListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout convBg;

  @NonNull
  public final RelativeLayout convItemCOntainer;

  @NonNull
  public final TextView convNameText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout interactParent;

  @NonNull
  public final TextView lastMessage;

  @NonNull
  public final ImageView recentMedia;

  @NonNull
  public final RelativeLayout slideContainer;

  @NonNull
  public final ImageView trashBtn;

  @NonNull
  public final TextView unreadCount;

  /**
   * Holds the last value passed to setConversation and stays null until then; getConversation
   * returns it without touching any view.
   */
  @Bindable
  protected Conversation mConversation;

  /**
   * Each view argument is stored as given, so whoever calls this decides which found view lands in
   * which field; _localFieldCount is handed to the base class unchanged.
   */
  protected ConversationListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout convBg, RelativeLayout convItemCOntainer, TextView convNameText,
      ImageView image, LinearLayout interactParent, TextView lastMessage, ImageView recentMedia,
      RelativeLayout slideContainer, ImageView trashBtn, TextView unreadCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.convBg = convBg;
    this.convItemCOntainer = convItemCOntainer;
    this.convNameText = convNameText;
    this.image = image;
    this.interactParent = interactParent;
    this.lastMessage = lastMessage;
    this.recentMedia = recentMedia;
    this.slideContainer = slideContainer;
    this.trashBtn = trashBtn;
    this.unreadCount = unreadCount;
  }

  /**
   * The implementation stores the value and requests a rebind, so the row's text changes only when
   * bindings next execute, not during this call.
   */
  public abstract void setConversation(@Nullable Conversation conversation);

  @Nullable
  public Conversation getConversation() {
    return mConversation;
  }

  @NonNull
  public static ConversationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so a component set globally there also
    // applies to rows created through this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates conversation_list_item under root and attaches it only when attachToRoot is true;
    // root may be null.
    return ViewDataBinding.<ConversationListItemBinding>inflateInternal(inflater, belvalia.capshot.R.layout.conversation_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ConversationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row comes back detached and without layout parameters from any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConversationListItemBinding>inflateInternal(inflater, belvalia.capshot.R.layout.conversation_list_item, null, false, component);
  }

  public static ConversationListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Does not inflate anything: it resolves a binding for a view that already holds this layout
    // and casts it to this type.
    return (ConversationListItemBinding)bind(component, view, belvalia.capshot.R.layout.conversation_list_item);
  }
}
