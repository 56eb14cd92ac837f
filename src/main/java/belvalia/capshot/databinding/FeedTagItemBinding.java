/*
 * Declares the binding for the feed_tag_item layout, which exposes three views and has no bindable
 * variables. Static inflate overloads go through inflateInternal with R.layout.feed_tag_item,
 * using the default component unless one is given. bind wraps a view already inflated from that
 * layout.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public abstract class FeedTagItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView resetTagsBtn;

  @NonNull
  public final TextView text;

  /**
   * The three views are assigned in the order the subclass passes them, so the subclass call must
   * follow this parameter order.
   */
  protected FeedTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView resetTagsBtn, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.resetTagsBtn = resetTagsBtn;
    this.text = text;
  }

  /**
   * With attachToRoot true the new view is added to root.
   */
  @NonNull
  public static FeedTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedTagItemBinding>inflateInternal(inflater, R.layout.feed_tag_item, root, attachToRoot, component);
  }

  @NonNull
  public static FeedTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, no parent layout parameters are applied and the view is not attached.
    return ViewDataBinding.<FeedTagItemBinding>inflateInternal(inflater, R.layout.feed_tag_item, null, false, component);
  }

  public static FeedTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedTagItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from feed_tag_item.
    return (FeedTagItemBinding)bind(component, view, R.layout.feed_tag_item);
  }
}
