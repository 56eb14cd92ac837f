/*
 * Binds the content_picker layout. It keeps final references to eleven views and one bindable
 * MediaSelectionViewModel, and it lets callers inflate the layout or wrap a view that was already
 * inflated. Overloads that take no component fetch DataBindingUtil's default component and
 * delegate, and all paths reach ViewDataBinding with R.layout.content_picker.
 * ContentPickerBindingImpl supplies setViewModel and the binding logic.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import belvalia.capshot.R;

import ui.tabs.mediacapture.streams.meme.MediaSelectionViewModel;

public abstract class ContentPickerBinding extends ViewDataBinding {
  /**
   * View fields are final and non-null, and each is assigned once from the constructor argument of
   * the same name.
   */
  @NonNull
  public final LinearLayout cameraBtn;

  @NonNull
  public final ImageView clearSearchBtn;

  @NonNull
  public final ImageView gifBtn;

  @NonNull
  public final ImageView gifStickerBtn;

  @NonNull
  public final LinearLayout memesBtn;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final RelativeLayout stickerPickerContainer;

  @NonNull
  public final LinearLayout stickerTabsContainer;

  @NonNull
  public final LinearLayout stickersBtn;

  @NonNull
  public final ViewPager viewPager;

  /**
   * mViewModel is null until setViewModel stores a value, and getViewModel returns the field
   * exactly as it is.
   */
  @Bindable
  protected MediaSelectionViewModel mViewModel;

  /**
   * ContentPickerBindingImpl fills these parameters by position from its bindings array: cameraBtn
   * comes from bindings[3], clearSearchBtn from bindings[7], and so on. Reordering the parameters
   * here would hand views to the wrong fields unless that call changes too.
   */
  protected ContentPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cameraBtn, ImageView clearSearchBtn, ImageView gifBtn, ImageView gifStickerBtn,
      LinearLayout memesBtn, EditText searchBox, RelativeLayout searchContainer,
      RelativeLayout stickerPickerContainer, LinearLayout stickerTabsContainer,
      LinearLayout stickersBtn, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraBtn = cameraBtn;
    this.clearSearchBtn = clearSearchBtn;
    this.gifBtn = gifBtn;
    this.gifStickerBtn = gifStickerBtn;
    this.memesBtn = memesBtn;
    this.searchBox = searchBox;
    this.searchContainer = searchContainer;
    this.stickerPickerContainer = stickerPickerContainer;
    this.stickerTabsContainer = stickerTabsContainer;
    this.stickersBtn = stickersBtn;
    this.viewPager = viewPager;
  }

  /**
   * ContentPickerBindingImpl implements this by storing the model only.
   */
  public abstract void setViewModel(MediaSelectionViewModel viewModel);

  public MediaSelectionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fetches the default component and passes root and attachToRoot through unchanged.
   */
  @NonNull
  public static ContentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.content_picker under root, attaching it only when attachToRoot is true.
    // This form is deprecated in favour of the three-argument one.
    return ViewDataBinding.<ContentPickerBinding>inflateInternal(inflater, R.layout.content_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ContentPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<ContentPickerBinding>inflateInternal(inflater, R.layout.content_picker, null, false, component);
  }

  public static ContentPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from R.layout.content_picker.
    return (ContentPickerBinding)bind(component, view, R.layout.content_picker);
  }
}
