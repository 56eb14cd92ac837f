/*
 * Base binding for the buddy_lists layout, exposing the add-group text, group-decks image, groups
 * container and back image as public fields. It holds two bindable variables, a ToolTipConfig for
 * the gallery tooltip and a GroupsViewModel. Each has an abstract setter that a subclass
 * implements and a getter that returns the stored value or null. Instances come from the inflate
 * overloads, which inflate the layout, or from bind, which wraps an already inflated view; the
 * overloads without a component use DataBindingUtil's default component.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.tabs.profile.groups.GroupsViewModel;
import ui.util.configs.ToolTipConfig;

public abstract class BuddyListsBinding extends ViewDataBinding {
  @NonNull
  public final TextView addGroupBtn;

  @NonNull
  public final ImageView groupDecks;

  @NonNull
  public final LinearLayout groupsContainer;

  @NonNull
  public final ImageView signupBackBtn;

  /**
   * The subclass reads this value when it binds the tooltip onto groupDecks; it is null until a
   * config is set.
   */
  @Bindable
  protected ToolTipConfig mBuddyListGalleryToolTipConfig;

  @Bindable
  protected GroupsViewModel mViewModel;

  /**
   * The parameters follow the order of the fields rather than slot order; the subclass passes
   * slots 4, 1, 3 and 2.
   */
  protected BuddyListsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addGroupBtn, ImageView groupDecks, LinearLayout groupsContainer, ImageView signupBackBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addGroupBtn = addGroupBtn;
    this.groupDecks = groupDecks;
    this.groupsContainer = groupsContainer;
    this.signupBackBtn = signupBackBtn;
  }

  public abstract void setBuddyListGalleryToolTipConfig(@Nullable ToolTipConfig buddyListGalleryToolTipConfig);

  @Nullable
  public ToolTipConfig getBuddyListGalleryToolTipConfig() {
    return mBuddyListGalleryToolTipConfig;
  }

  public abstract void setViewModel(@Nullable GroupsViewModel viewModel);

  @Nullable
  public GroupsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BuddyListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddyListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BuddyListsBinding>inflateInternal(inflater, R.layout.buddy_lists, root, attachToRoot, component);
  }

  @NonNull
  public static BuddyListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddyListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the returned root has no container yet.
    return ViewDataBinding.<BuddyListsBinding>inflateInternal(inflater, R.layout.buddy_lists, null, false, component);
  }

  @NonNull
  public static BuddyListsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddyListsBinding bind(@NonNull View view, @Nullable Object component) {
    return (BuddyListsBinding)bind(component, view, R.layout.buddy_lists);
  }
}
