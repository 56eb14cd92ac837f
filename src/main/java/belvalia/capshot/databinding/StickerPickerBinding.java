/*
 * Typed handle for the sticker_picker layout. It holds the gifBtn and stickerBtn images, the
 * searchBox and its clearSearchBtn, the picker and tab containers and a ViewPager, plus one
 * bindable MediaSelectionViewModel. The protected constructor stores the views a subclass passes
 * in, and setViewModel is left to that subclass. getViewModel only returns the stored field. The
 * inflate overloads build R.layout.sticker_picker and the bind overloads wrap an existing view,
 * with the no-component versions passing DataBindingUtil.getDefaultComponent() on.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import belvalia.capshot.R;

import ui.tabs.mediacapture.streams.meme.MediaSelectionViewModel;

public abstract class StickerPickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearSearchBtn;

  @NonNull
  public final ImageView gifBtn;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final ImageView stickerBtn;

  @NonNull
  public final LinearLayout stickerPickerContainer;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The field is null until setViewModel runs, and the subclass reads it in executeBindings to
   * choose the tab button backgrounds.
   */
  @Bindable
  protected MediaSelectionViewModel mViewModel;

  /**
   * Views arrive in field-name order, so the subclass must pick each one from the bindings slot
   * that matches its id.
   */
  protected StickerPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearSearchBtn, ImageView gifBtn, EditText searchBox, ImageView stickerBtn,
      LinearLayout stickerPickerContainer, LinearLayout tabContainer, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearSearchBtn = clearSearchBtn;
    this.gifBtn = gifBtn;
    this.searchBox = searchBox;
    this.stickerBtn = stickerBtn;
    this.stickerPickerContainer = stickerPickerContainer;
    this.tabContainer = tabContainer;
    this.viewPager = viewPager;
  }

  /**
   * The implementation stores the model, raises its dirty flag and requests a rebind. The next
   * pass then starts observing the model's currentTab.
   */
  public abstract void setViewModel(@Nullable MediaSelectionViewModel viewModel);

  @Nullable
  public MediaSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StickerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StickerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All four inflate overloads end here or below with R.layout.sticker_picker as the layout id.
    return ViewDataBinding.<StickerPickerBinding>inflateInternal(inflater, R.layout.sticker_picker, root, attachToRoot, component);
  }

  @NonNull
  public static StickerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StickerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached.
    return ViewDataBinding.<StickerPickerBinding>inflateInternal(inflater, R.layout.sticker_picker, null, false, component);
  }

  public static StickerPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StickerPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding by R.layout.sticker_picker, and the general result is cast
    // to this type.
    return (StickerPickerBinding)bind(component, view, R.layout.sticker_picker);
  }
}
