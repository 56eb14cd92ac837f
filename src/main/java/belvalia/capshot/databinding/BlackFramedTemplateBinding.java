/*
 * Gives typed access to the black_framed_template layout and its six views: the parent
 * RelativeLayout, a content frame inside its own parent, the content ImageView, and the header and
 * footer EditTexts. It declares no bindable variables, so callers read and change these views
 * directly. Each inflate and bind overload ends in the library's inflateInternal or bind call with
 * R.layout.black_framed_template. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public abstract class BlackFramedTemplateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout blackFramedTemplateParentView;

  @NonNull
  public final RelativeLayout contentFrame;

  @NonNull
  public final RelativeLayout contentFrameParent;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final EditText footerText;

  @NonNull
  public final EditText headerText;

  /**
   * Parameters come in alphabetical order, not layout order, so the subclass must put each view in
   * the matching position. Swapping two RelativeLayout arguments would still compile but would
   * point the fields at the wrong views.
   */
  protected BlackFramedTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout blackFramedTemplateParentView, RelativeLayout contentFrame, RelativeLayout contentFrameParent, ImageView contentImage, EditText footerText, EditText headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blackFramedTemplateParentView = blackFramedTemplateParentView;
    this.contentFrame = contentFrame;
    this.contentFrameParent = contentFrameParent;
    this.contentImage = contentImage;
    this.footerText = footerText;
    this.headerText = headerText;
  }

  @NonNull
  public static BlackFramedTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, LayoutInflater uses root only to build layout parameters, and the
    // caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlackFramedTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlackFramedTemplateBinding>inflateInternal(inflater, R.layout.black_framed_template, root, attachToRoot, component);
  }

  @NonNull
  public static BlackFramedTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlackFramedTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the returned root has no layout parameters from a container.
    return ViewDataBinding.<BlackFramedTemplateBinding>inflateInternal(inflater, R.layout.black_framed_template, null, false, component);
  }

  @NonNull
  public static BlackFramedTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlackFramedTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result. This holds because the layout id is fixed to
    // black_framed_template.
    return (BlackFramedTemplateBinding)bind(component, view, R.layout.black_framed_template);
  }
}
