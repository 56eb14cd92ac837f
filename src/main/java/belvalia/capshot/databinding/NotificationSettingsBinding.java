/*
 * Gives typed access to the notification_settings layout. It exposes the back button and the
 * switch as final fields and holds the NotificationSettingsViewModel that a subclass binds through
 * setViewModel. The inflate overloads call inflateInternal with R.layout.notification_settings,
 * and the bind overloads attach to an existing view. The overloads without a component fill in
 * DataBindingUtil's default component.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.tabs.profile.settings.NotificationSettingsViewModel;

/**
 * Binding for notification_settings: the back button and the notifications switch.
 */
public abstract class NotificationSettingsBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the subclass's view array; because the field is final, this
   * reference never changes for one binding.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Switch switchBtn;

  /**
   * Holds the last model passed to setViewModel, which getViewModel returns as is; it is null
   * until set.
   */
  @Bindable
  protected NotificationSettingsViewModel mViewModel;

  protected NotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, Switch switchBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.switchBtn = switchBtn;
  }

  public abstract void setViewModel(@Nullable NotificationSettingsViewModel viewModel);

  @Nullable
  public NotificationSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationSettingsBinding>inflateInternal(inflater, R.layout.notification_settings, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attach, so the caller adds the returned root view to a container
    // itself.
    return ViewDataBinding.<NotificationSettingsBinding>inflateInternal(inflater, R.layout.notification_settings, null, false, component);
  }

  public static NotificationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotificationSettingsBinding)bind(component, view, R.layout.notification_settings);
  }
}
