/*
 * Abstract binding for the font_tut layout that exposes five views as final fields: three
 * TextViews, a LinearLayout and a HorizontalScrollView. It declares no bindable variables, so it
 * provides only typed access to these views. The static inflate and bind methods create or attach
 * the binding for R.layout.font_tut. Every overload without a component argument passes
 * DataBindingUtil.getDefaultComponent().
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public abstract class FontTutBinding extends ViewDataBinding {
  @NonNull
  public final TextView boldFont;

  @NonNull
  public final TextView classicFont;

  @NonNull
  public final LinearLayout fontsContainer;

  @NonNull
  public final HorizontalScrollView stylesRootView;

  @NonNull
  public final TextView textView;

  /**
   * Each field is assigned once here, from the views the subclass takes out of the mapped bindings
   * array.
   */
  protected FontTutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView boldFont, TextView classicFont, LinearLayout fontsContainer,
      HorizontalScrollView stylesRootView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boldFont = boldFont;
    this.classicFont = classicFont;
    this.fontsContainer = fontsContainer;
    this.stylesRootView = stylesRootView;
    this.textView = textView;
  }

  @NonNull
  public static FontTutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FontTutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates font_tut and, when attachToRoot is true, adds it to root.
    return ViewDataBinding.<FontTutBinding>inflateInternal(inflater, R.layout.font_tut, root, attachToRoot, component);
  }

  @NonNull
  public static FontTutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FontTutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view is left unattached.
    return ViewDataBinding.<FontTutBinding>inflateInternal(inflater, R.layout.font_tut, null, false, component);
  }

  public static FontTutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FontTutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from font_tut.
    return (FontTutBinding)bind(component, view, R.layout.font_tut);
  }
}
