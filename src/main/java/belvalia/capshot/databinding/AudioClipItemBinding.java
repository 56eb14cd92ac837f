/*
 * Declares the view handle for the audio_clip_item layout. It exposes the play button as a field
 * and keeps three bindable variables: a picker view model, a title and a duration string. Their
 * abstract setters let a concrete subclass schedule view refreshes, and the getters return the
 * last stored value. The static inflate and bind factories all resolve R.layout.audio_clip_item,
 * and the deprecated overloads take an explicit binding component.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.widgets.activity.audio.AudioClipsPickerViewModel;

@SuppressWarnings("unchecked")
public abstract class AudioClipItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playBtn;

  @Bindable
  protected AudioClipsPickerViewModel mViewModel;

  /**
   * Title and duration arrive as finished strings; both may be null, as the annotations allow.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mDurationString;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass registers; playBtn is
   * stored exactly as passed.
   */
  protected AudioClipItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playBtn = playBtn;
  }

  /**
   * The getters below return null until the matching setter has run.
   */
  public abstract void setViewModel(@Nullable AudioClipsPickerViewModel viewModel);

  @Nullable
  public AudioClipsPickerViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setDurationString(@Nullable String durationString);

  @Nullable
  public String getDurationString() {
    return mDurationString;
  }

  @NonNull
  public static AudioClipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the item is added to root
    // or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioClipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AudioClipItemBinding>inflateInternal(inflater, R.layout.audio_clip_item, root, attachToRoot, component);
  }

  @NonNull
  public static AudioClipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioClipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AudioClipItemBinding>inflateInternal(inflater, R.layout.audio_clip_item, null, false, component);
  }

  @NonNull
  public static AudioClipItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioClipItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the audio_clip_item layout.
    return (AudioClipItemBinding)bind(component, view, R.layout.audio_clip_item);
  }
}
