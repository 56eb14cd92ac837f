/*
 * Gives typed access to the star_image layout. The inflate overloads build a new view tree from
 * R.layout.star_image, and the bind overloads wrap a view that already exists. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the versions that take one.
 * Every path therefore ends in inflateInternal or the base bind with the same layout id. The class
 * declares no view fields and no variables of its own.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public abstract class StarImageBinding extends ViewDataBinding {
  @NonNull
  public static StarImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StarImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StarImageBinding>inflateInternal(inflater, R.layout.star_image, root, attachToRoot, component);
  }

  @NonNull
  public static StarImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StarImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that is not attached to anything, and
    // the caller adds it where needed.
    return ViewDataBinding.<StarImageBinding>inflateInternal(inflater, R.layout.star_image, null, false, component);
  }

  public static StarImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StarImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding found by the layout id, so the result is
    // cast back to this type.
    return (StarImageBinding)bind(component, view, R.layout.star_image);
  }

  protected StarImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
