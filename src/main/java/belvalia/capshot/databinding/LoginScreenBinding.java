/*
 * Exposes the views of R.layout.login_screen as final fields, together with a bindable
 * LoginViewModel; three of the views are EditTexts. Each static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The object returned
 * is a concrete subclass, which fills the fields through the protected constructor and implements
 * setViewModel.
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

import ui.onboarding.login.LoginViewModel;

/**
 * Subclasses implement setViewModel. Every view field is final and set once in the constructor.
 */
public abstract class LoginScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout countryCodeContainer;

  @NonNull
  public final FrameLayout countryCodeListContainer;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final TextView emailBtn;

  @NonNull
  public final RelativeLayout emailUsernameContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView forgotPasswordBtn;

  @NonNull
  public final ImageView loginBackBtn;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final EditText loginEmailOrUsername;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final FrameLayout overlayFragment;

  @NonNull
  public final TextView phoneBtn;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final LinearLayout phoneInputContainer;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Each view argument is stored in the field of the same name, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected LoginScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout countryCodeContainer, FrameLayout countryCodeListContainer,
      TextView countryCodeText, TextView emailBtn, RelativeLayout emailUsernameContainer,
      TextView errorText, TextView forgotPasswordBtn, ImageView loginBackBtn, TextView loginBtn,
      EditText loginEmailOrUsername, EditText loginPassword, FrameLayout overlayFragment,
      TextView phoneBtn, EditText phoneEditText, LinearLayout phoneInputContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodeContainer = countryCodeContainer;
    this.countryCodeListContainer = countryCodeListContainer;
    this.countryCodeText = countryCodeText;
    this.emailBtn = emailBtn;
    this.emailUsernameContainer = emailUsernameContainer;
    this.errorText = errorText;
    this.forgotPasswordBtn = forgotPasswordBtn;
    this.loginBackBtn = loginBackBtn;
    this.loginBtn = loginBtn;
    this.loginEmailOrUsername = loginEmailOrUsername;
    this.loginPassword = loginPassword;
    this.overlayFragment = overlayFragment;
    this.phoneBtn = phoneBtn;
    this.phoneEditText = phoneEditText;
    this.phoneInputContainer = phoneInputContainer;
  }

  /**
   * Implementations store the model in mViewModel; null is accepted.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  /**
   * Null until a model has been stored.
   */
  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes R.layout.login_screen to inflateInternal, which inflates it and builds the matching
    // binding.
    return ViewDataBinding.<LoginScreenBinding>inflateInternal(inflater, R.layout.login_screen, root, attachToRoot, component);
  }

  @NonNull
  public static LoginScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same inflation without a parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached.
    return ViewDataBinding.<LoginScreenBinding>inflateInternal(inflater, R.layout.login_screen, null, false, component);
  }

  public static LoginScreenBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class bind builds for view, and the result is cast to
    // this type.
    return (LoginScreenBinding)bind(component, view, R.layout.login_screen);
  }
}
