/*
 * Declares the typed view holder for the comment_list layout, exposing the root
 * OptimizedNestedScrollView, a RelativeLayout container and a reference view as final fields. The
 * layout has no bindable variables, so the concrete subclass only locates these views. The static
 * inflate and bind methods create or attach an instance through ViewDataBinding using the
 * comment_list layout id.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.widgets.views.OptimizedNestedScrollView;

public abstract class CommentListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View referenceView;

  /**
   * The subclass fills this field with the layout's root view.
   */
  @NonNull
  public final OptimizedNestedScrollView scrollView;

  protected CommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, View referenceView, OptimizedNestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.referenceView = referenceView;
    this.scrollView = scrollView;
  }

  @NonNull
  public static CommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component and is the usual entry point for callers.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentListBinding>inflateInternal(inflater, R.layout.comment_list, root, attachToRoot, component);
  }

  @NonNull
  public static CommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller places the returned root itself.
    return ViewDataBinding.<CommentListBinding>inflateInternal(inflater, R.layout.comment_list, null, false, component);
  }

  public static CommentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentListBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing comment_list view rather than inflating one.
    return (CommentListBinding)bind(component, view, R.layout.comment_list);
  }
}
