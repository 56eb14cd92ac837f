/*
 * Abstract data-binding class for the following_tab_fragment layout. It exposes the layout's
 * ViewPager and its two tab TextViews as final fields, and it holds four bindable variables: a
 * view model, a tab adapter, a ViewPager reference and a MutableLiveData<Integer>. The concrete
 * subclass supplies the setters for these variables. Callers get an instance from the static
 * inflate methods, which inflate R.layout.following_tab_fragment, or from bind, which attaches to
 * a view that is already inflated. Every overload without a component argument passes
 * DataBindingUtil.getDefaultComponent().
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
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import belvalia.capshot.R;

import ui.tabs.profile.social.tabs.followingtabs.FollowingTabViewModel;
import ui.tabs.profile.social.tabs.followingtabs.FollowingTabsPagerAdapter;

public abstract class FollowingTabFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager followingViewPager;

  @NonNull
  public final TextView peopleTab;

  @NonNull
  public final TextView tagsTab;

  @Bindable
  protected FollowingTabViewModel mViewModel;

  @Bindable
  protected FollowingTabsPagerAdapter mTabAdapter;

  /**
   * This variable is separate from the followingViewPager field. The concrete click handler reads
   * this variable, not the field, to switch pages, so clicks do nothing until setViewPager
   * supplies it.
   */
  @Bindable
  protected ViewPager mViewPager;

  @Bindable
  protected MutableLiveData<Integer> mCurrentTabMutableInt;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The concrete
   * subclass passes 1, for the current-tab LiveData.
   */
  protected FollowingTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager followingViewPager, TextView peopleTab, TextView tagsTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followingViewPager = followingViewPager;
    this.peopleTab = peopleTab;
    this.tagsTab = tagsTab;
  }

  public abstract void setViewModel(@Nullable FollowingTabViewModel viewModel);

  @Nullable
  public FollowingTabViewModel getViewModel() {
    // The getters only return the stored fields and never request a rebind.
    return mViewModel;
  }

  public abstract void setTabAdapter(@Nullable FollowingTabsPagerAdapter tabAdapter);

  @Nullable
  public FollowingTabsPagerAdapter getTabAdapter() {
    return mTabAdapter;
  }

  public abstract void setViewPager(@Nullable ViewPager viewPager);

  @Nullable
  public ViewPager getViewPager() {
    return mViewPager;
  }

  public abstract void setCurrentTabMutableInt(@Nullable MutableLiveData<Integer> currentTabMutableInt);

  @Nullable
  public MutableLiveData<Integer> getCurrentTabMutableInt() {
    return mCurrentTabMutableInt;
  }

  @NonNull
  public static FollowingTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowingTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is true, the
    // inflated view is also added to root.
    return ViewDataBinding.<FollowingTabFragmentBinding>inflateInternal(inflater, R.layout.following_tab_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FollowingTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowingTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot set to false, so the returned binding's root
    // view is not attached to any container.
    return ViewDataBinding.<FollowingTabFragmentBinding>inflateInternal(inflater, R.layout.following_tab_fragment, null, false, component);
  }

  public static FollowingTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowingTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from following_tab_fragment, since bind
    // resolves the binding by that layout id.
    return (FollowingTabFragmentBinding)bind(component, view, R.layout.following_tab_fragment);
  }
}
