/*
 * Typed access to the change_password layout. It exposes ten views: three password inputs, hint,
 * success and message texts, back, forgot and save buttons, and a FrameLayout. It also holds a
 * ChangePasswordViewModel variable. Inflate overloads end in inflateInternal with this layout id,
 * and bind wraps an existing view. A subclass fills the fields through the protected constructor
 * and supplies setViewModel; getViewModel reads the stored value back.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.tabs.profile.settings.ChangePasswordViewModel;

public abstract class ChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView badPasswordHint;

  @NonNull
  public final EditText changedPassword;

  @NonNull
  public final TextView changedSuccessFullyText;

  @NonNull
  public final EditText confirmChangedPassword;

  @NonNull
  public final EditText currentPasswordEditText;

  @NonNull
  public final TextView forgotPasswordBtn;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final FrameLayout overlayFragment;

  @NonNull
  public final TextView saveBtn;

  @Bindable
  protected ChangePasswordViewModel mViewModel;

  /**
   * The parameter order must match the order in which a subclass passes views from its slot array.
   * Swapping two TextView arguments would still compile but would wire the wrong views, for
   * example putting messageText into saveBtn.
   */
  protected ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backBtn, TextView badPasswordHint, EditText changedPassword, TextView changedSuccessFullyText, EditText confirmChangedPassword, EditText currentPasswordEditText, TextView forgotPasswordBtn, TextView messageText, FrameLayout overlayFragment, TextView saveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.badPasswordHint = badPasswordHint;
    this.changedPassword = changedPassword;
    this.changedSuccessFullyText = changedSuccessFullyText;
    this.confirmChangedPassword = confirmChangedPassword;
    this.currentPasswordEditText = currentPasswordEditText;
    this.forgotPasswordBtn = forgotPasswordBtn;
    this.messageText = messageText;
    this.overlayFragment = overlayFragment;
    this.saveBtn = saveBtn;
  }

  /**
   * Abstract, so the subclass decides whether a new model marks bindings dirty and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable ChangePasswordViewModel viewModel);

  @Nullable
  public ChangePasswordViewModel getViewModel() {
    // Returns null until a model has been set, and also after null is set.
    return mViewModel;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that lets the caller pass its own binding component instead of the
    // default one.
    return ViewDataBinding.<ChangePasswordBinding>inflateInternal(inflater, R.layout.change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the view comes back detached, with no parent layout params
    // applied.
    return ViewDataBinding.<ChangePasswordBinding>inflateInternal(inflater, R.layout.change_password, null, false, component);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The change_password id selects the binding type built for the view, and the cast depends on
    // that.
    return (ChangePasswordBinding)bind(component, view, R.layout.change_password);
  }
}
