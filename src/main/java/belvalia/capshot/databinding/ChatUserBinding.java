/*
 * Declares the chat_user layout binding, which holds a User and a MutableLiveData of ChatStatus as
 * bindable variables and exposes no views. The subclass implements both setters and decides what
 * reaches the screen. The static methods inflate the chat_user layout or attach to one that
 * already exists.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import data.model.user.User;

import ui.tabs.conversations.chat.model.ChatStatus;

public abstract class ChatUserBinding extends ViewDataBinding {
  /**
   * Bindable user; the subclass's setUser writes it and marks it for rebinding.
   */
  @Bindable
  protected User mUser;

  /**
   * Held as a LiveData rather than a plain value, so the subclass can treat it as an observed
   * local field.
   */
  @Bindable
  protected MutableLiveData<ChatStatus> mChatStatus;

  /**
   * Takes no view arguments, because the subclass keeps its views private.
   */
  protected ChatUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUser(@Nullable User user);

  public abstract void setChatStatus(@Nullable MutableLiveData<ChatStatus> chatStatus);

  public User getUser() {
    return mUser;
  }

  public MutableLiveData<ChatStatus> getChatStatus() {
    return mChatStatus;
  }

  /**
   * Inflates chat_user with the default component; attachToRoot decides whether the result is
   * added to root.
   */
  @NonNull
  public static ChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatUserBinding>inflateInternal(inflater, belvalia.capshot.R.layout.chat_user, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root.
   */
  @NonNull
  public static ChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatUserBinding>inflateInternal(inflater, belvalia.capshot.R.layout.chat_user, null, false, component);
  }

  /**
   * Binds a chat_user view inflated earlier, using the default component.
   */
  public static ChatUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatUserBinding)bind(component, view, belvalia.capshot.R.layout.chat_user);
  }
}
