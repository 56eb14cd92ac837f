/*
 * Typed access to the country_code_list layout's container and a referenceView, plus a bindable
 * ListOptimizationConfig that the concrete binding receives through an abstract setter. Inflate
 * and bind helpers all delegate to ViewDataBinding with the country_code_list layout id.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import util.performance.opthandlers.ListOptimizationConfig;

public abstract class CountryCodeListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout countryCodesContainer;

  /**
   * Typed only as View, so callers must cast it to use anything more specific.
   */
  @NonNull
  public final View referenceView;

  /**
   * Holds the last config passed to setCountryCodeListOptConfig and stays null until then; the
   * getter returns it as stored.
   */
  @Bindable
  protected ListOptimizationConfig mCountryCodeListOptConfig;

  /**
   * Stores both views as passed; _localFieldCount is handed to the base class unchanged.
   */
  protected CountryCodeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout countryCodesContainer, View referenceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodesContainer = countryCodesContainer;
    this.referenceView = referenceView;
  }

  /**
   * Declared here but implemented by the concrete binding; the getter below reads only the stored
   * field.
   */
  public abstract void setCountryCodeListOptConfig(@Nullable ListOptimizationConfig countryCodeListOptConfig);

  @Nullable
  public ListOptimizationConfig getCountryCodeListOptConfig() {
    return mCountryCodeListOptConfig;
  }

  @NonNull
  public static CountryCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component from DataBindingUtil and forwards root and attachToRoot
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CountryCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates country_code_list under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<CountryCodeListBinding>inflateInternal(inflater, belvalia.capshot.R.layout.country_code_list, root, attachToRoot, component);
  }

  @NonNull
  public static CountryCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CountryCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root carries no container layout parameters.
    return ViewDataBinding.<CountryCodeListBinding>inflateInternal(inflater, belvalia.capshot.R.layout.country_code_list, null, false, component);
  }

  public static CountryCodeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountryCodeListBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already holding country_code_list and casts it to this type,
    // without inflating.
    return (CountryCodeListBinding)bind(component, view, belvalia.capshot.R.layout.country_code_list);
  }
}
