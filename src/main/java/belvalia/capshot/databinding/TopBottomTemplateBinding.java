/*
 * Declares the top_bottom_template binding: two MagicTextView captions, a content frame and image,
 * a parent layout, and a bindable EditingController with a getter and an abstract setter. Static
 * inflate and bind factories create an instance for R.layout.top_bottom_template. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.editing.tools.EditingController;
import ui.widgets.views.MagicTextView;

public abstract class TopBottomTemplateBinding extends ViewDataBinding {

  @NonNull
  public final MagicTextView bottomText;

  @NonNull
  public final RelativeLayout contentFrame;

  @NonNull
  public final ImageView contentImage;

  @Nullable
  public final RelativeLayout topBottomParentView;

  @NonNull
  public final MagicTextView topText;

  /**
   * Written through setController, which implementations provide; the getter returns whatever was
   * stored last, or null before any call.
   */
  @Bindable
  protected EditingController mController;

  /**
   * Views are stored in parameter order, so callers must pass them in exactly that order.
   */
  protected TopBottomTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicTextView bottomText, RelativeLayout contentFrame, ImageView contentImage,
      RelativeLayout topBottomParentView, MagicTextView topText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomText = bottomText;
    this.contentFrame = contentFrame;
    this.contentImage = contentImage;
    this.topBottomParentView = topBottomParentView;
    this.topText = topText;
  }

  public EditingController getController() {
    return mController;
  }

  public abstract void setController(@Nullable EditingController controller);

  @NonNull
  public static TopBottomTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopBottomTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopBottomTemplateBinding>inflateInternal(inflater, R.layout.top_bottom_template, root, attachToRoot, component);
  }

  @NonNull
  public static TopBottomTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopBottomTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attaching, leaving the caller to place the root view.
    return ViewDataBinding.<TopBottomTemplateBinding>inflateInternal(inflater, R.layout.top_bottom_template, null, false, component);
  }

  public static TopBottomTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopBottomTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets bind build the matching binding for a view inflated from
    // top_bottom_template; the result is cast to this type.
    return (TopBottomTemplateBinding)bind(component, view, R.layout.top_bottom_template);
  }
}
