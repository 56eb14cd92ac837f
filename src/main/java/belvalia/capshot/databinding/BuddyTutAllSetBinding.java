/*
 * Base binding for the buddy_tut_all_set layout, with no public views or variables beyond the
 * root. The inflate overloads create the view tree from that layout, and bind wraps a view that is
 * already inflated. Each overload without a component forwards DataBindingUtil's default component
 * to a deprecated one.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public abstract class BuddyTutAllSetBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed on untouched; the subclass supplies 0, so no observable fields are
   * tracked.
   */
  protected BuddyTutAllSetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BuddyTutAllSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddyTutAllSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BuddyTutAllSetBinding>inflateInternal(inflater, R.layout.buddy_tut_all_set, root, attachToRoot, component);
  }

  @NonNull
  public static BuddyTutAllSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddyTutAllSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BuddyTutAllSetBinding>inflateInternal(inflater, R.layout.buddy_tut_all_set, null, false, component);
  }

  @NonNull
  public static BuddyTutAllSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddyTutAllSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for this layout id, and it is cast to this type here.
    return (BuddyTutAllSetBinding)bind(component, view, R.layout.buddy_tut_all_set);
  }
}
