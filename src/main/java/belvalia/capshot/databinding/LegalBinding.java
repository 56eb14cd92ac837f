/*
 * Exposes the back button and two text views of R.layout.legal as final fields; it declares no
 * binding variables. Its static inflate and bind methods route to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout id. Those return the concrete subclass, which fills
 * these fields.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public abstract class LegalBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final TextView ppBtn;

  @NonNull
  public final TextView tncBtn;

  /**
   * Stores each view as given and passes _localFieldCount to ViewDataBinding unchanged.
   */
  protected LegalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backBtn, TextView ppBtn, TextView tncBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.ppBtn = ppBtn;
    this.tncBtn = tncBtn;
  }

  @NonNull
  public static LegalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LegalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.legal and builds its binding.
    return ViewDataBinding.<LegalBinding>inflateInternal(inflater, R.layout.legal, root, attachToRoot, component);
  }

  @NonNull
  public static LegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LegalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LegalBinding>inflateInternal(inflater, R.layout.legal, null, false, component);
  }

  public static LegalBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LegalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class for view, and the result is cast to this type.
    return (LegalBinding)bind(component, view, R.layout.legal);
  }
}
