/*
 * Declares the typed view fields of the vertical split layout, two RelativeLayout parents each
 * holding an ImageView, and the static factories that create a binding for it. Every inflate
 * overload ends in inflateInternal with R.layout.vertical_split_layout. The variants without a
 * component substitute DataBindingUtil's default component. bind wraps a view that has already
 * been inflated, and the subclass fills the final fields through the protected constructor.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public abstract class VerticalSplitLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout vertSplit1Parent;

  @NonNull
  public final RelativeLayout vertSplit2Parent;

  @NonNull
  public final ImageView verticalSplit1;

  @NonNull
  public final ImageView verticalSplit2;

  /**
   * Each field is final and assigned once here. The subclass passes the views from its mapped slot
   * array.
   */
  protected VerticalSplitLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout vertSplit1Parent, RelativeLayout vertSplit2Parent, ImageView verticalSplit1,
      ImageView verticalSplit2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vertSplit1Parent = vertSplit1Parent;
    this.vertSplit2Parent = vertSplit2Parent;
    this.verticalSplit1 = verticalSplit1;
    this.verticalSplit2 = verticalSplit2;
  }

  @NonNull
  public static VerticalSplitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches the deprecated overload called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerticalSplitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VerticalSplitLayoutBinding>inflateInternal(inflater, R.layout.vertical_split_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VerticalSplitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VerticalSplitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<VerticalSplitLayoutBinding>inflateInternal(inflater, R.layout.vertical_split_layout, null, false, component);
  }

  public static VerticalSplitLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VerticalSplitLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the shared bind routine which binding to build for view, and the result
    // is cast to this type.
    return (VerticalSplitLayoutBinding)bind(component, view, R.layout.vertical_split_layout);
  }
}
