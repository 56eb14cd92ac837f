/*
 * Gives typed access to the chat_details layout's views and holds two bindable inputs: the chat
 * details view model and a list optimization config. The static factories either inflate
 * R.layout.chat_details or wrap an existing view of that layout, and both paths end in
 * ViewDataBinding. The getters here only read the stored fields. The abstract setters leave it to
 * a subclass to store new values, mark them changed and update the views.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.tabs.conversations.chat.details.ChatDetailsViewModel;

import util.performance.opthandlers.ListOptimizationConfig;

/**
 * Subclasses get every view reference through the constructor, so these public fields are fixed
 * once construction finishes.
 */
public abstract class ChatDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addGroupParticipantsBtn;

  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final LinearLayout blockBtn;

  @NonNull
  public final FrameLayout chatDetailsContainer;

  @NonNull
  public final ImageView convDisplayImage;

  @NonNull
  public final EditText groupNameEditText;

  @NonNull
  public final LinearLayout leaveGroupBtn;

  @NonNull
  public final RelativeLayout memberListContainer;

  @NonNull
  public final LinearLayout muteNotifications;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final View referenceView;

  /**
   * Stays null until setUserListOptConfig runs, and getUserListOptConfig returns whatever value
   * was last stored.
   */
  @Bindable
  protected ListOptimizationConfig mUserListOptConfig;

  @Bindable
  protected ChatDetailsViewModel mViewModel;

  /**
   * The view arguments are stored as given; the subclass decides which view fills each parameter.
   * _localFieldCount passes straight to ViewDataBinding.
   */
  protected ChatDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addGroupParticipantsBtn, FrameLayout backBtn, LinearLayout blockBtn,
      FrameLayout chatDetailsContainer, ImageView convDisplayImage, EditText groupNameEditText,
      LinearLayout leaveGroupBtn, RelativeLayout memberListContainer,
      LinearLayout muteNotifications, TextView notificationText, View referenceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addGroupParticipantsBtn = addGroupParticipantsBtn;
    this.backBtn = backBtn;
    this.blockBtn = blockBtn;
    this.chatDetailsContainer = chatDetailsContainer;
    this.convDisplayImage = convDisplayImage;
    this.groupNameEditText = groupNameEditText;
    this.leaveGroupBtn = leaveGroupBtn;
    this.memberListContainer = memberListContainer;
    this.muteNotifications = muteNotifications;
    this.notificationText = notificationText;
    this.referenceView = referenceView;
  }

  @Nullable
  public ChatDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ListOptimizationConfig getUserListOptConfig() {
    return mUserListOptConfig;
  }

  /**
   * Both setters are abstract because changing a variable has to schedule a view update as well as
   * store the field.
   */
  public abstract void setUserListOptConfig(@Nullable ListOptimizationConfig userListOptConfig);

  public abstract void setViewModel(@Nullable ChatDetailsViewModel viewModel);

  @NonNull
  public static ChatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers don't pass one; attachToRoot decides
    // whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.chat_details and returns it typed as ChatDetailsBinding.
    return ViewDataBinding.<ChatDetailsBinding>inflateInternal(inflater, R.layout.chat_details, root, attachToRoot, component);
  }

  @NonNull
  public static ChatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned detached for the
    // caller to add later.
    return ViewDataBinding.<ChatDetailsBinding>inflateInternal(inflater, R.layout.chat_details, null, false, component);
  }

  public static ChatDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been built from R.layout.chat_details, since that id is
    // the one passed to ViewDataBinding.bind.
    return (ChatDetailsBinding)bind(component, view, R.layout.chat_details);
  }
}
