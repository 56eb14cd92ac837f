/*
 * Typed binding for the birthday step of sign-up. It exposes the request text, birthday text, date
 * picker, back and next buttons and too-young text as fixed fields, and holds a nullable
 * UserInfoViewModel. The concrete binding uses the model's current mode to drive its container and
 * date picker. The static inflate and bind methods resolve R.layout.birthday_screen, and the
 * shorter overloads supply DataBindingUtil's default component.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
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

public abstract class BirthdayScreenBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once from the bindings array, so each one refers to the same
   * view for the binding's lifetime.
   */
  @NonNull
  public final TextView birthdayRequestText;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final DatePicker datePickerView;

  @NonNull
  public final ImageView signupBackBtn;

  @NonNull
  public final RelativeLayout signupNextBtn;

  @NonNull
  public final TextView tooYoungText;

  /**
   * Read through getViewModel. Only the subclass setter writes it, and that setter also schedules
   * the rebind that re-reads the mode.
   */
  @Bindable
  protected UserInfoViewModel mViewModel;

  /**
   * Arguments follow field order, not slots. For example, datePickerView comes from slot 2 while
   * birthdayRequestText comes from slot 4.
   */
  protected BirthdayScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView birthdayRequestText, TextView birthdayText, DatePicker datePickerView, ImageView signupBackBtn, RelativeLayout signupNextBtn, TextView tooYoungText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayRequestText = birthdayRequestText;
    this.birthdayText = birthdayText;
    this.datePickerView = datePickerView;
    this.signupBackBtn = signupBackBtn;
    this.signupNextBtn = signupNextBtn;
    this.tooYoungText = tooYoungText;
  }

  public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);

  @Nullable
  public UserInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BirthdayScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BirthdayScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null parent supplies layout params. attachToRoot decides whether the root is also
    // added to it.
    return ViewDataBinding.<BirthdayScreenBinding>inflateInternal(inflater, R.layout.birthday_screen, root, attachToRoot, component);
  }

  @NonNull
  public static BirthdayScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BirthdayScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: the caller must add the returned root to a view tree.
    return ViewDataBinding.<BirthdayScreenBinding>inflateInternal(inflater, R.layout.birthday_screen, null, false, component);
  }

  @NonNull
  public static BirthdayScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BirthdayScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated birthday_screen view, with the mapper choosing the concrete class
    // from the layout id.
    return (BirthdayScreenBinding)bind(component, view, R.layout.birthday_screen);
  }
}
