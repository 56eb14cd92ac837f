/*
 * Gives typed access to the onboarding_screen layout, exposing four TextView buttons as final
 * fields and no bindable data. A binding is created either through the inflate overloads, which
 * call inflateInternal with R.layout.onboarding_screen, or through the bind overloads for a view
 * already inflated. The overloads without a component use DataBindingUtil's default component.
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
 * Binding for onboarding_screen: skip, signup, Facebook and login buttons.
 */
public abstract class OnboardingScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView facebookLoginButton;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextView signupBtn;

  @NonNull
  public final TextView skipBtn;

  /**
   * The four parameters are all TextViews, so the subclass must pass them as facebookLoginButton,
   * loginBtn, signupBtn, skipBtn; a wrong order still compiles and silently swaps the buttons.
   */
  protected OnboardingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView facebookLoginButton, TextView loginBtn, TextView signupBtn, TextView skipBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facebookLoginButton = facebookLoginButton;
    this.loginBtn = loginBtn;
    this.signupBtn = signupBtn;
    this.skipBtn = skipBtn;
  }

  @NonNull
  public static OnboardingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Uses the caller's parent for layout parameters and attaches the root to it only when
    // attachToRoot is true.
    return ViewDataBinding.<OnboardingScreenBinding>inflateInternal(inflater, R.layout.onboarding_screen, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root comes back detached and without parent layout parameters.
    return ViewDataBinding.<OnboardingScreenBinding>inflateInternal(inflater, R.layout.onboarding_screen, null, false, component);
  }

  public static OnboardingScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (OnboardingScreenBinding)bind(component, view, R.layout.onboarding_screen);
  }
}
