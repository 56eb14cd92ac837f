/*
 * Typed handle for the invite_contacts layout: the back button, the clear-search button, the
 * contact list container and one bindable ListOptimizationConfig. Every inflate overload ends in
 * inflateInternal with the invite_contacts id, and bind casts the base class result. The subclass
 * implements setListOptConfig, and getListOptConfig returns the last stored value, which is null
 * before any call.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import util.performance.opthandlers.ListOptimizationConfig;

/**
 * Binding for invite_contacts: back and clear buttons and the contact list container.
 */
public abstract class InviteContactsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView clearSearchBtn;

  @NonNull
  public final RelativeLayout container;

  @Bindable
  protected ListOptimizationConfig mListOptConfig;

  /**
   * The three view fields are assigned once here and are final afterwards.
   */
  protected InviteContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, ImageView clearSearchBtn, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.clearSearchBtn = clearSearchBtn;
    this.container = container;
  }

  public abstract void setListOptConfig(@Nullable ListOptimizationConfig listOptConfig);

  @Nullable
  public ListOptimizationConfig getListOptConfig() {
    return mListOptConfig;
  }

  @NonNull
  public static InviteContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the app's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InviteContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InviteContactsBinding>inflateInternal(inflater, R.layout.invite_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static InviteContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InviteContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a root with no parent, so the caller must attach it.
    return ViewDataBinding.<InviteContactsBinding>inflateInternal(inflater, R.layout.invite_contacts, null, false, component);
  }

  public static InviteContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InviteContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view came from another layout.
    return (InviteContactsBinding)bind(component, view, R.layout.invite_contacts);
  }
}
