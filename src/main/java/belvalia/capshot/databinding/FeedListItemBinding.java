/*
 * Declares the binding for the feed_list_item layout: final references to its views, four bindable
 * variables, and static factories. Subclasses implement the abstract setters, and the getters
 * return the protected fields those setters fill. Inflate overloads without a component pass
 * DataBindingUtil's default one. Every inflate goes through inflateInternal with
 * R.layout.feed_list_item, while bind wraps a view already inflated from that layout.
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
import com.google.android.exoplayer2.ui.PlayerView;

import belvalia.capshot.R;

import ui.tabs.discover.FeedItemViewModel;
import ui.util.ScreenUtils;
import ui.util.UiUtils;
import ui.util.configs.ToolTipConfig;

public abstract class FeedListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomButtonsContainer;

  @NonNull
  public final ImageView descBtn;

  @NonNull
  public final ImageView feedPreview1;

  @NonNull
  public final ImageView feedPreview2;

  @NonNull
  public final ImageView feedPreview3;

  @NonNull
  public final LottieAnimationView feedProgressBar;

  @NonNull
  public final LinearLayout followingDetailsContainer;

  @NonNull
  public final LottieAnimationView likeAnim;

  @NonNull
  public final RelativeLayout likeBtn;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final LinearLayout previewContainer;

  @NonNull
  public final ImageView previewImage4;

  @NonNull
  public final RelativeLayout remixBtn;

  @NonNull
  public final ImageView remixIcon;

  @NonNull
  public final FrameLayout replyBtn;

  @NonNull
  public final ImageView replyIcon;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView videoBufferPerc;

  @NonNull
  public final PlayerView videoPlayerView;

  /**
   * The four bindable variables are protected so the subclass setters can write them. The getters
   * return the last value set, or null before any set.
   */
  @Bindable
  protected ScreenUtils mScreenUtils;

  @Bindable
  protected FeedItemViewModel mViewModel;

  @Bindable
  protected UiUtils mUiUtils;

  @Bindable
  protected ToolTipConfig mDescriptionToolTipConfig;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views arrive in the order the subclass passes them and are assigned one-for-one, so any change
   * to the parameter list must be matched in the subclass call.
   */
  protected FeedListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomButtonsContainer, ImageView descBtn, ImageView feedPreview1,
      ImageView feedPreview2, ImageView feedPreview3, LottieAnimationView feedProgressBar,
      LinearLayout followingDetailsContainer, LottieAnimationView likeAnim, RelativeLayout likeBtn,
      ImageView mainImage, TextView moreText, LinearLayout previewContainer,
      ImageView previewImage4, RelativeLayout remixBtn, ImageView remixIcon, FrameLayout replyBtn,
      ImageView replyIcon, RelativeLayout rootView, TextView videoBufferPerc,
      PlayerView videoPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtonsContainer = bottomButtonsContainer;
    this.descBtn = descBtn;
    this.feedPreview1 = feedPreview1;
    this.feedPreview2 = feedPreview2;
    this.feedPreview3 = feedPreview3;
    this.feedProgressBar = feedProgressBar;
    this.followingDetailsContainer = followingDetailsContainer;
    this.likeAnim = likeAnim;
    this.likeBtn = likeBtn;
    this.mainImage = mainImage;
    this.moreText = moreText;
    this.previewContainer = previewContainer;
    this.previewImage4 = previewImage4;
    this.remixBtn = remixBtn;
    this.remixIcon = remixIcon;
    this.replyBtn = replyBtn;
    this.replyIcon = replyIcon;
    this.rootView = rootView;
    this.videoBufferPerc = videoBufferPerc;
    this.videoPlayerView = videoPlayerView;
  }

  /**
   * Each abstract setter is expected to store its value and schedule a rebind; the getter beside
   * it reads the field directly.
   */
  public abstract void setScreenUtils(ScreenUtils screenUtils);

  public ScreenUtils getScreenUtils() {
    return mScreenUtils;
  }

  public abstract void setViewModel(FeedItemViewModel viewModel);

  public FeedItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setUiUtils(UiUtils uiUtils);

  public UiUtils getUiUtils() {
    return mUiUtils;
  }

  public abstract void setDescriptionToolTipConfig(ToolTipConfig descriptionToolTipConfig);

  public ToolTipConfig getDescriptionToolTipConfig() {
    return mDescriptionToolTipConfig;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated view is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static FeedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component parameter is typed Object and is passed through to inflateInternal unchanged.
   */
  @Deprecated
  @NonNull
  public static FeedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedListItemBinding>inflateInternal(inflater, R.layout.feed_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as a null root and attachToRoot false, with the default
   * component.
   */
  @NonNull
  public static FeedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null, no parent layout parameters are applied to the new view.
    return ViewDataBinding.<FeedListItemBinding>inflateInternal(inflater, R.layout.feed_list_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from feed_list_item, using the default component.
   */
  public static FeedListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from feed_list_item, the layout id passed
    // to bind.
    return (FeedListItemBinding)bind(component, view, R.layout.feed_list_item);
  }
}
