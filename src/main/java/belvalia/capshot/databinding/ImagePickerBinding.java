/*
 * Gives typed access to the image_picker layout's header text and grid container, and holds two
 * variables: an ImagesGridOptHandler and a nullable Boolean for the down arrow. Inflate and bind
 * calls build the concrete subclass through ViewDataBinding, which passes the views it finds into
 * the protected constructor. Both variables are read through plain getters but changed only
 * through abstract setters, which the concrete subclass implements.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import util.performance.opthandlers.ImagesGridOptHandler;

/**
 * Binding for image_picker: header, down arrow and the image grid.
 */
public abstract class ImagePickerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout grid;

  @NonNull
  public final TextView header;

  @Bindable
  protected ImagesGridOptHandler mGridOptimizeHandler;

  /**
   * A boxed Boolean, so it can be null as well as true or false; callers of getShowDownArrow must
   * handle null.
   */
  @Bindable
  protected Boolean mShowDownArrow;

  protected ImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout grid, TextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grid = grid;
    this.header = header;
  }

  public abstract void setGridOptimizeHandler(@Nullable ImagesGridOptHandler gridOptimizeHandler);

  @Nullable
  public ImagesGridOptHandler getGridOptimizeHandler() {
    return mGridOptimizeHandler;
  }

  public abstract void setShowDownArrow(@Nullable Boolean showDownArrow);

  @Nullable
  public Boolean getShowDownArrow() {
    return mShowDownArrow;
  }

  @NonNull
  public static ImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates image_picker under root, attaching it only when attachToRoot is true; root may be
    // null.
    return ViewDataBinding.<ImagePickerBinding>inflateInternal(inflater, R.layout.image_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves attaching to the caller.
    return ViewDataBinding.<ImagePickerBinding>inflateInternal(inflater, R.layout.image_picker, null, false, component);
  }

  public static ImagePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImagePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from image_picker.
    return (ImagePickerBinding)bind(component, view, R.layout.image_picker);
  }
}
