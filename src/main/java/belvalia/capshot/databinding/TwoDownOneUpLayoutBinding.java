/*
 * Gives typed access to a layout of three image views, each paired with a RelativeLayout field and
 * named for one upper and two lower positions. The protected constructor stores the six views a
 * subclass takes from the inflated hierarchy in final fields. The static inflate and bind methods
 * create or wrap a two_down_one_up_layout hierarchy. The overloads without a component pass the
 * library's default component, and the deprecated ones take it explicitly.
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

public abstract class TwoDownOneUpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downLeft;

  @NonNull
  public final RelativeLayout downLeftParent;

  @NonNull
  public final ImageView downRight;

  @NonNull
  public final RelativeLayout downRightParent;

  @NonNull
  public final ImageView up;

  @NonNull
  public final RelativeLayout upParent;

  /**
   * Parameters follow alphabetical order of the field names, not screen position, so a subclass
   * must match each view to the parameter of the same name.
   */
  protected TwoDownOneUpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView downLeft, RelativeLayout downLeftParent, ImageView downRight,
      RelativeLayout downRightParent, ImageView up, RelativeLayout upParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downLeft = downLeft;
    this.downLeftParent = downLeftParent;
    this.downRight = downRight;
    this.downRightParent = downRightParent;
    this.up = up;
    this.upParent = upParent;
  }

  @NonNull
  public static TwoDownOneUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new hierarchy is added to root; with false, root only supplies
    // layout parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwoDownOneUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TwoDownOneUpLayoutBinding>inflateInternal(inflater, R.layout.two_down_one_up_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TwoDownOneUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwoDownOneUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned hierarchy is detached and the caller must place it in a
    // container.
    return ViewDataBinding.<TwoDownOneUpLayoutBinding>inflateInternal(inflater, R.layout.two_down_one_up_layout, null, false, component);
  }

  @NonNull
  public static TwoDownOneUpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoDownOneUpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root of a two_down_one_up_layout
    // hierarchy.
    return (TwoDownOneUpLayoutBinding)bind(component, view, R.layout.two_down_one_up_layout);
  }
}
