/*
 * Declares the typed handle for the user_list_fragment layout: three public view fields, a
 * bindable search view model, a list configuration and static factories. Every inflate and bind
 * overload ends in a deprecated variant that takes the binding component as an Object and asks
 * ViewDataBinding to inflate or bind R.layout.user_list_fragment. The forms without a component
 * supply DataBindingUtil's default one. The setters are abstract, so storing new values and
 * scheduling a redraw happen in the concrete subclass, while the getters here only return the
 * stored fields.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.tabs.search.SearchUsersTabViewModel;

import util.performance.opthandlers.ListOptimizationConfig;

public abstract class UserListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View referenceView;

  @NonNull
  public final LinearLayout userListParent;

  /**
   * Protected and written by the subclass setter; the getter returns whatever was last set,
   * including null.
   */
  @Bindable
  protected SearchUsersTabViewModel mViewModel;

  @Bindable
  protected ListOptimizationConfig mUserListConfig;

  /**
   * The view arguments arrive already located in the inflated hierarchy, and _localFieldCount
   * tells the base class how many observable slots the subclass will register.
   */
  protected UserListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, View referenceView, LinearLayout userListParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.referenceView = referenceView;
    this.userListParent = userListParent;
  }

  public abstract void setViewModel(@Nullable SearchUsersTabViewModel viewModel);

  @Nullable
  public SearchUsersTabViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setUserListConfig(@Nullable ListOptimizationConfig userListConfig);

  @Nullable
  public ListOptimizationConfig getUserListConfig() {
    return mUserListConfig;
  }

  @NonNull
  public static UserListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument form with the default component, so every path shares one
    // inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   **/
  @NonNull
  @Deprecated
  public static UserListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserListFragmentBinding>inflateInternal(inflater, R.layout.user_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UserListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   **/
  @NonNull
  @Deprecated
  public static UserListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserListFragmentBinding>inflateInternal(inflater, R.layout.user_list_fragment, null, false, component);
  }

  public static UserListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   **/
  @Deprecated
  public static UserListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given the user_list_fragment layout id, so the cast holds only for a view
    // inflated from that layout.
    return (UserListFragmentBinding)bind(component, view, R.layout.user_list_fragment);
  }
}
