/*
 * Gives typed access to the blocked_list layout: a back button, a container for the list, and a
 * bindable ListOptimizationConfig that the concrete subclass forwards to a scroll view in the
 * layout. Callers set the config through setListCOnfig and reach the two exposed views directly.
 * Every inflate and bind overload ends in the library's inflateInternal or bind call with
 * R.layout.blocked_list, and the component-free ones use DataBindingUtil.getDefaultComponent().
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import util.performance.opthandlers.ListOptimizationConfig;

public abstract class BlockedListBinding extends ViewDataBinding {
  /**
   * Taken from slot 2 of the subclass's mapped array.
   */
  @NonNull
  public final ImageView backBtn;

  /**
   * Taken from slot 3.
   */
  @NonNull
  public final RelativeLayout blockListContainer;

  /**
   * Holds the last config given to setListCOnfig, stored as given. It stays null until a config is
   * set.
   */
  @Bindable
  protected ListOptimizationConfig mListCOnfig;

  /**
   * The scroll view that receives the config is not a parameter here. The subclass keeps it
   * privately.
   */
  protected BlockedListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backBtn, RelativeLayout blockListContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.blockListContainer = blockListContainer;
  }

  /**
   * An implementation must store the config, mark it dirty and request a rebind so the scroll view
   * gets it on the next pass.
   */
  public abstract void setListCOnfig(@Nullable ListOptimizationConfig listCOnfig);

  @Nullable
  public ListOptimizationConfig getListCOnfig() {
    return mListCOnfig;
  }

  @NonNull
  public static BlockedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlockedListBinding>inflateInternal(inflater, R.layout.blocked_list, root, attachToRoot, component);
  }

  @NonNull
  public static BlockedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller must add getRoot() to its hierarchy.
    return ViewDataBinding.<BlockedListBinding>inflateInternal(inflater, R.layout.blocked_list, null, false, component);
  }

  @NonNull
  public static BlockedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockedListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from blocked_list, given the fixed id.
    return (BlockedListBinding)bind(component, view, R.layout.blocked_list);
  }
}
