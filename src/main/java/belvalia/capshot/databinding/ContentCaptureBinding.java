/*
 * Binds the content_capture layout to typed view references and three bindable variables. The
 * static inflate and bind methods pass R.layout.content_capture and a binding component to
 * ViewDataBinding. What they return is a concrete subclass, whose constructor call stores each
 * view in a final field here. The setters are abstract, and the getters only read protected fields
 * that this class never assigns, so each getter returns null until subclass code sets its field.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.tabs.mediacapture.streams.ZoomTool;
import ui.tabs.mediacapture.streams.camera.CameraController;
import ui.widgets.views.SmoothPager;
import ui.widgets.views.TouchHandlerParent;

import util.Arr;

public abstract class ContentCaptureBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cameraOverlayFragment;

  @NonNull
  public final TextureView cameraTextureView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView fromDeviceImageView;

  @NonNull
  public final TextView gifCaptureBtn;

  @NonNull
  public final ImageView giphyBtn;

  @NonNull
  public final ImageView inner;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TouchHandlerParent mediaSelectionParentView;

  @NonNull
  public final TextView memesCaptureBtn;

  @NonNull
  public final RelativeLayout outer;

  @NonNull
  public final TextView pictureCaptureBtn;

  @NonNull
  public final View previewFrameBottom;

  @NonNull
  public final View previewFrameTop;

  @NonNull
  public final RelativeLayout recordBtn;

  @NonNull
  public final SmoothPager smoothPager;

  @NonNull
  public final HorizontalScrollView smoothPagerParent;

  @NonNull
  public final TextView videoCaptureBtn;

  /**
   * Holds the value for setController; it stays null until a subclass assigns it, since nothing
   * here writes it.
   */
  @Bindable
  protected CameraController mController;

  @Bindable
  protected Arr mArr;

  @Bindable
  protected ZoomTool mZoomTool;

  protected ContentCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cameraOverlayFragment, TextureView cameraTextureView, ImageView closeBtn,
      ImageView fromDeviceImageView, TextView gifCaptureBtn, ImageView giphyBtn, ImageView inner,
      RelativeLayout main, TouchHandlerParent mediaSelectionParentView, TextView memesCaptureBtn,
      RelativeLayout outer, TextView pictureCaptureBtn, View previewFrameBottom,
      View previewFrameTop, RelativeLayout recordBtn, SmoothPager smoothPager,
      HorizontalScrollView smoothPagerParent, TextView videoCaptureBtn) {
    // The Java language requires the super call to come first, so the view fields are filled only
    // after the base binding is set up with the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraOverlayFragment = cameraOverlayFragment;
    this.cameraTextureView = cameraTextureView;
    this.closeBtn = closeBtn;
    this.fromDeviceImageView = fromDeviceImageView;
    this.gifCaptureBtn = gifCaptureBtn;
    this.giphyBtn = giphyBtn;
    this.inner = inner;
    this.main = main;
    this.mediaSelectionParentView = mediaSelectionParentView;
    this.memesCaptureBtn = memesCaptureBtn;
    this.outer = outer;
    this.pictureCaptureBtn = pictureCaptureBtn;
    this.previewFrameBottom = previewFrameBottom;
    this.previewFrameTop = previewFrameTop;
    this.recordBtn = recordBtn;
    this.smoothPager = smoothPager;
    this.smoothPagerParent = smoothPagerParent;
    this.videoCaptureBtn = videoCaptureBtn;
  }

  /**
   * Declared abstract, so storing controller in mController and any view refresh happen only in a
   * subclass; getController simply reads the field.
   */
  public abstract void setController(@Nullable CameraController controller);

  @Nullable
  public CameraController getController() {
    return mController;
  }

  public abstract void setArr(@Nullable Arr arr);

  @Nullable
  public Arr getArr() {
    return mArr;
  }

  public abstract void setZoomTool(@Nullable ZoomTool zoomTool);

  @Nullable
  public ZoomTool getZoomTool() {
    return mZoomTool;
  }

  @NonNull
  public static ContentCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type. When attachToRoot is true, the inflated layout is
    // added to root.
    return ViewDataBinding.<ContentCaptureBinding>inflateInternal(inflater, R.layout.content_capture, root, attachToRoot, component);
  }

  @NonNull
  public static ContentCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload with the default component, so the result has no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view that gets no layout params from a
    // parent.
    return ViewDataBinding.<ContentCaptureBinding>inflateInternal(inflater, R.layout.content_capture, null, false, component);
  }

  @NonNull
  public static ContentCaptureBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having come from R.layout.content_capture, the layout id passed
    // here.
    return (ContentCaptureBinding) ViewDataBinding.bind(component, view, R.layout.content_capture);
  }
}
