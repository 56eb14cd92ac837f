/*
 * Gives typed access to the eight views of the four_square_layout layout: four ImageView slots,
 * each held by its own RelativeLayout parent. The static inflate and bind methods go through
 * ViewDataBinding, which creates the concrete subclass for this layout and passes the views it
 * finds into the protected constructor. The overloads without a component argument pass
 * DataBindingUtil's default component to the overloads that take one.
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
 * Binding for four_square_layout: four image slots, each in its own parent.
 */
public abstract class FourSquareLayoutBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor; the concrete subclass decides which
   * view in the inflated tree fills each one.
   */
  @NonNull
  public final ImageView bottomLeft;

  @NonNull
  public final RelativeLayout bottomLeftParent;

  @NonNull
  public final ImageView bottomRight;

  @NonNull
  public final RelativeLayout bottomRightParent;

  @NonNull
  public final ImageView topLeft;

  /**
   * The lowercase p in topLeftparent differs from the other parent fields, so code reading it must
   * use this exact spelling.
   */
  @NonNull
  public final RelativeLayout topLeftparent;

  @NonNull
  public final ImageView topRight;

  @NonNull
  public final RelativeLayout topRightParent;

  protected FourSquareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomLeft, RelativeLayout bottomLeftParent, ImageView bottomRight,
      RelativeLayout bottomRightParent, ImageView topLeft, RelativeLayout topLeftparent,
      ImageView topRight, RelativeLayout topRightParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLeft = bottomLeft;
    this.bottomLeftParent = bottomLeftParent;
    this.bottomRight = bottomRight;
    this.bottomRightParent = bottomRightParent;
    this.topLeft = topLeft;
    this.topLeftparent = topLeftparent;
    this.topRight = topRight;
    this.topRightParent = topRightParent;
  }

  @NonNull
  public static FourSquareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on to the four-argument overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FourSquareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FourSquareLayoutBinding>inflateInternal(inflater, R.layout.four_square_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FourSquareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FourSquareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<FourSquareLayoutBinding>inflateInternal(inflater, R.layout.four_square_layout, null, false, component);
  }

  public static FourSquareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FourSquareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one, looking the binding up
    // by the four_square_layout id.
    return (FourSquareLayoutBinding)bind(component, view, R.layout.four_square_layout);
  }
}
