/*
 * Abstract binding for the video trim screen. It publishes ten typed views, among them the
 * VideoView, the frame strip, the PlaybackMarker and the TrimMakers view. It also holds six
 * bindable variables: a VideoTrimController, a TrimMarkerListener, and four Float values for the
 * initial left and right parts and the marker minimum and maximum percentage limits. The getters
 * read protected fields that only the subclass's setters write, and each stays null until set.
 * Every inflate and bind overload uses R.layout.video_trim, with DataBindingUtil's default
 * component when none is supplied.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.editing.tools.videotrim.VideoTrimController;
import ui.widgets.controller.TrimMarkerListener;
import ui.widgets.views.PlaybackMarker;
import ui.widgets.views.TrimMakers;

public abstract class VideoTrimBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout blockingProgressBar;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout framesContainer;

  @NonNull
  public final PlaybackMarker playbackMarker;

  @NonNull
  public final TextView progressTag;

  @NonNull
  public final RelativeLayout signupNextBtn;

  @NonNull
  public final ImageView signupNextBtnImg;

  @NonNull
  public final TextView timeStartEnd;

  @NonNull
  public final TrimMakers videoTrimMarkers;

  @NonNull
  public final VideoView videoView;

  /**
   * Stored for callers to read back. The subclass setter triggers no view update for it.
   */
  @Bindable
  protected VideoTrimController mController;

  @Bindable
  protected TrimMarkerListener mTrimMarkerListener;

  /**
   * Held for the getters only. The subclass never applies the initial parts to a view.
   */
  @Bindable
  protected Float mInitLeftPart;

  @Bindable
  protected Float mInitRightPart;

  /**
   * Nullable limits. When applied, a null limit becomes 0f before it reaches the TrimMakers view.
   */
  @Bindable
  protected Float mMarkerMinPercLimit;

  @Bindable
  protected Float mMarkerMaxPercLimit;

  /**
   * Views arrive in alphabetical field order, not slot order. For example, videoTrimMarkers is the
   * ninth argument but comes from slot 1.
   */
  protected VideoTrimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout blockingProgressBar, ImageView closeBtn, LinearLayout framesContainer,
      PlaybackMarker playbackMarker, TextView progressTag, RelativeLayout signupNextBtn,
      ImageView signupNextBtnImg, TextView timeStartEnd, TrimMakers videoTrimMarkers,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockingProgressBar = blockingProgressBar;
    this.closeBtn = closeBtn;
    this.framesContainer = framesContainer;
    this.playbackMarker = playbackMarker;
    this.progressTag = progressTag;
    this.signupNextBtn = signupNextBtn;
    this.signupNextBtnImg = signupNextBtnImg;
    this.timeStartEnd = timeStartEnd;
    this.videoTrimMarkers = videoTrimMarkers;
    this.videoView = videoView;
  }

  public abstract void setController(@Nullable VideoTrimController controller);

  @Nullable
  public VideoTrimController getController() {
    return mController;
  }

  public abstract void setTrimMarkerListener(@Nullable TrimMarkerListener trimMarkerListener);

  @Nullable
  public TrimMarkerListener getTrimMarkerListener() {
    return mTrimMarkerListener;
  }

  /**
   * Abstract setters. The subclass decides whether a value reaches a view, and it rebinds only for
   * the listener and the two limits.
   */
  public abstract void setInitLeftPart(@Nullable Float initLeftPart);

  @Nullable
  public Float getInitLeftPart() {
    return mInitLeftPart;
  }

  public abstract void setInitRightPart(@Nullable Float initRightPart);

  @Nullable
  public Float getInitRightPart() {
    return mInitRightPart;
  }

  public abstract void setMarkerMinPercLimit(@Nullable Float markerMinPercLimit);

  @Nullable
  public Float getMarkerMinPercLimit() {
    return mMarkerMinPercLimit;
  }

  public abstract void setMarkerMaxPercLimit(@Nullable Float markerMaxPercLimit);

  @Nullable
  public Float getMarkerMaxPercLimit() {
    return mMarkerMaxPercLimit;
  }

  @NonNull
  public static VideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which resource is inflated. The returned object is the subclass built
    // for that layout.
    return ViewDataBinding.<VideoTrimBinding>inflateInternal(inflater, R.layout.video_trim, root, attachToRoot, component);
  }

  @NonNull
  public static VideoTrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoTrimBinding>inflateInternal(inflater, R.layout.video_trim, null, false, component);
  }

  public static VideoTrimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoTrimBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from video_trim for the cast to hold.
    return (VideoTrimBinding)bind(component, view, R.layout.video_trim);
  }
}
