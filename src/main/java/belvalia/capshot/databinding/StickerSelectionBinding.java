/*
 * Declares the binding for the R.layout.sticker_selection layout. It exposes the layout's tab
 * icons, search field, clear button, header, blur view, cutout container and view pager as final
 * view references. It also holds four bindable variables: a tooltip config, an editing controller,
 * an image picker view model and a sticker selection view model. The static inflate and bind
 * factories pass the layout id to ViewDataBinding, which builds the binding for the inflated or
 * existing view tree. The setters are abstract, so the subclass decides which variable changes
 * schedule a rebind, while the getters just return the protected fields.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.editing.tools.EditingController;
import ui.editing.tools.sticker.StickerSelectionViewModel;
import ui.util.configs.ToolTipConfig;
import ui.widgets.activity.imagepicker.ImagePickerViewModel;

/**
 * Every view field is assigned once in the constructor. The four protected m-fields back the
 * getters and are written only by the subclass setters.
 */
public abstract class StickerSelectionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView clearSearchBtn;
    @NonNull
    public final android.widget.ImageView cutTab;
    @NonNull
    public final android.widget.FrameLayout cutoutFragmentContainer;
    @NonNull
    public final android.widget.TextView header;
    @NonNull
    public final android.widget.ImageView recentTab;
    @NonNull
    public final android.widget.ImageView shapesTab;
    @NonNull
    public final android.widget.ImageView staticStickersTab;
    @NonNull
    public final eightbitlab.com.blurview.BlurView stickerSelectionBlurView;
    @NonNull
    public final android.widget.EditText stickersEditText;
    @NonNull
    public final androidx.viewpager.widget.ViewPager stickersViewPager;
    @NonNull
    public final android.widget.ImageView trendingTab;
    @Bindable
    protected ToolTipConfig mCustomStickerToolTip;
    @Bindable
    protected EditingController mEditingController;
    @Bindable
    protected ImagePickerViewModel mImagePickerViewModel;
    @Bindable
    protected StickerSelectionViewModel mViewModel;
    /**
     * The views arrive already found and cast by the caller. _localFieldCount is passed to
     * ViewDataBinding as the number of observable slots the subclass will track.
     */
    protected StickerSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView clearSearchBtn, android.widget.ImageView cutTab,
        android.widget.FrameLayout cutoutFragmentContainer, android.widget.TextView header,
        android.widget.ImageView recentTab, android.widget.ImageView shapesTab,
        android.widget.ImageView staticStickersTab,
        eightbitlab.com.blurview.BlurView stickerSelectionBlurView,
        android.widget.EditText stickersEditText, androidx.viewpager.widget.ViewPager stickersViewPager,
        android.widget.ImageView trendingTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearSearchBtn = clearSearchBtn;
        this.cutTab = cutTab;
        this.cutoutFragmentContainer = cutoutFragmentContainer;
        this.header = header;
        this.recentTab = recentTab;
        this.shapesTab = shapesTab;
        this.staticStickersTab = staticStickersTab;
        this.stickerSelectionBlurView = stickerSelectionBlurView;
        this.stickersEditText = stickersEditText;
        this.stickersViewPager = stickersViewPager;
        this.trendingTab = trendingTab;
    }
    /**
     * Abstract so the subclass decides whether setting the tooltip marks a dirty bit and schedules
     * a rebind; the getter below only returns the stored field.
     */
    public abstract void setCustomStickerToolTip(@Nullable ToolTipConfig customStickerToolTip);
    @Nullable
    public ToolTipConfig getCustomStickerToolTip() {
        return mCustomStickerToolTip;
    }
    public abstract void setImagePickerViewModel(@Nullable ImagePickerViewModel imagePickerViewModel);
    @Nullable
    public ImagePickerViewModel getImagePickerViewModel() {
        return mImagePickerViewModel;
    }
    public abstract void setEditingController(@Nullable EditingController editingController);
    @Nullable
    public EditingController getEditingController() {
        return mEditingController;
    }
    public abstract void setViewModel(@Nullable StickerSelectionViewModel viewModel);
    @Nullable
    public StickerSelectionViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static StickerSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component; root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StickerSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.sticker_selection and creates its binding in one step, so the returned
        // object's view fields point into the newly inflated tree.
        return ViewDataBinding.<StickerSelectionBinding>inflateInternal(inflater, R.layout.sticker_selection, root, attachToRoot, component);
    }
    @NonNull
    public static StickerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StickerSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree whose root gets no layout
        // params from a parent.
        return ViewDataBinding.<StickerSelectionBinding>inflateInternal(inflater, R.layout.sticker_selection, null, false, component);
    }
    public static StickerSelectionBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated; the view is expected to be the root of the
        // sticker_selection layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StickerSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns a ViewDataBinding chosen by the layout
        // id.
        return (StickerSelectionBinding)bind(component, view, R.layout.sticker_selection);
    }
}
