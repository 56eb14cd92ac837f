/*
 * Declares the typed handle for the user_settings layout. It has public fields for the settings
 * rows, the back button, an overlay FrameLayout and a version TextView, plus a bindable
 * SettingsViewModel. The constructor only stores the views handed to it and passes the binding
 * component, root and observable slot count to ViewDataBinding. setViewModel is abstract, so
 * storing the model and scheduling updates belong to a subclass, and getViewModel just returns the
 * last stored value. All inflate and bind overloads end in the deprecated Object-component forms
 * that target R.layout.user_settings.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.tabs.profile.settings.SettingsViewModel;

public abstract class UserSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout blockUserBtn;

  @NonNull
  public final RelativeLayout changePasswordBtn;

  @NonNull
  public final LinearLayout clearCacheBtn;

  @NonNull
  public final RelativeLayout feedbackBtn;

  @NonNull
  public final RelativeLayout languageBtn;

  @NonNull
  public final RelativeLayout legalBtn;

  @NonNull
  public final LinearLayout logOutBtn;

  @NonNull
  public final RelativeLayout manageNotificationsBtn;

  @NonNull
  public final RelativeLayout privacyBtn;

  @NonNull
  public final RelativeLayout settingsBackBtn;

  /**
   * Unlike the row fields, this is a FrameLayout, so code that finds it by type must not treat it
   * as a RelativeLayout row.
   */
  @NonNull
  public final FrameLayout userSettingsOverlay;

  @NonNull
  public final RelativeLayout userUpdateBtn;

  @NonNull
  public final TextView versionText;

  /**
   * Written by a subclass's setViewModel; it stays null until a model is set.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * Thirteen views arrive in this parameter order and are assigned one to one. A subclass must
   * pass them in the same order, because several share the RelativeLayout type and a swap would
   * still compile.
   */
  protected UserSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout blockUserBtn, RelativeLayout changePasswordBtn, LinearLayout clearCacheBtn,
      RelativeLayout feedbackBtn, RelativeLayout languageBtn, RelativeLayout legalBtn,
      LinearLayout logOutBtn, RelativeLayout manageNotificationsBtn, RelativeLayout privacyBtn,
      RelativeLayout settingsBackBtn, FrameLayout userSettingsOverlay,
      RelativeLayout userUpdateBtn, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockUserBtn = blockUserBtn;
    this.changePasswordBtn = changePasswordBtn;
    this.clearCacheBtn = clearCacheBtn;
    this.feedbackBtn = feedbackBtn;
    this.languageBtn = languageBtn;
    this.legalBtn = legalBtn;
    this.logOutBtn = logOutBtn;
    this.manageNotificationsBtn = manageNotificationsBtn;
    this.privacyBtn = privacyBtn;
    this.settingsBackBtn = settingsBackBtn;
    this.userSettingsOverlay = userSettingsOverlay;
    this.userUpdateBtn = userUpdateBtn;
    this.versionText = versionText;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   **/
  @NonNull
  @Deprecated
  public static UserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserSettingsBinding>inflateInternal(inflater, R.layout.user_settings, root, attachToRoot, component);
  }

  @NonNull
  public static UserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   **/
  @NonNull
  @Deprecated
  public static UserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned root is not yet in any view group.
    return ViewDataBinding.<UserSettingsBinding>inflateInternal(inflater, R.layout.user_settings, null, false, component);
  }

  public static UserSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   **/
  @Deprecated
  public static UserSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from user_settings, the layout id handed to the base bind, or the cast
    // fails.
    return (UserSettingsBinding)bind(component, view, R.layout.user_settings);
  }
}
