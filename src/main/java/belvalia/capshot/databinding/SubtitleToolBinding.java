/*
 * Declares the binding for the R.layout.subtitle_tool layout. It holds thirteen final view
 * references: add, delete and play buttons, start and end markers, a blur view, the TextureView
 * preview and the frame strip containers. It also holds two bindable variables, a Boolean
 * hasChanges and a PlaybackViewModel. Static inflate and bind factories pass the layout id to
 * ViewDataBinding. The setters are abstract, so the subclass decides how each change marks
 * bindings dirty.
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

import ui.editing.tools.PlaybackViewModel;

/**
 * The views are assigned once in the constructor. mHasChanges and mPlaybackCtrl are written only
 * through the subclass setters.
 */
public abstract class SubtitleToolBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView addBtn;
    @NonNull
    public final android.widget.ImageView backgroundImage;
    @NonNull
    public final eightbitlab.com.blurview.BlurView blurView;
    @NonNull
    public final android.widget.ImageView deleteBtn;
    @NonNull
    public final android.widget.ImageView endMarker;
    @NonNull
    public final android.widget.RelativeLayout frameContainerContainer;
    @NonNull
    public final android.widget.HorizontalScrollView frameContainerScrollView;
    @NonNull
    public final View greyedOutPart;
    @NonNull
    public final android.widget.ImageView playBtn;
    @NonNull
    public final android.widget.ImageView startMarker;
    @NonNull
    public final android.widget.LinearLayout videoFramesContainer;
    @NonNull
    public final android.view.TextureView videoPreview;
    @NonNull
    public final android.widget.RelativeLayout videoPreviewContainer;
    /**
     * Boxed and nullable; the subclass unboxes it with safeUnbox, so null acts as false.
     */
    @Bindable
    protected Boolean mHasChanges;
    /**
     * Supplies both the target of the play button's click and the playback state that chooses the
     * play button's icon.
     */
    @Bindable
    protected PlaybackViewModel mPlaybackCtrl;
    /**
     * _localFieldCount is how many observable slots the subclass tracks; the subclass passes 1,
     * for the playback config LiveData.
     */
    protected SubtitleToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView addBtn, android.widget.ImageView backgroundImage,
        eightbitlab.com.blurview.BlurView blurView, android.widget.ImageView deleteBtn,
        android.widget.ImageView endMarker, android.widget.RelativeLayout frameContainerContainer,
        android.widget.HorizontalScrollView frameContainerScrollView, View greyedOutPart,
        android.widget.ImageView playBtn, android.widget.ImageView startMarker,
        android.widget.LinearLayout videoFramesContainer, android.view.TextureView videoPreview,
        android.widget.RelativeLayout videoPreviewContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addBtn = addBtn;
        this.backgroundImage = backgroundImage;
        this.blurView = blurView;
        this.deleteBtn = deleteBtn;
        this.endMarker = endMarker;
        this.frameContainerContainer = frameContainerContainer;
        this.frameContainerScrollView = frameContainerScrollView;
        this.greyedOutPart = greyedOutPart;
        this.playBtn = playBtn;
        this.startMarker = startMarker;
        this.videoFramesContainer = videoFramesContainer;
        this.videoPreview = videoPreview;
        this.videoPreviewContainer = videoPreviewContainer;
    }
    /**
     * Abstract so the subclass can set its own dirty bit before scheduling a rebind.
     */
    public abstract void setHasChanges(@Nullable Boolean hasChanges);
    @Nullable
    public Boolean getHasChanges() {
        return mHasChanges;
    }
    public abstract void setPlaybackCtrl(@Nullable PlaybackViewModel playbackCtrl);
    @Nullable
    public PlaybackViewModel getPlaybackCtrl() {
        return mPlaybackCtrl;
    }
    @NonNull
    public static SubtitleToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SubtitleToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.subtitle_tool and builds its binding, optionally attaching the tree to
        // root.
        return ViewDataBinding.<SubtitleToolBinding>inflateInternal(inflater, R.layout.subtitle_tool, root, attachToRoot, component);
    }
    @NonNull
    public static SubtitleToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SubtitleToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false gives a detached tree whose root gets no layout params
        // from a parent.
        return ViewDataBinding.<SubtitleToolBinding>inflateInternal(inflater, R.layout.subtitle_tool, null, false, component);
    }
    public static SubtitleToolBinding bind(@NonNull View view) {
        // For a view already inflated from subtitle_tool, using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SubtitleToolBinding bind(@NonNull View view, @Nullable Object component) {
        return (SubtitleToolBinding)bind(component, view, R.layout.subtitle_tool);
    }
}
