/*
 * Exposes no view fields or variables; its use is the inflate and bind entry points, which all
 * resolve to the invite_btn layout id and return this type.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

/**
 * Binding for invite_btn, included by user_list_item; its views are found by id.
 */
public abstract class InviteBtnBinding extends ViewDataBinding {
  protected InviteBtnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InviteBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InviteBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<InviteBtnBinding>inflateInternal(inflater, R.layout.invite_btn, root, attachToRoot, component);
  }

  @NonNull
  public static InviteBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InviteBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is detached and has no layout params from a parent.
    return ViewDataBinding.<InviteBtnBinding>inflateInternal(inflater, R.layout.invite_btn, null, false, component);
  }

  public static InviteBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InviteBtnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was not inflated from invite_btn.
    return (InviteBtnBinding)bind(component, view, R.layout.invite_btn);
  }
}
