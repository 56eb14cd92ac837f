/*
 * Declares the two button views and the DialogConfig variable of the confirmation dialog layout,
 * with static helpers that inflate R.layout.confirmation_dialog or bind an existing view. The
 * subclass supplies both TextViews through the constructor and implements setConfig so it can mark
 * its dirty flags. Overloads without a component fall back to DataBindingUtil's default component.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.util.configs.DialogConfig;

public abstract class ConfirmationDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView nextBtn;

  /**
   * Read through getConfig and written only by the subclass's setConfig.
   */
  @Bindable
  protected DialogConfig mConfig;

  protected ConfirmationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, TextView nextBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.nextBtn = nextBtn;
  }

  /**
   * Implementations store the config and flag it dirty so the texts are re-read.
   */
  public abstract void setConfig(@Nullable DialogConfig config);

  @Nullable
  public DialogConfig getConfig() {
    return mConfig;
  }

  @NonNull
  public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfirmationDialogBinding>inflateInternal(inflater, R.layout.confirmation_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, and the result is not attached.
    return ViewDataBinding.<ConfirmationDialogBinding>inflateInternal(inflater, R.layout.confirmation_dialog, null, false, component);
  }

  public static ConfirmationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view; view is expected to be the root of a confirmation_dialog
    // layout.
    return (ConfirmationDialogBinding)bind(component, view, R.layout.confirmation_dialog);
  }
}
