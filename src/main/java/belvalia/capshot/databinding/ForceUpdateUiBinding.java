/*
 * Abstract binding for the force_update_ui layout that exposes four TextViews as final fields,
 * named header, desc, nextBtn and quitBtn. It has no bindable variables, so it provides only typed
 * access to these views. The static inflate and bind methods create or attach the binding for
 * R.layout.force_update_ui. Every overload without a component argument passes
 * DataBindingUtil.getDefaultComponent().
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public abstract class ForceUpdateUiBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView quitBtn;

  /**
   * The parameters come in alphabetical order of the view names, not in layout order, and the
   * subclass reorders its slots to match.
   */
  protected ForceUpdateUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desc, TextView header, TextView nextBtn, TextView quitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.header = header;
    this.nextBtn = nextBtn;
    this.quitBtn = quitBtn;
  }

  @NonNull
  public static ForceUpdateUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForceUpdateUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates force_update_ui and, when attachToRoot is true, adds it to root.
    return ViewDataBinding.<ForceUpdateUiBinding>inflateInternal(inflater, R.layout.force_update_ui, root, attachToRoot, component);
  }

  @NonNull
  public static ForceUpdateUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForceUpdateUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is left unattached.
    return ViewDataBinding.<ForceUpdateUiBinding>inflateInternal(inflater, R.layout.force_update_ui, null, false, component);
  }

  public static ForceUpdateUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForceUpdateUiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from force_update_ui.
    return (ForceUpdateUiBinding)bind(component, view, R.layout.force_update_ui);
  }
}
