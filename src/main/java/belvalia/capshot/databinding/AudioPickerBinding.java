/*
 * Typed binding for the audio picker screen. It exposes the blur view, the close and clear
 * buttons, the container and the search box as fields fixed at construction. It also holds a
 * nullable list optimization config that the concrete binding forwards to its scroll view. The
 * static inflate and bind methods resolve R.layout.audio_picker through ViewDataBinding, and the
 * shorter overloads supply DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import eightbitlab.com.blurview.BlurView;

import util.performance.opthandlers.ListOptimizationConfig;

public abstract class AudioPickerBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once from the slots mapBindings found, so they stay the
   * same for the life of the binding.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView clearSearchBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditText searchBox;

  /**
   * Only setListOptConfig in the subclass writes this field and schedules the scroll view update.
   * getListOptConfig just returns it.
   */
  @Bindable
  protected ListOptimizationConfig mListOptConfig;

  /**
   * The views arrive in field order, not slot order. The subclass casts each one from its own
   * index in the bindings array.
   */
  protected AudioPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, BlurView blurView, ImageView clearSearchBtn, ImageView closeBtn, RelativeLayout container, EditText searchBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.clearSearchBtn = clearSearchBtn;
    this.closeBtn = closeBtn;
    this.container = container;
    this.searchBox = searchBox;
  }

  public abstract void setListOptConfig(@Nullable ListOptimizationConfig listOptConfig);

  @Nullable
  public ListOptimizationConfig getListOptConfig() {
    return mListOptConfig;
  }

  @NonNull
  public static AudioPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.audio_picker under the given parent. attachToRoot controls whether the
    // root is added to that parent.
    return ViewDataBinding.<AudioPickerBinding>inflateInternal(inflater, R.layout.audio_picker, root, attachToRoot, component);
  }

  @NonNull
  public static AudioPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: the caller must attach the returned root to its hierarchy.
    return ViewDataBinding.<AudioPickerBinding>inflateInternal(inflater, R.layout.audio_picker, null, false, component);
  }

  @NonNull
  public static AudioPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The mapper picks the concrete class from the layout
    // id.
    return (AudioPickerBinding)bind(component, view, R.layout.audio_picker);
  }
}
