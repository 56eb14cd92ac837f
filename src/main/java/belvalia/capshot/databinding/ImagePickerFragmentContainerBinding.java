/*
 * Gives typed access to the image_picker_fragment_container layout and holds its view model. Every
 * inflate overload ends in inflateInternal with that layout id, and every bind call ends in the
 * base class bind, so each one returns this type. Storing the view model is left to the abstract
 * setViewModel.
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

import ui.widgets.activity.imagepicker.ImagePickerViewModel;

/**
 * Binding for image_picker_fragment_container, whose root is the picker fragment container.
 */
public abstract class ImagePickerFragmentContainerBinding extends ViewDataBinding {
  /**
   * Only the subclass setter writes this field, and getViewModel returns it as is, which is null
   * until it is set.
   */
  @Bindable
  protected ImagePickerViewModel mViewModel;

  protected ImagePickerFragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ImagePickerViewModel viewModel);

  @Nullable
  public ImagePickerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ImagePickerFragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagePickerFragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImagePickerFragmentContainerBinding>inflateInternal(inflater, R.layout.image_picker_fragment_container, root, attachToRoot, component);
  }

  @NonNull
  public static ImagePickerFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagePickerFragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return the view detached, with no layout params taken
    // from a parent.
    return ViewDataBinding.<ImagePickerFragmentContainerBinding>inflateInternal(inflater, R.layout.image_picker_fragment_container, null, false, component);
  }

  public static ImagePickerFragmentContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImagePickerFragmentContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout; a view from another layout fails
    // it.
    return (ImagePickerFragmentContainerBinding)bind(component, view, R.layout.image_picker_fragment_container);
  }
}
