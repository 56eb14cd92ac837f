/*
 * Gives typed access to the tag_list_fragment layout: a RelativeLayout container, a reference View
 * and a LinearLayout tag list parent. It also declares two bindable inputs, a
 * ListOptimizationConfig and a SearchTagsViewModel. The setters are abstract so a subclass can
 * record each change, and the getters return the stored fields, which stay null until set. Static
 * inflate overloads build the layout through ViewDataBinding.inflateInternal, and bind wraps an
 * existing tree; each uses DataBindingUtil's default component when none is given.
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

import ui.tabs.search.SearchTagsViewModel;

import util.performance.opthandlers.ListOptimizationConfig;

public abstract class TagListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View referenceView;

  @NonNull
  public final LinearLayout tagListParent;

  /**
   * Stays null until setHastagListOptConfig is called; the getter builds no default.
   */
  @Bindable
  protected ListOptimizationConfig mHastagListOptConfig;

  /**
   * Stays null until setViewModel is called, and getViewModel returns it unchanged.
   */
  @Bindable
  protected SearchTagsViewModel mViewModel;

  /**
   * Views arrive already found by a subclass, and the field count is handed unchanged to
   * ViewDataBinding.
   */
  protected TagListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, View referenceView, LinearLayout tagListParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.referenceView = referenceView;
    this.tagListParent = tagListParent;
  }

  /**
   * Implementations must assign mHastagListOptConfig, because the getter below reads only that
   * field.
   */
  public abstract void setHastagListOptConfig(@Nullable ListOptimizationConfig hastagListOptConfig);

  @Nullable
  public ListOptimizationConfig getHastagListOptConfig() {
    return mHastagListOptConfig;
  }

  /**
   * Implementations must assign mViewModel for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable SearchTagsViewModel viewModel);

  @Nullable
  public SearchTagsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TagListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this path matches the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root together with attachToRoot lets the caller choose whether the tree is added to
    // root.
    return ViewDataBinding.<TagListFragmentBinding>inflateInternal(inflater, R.layout.tag_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TagListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the result is not added to any view.
    return ViewDataBinding.<TagListFragmentBinding>inflateInternal(inflater, R.layout.tag_list_fragment, null, false, component);
  }

  public static TagListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view from tag_list_fragment.
    return (TagListFragmentBinding)bind(component, view, R.layout.tag_list_fragment);
  }
}
