/*
 * Typed handle for the invite_friend_dialog layout, exposing its two buttons as text views and no
 * bindable variables. Every inflate overload and bind resolves to the invite_friend_dialog layout
 * id and returns this type, which leaves click handling to whoever holds the fields.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

/**
 * Binding for invite_friend_dialog: the invite and skip buttons.
 */
public abstract class InviteFriendDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView inviteBtn;

  @NonNull
  public final TextView skipBtn;

  /**
   * Both buttons are assigned once here and are final afterwards.
   */
  protected InviteFriendDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inviteBtn, TextView skipBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteBtn = inviteBtn;
    this.skipBtn = skipBtn;
  }

  @NonNull
  public static InviteFriendDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InviteFriendDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<InviteFriendDialogBinding>inflateInternal(inflater, R.layout.invite_friend_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static InviteFriendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InviteFriendDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the dialog content comes back detached.
    return ViewDataBinding.<InviteFriendDialogBinding>inflateInternal(inflater, R.layout.invite_friend_dialog, null, false, component);
  }

  public static InviteFriendDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InviteFriendDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails for a view from any other layout.
    return (InviteFriendDialogBinding)bind(component, view, R.layout.invite_friend_dialog);
  }
}
