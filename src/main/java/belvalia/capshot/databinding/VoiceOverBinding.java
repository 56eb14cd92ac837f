/*
 * Declares the binding for the voice_over layout: seven non-null view references fixed at
 * construction, and five bindable variables, among them the voice-over controller, the editing
 * controller and the playback config. A subclass supplies the five abstract setters and decides
 * how each stored value reaches the views. Each getter just returns the last stored value, which
 * is null before any set. The static inflate and bind overloads mirror one another: the forms
 * without a component pass DataBindingUtil's default component to the deprecated forms that name
 * R.layout.voice_over.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import eightbitlab.com.blurview.BlurView;

import ui.editing.tools.EditingController;
import ui.editing.tools.voice.PlaybackConfig;
import ui.editing.tools.voice.VoiceOverController;
import ui.util.configs.ToolTipConfig;
import ui.widgets.views.AudioMarkersView;
import ui.widgets.views.AudioPlaybackView;

import util.Arr;

public abstract class VoiceOverBinding extends ViewDataBinding {
  /**
   * Bindable fields are written only by the subclass setters and stay null until set.
   */
  @Bindable
  protected VoiceOverController mController;

  /**
   * View fields are final, so they are captured once from the inflated hierarchy and never
   * reassigned.
   */
  @NonNull
  public final AudioMarkersView audioMarkersView;

  @NonNull
  public final AudioPlaybackView audioPlaybackView;

  @Bindable
  protected EditingController mEditingController;

  @Bindable
  protected PlaybackConfig mPlaybackConfig;

  @Bindable
  protected Arr mArr;

  @NonNull
  public final ImageView micBtn;

  @Bindable
  protected ToolTipConfig mSoundBytesToolTip;

  @NonNull
  public final ImageView openFromSoundBites;

  @NonNull
  public final ImageView openFromSoundBites2;

  @NonNull
  public final BlurView voiceOverBlurView;

  @NonNull
  public final RelativeLayout voiceOverParentView;

  /**
   * Takes the views in a fixed order after the local field count. The three ImageView parameters
   * share a type, so a subclass that passes them in a different order would compile but leave
   * micBtn and the two openFromSoundBites fields pointing at the wrong views.
   */
  protected VoiceOverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioMarkersView audioMarkersView, AudioPlaybackView audioPlaybackView, ImageView micBtn,
      ImageView openFromSoundBites, ImageView openFromSoundBites2, BlurView voiceOverBlurView,
      RelativeLayout voiceOverParentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioMarkersView = audioMarkersView;
    this.audioPlaybackView = audioPlaybackView;
    this.micBtn = micBtn;
    this.openFromSoundBites = openFromSoundBites;
    this.openFromSoundBites2 = openFromSoundBites2;
    this.voiceOverBlurView = voiceOverBlurView;
    this.voiceOverParentView = voiceOverParentView;
  }

  public abstract void setController(@Nullable VoiceOverController controller);

  @Nullable
  public VoiceOverController getController() {
    return mController;
  }

  public abstract void setEditingController(@Nullable EditingController editingController);

  @Nullable
  public EditingController getEditingController() {
    return mEditingController;
  }

  public abstract void setPlaybackConfig(@Nullable PlaybackConfig playbackConfig);

  @Nullable
  public PlaybackConfig getPlaybackConfig() {
    return mPlaybackConfig;
  }

  public abstract void setArr(@Nullable Arr arr);

  @Nullable
  public Arr getArr() {
    return mArr;
  }

  public abstract void setSoundBytesToolTip(@Nullable ToolTipConfig soundBytesToolTip);

  @Nullable
  public ToolTipConfig getSoundBytesToolTip() {
    return mSoundBytesToolTip;
  }

  @NonNull
  public static VoiceOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoiceOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates voice_over into root when attachToRoot is true; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.voice_over, root, attachToRoot, component);
  }

  @NonNull
  public static VoiceOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoiceOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the caller must attach the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.voice_over, null, false, component);
  }

  public static VoiceOverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoiceOverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that bind returns for R.layout.voice_over to this type.
    return (VoiceOverBinding)bind(component, view, R.layout.voice_over);
  }
}
