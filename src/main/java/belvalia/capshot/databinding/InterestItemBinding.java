/*
 * Typed handle for the interest_item layout: a text view plus one bindable Boolean, selected.
 * Every inflate and bind overload resolves to the interest_item layout id and returns this type.
 * setSelected is left to the subclass, which also decides how the value reaches the views.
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

/**
 * Binding for interest_item. The getter is isSelected so Kotlin reads the variable as
 * isSelected.
 */
public abstract class InterestItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  @Bindable
  protected Boolean mSelected;

  protected InterestItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean isSelected() {
    return mSelected;
  }

  @NonNull
  public static InterestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InterestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the detached variant below, both with the same layout id.
    return ViewDataBinding.<InterestItemBinding>inflateInternal(inflater, R.layout.interest_item, root, attachToRoot, component);
  }

  @NonNull
  public static InterestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InterestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<InterestItemBinding>inflateInternal(inflater, R.layout.interest_item, null, false, component);
  }

  public static InterestItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InterestItemBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from any other layout makes this cast fail.
    return (InterestItemBinding)bind(component, view, R.layout.interest_item);
  }
}
