/*
 * Gives typed access to the pick_verify_by layout and exposes its two LinearLayout rows as final
 * fields. Each inflate overload ends in inflateInternal with R.layout.pick_verify_by, and each
 * bind overload ends in the base bind with the same layout id. Callers therefore get a subclass
 * instance whose constructor has filled both fields.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public abstract class PickVerifyByBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout verifyByEmail;

  @NonNull
  public final LinearLayout verifyByPhone;

  /**
   * Stores the two rows once and passes _localFieldCount to the base class unchanged. The fields
   * are final, so the rows cannot be swapped after construction.
   */
  protected PickVerifyByBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout verifyByEmail, LinearLayout verifyByPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verifyByEmail = verifyByEmail;
    this.verifyByPhone = verifyByPhone;
  }

  @NonNull
  public static PickVerifyByBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickVerifyByBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PickVerifyByBinding>inflateInternal(inflater, R.layout.pick_verify_by, root, attachToRoot, component);
  }

  @NonNull
  public static PickVerifyByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickVerifyByBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attachment, so the returned root is not added to any
    // ViewGroup and the caller has to attach it.
    return ViewDataBinding.<PickVerifyByBinding>inflateInternal(inflater, R.layout.pick_verify_by, null, false, component);
  }

  @NonNull
  public static PickVerifyByBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickVerifyByBinding bind(@NonNull View view, @Nullable Object component) {
    return (PickVerifyByBinding)bind(component, view, R.layout.pick_verify_by);
  }
}
