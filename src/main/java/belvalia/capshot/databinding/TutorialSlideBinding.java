/*
 * Gives typed access to the tutorial slide layout's image and video views and offers the static
 * ways to obtain such a binding. The inflate overloads inflate tutorial_slide either under a given
 * parent or detached, and bind wraps a view already inflated from that layout. The overloads
 * without a component pass the library's default component. A subclass supplies the view instances
 * through the protected constructor.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public abstract class TutorialSlideBinding extends ViewDataBinding {
  @NonNull
  public final View imageView;

  @NonNull
  public final VideoView videoView;

  /**
   * Both fields are final and set once here from views that a subclass took out of the inflated
   * hierarchy.
   */
  protected TutorialSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View imageView, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.videoView = videoView;
  }

  @NonNull
  public static TutorialSlideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new hierarchy is added to root; with false, root only supplies
    // layout parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TutorialSlideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TutorialSlideBinding>inflateInternal(inflater, R.layout.tutorial_slide, root, attachToRoot, component);
  }

  @NonNull
  public static TutorialSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TutorialSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned hierarchy is detached and the caller must add it to a
    // container itself.
    return ViewDataBinding.<TutorialSlideBinding>inflateInternal(inflater, R.layout.tutorial_slide, null, false, component);
  }

  @NonNull
  public static TutorialSlideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TutorialSlideBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root of a tutorial_slide hierarchy.
    return (TutorialSlideBinding)bind(component, view, R.layout.tutorial_slide);
  }
}
