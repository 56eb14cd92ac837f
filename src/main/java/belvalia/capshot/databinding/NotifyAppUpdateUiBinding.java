/*
 * Gives typed access to the notify_app_update_ui layout, exposing its two text buttons as final
 * fields with no bindable data. The inflate overloads call inflateInternal with
 * R.layout.notify_app_update_ui, and the bind overloads attach to an existing view. The overloads
 * without a component use DataBindingUtil's default component.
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
 * Binding for notify_app_update_ui: the update and later buttons.
 */
public abstract class NotifyAppUpdateUiBinding extends ViewDataBinding {
  /**
   * Final, so each binding keeps the same button views for its whole life.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView nextBtn;

  /**
   * Parameters run cancelBtn then nextBtn; swapping the arguments would swap the buttons without
   * any type error, since both are TextViews.
   */
  protected NotifyAppUpdateUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, TextView nextBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.nextBtn = nextBtn;
  }

  @NonNull
  public static NotifyAppUpdateUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifyAppUpdateUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotifyAppUpdateUiBinding>inflateInternal(inflater, R.layout.notify_app_update_ui, root, attachToRoot, component);
  }

  @NonNull
  public static NotifyAppUpdateUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotifyAppUpdateUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns the root detached, with no parent, for the caller to add.
    return ViewDataBinding.<NotifyAppUpdateUiBinding>inflateInternal(inflater, R.layout.notify_app_update_ui, null, false, component);
  }

  public static NotifyAppUpdateUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotifyAppUpdateUiBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotifyAppUpdateUiBinding)bind(component, view, R.layout.notify_app_update_ui);
  }
}
