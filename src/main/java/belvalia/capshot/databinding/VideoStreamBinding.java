/*
 * Abstract binding for the video stream layout. It exposes one bindable variable, a
 * Camera2Controller, and no view fields. The getter reads the protected field that the subclass's
 * setController writes. Every inflate and bind overload uses R.layout.video_stream, with
 * DataBindingUtil's default component when none is given.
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

import ui.tabs.mediacapture.streams.camera.Camera2Controller;

public abstract class VideoStreamBinding extends ViewDataBinding {
  @Bindable
  protected Camera2Controller mController;

  protected VideoStreamBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setController(@Nullable Camera2Controller controller);

  @Nullable
  public Camera2Controller getController() {
    return mController;
  }

  @NonNull
  public static VideoStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true. Otherwise root, if given, only shapes the
    // layout params.
    return ViewDataBinding.<VideoStreamBinding>inflateInternal(inflater, R.layout.video_stream, root, attachToRoot, component);
  }

  @NonNull
  public static VideoStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Created with no parent, so the caller must place the returned root in a hierarchy.
    return ViewDataBinding.<VideoStreamBinding>inflateInternal(inflater, R.layout.video_stream, null, false, component);
  }

  public static VideoStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoStreamBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoStreamBinding)bind(component, view, R.layout.video_stream);
  }
}
