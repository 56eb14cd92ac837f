/*
 * Typed access to the dev_settings layout: an EditText for a network URL and a TextView save
 * button, with no variables. Inflate overloads pass the default or a caller's component to
 * inflateInternal with this layout id. bind wraps an already inflated view. The subclass fills
 * both fields through the protected constructor.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

/**
 * Binding for dev_settings: the network URL field and its save button.
 */
public abstract class DevSettingsBinding extends ViewDataBinding {
  @NonNull
  public final EditText networkUrl;

  @NonNull
  public final TextView saveBtn;

  /**
   * A subclass must pass the views in this order, EditText first and then the save TextView.
   */
  protected DevSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText networkUrl, TextView saveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.networkUrl = networkUrl;
    this.saveBtn = saveBtn;
  }

  @NonNull
  public static DevSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the view to root only when root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DevSettingsBinding>inflateInternal(inflater, R.layout.dev_settings, root, attachToRoot, component);
  }

  @NonNull
  public static DevSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the view detached, with no parent layout params.
    return ViewDataBinding.<DevSettingsBinding>inflateInternal(inflater, R.layout.dev_settings, null, false, component);
  }

  public static DevSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DevSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type, so the cast matches views from dev_settings.
    return (DevSettingsBinding)bind(component, view, R.layout.dev_settings);
  }
}
