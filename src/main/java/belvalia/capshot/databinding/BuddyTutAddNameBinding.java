/*
 * Base binding for the buddy_tut_add_name layout, exposing a RelativeLayout text container and a
 * TextView as public fields, with no bindable variables. The subclass passes both views in through
 * the constructor. Callers get an instance from the inflate overloads or from bind, and the forms
 * without a component use DataBindingUtil's default component.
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

public abstract class BuddyTutAddNameBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout textContainer;

  @NonNull
  public final TextView textView;

  /**
   * The subclass decides the slot order and passes slots 1 and 2 in that order.
   */
  protected BuddyTutAddNameBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout textContainer, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textContainer = textContainer;
    this.textView = textView;
  }

  @NonNull
  public static BuddyTutAddNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddyTutAddNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument deprecated form, and both hand the
    // layout id to inflateInternal. attachToRoot decides whether the root is added to the given
    // parent.
    return ViewDataBinding.<BuddyTutAddNameBinding>inflateInternal(inflater, R.layout.buddy_tut_add_name, root, attachToRoot, component);
  }

  @NonNull
  public static BuddyTutAddNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddyTutAddNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BuddyTutAddNameBinding>inflateInternal(inflater, R.layout.buddy_tut_add_name, null, false, component);
  }

  @NonNull
  public static BuddyTutAddNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddyTutAddNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (BuddyTutAddNameBinding)bind(component, view, R.layout.buddy_tut_add_name);
  }
}
