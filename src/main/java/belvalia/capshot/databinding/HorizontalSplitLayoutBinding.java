/*
 * Gives typed access to the two halves of horizontal_split_layout: a top and a bottom image slot,
 * each inside a RelativeLayout parent. The static inflate and bind methods go through
 * ViewDataBinding, which builds the concrete subclass and passes the four views it finds to the
 * protected constructor. The overloads without a component use DataBindingUtil's default one.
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

/**
 * Binding for horizontal_split_layout: top and bottom image slots with their parents.
 */
public abstract class HorizontalSplitLayoutBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor from the views the subclass looks up.
   */
  @NonNull
  public final RelativeLayout horSplit1Parent;

  @NonNull
  public final RelativeLayout horSplit2Parent;

  @NonNull
  public final ImageView horizontalSplit1;

  @NonNull
  public final ImageView horizontalSplit2;

  /**
   * The subclass must pass the views in this order, with both parents before both image views.
   */
  protected HorizontalSplitLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout horSplit1Parent, RelativeLayout horSplit2Parent, ImageView horizontalSplit1,
      ImageView horizontalSplit2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horSplit1Parent = horSplit1Parent;
    this.horSplit2Parent = horSplit2Parent;
    this.horizontalSplit1 = horizontalSplit1;
    this.horizontalSplit2 = horizontalSplit2;
  }

  @NonNull
  public static HorizontalSplitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalSplitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates horizontal_split_layout under root, attaching it only when attachToRoot is true;
    // root may be null.
    return ViewDataBinding.<HorizontalSplitLayoutBinding>inflateInternal(inflater, R.layout.horizontal_split_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HorizontalSplitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HorizontalSplitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves attaching to the caller.
    return ViewDataBinding.<HorizontalSplitLayoutBinding>inflateInternal(inflater, R.layout.horizontal_split_layout, null, false, component);
  }

  public static HorizontalSplitLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HorizontalSplitLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from horizontal_split_layout.
    return (HorizontalSplitLayoutBinding)bind(component, view, R.layout.horizontal_split_layout);
  }
}
