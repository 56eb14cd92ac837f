/*
 * Declares typed handles for the profile_fragment layout and five bindable inputs: a tooltip
 * config, a grid optimization handler, a relation type, a UI utilities object and the profile view
 * model. The views are final fields set once by the constructor. The inputs live in protected
 * fields that the getters return directly, while the setters are abstract so a subclass can store
 * the value and schedule a rebind. Callers obtain an instance through the static inflate or bind
 * methods and then supply the inputs through the setters.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import data.model.user.utils.UserRelationType;

import ui.tabs.profile.ProfileViewModel;
import ui.util.UiUtils;
import ui.util.configs.ToolTipConfig;

import util.performance.opthandlers.ListOptimizationConfig;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final LinearLayout capshotsCountBtn;

  @NonNull
  public final TextView capshotsCountText;

  @NonNull
  public final TextView editBioBtn;

  @NonNull
  public final FrameLayout followUi;

  @NonNull
  public final LinearLayout followersBtn;

  @NonNull
  public final LinearLayout followingBtn;

  @NonNull
  public final FrameLayout inviteFriendsBtn;

  /**
   * lastPreviewOverlay is typed as a plain View, so only View methods are available on it without
   * a cast.
   */
  @NonNull
  public final View lastPreviewOverlay;

  /**
   * The four preview images are separate fields, not an array, so any code that walks the previews
   * must list them by name.
   */
  @NonNull
  public final ImageView previewCapshot1;

  @NonNull
  public final ImageView previewCapshot2;

  @NonNull
  public final ImageView previewCapshot3;

  @NonNull
  public final ImageView previewCapshot4;

  @NonNull
  public final LinearLayout previewCapshotsContainer;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final FrameLayout profileOverlayFragment;

  @NonNull
  public final ScrollView profileScrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout userSettingsBtn;

  @Bindable
  protected ToolTipConfig mBuddyListToolTipConfig;

  @Bindable
  protected ListOptimizationConfig mGridOptimizeHandler;

  @Bindable
  protected UserRelationType mRelationType;

  @Bindable
  protected UiUtils mUtils;

  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * Views must be passed in this exact positional order. Several neighbours share a type, so
   * swapping followersBtn with followingBtn would compile and bind the wrong view.
   */
  protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout backBtn, LinearLayout capshotsCountBtn, TextView capshotsCountText, TextView editBioBtn, FrameLayout followUi, LinearLayout followersBtn, LinearLayout followingBtn, FrameLayout inviteFriendsBtn, View lastPreviewOverlay, ImageView previewCapshot1, ImageView previewCapshot2, ImageView previewCapshot3, ImageView previewCapshot4, LinearLayout previewCapshotsContainer, ImageView profileImageView, FrameLayout profileOverlayFragment, ScrollView profileScrollView, TextView titleText, FrameLayout userSettingsBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.capshotsCountBtn = capshotsCountBtn;
    this.capshotsCountText = capshotsCountText;
    this.editBioBtn = editBioBtn;
    this.followUi = followUi;
    this.followersBtn = followersBtn;
    this.followingBtn = followingBtn;
    this.inviteFriendsBtn = inviteFriendsBtn;
    this.lastPreviewOverlay = lastPreviewOverlay;
    this.previewCapshot1 = previewCapshot1;
    this.previewCapshot2 = previewCapshot2;
    this.previewCapshot3 = previewCapshot3;
    this.previewCapshot4 = previewCapshot4;
    this.previewCapshotsContainer = previewCapshotsContainer;
    this.profileImageView = profileImageView;
    this.profileOverlayFragment = profileOverlayFragment;
    this.profileScrollView = profileScrollView;
    this.titleText = titleText;
    this.userSettingsBtn = userSettingsBtn;
  }

  /**
   * This setter is abstract so the subclass decides how a new config marks the binding dirty. The
   * getter returns whatever was last stored, or null before any call.
   */
  public abstract void setBuddyListToolTipConfig(@Nullable ToolTipConfig buddyListToolTipConfig);

  @Nullable
  public ToolTipConfig getBuddyListToolTipConfig() {
    return mBuddyListToolTipConfig;
  }

  public abstract void setGridOptimizeHandler(@Nullable ListOptimizationConfig gridOptimizeHandler);

  @Nullable
  public ListOptimizationConfig getGridOptimizeHandler() {
    return mGridOptimizeHandler;
  }

  public abstract void setRelationType(@Nullable UserRelationType relationType);

  @Nullable
  public UserRelationType getRelationType() {
    return mRelationType;
  }

  public abstract void setUtils(@Nullable UiUtils utils);

  @Nullable
  public UiUtils getUtils() {
    return mUtils;
  }

  /**
   * Until this setter is called, getViewModel returns null.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as the bind methods below, so a view inflated here can later be
    // rewrapped with bind.
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and no layout params taken from a container.
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, null, false, component);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind producing a ProfileFragmentBinding for this layout id.
    return (ProfileFragmentBinding)bind(component, view, R.layout.profile_fragment);
  }
}
