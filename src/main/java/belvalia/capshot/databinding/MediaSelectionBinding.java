/*
 * Abstract binding type for media_selection. Nine views are exposed as final fields. Three
 * @Bindable values, a tooltip config, a media type and a MediaSelectionViewModel, are held in
 * protected fields that subclasses fill through the abstract setters and that the getters return.
 * onFieldChange is answered here with false, so unless a subclass overrides it, no observable
 * field change makes this binding dirty. Instances come from the static inflate overloads or from
 * bind, all resolving R.layout.media_selection through the ViewDataBinding base.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import belvalia.capshot.R;

import data.model.capshot.CapshotMediaType;

import ui.tabs.mediacapture.streams.meme.MediaSelectionViewModel;
import ui.util.configs.ToolTipConfig;

public abstract class MediaSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView capshotBackgroundBtn;

  @NonNull
  public final ImageView clearSearchBtn;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout imgGifSelectionParentView;

  @NonNull
  public final EditText mediaSelectionSearchBox;

  @NonNull
  public final ViewPager mediaSelectionViewPager;

  @NonNull
  public final ImageView recentBtn;

  @NonNull
  public final ImageView trendingBtn;

  @Bindable
  protected ToolTipConfig mBackgroundToolTip;

  @Bindable
  protected CapshotMediaType mMediaType;

  @Bindable
  protected MediaSelectionViewModel mViewModel;

  /**
   * The views are positional and sorted alphabetically, from backBtn to trendingBtn. A subclass
   * must cast each of its slots to the type at the matching position.
   */
  protected MediaSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backBtn, ImageView capshotBackgroundBtn, ImageView clearSearchBtn, TextView header, RelativeLayout imgGifSelectionParentView, EditText mediaSelectionSearchBox, ViewPager mediaSelectionViewPager, ImageView recentBtn, ImageView trendingBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.capshotBackgroundBtn = capshotBackgroundBtn;
    this.clearSearchBtn = clearSearchBtn;
    this.header = header;
    this.imgGifSelectionParentView = imgGifSelectionParentView;
    this.mediaSelectionSearchBox = mediaSelectionSearchBox;
    this.mediaSelectionViewPager = mediaSelectionViewPager;
    this.recentBtn = recentBtn;
    this.trendingBtn = trendingBtn;
  }

  /**
   * Abstract, so whether setting the tooltip marks a dirty bit or requests a rebind is up to the
   * subclass.
   */
  public abstract void setBackgroundToolTip(@Nullable ToolTipConfig backgroundToolTip);

  @Nullable
  public ToolTipConfig getBackgroundToolTip() {
    return mBackgroundToolTip;
  }

  public abstract void setMediaType(@Nullable CapshotMediaType mediaType);

  @Nullable
  public CapshotMediaType getMediaType() {
    return mMediaType;
  }

  public abstract void setViewModel(@Nullable MediaSelectionViewModel viewModel);

  @Nullable
  public MediaSelectionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Returning false means a change in an observed field never marks this binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @NonNull
  public static MediaSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaSelectionBinding>inflateInternal(inflater, R.layout.media_selection, root, attachToRoot, component);
  }

  @NonNull
  public static MediaSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: root is null and attachToRoot false, so the root view is returned detached.
    return ViewDataBinding.<MediaSelectionBinding>inflateInternal(inflater, R.layout.media_selection, null, false, component);
  }

  @NonNull
  public static MediaSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from media_selection.
    return (MediaSelectionBinding)bind(component, view, R.layout.media_selection);
  }
}
