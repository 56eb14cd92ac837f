/*
 * Abstract holder for the neatly_aligned_images_page layout. It exposes a single
 * OptimizedNestedScrollView and keeps the same three bindable values as the row binding: a left
 * and a right NeatlyAlignOptHandler and a CapshotContentProvider. The getters return the stored
 * fields, and the setters are abstract, leaving dirty tracking and whatever the values drive to a
 * subclass. The static inflate and bind factories end in inflateInternal or bind with the layout
 * id neatly_aligned_images_page, and use the default binding component when none is supplied.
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

import data.providers.image.CapshotContentProvider;

import ui.widgets.views.OptimizedNestedScrollView;

import util.performance.opthandlers.NeatlyAlignOptHandler;

public abstract class NeatlyAlignedImagesPageBinding extends ViewDataBinding {
    /**
     * The only view reference kept for this layout.
     */
    @NonNull
    public final OptimizedNestedScrollView scrollView;
    /**
     * Left handler; it is null until its setter runs.
     */
    @Bindable
    protected NeatlyAlignOptHandler mOptHandlerLeft;
    /**
     * Right handler; it is null until its setter runs.
     */
    @Bindable
    protected NeatlyAlignOptHandler mOptHandlerRight;
    /**
     * Content provider kept alongside the two handlers.
     */
    @Bindable
    protected CapshotContentProvider mCapshotContentProvider;
    /**
     * The local field count is handed to ViewDataBinding as given.
     */
    protected NeatlyAlignedImagesPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OptimizedNestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
    }
    /**
     * Abstract so the implementing class can add dirty tracking around the assignment.
     */
    public abstract void setOptHandlerLeft(@Nullable NeatlyAlignOptHandler optHandlerLeft);
    @Nullable
    public NeatlyAlignOptHandler getOptHandlerLeft() {
        return mOptHandlerLeft;
    }
    public abstract void setOptHandlerRight(@Nullable NeatlyAlignOptHandler optHandlerRight);
    @Nullable
    public NeatlyAlignOptHandler getOptHandlerRight() {
        return mOptHandlerRight;
    }
    public abstract void setCapshotContentProvider(@Nullable CapshotContentProvider capshotContentProvider);
    @Nullable
    public CapshotContentProvider getCapshotContentProvider() {
        return mCapshotContentProvider;
    }
    @NonNull
    public static NeatlyAlignedImagesPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component from DataBindingUtil.getDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NeatlyAlignedImagesPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NeatlyAlignedImagesPageBinding>inflateInternal(inflater, belvalia.capshot.R.layout.neatly_aligned_images_page, root, attachToRoot, component);
    }
    @NonNull
    public static NeatlyAlignedImagesPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NeatlyAlignedImagesPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the result is not attached to any parent.
        return ViewDataBinding.<NeatlyAlignedImagesPageBinding>inflateInternal(inflater, belvalia.capshot.R.layout.neatly_aligned_images_page, null, false, component);
    }
    public static NeatlyAlignedImagesPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NeatlyAlignedImagesPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from neatly_aligned_images_page.
        return (NeatlyAlignedImagesPageBinding)bind(component, view, belvalia.capshot.R.layout.neatly_aligned_images_page);
    }
}
