/*
 * Abstract holder for the neatly_aligned_images layout. It exposes a left and a right row and
 * keeps three bindable values: one NeatlyAlignOptHandler per row and a CapshotContentProvider. The
 * getters return the stored fields, and the setters are abstract so the subclass can mark them
 * dirty and schedule a rebind. The static inflate and bind factories all end in inflateInternal or
 * bind with the layout id neatly_aligned_images, and use the default binding component unless one
 * is given.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import data.providers.image.CapshotContentProvider;

import util.performance.opthandlers.NeatlyAlignOptHandler;

public abstract class NeatlyAlignedImagesBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout leftRow;
    @NonNull
    public final RelativeLayout rightRow;
    /**
     * Handler paired with the left row; it is null until setOptHandlerLeft is called.
     */
    @Bindable
    protected NeatlyAlignOptHandler mOptHandlerLeft;
    /**
     * Handler paired with the right row; it is null until its setter runs.
     */
    @Bindable
    protected NeatlyAlignOptHandler mOptHandlerRight;
    /**
     * Passed along with both handlers when the subclass applies its binding.
     */
    @Bindable
    protected CapshotContentProvider mCapshotContentProvider;
    /**
     * _localFieldCount is handed to ViewDataBinding, and the two rows are stored as given.
     */
    protected NeatlyAlignedImagesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout leftRow, RelativeLayout rightRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftRow = leftRow;
        this.rightRow = rightRow;
    }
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
    public static NeatlyAlignedImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NeatlyAlignedImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NeatlyAlignedImagesBinding>inflateInternal(inflater, belvalia.capshot.R.layout.neatly_aligned_images, root, attachToRoot, component);
    }
    @NonNull
    public static NeatlyAlignedImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NeatlyAlignedImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Not attached to any parent, since root is null and attachToRoot is false.
        return ViewDataBinding.<NeatlyAlignedImagesBinding>inflateInternal(inflater, belvalia.capshot.R.layout.neatly_aligned_images, null, false, component);
    }
    public static NeatlyAlignedImagesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NeatlyAlignedImagesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from neatly_aligned_images.
        return (NeatlyAlignedImagesBinding)bind(component, view, belvalia.capshot.R.layout.neatly_aligned_images);
    }
}
