/*
 * Declares the typed face of the search_fragment layout. It exposes nine views as public final
 * fields: the search field and its clear button, two tab labels, a view pager, a scroll container
 * with its parent, an overlay container and a reference view. It also has two bindable inputs, a
 * SearchViewModel and a ListOptimizationConfig. The static inflate and bind methods return the
 * generated subclass for the layout. The abstract setters, implemented there, store a value and
 * schedule a rebind, while the getters return the last value stored. Callers usually inflate
 * first, then set both inputs before the first binding pass.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import belvalia.capshot.R;

import ui.tabs.search.SearchViewModel;
import ui.widgets.views.OptimizedScrollView;

import util.performance.opthandlers.ListOptimizationConfig;

public abstract class SearchFragmentBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor and never reassigned, so they stay valid
   * for the binding's lifetime.
   */
  @NonNull
  public final ImageView clearSearchBtn;

  @NonNull
  public final RelativeLayout collectionContainer;

  @NonNull
  public final OptimizedScrollView collectionsScrollView;

  @NonNull
  public final FrameLayout overlayFragment;

  @NonNull
  public final TextView peopleTab;

  @NonNull
  public final View referenceView;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final ViewPager searchViewPager;

  @NonNull
  public final TextView tagsTab;

  /**
   * The two protected fields hold the last values passed to setViewModel and setListOptConfig. The
   * subclass reads them during binding.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  @Bindable
  protected ListOptimizationConfig mListOptConfig;

  /**
   * The subclass passes the views in this exact order, so changing the parameter list means
   * changing its call as well. _localFieldCount is how many observable objects it tracks.
   */
  protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearSearchBtn, RelativeLayout collectionContainer,
      OptimizedScrollView collectionsScrollView, FrameLayout overlayFragment, TextView peopleTab,
      View referenceView, EditText searchBox, ViewPager searchViewPager, TextView tagsTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearSearchBtn = clearSearchBtn;
    this.collectionContainer = collectionContainer;
    this.collectionsScrollView = collectionsScrollView;
    this.overlayFragment = overlayFragment;
    this.peopleTab = peopleTab;
    this.referenceView = referenceView;
    this.searchBox = searchBox;
    this.searchViewPager = searchViewPager;
    this.tagsTab = tagsTab;
  }

  /**
   * The subclass implements this. Per the pattern in this package, the new view model reaches the
   * views only on the next binding pass.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListOptConfig(@Nullable ListOptimizationConfig listOptConfig);

  @Nullable
  public ListOptimizationConfig getListOptConfig() {
    return mListOptConfig;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.search_fragment and returns its binding. If attachToRoot
    // is true, the root is added to root.
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment, null, false, component);
  }

  public static SearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a search_fragment layout. Otherwise the cast or the lookup
    // fails.
    return (SearchFragmentBinding)bind(component, view, R.layout.search_fragment);
  }
}
