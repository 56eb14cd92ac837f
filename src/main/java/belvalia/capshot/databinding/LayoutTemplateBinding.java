/*
 * Exposes the views of the R.layout.layout_template layout as final fields, together with a
 * bindable LayoutTemplateViewModel, for the AndroidX data binding library. Each static inflate and
 * bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * The object they return is a concrete subclass, which fills the fields through the protected
 * constructor. Most views come in pairs: a FrameLayout or RelativeLayout container and a
 * ContentView preview beside it. The view model is stored here, and the subclass's setViewModel
 * assigns it and schedules a rebind.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import eightbitlab.com.blurview.BlurView;

import ui.editing.tools.layout.LayoutTemplateViewModel;
import ui.widgets.views.ContentView;

/**
 * Subclasses must implement setViewModel and the binding steps. Every view field is final, so the
 * views stay fixed for the life of the binding.
 */
public abstract class LayoutTemplateBinding extends ViewDataBinding {
  /**
   * The subclass's bindings switch its image between a tick and a left arrow, following the view
   * model's changesMade value.
   */
  @NonNull
  public final ImageView backOrConfirmBtn;

  @NonNull
  public final HorizontalScrollView btnsHorizontalScroll;

  @NonNull
  public final LinearLayout flipBtn;

  @NonNull
  public final FrameLayout fourSquareLayoutBtn;

  @NonNull
  public final ContentView fourSquarePreview;

  @NonNull
  public final FrameLayout horizontalSplitLayoutBtn;

  @NonNull
  public final ContentView horizontalSplitPreview;

  @NonNull
  public final FrameLayout layoutFragmentContainer;

  /**
   * The subclass takes this BlurView from slot 0 of its mapped views, which holds the layout root.
   */
  @NonNull
  public final BlurView layoutTemplateParentView;

  @NonNull
  public final LinearLayout layoutsPreviewParent;

  @NonNull
  public final LinearLayout mirrorBtn;

  @NonNull
  public final RelativeLayout noneLayoutBtn;

  @NonNull
  public final ContentView noneLayoutPreview;

  @NonNull
  public final LinearLayout replaceContentBtn;

  @NonNull
  public final FrameLayout sixPacksLayoutBtn;

  @NonNull
  public final ContentView sixPacksPreview;

  @NonNull
  public final FrameLayout templateOverlayFragment;

  @NonNull
  public final FrameLayout twoDownOneUpLayoutBtn;

  @NonNull
  public final ContentView twoDownOneUpPreview;

  @NonNull
  public final FrameLayout twoLeftOneRightLayoutBtn;

  @NonNull
  public final ContentView twoLeftOneRightPreview;

  @NonNull
  public final FrameLayout twoRightOneLeftLayoutBtn;

  @NonNull
  public final ContentView twoRightOneLeftPreview;

  @NonNull
  public final FrameLayout twoUpOneDownLayoutBtn;

  @NonNull
  public final ContentView twoUpOneDownPreview;

  @NonNull
  public final FrameLayout verticalSplitLayoutBtn;

  @NonNull
  public final ContentView verticalSplitPreview;

  @Bindable
  protected LayoutTemplateViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and it goes straight
   * to ViewDataBinding. Each view argument is stored unchanged in the field of the same name.
   */
  protected LayoutTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backOrConfirmBtn, HorizontalScrollView btnsHorizontalScroll,
      LinearLayout flipBtn, FrameLayout fourSquareLayoutBtn, ContentView fourSquarePreview,
      FrameLayout horizontalSplitLayoutBtn, ContentView horizontalSplitPreview,
      FrameLayout layoutFragmentContainer, BlurView layoutTemplateParentView,
      LinearLayout layoutsPreviewParent, LinearLayout mirrorBtn, RelativeLayout noneLayoutBtn,
      ContentView noneLayoutPreview, LinearLayout replaceContentBtn,
      FrameLayout sixPacksLayoutBtn, ContentView sixPacksPreview,
      FrameLayout templateOverlayFragment, FrameLayout twoDownOneUpLayoutBtn,
      ContentView twoDownOneUpPreview, FrameLayout twoLeftOneRightLayoutBtn,
      ContentView twoLeftOneRightPreview, FrameLayout twoRightOneLeftLayoutBtn,
      ContentView twoRightOneLeftPreview, FrameLayout twoUpOneDownLayoutBtn,
      ContentView twoUpOneDownPreview, FrameLayout verticalSplitLayoutBtn,
      ContentView verticalSplitPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backOrConfirmBtn = backOrConfirmBtn;
    this.btnsHorizontalScroll = btnsHorizontalScroll;
    this.flipBtn = flipBtn;
    this.fourSquareLayoutBtn = fourSquareLayoutBtn;
    this.fourSquarePreview = fourSquarePreview;
    this.horizontalSplitLayoutBtn = horizontalSplitLayoutBtn;
    this.horizontalSplitPreview = horizontalSplitPreview;
    this.layoutFragmentContainer = layoutFragmentContainer;
    this.layoutTemplateParentView = layoutTemplateParentView;
    this.layoutsPreviewParent = layoutsPreviewParent;
    this.mirrorBtn = mirrorBtn;
    this.noneLayoutBtn = noneLayoutBtn;
    this.noneLayoutPreview = noneLayoutPreview;
    this.replaceContentBtn = replaceContentBtn;
    this.sixPacksLayoutBtn = sixPacksLayoutBtn;
    this.sixPacksPreview = sixPacksPreview;
    this.templateOverlayFragment = templateOverlayFragment;
    this.twoDownOneUpLayoutBtn = twoDownOneUpLayoutBtn;
    this.twoDownOneUpPreview = twoDownOneUpPreview;
    this.twoLeftOneRightLayoutBtn = twoLeftOneRightLayoutBtn;
    this.twoLeftOneRightPreview = twoLeftOneRightPreview;
    this.twoRightOneLeftLayoutBtn = twoRightOneLeftLayoutBtn;
    this.twoRightOneLeftPreview = twoRightOneLeftPreview;
    this.twoUpOneDownLayoutBtn = twoUpOneDownLayoutBtn;
    this.twoUpOneDownPreview = twoUpOneDownPreview;
    this.verticalSplitLayoutBtn = verticalSplitLayoutBtn;
    this.verticalSplitPreview = verticalSplitPreview;
  }

  /**
   * Implementations assign mViewModel and request a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable LayoutTemplateViewModel viewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public LayoutTemplateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, the inflated root is not
   * added to root.
   */
  @NonNull
  public static LayoutTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes R.layout.layout_template to inflateInternal, which inflates it and builds the matching
   * binding subclass.
   */
  @NonNull
  @Deprecated
  public static LayoutTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTemplateBinding>inflateInternal(inflater, R.layout.layout_template, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent view, using the default component.
   */
  @NonNull
  public static LayoutTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the root comes
    // back unattached.
    return ViewDataBinding.<LayoutTemplateBinding>inflateInternal(inflater, R.layout.layout_template, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static LayoutTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build for view, and the result is cast back
    // to this type.
    return (LayoutTemplateBinding)bind(component, view, R.layout.layout_template);
  }
}
