/*
 * Declares the view handle for the add_group layout. It exposes ten views as final fields and
 * keeps two bindable variables, a view model and a list optimization config, that a subclass reads
 * while binding. The setters are abstract, so the concrete subclass decides how a new value marks
 * views for refresh. The getters return the last stored value, and the static inflate and bind
 * factories all resolve R.layout.add_group.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.tabs.profile.groups.AddGroupViewModel;

import util.performance.opthandlers.ListOptimizationConfig;

@SuppressWarnings("unchecked")
public abstract class AddGroupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addedMembersContainer;

  @NonNull
  public final HorizontalScrollView addedMembersParent;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView clearSearchBtn;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final EditText groupNameEditText;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final View referenceView;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final RelativeLayout userListContainer;

  /**
   * Holds whatever was last passed to setViewModel; null is allowed, and AddGroupBindingImpl then
   * binds as if groupName, existingGroup and membersAdded were all null.
   */
  @Bindable
  protected AddGroupViewModel mViewModel;

  /**
   * Passed unchanged to the user list scroll view on the next binding pass; may be null.
   */
  @Bindable
  protected ListOptimizationConfig mUserListOptConfig;

  /**
   * _localFieldCount is the number of observable slots the subclass registers (AddGroupBindingImpl
   * passes 1). The views are stored as given, so the subclass must cast each slot to the matching
   * type and pass them in this order.
   */
  protected AddGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addedMembersContainer, HorizontalScrollView addedMembersParent,
      ImageView backBtn, ImageView clearSearchBtn, TextView continueBtn,
      EditText groupNameEditText, ImageView nextBtn, View referenceView, EditText searchText,
      RelativeLayout userListContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addedMembersContainer = addedMembersContainer;
    this.addedMembersParent = addedMembersParent;
    this.backBtn = backBtn;
    this.clearSearchBtn = clearSearchBtn;
    this.continueBtn = continueBtn;
    this.groupNameEditText = groupNameEditText;
    this.nextBtn = nextBtn;
    this.referenceView = referenceView;
    this.searchText = searchText;
    this.userListContainer = userListContainer;
  }

  /**
   * In AddGroupBindingImpl the setter stores the value, marks a dirty bit and requests a rebind,
   * so views change on the next pass and not at once.
   */
  public abstract void setViewModel(@Nullable AddGroupViewModel viewModel);

  @Nullable
  public AddGroupViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setUserListOptConfig(@Nullable ListOptimizationConfig userListOptConfig);

  @Nullable
  public ListOptimizationConfig getUserListOptConfig() {
    return mUserListOptConfig;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated tree is added to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static AddGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.add_group and returns the binding attached to its root,
    // typed as this class.
    return ViewDataBinding.<AddGroupBinding>inflateInternal(inflater, R.layout.add_group, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static AddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AddGroupBinding>inflateInternal(inflater, R.layout.add_group, null, false, component);
  }

  /**
   * For a view already inflated from add_group, for example one included in another layout.
   */
  @NonNull
  public static AddGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, so the view must come from the add_group layout.
    return (AddGroupBinding)bind(component, view, R.layout.add_group);
  }
}
