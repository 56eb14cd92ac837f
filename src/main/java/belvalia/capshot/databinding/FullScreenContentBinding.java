/*
 * Gives typed access to the loading animation, main image and video player of the
 * full_screen_content layout, plus a ContentViewingInterface view model variable. Inflate and bind
 * calls go through ViewDataBinding, which builds the concrete subclass and passes the views it
 * finds into the protected constructor. The view model is stored here but changed only through the
 * abstract setViewModel, so the subclass can mark its bindings dirty whenever the model is
 * replaced.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import ui.widgets.viewmodel.ContentViewingInterface;

/**
 * Binding for full_screen_content: image, video and loading views of one capshot.
 */
public abstract class FullScreenContentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final PlayerView videoView;

  @Bindable
  protected ContentViewingInterface mViewModel;

  protected FullScreenContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loadingView, ImageView mainImage, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.mainImage = mainImage;
    this.videoView = videoView;
  }

  /**
   * Null is allowed; the subclass stores the value in mViewModel and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ContentViewingInterface viewModel);

  @Nullable
  public ContentViewingInterface getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FullScreenContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullScreenContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates full_screen_content under root, adding it to root only when attachToRoot is true;
    // root may be null.
    return ViewDataBinding.<FullScreenContentBinding>inflateInternal(inflater, R.layout.full_screen_content, root, attachToRoot, component);
  }

  @NonNull
  public static FullScreenContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullScreenContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return ViewDataBinding.<FullScreenContentBinding>inflateInternal(inflater, R.layout.full_screen_content, null, false, component);
  }

  public static FullScreenContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FullScreenContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing full_screen_content view instead of inflating a new one.
    return (FullScreenContentBinding)bind(component, view, R.layout.full_screen_content);
  }
}
