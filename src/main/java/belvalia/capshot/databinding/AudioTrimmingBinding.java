/*
 * Typed binding for the audio trimming layout. It exposes the cancel and done buttons, the play
 * button, the playback marker and the trim markers as fixed fields, and holds a nullable
 * AudioTrimmingViewModel for the concrete binding to read. The static inflate and bind methods
 * resolve R.layout.audio_trimming through ViewDataBinding, and the overloads without a component
 * use DataBindingUtil's default one.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.widgets.viewmodel.AudioTrimmingViewModel;
import ui.widgets.views.PlaybackMarker;
import ui.widgets.views.TrimMakers;

public abstract class AudioTrimmingBinding extends ViewDataBinding {
  /**
   * All view fields are final and assigned once by the constructor, so they point at the same
   * views for the life of the binding.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final PlaybackMarker playbackMarker;

  @NonNull
  public final TrimMakers trimMarkers;

  /**
   * Written only by the subclass setter, which also schedules the play button refresh.
   * getViewModel returns whatever was last set, or null.
   */
  @Bindable
  protected AudioTrimmingViewModel mViewModel;

  /**
   * Argument order follows the fields, not the slot numbers. The subclass passes, for example,
   * slot 1 as playBtn and slot 4 as cancelBtn.
   */
  protected AudioTrimmingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelBtn, TextView doneBtn, ImageView playBtn, PlaybackMarker playbackMarker, TrimMakers trimMarkers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.doneBtn = doneBtn;
    this.playBtn = playBtn;
    this.playbackMarker = playbackMarker;
    this.trimMarkers = trimMarkers;
  }

  public abstract void setViewModel(@Nullable AudioTrimmingViewModel viewModel);

  @Nullable
  public AudioTrimmingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AudioTrimmingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioTrimmingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null parent supplies layout params. attachToRoot decides whether the root is also
    // added to it.
    return ViewDataBinding.<AudioTrimmingBinding>inflateInternal(inflater, R.layout.audio_trimming, root, attachToRoot, component);
  }

  @NonNull
  public static AudioTrimmingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioTrimmingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach getRoot() to a view tree.
    return ViewDataBinding.<AudioTrimmingBinding>inflateInternal(inflater, R.layout.audio_trimming, null, false, component);
  }

  @NonNull
  public static AudioTrimmingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioTrimmingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing audio_trimming view through the mapper and narrows the result to this
    // type.
    return (AudioTrimmingBinding)bind(component, view, R.layout.audio_trimming);
  }
}
