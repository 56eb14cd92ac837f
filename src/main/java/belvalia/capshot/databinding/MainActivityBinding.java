/*
 * Abstract binding type for main_activity. It exposes fourteen views as final fields and holds the
 * @Bindable MainViewModel, which subclasses set through the abstract setViewModel. Instances come
 * from the static factories: inflate inflates R.layout.main_activity through inflateInternal,
 * optionally into a parent, and bind wraps a view that is already inflated. The overloads without
 * a component forward DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.main.MainViewModel;
import ui.widgets.views.ProgressLineBar;
import ui.widgets.views.TemporaryMuxingView;
import ui.widgets.views.ToolTipParent;

/**
 * Binding for main_activity: bottom tabs, upload progress bar, muxing view and tooltip layer.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout blockingProgressBar;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View chatActive;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final ImageView feedIcon;

  @NonNull
  public final RelativeLayout mainTabsContainer;

  @NonNull
  public final ImageView muxImg;

  /**
   * Project widget types. A subclass casting its slots to them fails at construction if the layout
   * declares a different class.
   */
  @NonNull
  public final TemporaryMuxingView muxingRoot;

  @NonNull
  public final RelativeLayout profileOuter;

  @NonNull
  public final ImageView progressImage;

  @NonNull
  public final ProgressLineBar progressLineBar;

  @NonNull
  public final TextView progressMesg;

  @NonNull
  public final TextView progressTag;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ToolTipParent toolTipParent;

  /**
   * Subclasses write this in setViewModel, and getViewModel returns whatever was last set, or null
   * before the first set.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The views are positional and sorted alphabetically by name, from blockingProgressBar to
   * toolTipParent. A subclass must pass them in exactly this order.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout blockingProgressBar, View chatActive, ImageView chatIcon, ImageView feedIcon,
      RelativeLayout mainTabsContainer, ImageView muxImg, TemporaryMuxingView muxingRoot,
      RelativeLayout profileOuter, ImageView progressImage, ProgressLineBar progressLineBar,
      TextView progressMesg, TextView progressTag, ImageView searchIcon,
      ToolTipParent toolTipParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockingProgressBar = blockingProgressBar;
    this.chatActive = chatActive;
    this.chatIcon = chatIcon;
    this.feedIcon = feedIcon;
    this.mainTabsContainer = mainTabsContainer;
    this.muxImg = muxImg;
    this.muxingRoot = muxingRoot;
    this.profileOuter = profileOuter;
    this.progressImage = progressImage;
    this.progressLineBar = progressLineBar;
    this.progressMesg = progressMesg;
    this.progressTag = progressTag;
    this.searchIcon = searchIcon;
    this.toolTipParent = toolTipParent;
  }

  /**
   * Whether setting the model marks a dirty bit or schedules a rebind is left to the
   * implementation.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which stays null unless the app installs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: root is null and attachToRoot false, so the caller adds getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
  }

  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class by layout id. The cast assumes the view was inflated
    // from main_activity.
    return (MainActivityBinding)bind(component, view, R.layout.main_activity);
  }
}
