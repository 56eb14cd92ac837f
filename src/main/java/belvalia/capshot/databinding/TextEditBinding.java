/*
 * Holds the text editing layout's eleven public view fields and five bindable variables: the text
 * view model, the editing controller, a speech-bubble flag and two tooltip configs. Getters return
 * the stored protected fields, which stay null until a subclass setter fills them. Every static
 * inflate and bind overload routes through ViewDataBinding with R.layout.text_edit. Those without
 * a component argument use DataBindingUtil's default. The constructor passes the root and the
 * count of observable fields to the base class.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import eightbitlab.com.blurview.BlurView;

import ui.editing.tools.EditingController;
import ui.editing.tools.text.EditTextViewModel;
import ui.util.configs.ToolTipConfig;
import ui.widgets.views.ColorSlider;

public abstract class TextEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backOrTickBtn;

  @NonNull
  public final ColorSlider colorSlider;

  @NonNull
  public final EditText dummyView;

  @NonNull
  public final FrameLayout editTextOverlay;

  @NonNull
  public final FrameLayout editTextViewParent;

  @NonNull
  public final LinearLayout fontsContainer;

  @NonNull
  public final ImageView quotesBtn;

  @NonNull
  public final ImageView speechBubbleBtn;

  @NonNull
  public final HorizontalScrollView stylesRootView;

  @NonNull
  public final ImageView textAlignView;

  @NonNull
  public final BlurView textEditBlurView;

  @Bindable
  protected EditTextViewModel mViewModel;

  @Bindable
  protected EditingController mEditingController;

  /**
   * Boxed, so it can be null as well as true or false, and it stays null until set.
   */
  @Bindable
  protected Boolean mIsSpeechBubble;

  @Bindable
  protected ToolTipConfig mQuotesToolTip;

  @Bindable
  protected ToolTipConfig mSpechBubbleToolTip;

  /**
   * Views arrive already resolved and are stored once; the fields are final, so they cannot be
   * replaced after construction.
   */
  protected TextEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backOrTickBtn, ColorSlider colorSlider, EditText dummyView,
      FrameLayout editTextOverlay, FrameLayout editTextViewParent, LinearLayout fontsContainer,
      ImageView quotesBtn, ImageView speechBubbleBtn, HorizontalScrollView stylesRootView,
      ImageView textAlignView, BlurView textEditBlurView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backOrTickBtn = backOrTickBtn;
    this.colorSlider = colorSlider;
    this.dummyView = dummyView;
    this.editTextOverlay = editTextOverlay;
    this.editTextViewParent = editTextViewParent;
    this.fontsContainer = fontsContainer;
    this.quotesBtn = quotesBtn;
    this.speechBubbleBtn = speechBubbleBtn;
    this.stylesRootView = stylesRootView;
    this.textAlignView = textAlignView;
    this.textEditBlurView = textEditBlurView;
  }

  /**
   * Each abstract setter is implemented by a subclass, and the matching getter only reads the
   * field, so it reflects whatever the subclass stored.
   */
  public abstract void setViewModel(@Nullable EditTextViewModel viewModel);

  @Nullable
  public EditTextViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEditingController(@Nullable EditingController editingController);

  @Nullable
  public EditingController getEditingController() {
    return mEditingController;
  }

  public abstract void setIsSpeechBubble(@Nullable Boolean isSpeechBubble);

  @Nullable
  public Boolean getIsSpeechBubble() {
    return mIsSpeechBubble;
  }

  public abstract void setQuotesToolTip(@Nullable ToolTipConfig quotesToolTip);

  @Nullable
  public ToolTipConfig getQuotesToolTip() {
    return mQuotesToolTip;
  }

  public abstract void setSpechBubbleToolTip(@Nullable ToolTipConfig spechBubbleToolTip);

  @Nullable
  public ToolTipConfig getSpechBubbleToolTip() {
    return mSpechBubbleToolTip;
  }

  @NonNull
  public static TextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; the explicit component replaces
    // the default one used by the non-deprecated overloads.
    return ViewDataBinding.<TextEditBinding>inflateInternal(inflater, R.layout.text_edit, root, attachToRoot, component);
  }

  @NonNull
  public static TextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the layout detached, with no parent to supply layout params.
    return ViewDataBinding.<TextEditBinding>inflateInternal(inflater, R.layout.text_edit, null, false, component);
  }

  public static TextEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class created for the view, so the cast holds only for a
    // view inflated from text_edit.
    return (TextEditBinding)bind(component, view, R.layout.text_edit);
  }
}
