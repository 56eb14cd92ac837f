/*
 * Exposes the sixteen views of verification_screen as final public fields: four EditTexts, ten
 * TextViews, one ImageView and one RelativeLayout. It also holds a view-model slot and the static
 * factories that inflate or attach the layout. A subclass supplies the views through the single
 * long constructor and implements setViewModel. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.verification_screen. onFieldChange is
 * answered here and always reports no change, so no observed field of this binding triggers a
 * rebind.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Abstract because setViewModel and the rebind steps live in the concrete class that the factories
 * return.
 */
public abstract class VerificationScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeSentToText;

  @NonNull
  public final TextView confirmBtn;

  /**
   * The only container exposed; changing its visibility affects all of its children together.
   */
  @NonNull
  public final RelativeLayout confirmUiParent;

  @NonNull
  public final TextView enterCodeText;

  @NonNull
  public final TextView enterValidCodeText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView resendVerificationBtn;

  @NonNull
  public final TextView resendVerificationBtnAlso;

  @NonNull
  public final ImageView signupBackBtn;

  @NonNull
  public final TextView verificationEditBtn;

  /**
   * verificationEditText1 to 4 are distinct fields with no shared state here; any moving of focus
   * between them or joining of their text is left to the caller.
   */
  @NonNull
  public final EditText verificationEditText1;

  @NonNull
  public final EditText verificationEditText2;

  @NonNull
  public final EditText verificationEditText3;

  @NonNull
  public final EditText verificationEditText4;

  @NonNull
  public final TextView verificationHeaderText;

  @NonNull
  public final TextView verificationSentToText;

  /**
   * Null until setViewModel runs; getViewModel returns whatever is stored.
   */
  @Bindable
  protected UserInfoViewModel mViewModel;

  /**
   * The parameters follow alphabetical order of view name, and ten share the TextView type. A
   * caller that swaps two of them still compiles but wires the wrong views.
   */
  protected VerificationScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView codeSentToText, TextView confirmBtn, RelativeLayout confirmUiParent, TextView enterCodeText, TextView enterValidCodeText, TextView headerText, TextView resendVerificationBtn, TextView resendVerificationBtnAlso, ImageView signupBackBtn, TextView verificationEditBtn, EditText verificationEditText1, EditText verificationEditText2, EditText verificationEditText3, EditText verificationEditText4, TextView verificationHeaderText, TextView verificationSentToText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeSentToText = codeSentToText;
    this.confirmBtn = confirmBtn;
    this.confirmUiParent = confirmUiParent;
    this.enterCodeText = enterCodeText;
    this.enterValidCodeText = enterValidCodeText;
    this.headerText = headerText;
    this.resendVerificationBtn = resendVerificationBtn;
    this.resendVerificationBtnAlso = resendVerificationBtnAlso;
    this.signupBackBtn = signupBackBtn;
    this.verificationEditBtn = verificationEditBtn;
    this.verificationEditText1 = verificationEditText1;
    this.verificationEditText2 = verificationEditText2;
    this.verificationEditText3 = verificationEditText3;
    this.verificationEditText4 = verificationEditText4;
    this.verificationHeaderText = verificationHeaderText;
    this.verificationSentToText = verificationSentToText;
  }

  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  @Nullable
  public UserInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Returning false tells the framework that a change in an observed field needs no rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  public static VerificationScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerificationScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The framework chooses the concrete class by layout id and returns it under this type.
    return ViewDataBinding.<VerificationScreenBinding>inflateInternal(inflater, R.layout.verification_screen, root, attachToRoot, component);
  }

  @NonNull
  public static VerificationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerificationScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Not attached to any parent; the caller adds getRoot to a container.
    return ViewDataBinding.<VerificationScreenBinding>inflateInternal(inflater, R.layout.verification_screen, null, false, component);
  }

  @NonNull
  public static VerificationScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerificationScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from verification_screen.
    return (VerificationScreenBinding)bind(component, view, R.layout.verification_screen);
  }
}
