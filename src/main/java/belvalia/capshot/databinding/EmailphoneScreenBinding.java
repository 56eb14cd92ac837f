/*
 * Declares the typed handle for the emailphone_screen layout: fifteen final view fields assigned
 * once in the constructor, plus a bindable UserInfoViewModel. Every static inflate and bind method
 * routes to ViewDataBinding with R.layout.emailphone_screen, and uses the default component when
 * none is given. The subclass's setViewModel decides how the view model reaches the views.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import ui.onboarding.signup.UserInfoViewModel;

/**
 * EmailPhoneScreen flow is DataBinded.
 */
public abstract class EmailphoneScreenBinding extends ViewDataBinding {

  /**
   * The subclass fills this from bindings slot 9, the view with id countryCodeContainer. Like
   * every view field here, it is set only in the constructor.
   */
  @NonNull
  public final LinearLayout countryCodeContainer;

  /**
   * Slot 10 in the subclass's bindings array.
   */
  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final TextView emailBtn;

  /**
   * Slot 15. executeBindings does not write to it.
   */
  @NonNull
  public final EditText emailEditText;

  /**
   * Slot 14, the RelativeLayout with id emailInputContainer.
   */
  @NonNull
  public final RelativeLayout emailInputContainer;

  @NonNull
  public final TextView emailTakenText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView needToVerifyEmailText;

  @NonNull
  public final TextView needToVerifyPhoneText;

  @NonNull
  public final TextView phoneBtn;

  /**
   * Slot 11. Like emailEditText, executeBindings does not write to it.
   */
  @NonNull
  public final EditText phoneEditText;

  /**
   * Slot 8, the LinearLayout with id phoneInputContainer.
   */
  @NonNull
  public final LinearLayout phoneInputContainer;

  @NonNull
  public final TextView phoneTakenText;

  /**
   * Slot 4, and the only ImageView among the fields.
   */
  @NonNull
  public final ImageView signupBackBtn;

  @NonNull
  public final TextView signupDisclaimerText;

  /**
   * Set by the subclass's setViewModel, which marks dirty bit 0x1 and notifies id 71.
   * executeBindings reads its currentMode to choose the flag passed to setIfBool.
   */
  @Bindable
  protected UserInfoViewModel mViewModel;

  /**
   * The subclass passes 0 as _localFieldCount, so no observable fields are tracked and
   * onFieldChange never triggers a rebind.
   */
  protected EmailphoneScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout countryCodeContainer, TextView countryCodeText, TextView emailBtn,
      EditText emailEditText, RelativeLayout emailInputContainer, TextView emailTakenText,
      TextView headerText, TextView needToVerifyEmailText, TextView needToVerifyPhoneText,
      TextView phoneBtn, EditText phoneEditText, LinearLayout phoneInputContainer,
      TextView phoneTakenText, ImageView signupBackBtn, TextView signupDisclaimerText) {
    // Java requires super to run first. Each view field is then assigned from the argument of the
    // same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodeContainer = countryCodeContainer;
    this.countryCodeText = countryCodeText;
    this.emailBtn = emailBtn;
    this.emailEditText = emailEditText;
    this.emailInputContainer = emailInputContainer;
    this.emailTakenText = emailTakenText;
    this.headerText = headerText;
    this.needToVerifyEmailText = needToVerifyEmailText;
    this.needToVerifyPhoneText = needToVerifyPhoneText;
    this.phoneBtn = phoneBtn;
    this.phoneEditText = phoneEditText;
    this.phoneInputContainer = phoneInputContainer;
    this.phoneTakenText = phoneTakenText;
    this.signupBackBtn = signupBackBtn;
    this.signupDisclaimerText = signupDisclaimerText;
  }

  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  @Nullable
  public UserInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static EmailphoneScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static EmailphoneScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmailphoneScreenBinding>inflateInternal(inflater, R.layout.emailphone_screen, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static EmailphoneScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static EmailphoneScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmailphoneScreenBinding>inflateInternal(inflater, R.layout.emailphone_screen, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  @NonNull
  public static EmailphoneScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @Deprecated
  public static EmailphoneScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for R.layout.emailphone_screen being of this type.
    return (EmailphoneScreenBinding)bind(component, view, R.layout.emailphone_screen);
  }
}
