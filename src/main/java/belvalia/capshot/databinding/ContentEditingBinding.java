/*
 * Binds the content_editing layout. It keeps a final reference to each view in that layout and
 * five bindable variables: a view model, an editing controller, a user and two tooltip configs.
 * Callers can inflate a fresh layout through a LayoutInflater or attach the binding to a view that
 * was already inflated. Each inflate and bind overload that takes no component fetches
 * DataBindingUtil's default component and hands off to the matching overload, and every path ends
 * in ViewDataBinding with R.layout.content_editing. The setters are left to a concrete subclass,
 * which decides how a new value reaches the views; the getters here only return the stored field.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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

import data.model.user.User;

import belvalia.capshot.R;

import ui.editing.EditingView;
import ui.editing.EditingViewModel;
import ui.editing.tools.EditingController;
import ui.editing.tools.colorpicker.ColorPickerView;
import ui.editing.tools.drawing.DrawingView;
import ui.editing.tools.drawing.StrokeScalingView;
import ui.editing.tools.gifs.SubtitlesParentView;
import ui.editing.tools.text.FreeTransformView;
import ui.util.configs.ToolTipConfig;
import ui.widgets.views.ColorSlider;
import ui.widgets.views.ContentView;

/**
 * Kept abstract because the five setters, and the setVariable and executeBindings methods that
 * ViewDataBinding declares, must come from a concrete subclass. This type fixes the public view
 * fields and static factories that callers use.
 */
public abstract class ContentEditingBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null. The constructor assigns each one once from its
   * arguments, so holders may keep these references, but none of them is ever reassigned.
   */
  @NonNull
  public final FrameLayout centerPlayPause;

  @NonNull
  public final LinearLayout colorPallet;

  @NonNull
  public final ColorPickerView colorPickerViewView;

  @NonNull
  public final ColorSlider colorSlider;

  @NonNull
  public final ContentView contentViewView;

  @NonNull
  public final ImageView deleteBtn;

  /**
   * Each tool button (drawing, layout, memeTool, stickers, textEdit, voiceOver) is exposed as a
   * LinearLayout plus its own ImageView and TextView fields. This lets the container, icon and
   * label of one tool be reached separately.
   */
  @NonNull
  public final LinearLayout drawingBtn;

  @NonNull
  public final ImageView drawingBtnImage;

  @NonNull
  public final TextView drawingBtnText;

  @NonNull
  public final DrawingView drawingViewView;

  @NonNull
  public final EditText dummyView;

  @NonNull
  public final HorizontalScrollView editingBtnsScrollView;

  @NonNull
  public final ImageView editingCloseBtn;

  /**
   * The editingNeg fields are not all of one type. editingNeg72 is a HorizontalScrollView and
   * editingNeg80 is a LinearLayout, while the rest are ImageViews, so code that walks them
   * together must check each type.
   */
  @NonNull
  public final ImageView editingNeg10;

  @NonNull
  public final ImageView editingNeg20;

  @NonNull
  public final ImageView editingNeg30;

  @NonNull
  public final ImageView editingNeg40;

  @NonNull
  public final ImageView editingNeg50;

  @NonNull
  public final ImageView editingNeg51;

  @NonNull
  public final HorizontalScrollView editingNeg72;

  @NonNull
  public final LinearLayout editingNeg80;

  @NonNull
  public final ImageView editingNeg800;

  @NonNull
  public final ImageView editingNeg9;

  @NonNull
  public final FrameLayout editingOverlayFragment;

  @NonNull
  public final RelativeLayout editingParentView;

  @NonNull
  public final FrameLayout editingTutorialContainer;

  @NonNull
  public final EditingView editingView;

  @NonNull
  public final FreeTransformView freeTransformViewView;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final ImageView layoutBtnImage;

  @NonNull
  public final TextView layoutBtnText;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final LinearLayout memeToolBtn;

  @NonNull
  public final ImageView memeToolBtnImage;

  @NonNull
  public final TextView memeToolBtnText;

  @NonNull
  public final LinearLayout originalBtn;

  @NonNull
  public final TextView originalToggleText;

  @NonNull
  public final LinearLayout stickersBtn;

  @NonNull
  public final ImageView stickersBtnImage;

  @NonNull
  public final TextView stickersBtnText;

  @NonNull
  public final StrokeScalingView strokeScalingViewView;

  @NonNull
  public final SubtitlesParentView subtitlesParentViewView;

  @NonNull
  public final LinearLayout textEditBtn;

  @NonNull
  public final ImageView textEditBtnImage;

  @NonNull
  public final TextView textEditBtnText;

  @NonNull
  public final ImageView uneditedIcon;

  @NonNull
  public final View vertCenter;

  @NonNull
  public final LinearLayout voiceOverBtn;

  @NonNull
  public final ImageView voiceOverBtnImage;

  @NonNull
  public final TextView voiceOverBtnText;

  @NonNull
  public final LinearLayout watermark;

  @NonNull
  public final TextView watermarkUsername;

  /**
   * These five variables are protected and have no null annotation. No line in this class assigns
   * them, so each one reads null until an implementation stores a value, and each getter below
   * returns the field exactly as it is.
   */
  @Bindable
  protected EditingViewModel mViewModel;

  @Bindable
  protected EditingController mEditingController;

  @Bindable
  protected User mMe;

  @Bindable
  protected ToolTipConfig mUneditedToolTipConfig;

  @Bindable
  protected ToolTipConfig mSubtitleTip1Config;

  /**
   * The view arguments must arrive in this exact order, one per field, because each is copied
   * straight into the field of the same name. _localFieldCount goes to ViewDataBinding, which uses
   * it as the number of observable fields it tracks for this binding.
   */
  protected ContentEditingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout centerPlayPause, LinearLayout colorPallet, ColorPickerView colorPickerViewView,
      ColorSlider colorSlider, ContentView contentViewView, ImageView deleteBtn,
      LinearLayout drawingBtn, ImageView drawingBtnImage, TextView drawingBtnText,
      DrawingView drawingViewView, EditText dummyView, HorizontalScrollView editingBtnsScrollView,
      ImageView editingCloseBtn, ImageView editingNeg10, ImageView editingNeg20,
      ImageView editingNeg30, ImageView editingNeg40, ImageView editingNeg50,
      ImageView editingNeg51, HorizontalScrollView editingNeg72, LinearLayout editingNeg80,
      ImageView editingNeg800, ImageView editingNeg9, FrameLayout editingOverlayFragment,
      RelativeLayout editingParentView, FrameLayout editingTutorialContainer,
      EditingView editingView, FreeTransformView freeTransformViewView, LinearLayout layoutBtn,
      ImageView layoutBtnImage, TextView layoutBtnText, LottieAnimationView loadingView,
      LinearLayout memeToolBtn, ImageView memeToolBtnImage, TextView memeToolBtnText,
      LinearLayout originalBtn, TextView originalToggleText, LinearLayout stickersBtn,
      ImageView stickersBtnImage, TextView stickersBtnText,
      StrokeScalingView strokeScalingViewView, SubtitlesParentView subtitlesParentViewView,
      LinearLayout textEditBtn, ImageView textEditBtnImage, TextView textEditBtnText,
      ImageView uneditedIcon, View vertCenter, LinearLayout voiceOverBtn,
      ImageView voiceOverBtnImage, TextView voiceOverBtnText, LinearLayout watermark,
      TextView watermarkUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerPlayPause = centerPlayPause;
    this.colorPallet = colorPallet;
    this.colorPickerViewView = colorPickerViewView;
    this.colorSlider = colorSlider;
    this.contentViewView = contentViewView;
    this.deleteBtn = deleteBtn;
    this.drawingBtn = drawingBtn;
    this.drawingBtnImage = drawingBtnImage;
    this.drawingBtnText = drawingBtnText;
    this.drawingViewView = drawingViewView;
    this.dummyView = dummyView;
    this.editingBtnsScrollView = editingBtnsScrollView;
    this.editingCloseBtn = editingCloseBtn;
    this.editingNeg10 = editingNeg10;
    this.editingNeg20 = editingNeg20;
    this.editingNeg30 = editingNeg30;
    this.editingNeg40 = editingNeg40;
    this.editingNeg50 = editingNeg50;
    this.editingNeg51 = editingNeg51;
    this.editingNeg72 = editingNeg72;
    this.editingNeg80 = editingNeg80;
    this.editingNeg800 = editingNeg800;
    this.editingNeg9 = editingNeg9;
    this.editingOverlayFragment = editingOverlayFragment;
    this.editingParentView = editingParentView;
    this.editingTutorialContainer = editingTutorialContainer;
    this.editingView = editingView;
    this.freeTransformViewView = freeTransformViewView;
    this.layoutBtn = layoutBtn;
    this.layoutBtnImage = layoutBtnImage;
    this.layoutBtnText = layoutBtnText;
    this.loadingView = loadingView;
    this.memeToolBtn = memeToolBtn;
    this.memeToolBtnImage = memeToolBtnImage;
    this.memeToolBtnText = memeToolBtnText;
    this.originalBtn = originalBtn;
    this.originalToggleText = originalToggleText;
    this.stickersBtn = stickersBtn;
    this.stickersBtnImage = stickersBtnImage;
    this.stickersBtnText = stickersBtnText;
    this.strokeScalingViewView = strokeScalingViewView;
    this.subtitlesParentViewView = subtitlesParentViewView;
    this.textEditBtn = textEditBtn;
    this.textEditBtnImage = textEditBtnImage;
    this.textEditBtnText = textEditBtnText;
    this.uneditedIcon = uneditedIcon;
    this.vertCenter = vertCenter;
    this.voiceOverBtn = voiceOverBtn;
    this.voiceOverBtnImage = voiceOverBtnImage;
    this.voiceOverBtnText = voiceOverBtnText;
    this.watermark = watermark;
    this.watermarkUsername = watermarkUsername;
  }

  /**
   * The setter is abstract, so the implementation decides whether storing a view model also
   * schedules a rebind. getViewModel reads mViewModel, so it only shows a new value if the
   * implementation writes that field.
   */
  public abstract void setViewModel(EditingViewModel viewModel);

  public EditingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEditingController(EditingController editingController);

  public EditingController getEditingController() {
    return mEditingController;
  }

  /**
   * mMe holds a User, and getMe returns null until an implementation stores one.
   */
  public abstract void setMe(User me);

  public User getMe() {
    return mMe;
  }

  /**
   * The unedited-icon tip and the first subtitle tip are separate ToolTipConfig fields, so setting
   * one leaves the other untouched.
   */
  public abstract void setUneditedToolTipConfig(ToolTipConfig uneditedToolTipConfig);

  public ToolTipConfig getUneditedToolTipConfig() {
    return mUneditedToolTipConfig;
  }

  public abstract void setSubtitleTip1Config(ToolTipConfig subtitleTip1Config);

  public ToolTipConfig getSubtitleTip1Config() {
    return mSubtitleTip1Config;
  }

  /**
   * This short form fetches DataBindingUtil's default component and passes root and attachToRoot
   * unchanged to the four-argument overload.
   */
  @NonNull
  public static ContentEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout is inflated through ViewDataBinding.inflateInternal under root, and it is added to
   * root only when attachToRoot is true. This overload is deprecated; the three-argument form
   * reaches the same call with the default component.
   */
  @NonNull
  @Deprecated
  public static ContentEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentEditingBinding>inflateInternal(inflater, R.layout.content_editing, root, attachToRoot, component);
  }

  /**
   * This parentless form goes through the two-argument overload with the default component.
   */
  @NonNull
  public static ContentEditingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attachToRoot is false, the new views get no parent, and the caller
    // must add binding.getRoot() to a container itself.
    return ViewDataBinding.<ContentEditingBinding>inflateInternal(inflater, R.layout.content_editing, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from content_editing instead of inflating a new one,
   * using the default component as inflate does.
   */
  public static ContentEditingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentEditingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast. The cast
    // relies on the view coming from R.layout.content_editing.
    return (ContentEditingBinding)bind(component, view, R.layout.content_editing);
  }
}
