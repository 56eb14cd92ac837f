/*
 * Gives typed access to the views of the dedicated layout and holds three bindable variables: a
 * view model, a list optimization config and UI utilities. Callers first get an instance through
 * one of the static inflate methods (which inflate R.layout.dedicated) or a bind method (which
 * wraps a view already inflated from it). The resulting subclass object exposes the views as final
 * fields and takes the variables through abstract setters. The getters return whatever those
 * setters last stored, so the variables must be set after creation before the layout can use them.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import belvalia.capshot.R;

import ui.dedicated.DedicatedViewModel;
import ui.util.UiUtils;
import ui.widgets.views.OptHorizontalScrollView;

import util.performance.opthandlers.ListOptimizationConfig;

/**
 * Abstract because a concrete subclass implements the three setters; this class only declares the
 * view fields, the stored variables and the factory methods.
 */
public abstract class DedicatedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RelativeLayout deckContainer;

  @NonNull
  public final LinearLayout deckLikesCountContainer;

  @NonNull
  public final ImageView deckNoneFilter;

  @NonNull
  public final FrameLayout deckOcParent;

  @NonNull
  public final ImageView deckOptionsBtn;

  @NonNull
  public final LinearLayout deckParent;

  @NonNull
  public final LinearLayout deckRemixesFilter;

  @NonNull
  public final LinearLayout deckRepliesFilter;

  @NonNull
  public final FrameLayout dedicatedOverlayFragment;

  @NonNull
  public final RelativeLayout dedicatedParentView;

  @NonNull
  public final FrameLayout dedicatedViewPager;

  @NonNull
  public final OptHorizontalScrollView horizontalScroll;

  @NonNull
  public final LottieAnimationView likeAnim;

  @NonNull
  public final RelativeLayout likeBtn;

  @NonNull
  public final RelativeLayout parentThumbBtn;

  @NonNull
  public final ImageView parentThumbImage;

  @NonNull
  public final RelativeLayout remixBtn;

  @NonNull
  public final ImageView remixIcon;

  @NonNull
  public final ImageView remixImage;

  @NonNull
  public final TextView remixText;

  @NonNull
  public final RelativeLayout replyBtn;

  @NonNull
  public final ImageView replyIcon;

  @NonNull
  public final ImageView replyImage;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView retryLoadBtn;

  @NonNull
  public final ImageView shareExternallyBtn;

  @NonNull
  public final LinearLayout userWrapper;

  @Bindable
  protected DedicatedViewModel mViewModel;

  @Bindable
  protected ListOptimizationConfig mOptConfig;

  @Bindable
  protected UiUtils mUtils;

  protected DedicatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, RelativeLayout deckContainer, LinearLayout deckLikesCountContainer,
      ImageView deckNoneFilter, FrameLayout deckOcParent, ImageView deckOptionsBtn,
      LinearLayout deckParent, LinearLayout deckRemixesFilter, LinearLayout deckRepliesFilter,
      FrameLayout dedicatedOverlayFragment, RelativeLayout dedicatedParentView,
      FrameLayout dedicatedViewPager, OptHorizontalScrollView horizontalScroll,
      LottieAnimationView likeAnim, RelativeLayout likeBtn, RelativeLayout parentThumbBtn,
      ImageView parentThumbImage, RelativeLayout remixBtn, ImageView remixIcon,
      ImageView remixImage, TextView remixText, RelativeLayout replyBtn, ImageView replyIcon,
      ImageView replyImage, TextView replyText, TextView retryLoadBtn, ImageView shareExternallyBtn,
      LinearLayout userWrapper) {
    // Java requires the super call before any field assignment, so the base binding state exists
    // before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.deckContainer = deckContainer;
    this.deckLikesCountContainer = deckLikesCountContainer;
    this.deckNoneFilter = deckNoneFilter;
    this.deckOcParent = deckOcParent;
    this.deckOptionsBtn = deckOptionsBtn;
    this.deckParent = deckParent;
    this.deckRemixesFilter = deckRemixesFilter;
    this.deckRepliesFilter = deckRepliesFilter;
    this.dedicatedOverlayFragment = dedicatedOverlayFragment;
    this.dedicatedParentView = dedicatedParentView;
    this.dedicatedViewPager = dedicatedViewPager;
    this.horizontalScroll = horizontalScroll;
    this.likeAnim = likeAnim;
    this.likeBtn = likeBtn;
    this.parentThumbBtn = parentThumbBtn;
    this.parentThumbImage = parentThumbImage;
    this.remixBtn = remixBtn;
    this.remixIcon = remixIcon;
    this.remixImage = remixImage;
    this.remixText = remixText;
    this.replyBtn = replyBtn;
    this.replyIcon = replyIcon;
    this.replyImage = replyImage;
    this.replyText = replyText;
    this.retryLoadBtn = retryLoadBtn;
    this.shareExternallyBtn = shareExternallyBtn;
    this.userWrapper = userWrapper;
  }

  /**
   * The variable setters are left to the subclass, so what a set does beyond storing the value
   * depends on that implementation.
   */
  public abstract void setViewModel(@Nullable DedicatedViewModel viewModel);

  @Nullable
  public DedicatedViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setOptConfig(@Nullable ListOptimizationConfig optConfig);

  @Nullable
  public ListOptimizationConfig getOptConfig() {
    return mOptConfig;
  }

  public abstract void setUtils(@Nullable UiUtils utils);

  @Nullable
  public UiUtils getUtils() {
    return mUtils;
  }

  @NonNull
  public static DedicatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DedicatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dedicated through ViewDataBinding.inflateInternal. Following
    // LayoutInflater rules, a non-null root supplies layout params, and the inflated view is added
    // to root only when attachToRoot is true.
    return ViewDataBinding.<DedicatedBinding>inflateInternal(inflater, R.layout.dedicated, root, attachToRoot, component);
  }

  @NonNull
  public static DedicatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is neither attached nor given layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DedicatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what keeps the inflated layout detached from any parent.
    return ViewDataBinding.<DedicatedBinding>inflateInternal(inflater, R.layout.dedicated, null, false, component);
  }

  /**
   * Wraps an existing view rather than inflating one, using the default component.
   */
  public static DedicatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DedicatedBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is given R.layout.dedicated as the layout id, so the view is expected to
    // come from that layout; its result is cast to this type.
    return (DedicatedBinding)bind(component, view, R.layout.dedicated);
  }
}
