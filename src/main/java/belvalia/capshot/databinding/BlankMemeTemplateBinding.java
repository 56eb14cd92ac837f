/*
 * Gives typed access to the blank_meme_template layout: its parent RelativeLayout and a single
 * content ImageView that callers fill directly, since no variables are declared. Each static
 * factory routes to the library's inflateInternal or bind call with R.layout.blank_meme_template.
 * The shorter overloads add DataBindingUtil.getDefaultComponent(), and the deprecated ones accept
 * an explicit component.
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

public abstract class BlankMemeTemplateBinding extends ViewDataBinding {
  /**
   * Root of the layout, handed over from slot 0 of the subclass's mapped array.
   */
  @NonNull
  public final RelativeLayout blankTemplateParent;

  /**
   * Handed over from slot 1, which is found by its id.
   */
  @NonNull
  public final ImageView contentImage;

  /**
   * The parent view comes before the image in the parameter order. The subclass passes slot 0
   * first, then slot 1.
   */
  protected BlankMemeTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout blankTemplateParent, ImageView contentImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blankTemplateParent = blankTemplateParent;
    this.contentImage = contentImage;
  }

  @NonNull
  public static BlankMemeTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, root must be non-null for the tree to be added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlankMemeTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlankMemeTemplateBinding>inflateInternal(inflater, R.layout.blank_meme_template, root, attachToRoot, component);
  }

  @NonNull
  public static BlankMemeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlankMemeTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The detached form: layout parameters are not taken from any parent.
    return ViewDataBinding.<BlankMemeTemplateBinding>inflateInternal(inflater, R.layout.blank_meme_template, null, false, component);
  }

  @NonNull
  public static BlankMemeTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlankMemeTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the fixed layout id, so the view should come from blank_meme_template.
    return (BlankMemeTemplateBinding)bind(component, view, R.layout.blank_meme_template);
  }
}
