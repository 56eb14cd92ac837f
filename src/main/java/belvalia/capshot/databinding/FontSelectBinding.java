/*
 * Abstract binding for the font_select layout that holds three bindable variables: an
 * EditTextViewModel, an EditTextStyleType and a label String. It exposes no view fields. The
 * subclass writes directly to its root view and supplies the setters, while the getters here only
 * return the stored fields. The static inflate and bind methods create or attach the binding for
 * R.layout.font_select. Every overload without a component argument passes
 * DataBindingUtil.getDefaultComponent().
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

import ui.editing.model.EditTextStyleType;
import ui.editing.tools.text.EditTextViewModel;

public abstract class FontSelectBinding extends ViewDataBinding {
  @Bindable
  protected EditTextViewModel mViewModel;

  /**
   * The subclass compares this style's value with the view model's current style to decide whether
   * the label gets the rounded background.
   */
  @Bindable
  protected EditTextStyleType mFontStyle;

  @Bindable
  protected String mText;

  /**
   * The subclass passes 1 here, reserving one observed slot for the view model's current-style
   * LiveData.
   */
  protected FontSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EditTextViewModel viewModel);

  @Nullable
  public EditTextViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFontStyle(@Nullable EditTextStyleType fontStyle);

  @Nullable
  public EditTextStyleType getFontStyle() {
    return mFontStyle;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static FontSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FontSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates font_select and, when attachToRoot is true, adds the result to root.
    return ViewDataBinding.<FontSelectBinding>inflateInternal(inflater, R.layout.font_select, root, attachToRoot, component);
  }

  @NonNull
  public static FontSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FontSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot set to false, so the root view is left
    // unattached.
    return ViewDataBinding.<FontSelectBinding>inflateInternal(inflater, R.layout.font_select, null, false, component);
  }

  public static FontSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FontSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from font_select.
    return (FontSelectBinding)bind(component, view, R.layout.font_select);
  }
}
