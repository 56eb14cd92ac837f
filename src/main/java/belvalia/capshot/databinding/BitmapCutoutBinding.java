/*
 * Gives typed access to the bitmap_cutout layout: it holds the inflated CutoutView and the cutout
 * controller that the concrete subclass passes on to that view. Every inflate and bind overload
 * ends in the library's inflateInternal or bind call with R.layout.bitmap_cutout. The library
 * builds the concrete binding for that layout, and this class casts the result. Overloads that
 * take no component argument supply DataBindingUtil.getDefaultComponent() themselves.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.widgets.controller.CutoutController;
import ui.widgets.views.CutoutView;

public abstract class BitmapCutoutBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 1 of its mapped view array, and it never changes after
   * construction.
   */
  @NonNull
  public final CutoutView cutoutView;

  /**
   * Holds the last controller given to setCutoutController, stored as given. It stays null until a
   * controller is set.
   */
  @Bindable
  protected CutoutController mCutoutController;

  protected BitmapCutoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CutoutView cutoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cutoutView = cutoutView;
  }

  /**
   * An implementation must store the controller, mark it dirty and request a rebind, so that the
   * view receives it on the next binding pass.
   */
  public abstract void setCutoutController(@Nullable CutoutController cutoutController);

  @Nullable
  public CutoutController getCutoutController() {
    return mCutoutController;
  }

  @NonNull
  public static BitmapCutoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root. Root may be null if the caller
    // attaches the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BitmapCutoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BitmapCutoutBinding>inflateInternal(inflater, R.layout.bitmap_cutout, root, attachToRoot, component);
  }

  @NonNull
  public static BitmapCutoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BitmapCutoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<BitmapCutoutBinding>inflateInternal(inflater, R.layout.bitmap_cutout, null, false, component);
  }

  @NonNull
  public static BitmapCutoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BitmapCutoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed here, so the view passed in is expected to come from bitmap_cutout.
    return (BitmapCutoutBinding)bind(component, view, R.layout.bitmap_cutout);
  }
}
