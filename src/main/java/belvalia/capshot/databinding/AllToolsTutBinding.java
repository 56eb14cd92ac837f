/*
 * Declares the view handle for the all_tools_tut layout and holds twenty-six views as final
 * fields. Six button groups each pair a LinearLayout with an ImageView and a TextView; the rest
 * are a horizontal scroll view, two spotlight images, two text views and three plain views. No
 * bindable variables are defined, so callers use only the view references and the static inflate
 * and bind factories, which all resolve R.layout.all_tools_tut.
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

import ui.widgets.views.OwnedHorizontalScrollView;

@SuppressWarnings("unchecked")
public abstract class AllToolsTutBinding extends ViewDataBinding {
  @NonNull
  public final View centerCircle;

  @NonNull
  public final LinearLayout drawingBtn;

  @NonNull
  public final ImageView drawingBtnImage;

  @NonNull
  public final TextView drawingBtnText;

  @NonNull
  public final OwnedHorizontalScrollView editingBtnsScrollView;

  @NonNull
  public final View firstView;

  @NonNull
  public final View lastView;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final ImageView layoutBtnImage;

  @NonNull
  public final TextView layoutBtnText;

  @NonNull
  public final ImageView leftSpotlight;

  @NonNull
  public final LinearLayout memeToolBtn;

  @NonNull
  public final ImageView memeToolBtnImage;

  @NonNull
  public final TextView memeToolBtnText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final ImageView rightSpotLight;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final LinearLayout stickersBtn;

  @NonNull
  public final ImageView stickersBtnImage;

  @NonNull
  public final TextView stickersBtnText;

  @NonNull
  public final LinearLayout textEditBtn;

  @NonNull
  public final ImageView textEditBtnImage;

  @NonNull
  public final TextView textEditBtnText;

  @NonNull
  public final LinearLayout voiceOverBtn;

  @NonNull
  public final ImageView voiceOverBtnImage;

  @NonNull
  public final TextView voiceOverBtnText;

  /**
   * The subclass passes 0 for _localFieldCount because it observes nothing. The arguments follow
   * the field order, not the order of views in the layout, so the subclass casts its slots to
   * match this list.
   */
  protected AllToolsTutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View centerCircle, LinearLayout drawingBtn, ImageView drawingBtnImage, TextView drawingBtnText,
      OwnedHorizontalScrollView editingBtnsScrollView, View firstView, View lastView,
      LinearLayout layoutBtn, ImageView layoutBtnImage, TextView layoutBtnText,
      ImageView leftSpotlight, LinearLayout memeToolBtn, ImageView memeToolBtnImage,
      TextView memeToolBtnText, TextView primaryText, ImageView rightSpotLight,
      TextView secondaryText, LinearLayout stickersBtn, ImageView stickersBtnImage,
      TextView stickersBtnText, LinearLayout textEditBtn, ImageView textEditBtnImage,
      TextView textEditBtnText, LinearLayout voiceOverBtn, ImageView voiceOverBtnImage,
      TextView voiceOverBtnText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerCircle = centerCircle;
    this.drawingBtn = drawingBtn;
    this.drawingBtnImage = drawingBtnImage;
    this.drawingBtnText = drawingBtnText;
    this.editingBtnsScrollView = editingBtnsScrollView;
    this.firstView = firstView;
    this.lastView = lastView;
    this.layoutBtn = layoutBtn;
    this.layoutBtnImage = layoutBtnImage;
    this.layoutBtnText = layoutBtnText;
    this.leftSpotlight = leftSpotlight;
    this.memeToolBtn = memeToolBtn;
    this.memeToolBtnImage = memeToolBtnImage;
    this.memeToolBtnText = memeToolBtnText;
    this.primaryText = primaryText;
    this.rightSpotLight = rightSpotLight;
    this.secondaryText = secondaryText;
    this.stickersBtn = stickersBtn;
    this.stickersBtnImage = stickersBtnImage;
    this.stickersBtnText = stickersBtnText;
    this.textEditBtn = textEditBtn;
    this.textEditBtnImage = textEditBtnImage;
    this.textEditBtnText = textEditBtnText;
    this.voiceOverBtn = voiceOverBtn;
    this.voiceOverBtnImage = voiceOverBtnImage;
    this.voiceOverBtnText = voiceOverBtnText;
  }

  /**
   * Uses the default binding component. With attachToRoot true the tree is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static AllToolsTutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllToolsTutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates all_tools_tut and returns the binding attached to its root.
    return ViewDataBinding.<AllToolsTutBinding>inflateInternal(inflater, R.layout.all_tools_tut, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied to the root.
   */
  @NonNull
  public static AllToolsTutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllToolsTutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout with a null parent and no attachment, using the given component.
    return ViewDataBinding.<AllToolsTutBinding>inflateInternal(inflater, R.layout.all_tools_tut, null, false, component);
  }

  /**
   * For a view already inflated from all_tools_tut, for example one included in another layout.
   */
  @NonNull
  public static AllToolsTutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllToolsTutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the all_tools_tut layout.
    return (AllToolsTutBinding)bind(component, view, R.layout.all_tools_tut);
  }
}
