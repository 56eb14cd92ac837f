/*
 * Gives typed access to a layout of three image views, each paired with a RelativeLayout field and
 * named for two left positions and one right position. The protected constructor stores the six
 * views a subclass takes from the inflated hierarchy in final fields. The static inflate and bind
 * methods create or wrap a two_left_one_right_layout hierarchy. The overloads without a component
 * pass the library's default component, and the deprecated ones take it explicitly.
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

public abstract class TwoLeftOneRightLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftDown;

  @NonNull
  public final RelativeLayout leftDownParent;

  @NonNull
  public final ImageView leftUp;

  @NonNull
  public final RelativeLayout leftUpParent;

  @NonNull
  public final ImageView right;

  @NonNull
  public final RelativeLayout rightParent;

  /**
   * Parameters follow alphabetical order of the field names, not screen position, so a subclass
   * must match each view to the parameter of the same name.
   */
  protected TwoLeftOneRightLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView leftDown, RelativeLayout leftDownParent, ImageView leftUp,
      RelativeLayout leftUpParent, ImageView right, RelativeLayout rightParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftDown = leftDown;
    this.leftDownParent = leftDownParent;
    this.leftUp = leftUp;
    this.leftUpParent = leftUpParent;
    this.right = right;
    this.rightParent = rightParent;
  }

  @NonNull
  public static TwoLeftOneRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new hierarchy is added to root; with false, root only supplies
    // layout parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwoLeftOneRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TwoLeftOneRightLayoutBinding>inflateInternal(inflater, R.layout.two_left_one_right_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TwoLeftOneRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwoLeftOneRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned hierarchy is detached and the caller must place it in a
    // container.
    return ViewDataBinding.<TwoLeftOneRightLayoutBinding>inflateInternal(inflater, R.layout.two_left_one_right_layout, null, false, component);
  }

  @NonNull
  public static TwoLeftOneRightLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoLeftOneRightLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view should be the root of a two_left_one_right_layout
    // hierarchy.
    return (TwoLeftOneRightLayoutBinding)bind(component, view, R.layout.two_left_one_right_layout);
  }
}
