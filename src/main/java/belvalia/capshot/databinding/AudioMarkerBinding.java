/*
 * Typed binding for the marker layout. It holds a nullable setDelete flag that the concrete
 * binding renders, and offers static factories that inflate R.layout.audio_marker or attach to a
 * view that already exists. Each overload without a component argument forwards to its deprecated
 * twin with DataBindingUtil's default component, so every path ends in ViewDataBinding.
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

public abstract class AudioMarkerBinding extends ViewDataBinding {
  /**
   * Boxed so that it can be null. AudioMarkerBindingImpl unboxes null as false.
   */
  @Bindable
  protected Boolean mSetDelete;

  protected AudioMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSetDelete(@Nullable Boolean setDelete);

  @Nullable
  public Boolean getSetDelete() {
    return mSetDelete;
  }

  @NonNull
  public static AudioMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null parent lets inflation take its layout params. attachToRoot decides whether the
    // new root is also added to that parent.
    return ViewDataBinding.<AudioMarkerBinding>inflateInternal(inflater, R.layout.audio_marker, root, attachToRoot, component);
  }

  @NonNull
  public static AudioMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add getRoot() to a view tree itself.
    return ViewDataBinding.<AudioMarkerBinding>inflateInternal(inflater, R.layout.audio_marker, null, false, component);
  }

  @NonNull
  public static AudioMarkerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioMarkerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id through the mapper and narrows the result to this
    // type.
    return (AudioMarkerBinding)bind(component, view, R.layout.audio_marker);
  }
}
