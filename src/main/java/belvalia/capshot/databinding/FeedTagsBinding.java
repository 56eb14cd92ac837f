/*
 * Declares the binding for the feed_tags layout: a horizontal scroll view, a container for
 * interest tags, and two bindable view models. Subclasses implement the abstract setters, and the
 * getters return the stored fields. Static inflate overloads use R.layout.feed_tags with the
 * default component unless one is given, and bind wraps a view already inflated from that layout.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.tabs.discover.FeedInterestsViewModel;
import ui.tabs.discover.FeedViewModel;

public abstract class FeedTagsBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView feedTagScrollView;

  @NonNull
  public final LinearLayout interestsListsContainer;

  /**
   * The interests view model, stored by setViewModel and returned by getViewModel.
   */
  @Bindable
  protected FeedInterestsViewModel mViewModel;

  /**
   * The feed view model, which the subclass passes along with the interests list when it fills the
   * container.
   */
  @Bindable
  protected FeedViewModel mFeedViewModel;

  /**
   * The two views are assigned in the order the subclass passes them.
   */
  protected FeedTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView feedTagScrollView, LinearLayout interestsListsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedTagScrollView = feedTagScrollView;
    this.interestsListsContainer = interestsListsContainer;
  }

  public abstract void setViewModel(FeedInterestsViewModel viewModel);

  public FeedInterestsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFeedViewModel(FeedViewModel feedViewModel);

  public FeedViewModel getFeedViewModel() {
    return mFeedViewModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root.
   */
  @NonNull
  public static FeedTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedTagsBinding>inflateInternal(inflater, R.layout.feed_tags, root, attachToRoot, component);
  }

  @NonNull
  public static FeedTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent layout parameters are applied and the view is not attached.
    return ViewDataBinding.<FeedTagsBinding>inflateInternal(inflater, R.layout.feed_tags, null, false, component);
  }

  public static FeedTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from feed_tags.
    return (FeedTagsBinding)bind(component, view, R.layout.feed_tags);
  }
}
