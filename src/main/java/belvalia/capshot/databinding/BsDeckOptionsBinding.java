/*
 * Gives typed access to the bs_deck_options layout: five clickable RelativeLayout rows and the
 * TextView inside the delete row, all for callers to wire up directly. The layout declares no
 * bindable variables. All inflate and bind overloads end in the library's inflateInternal or bind
 * call with R.layout.bs_deck_options, and the component-free overloads pass
 * DataBindingUtil.getDefaultComponent().
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public abstract class BsDeckOptionsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout blockUser;

  @NonNull
  public final RelativeLayout deleteBtn;

  /**
   * A separate handle on the delete row's label, so its text can change without touching
   * deleteBtn.
   */
  @NonNull
  public final TextView deleteText;

  @NonNull
  public final RelativeLayout reportInappropriateBtn;

  @NonNull
  public final RelativeLayout reportSpamBtn;

  @NonNull
  public final RelativeLayout shareInternallyBtn;

  /**
   * Parameters are alphabetical while slots follow the layout, so the subclass must pass each view
   * in the matching position. Five of them share the RelativeLayout type, so a mix-up would still
   * compile but point fields at the wrong rows.
   */
  protected BsDeckOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout blockUser, RelativeLayout deleteBtn, TextView deleteText, RelativeLayout reportInappropriateBtn, RelativeLayout reportSpamBtn, RelativeLayout shareInternallyBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockUser = blockUser;
    this.deleteBtn = deleteBtn;
    this.deleteText = deleteText;
    this.reportInappropriateBtn = reportInappropriateBtn;
    this.reportSpamBtn = reportSpamBtn;
    this.shareInternallyBtn = shareInternallyBtn;
  }

  @NonNull
  public static BsDeckOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsDeckOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BsDeckOptionsBinding>inflateInternal(inflater, R.layout.bs_deck_options, root, attachToRoot, component);
  }

  @NonNull
  public static BsDeckOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsDeckOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The detached form. The caller attaches getRoot() itself.
    return ViewDataBinding.<BsDeckOptionsBinding>inflateInternal(inflater, R.layout.bs_deck_options, null, false, component);
  }

  @NonNull
  public static BsDeckOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsDeckOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for views from bs_deck_options, the fixed id used here.
    return (BsDeckOptionsBinding)bind(component, view, R.layout.bs_deck_options);
  }
}
