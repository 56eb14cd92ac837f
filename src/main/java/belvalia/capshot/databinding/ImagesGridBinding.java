/*
 * Typed handle for the images_grid layout, exposing the grid view and two bindable values: a grid
 * handler and a column count. Every inflate overload funnels into inflateInternal with the
 * images_grid id, and bind casts the base class result. Subclasses implement the two setters, and
 * the getters here return whatever was last stored, which is null before that.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import util.performance.opthandlers.ImagesGridOptHandler;

/**
 * Binding for images_grid: the grid container inside a scroll view.
 */
public abstract class ImagesGridBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout grid;

  @Bindable
  protected ImagesGridOptHandler mGridOptimizeHandler;

  /**
   * Boxed, so null means no column count was given.
   */
  @Bindable
  protected Integer mNoOfCols;

  protected ImagesGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout grid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grid = grid;
  }

  public abstract void setGridOptimizeHandler(@Nullable ImagesGridOptHandler gridOptimizeHandler);

  @Nullable
  public ImagesGridOptHandler getGridOptimizeHandler() {
    return mGridOptimizeHandler;
  }

  public abstract void setNoOfCols(@Nullable Integer noOfCols);

  @Nullable
  public Integer getNoOfCols() {
    return mNoOfCols;
  }

  @NonNull
  public static ImagesGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagesGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater: with attachToRoot true the new view is added to root, and with false
    // root only supplies layout params.
    return ViewDataBinding.<ImagesGridBinding>inflateInternal(inflater, R.layout.images_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ImagesGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagesGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view itself.
    return ViewDataBinding.<ImagesGridBinding>inflateInternal(inflater, R.layout.images_grid, null, false, component);
  }

  public static ImagesGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImagesGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view was inflated from a different layout.
    return (ImagesGridBinding)bind(component, view, R.layout.images_grid);
  }
}
