/*
 * Provides the binding for fullname_screen, which holds only a UserInfoViewModel variable and
 * exposes no view fields. Inflate and bind calls create the concrete subclass through
 * ViewDataBinding. The view model is read back with getViewModel and changed only through the
 * abstract setViewModel, which lets the subclass schedule a new binding pass.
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

import belvalia.capshot.R;

import ui.onboarding.signup.UserInfoViewModel;

/**
 * Binding for fullname_screen. The fragment finds its fields by id; the view model picks
 * which name fields show.
 */
public abstract class FullnameScreenBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called; while it is null the subclass treats the screen as not
   * being in Update mode.
   */
  @Bindable
  protected UserInfoViewModel mViewModel;

  /**
   * Takes no view arguments; the views the subclass updates are held privately there.
   */
  protected FullnameScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  @Nullable
  public UserInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FullnameScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullnameScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fullname_screen under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FullnameScreenBinding>inflateInternal(inflater, R.layout.fullname_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FullnameScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullnameScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FullnameScreenBinding>inflateInternal(inflater, R.layout.fullname_screen, null, false, component);
  }

  public static FullnameScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FullnameScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fullname_screen.
    return (FullnameScreenBinding)bind(component, view, R.layout.fullname_screen);
  }
}
