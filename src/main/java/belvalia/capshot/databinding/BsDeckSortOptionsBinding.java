/*
 * Base binding type for the bs_deck_sort_options layout, with no bound views or variables beyond
 * the root. A caller gets an instance in one of two ways: inflate the layout with one of the
 * inflate overloads, or wrap an already inflated view with bind. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads, which do the
 * actual inflating or binding.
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

public abstract class BsDeckSortOptionsBinding extends ViewDataBinding {
  protected BsDeckSortOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BsDeckSortOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsDeckSortOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BsDeckSortOptionsBinding>inflateInternal(inflater, R.layout.bs_deck_sort_options, root, attachToRoot, component);
  }

  @NonNull
  public static BsDeckSortOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsDeckSortOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and with attachToRoot false, so the returned root is detached and
    // the caller must add it to a container itself.
    return ViewDataBinding.<BsDeckSortOptionsBinding>inflateInternal(inflater, R.layout.bs_deck_sort_options, null, false, component);
  }

  @NonNull
  public static BsDeckSortOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BsDeckSortOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (BsDeckSortOptionsBinding)bind(component, view, R.layout.bs_deck_sort_options);
  }
}
