/*
 * Gives typed access to the five views of the subtitles_tut layout and provides the static ways to
 * create that binding. Each inflate overload either inflates R.layout.subtitles_tut through
 * ViewDataBinding.inflateInternal or forwards to the overload that takes a component, passing
 * DataBindingUtil.getDefaultComponent(). The bind overloads wrap a view tree that already exists
 * instead of inflating one. The constructor only stores view references that a subclass has
 * already located in the inflated tree.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

/**
 * The fields are final and set once in the constructor, so they always point at the views of the
 * tree this binding was created for.
 */
public abstract class SubtitlesTutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView endMarker;

  @NonNull
  public final View greyedOutPart;

  @NonNull
  public final ImageView startMarker;

  @NonNull
  public final LinearLayout videoFramesContainer;

  /**
   * The views arrive already found and cast by the subclass, and the field count is handed
   * unchanged to ViewDataBinding.
   */
  protected SubtitlesTutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ImageView endMarker, View greyedOutPart, ImageView startMarker,
      LinearLayout videoFramesContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.endMarker = endMarker;
    this.greyedOutPart = greyedOutPart;
    this.startMarker = startMarker;
    this.videoFramesContainer = videoFramesContainer;
  }

  @NonNull
  public static SubtitlesTutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Callers that never set a component get the default one, so this path and the deprecated one
    // give the same result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubtitlesTutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing root together with attachToRoot lets the caller choose whether the inflated tree is
    // added to root.
    return ViewDataBinding.<SubtitlesTutBinding>inflateInternal(inflater, R.layout.subtitles_tut, root, attachToRoot, component);
  }

  @NonNull
  public static SubtitlesTutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubtitlesTutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned tree is not added to any
    // view.
    return ViewDataBinding.<SubtitlesTutBinding>inflateInternal(inflater, R.layout.subtitles_tut, null, false, component);
  }

  public static SubtitlesTutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubtitlesTutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from subtitles_tut; a view from another layout does not
    // yield this type.
    return (SubtitlesTutBinding)bind(component, view, R.layout.subtitles_tut);
  }
}
