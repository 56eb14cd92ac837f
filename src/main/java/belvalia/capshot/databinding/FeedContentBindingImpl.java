/*
 * Shows a feed item as an image or as a video. setVideoUri and setImageUri store their value and
 * set bits 0x1 and 0x2 in mDirtyFlags, and executeBindings turns those bits into calls on the
 * image view and the player view. The image is hidden whenever a video Uri is present and shown
 * otherwise, while the image string is passed to its adapter independently. The progress animation
 * is located by id but is not touched here.
 */
package belvalia.capshot.databinding;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belvalia.capshot.R;

import ui.tabs.discover.FeedBindingAdaptersKt;

public class FeedContentBindingImpl extends FeedContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The progress animation has no expression, so it is listed by id and lands in slot 3.
        sViewsWithIds.put(R.id.progressBar, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FeedContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the player, 2 the image and 3 the progress animation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FeedContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, which is why the count is 0 and the switch in onFieldChange is
        // empty.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            );
        this.mainImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both masks 0x5 and 0x6, so a full invalidate refreshes both
                // the image and the video.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 33 sets the video Uri and id 79 the image string, matching the ids the setters pass
        // to notifyPropertyChanged.
        if (33 == variableId) {
            setVideoUri((Uri) variable);
        }
        else if (79 == variableId) {
            setImageUri((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoUri(@Nullable Uri VideoUri) {
        this.mVideoUri = VideoUri;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setImageUri(@Nullable String ImageUri) {
        this.mImageUri = ImageUri;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.net.Uri videoUri = mVideoUri;
        java.lang.String imageUri = mImageUri;
        boolean videoUriNull = false;
        int videoUriNullViewGoneViewVisible = 0;

        // Runs on a video change or a full rebind, but not when only the image changed.
        if ((dirtyFlags & 0x5L) != 0) {


                // read videoUri != null
                videoUriNull = (videoUri) != (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if(videoUriNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read videoUri != null ? View.GONE : View.VISIBLE
                videoUriNullViewGoneViewVisible = ((videoUriNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs on an image change (0x2) or a full rebind, so a video-only change leaves the
            // image source alone.
            FeedBindingAdaptersKt.setFeedImage(this.mainImage, imageUri);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mainImage.setVisibility(videoUriNullViewGoneViewVisible);
            // playUriExo receives the Uri even when it is null, so the player is updated in both
            // cases.
            FeedBindingAdaptersKt.playUriExo(this.videoView, videoUri);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoUri
        flag 1 (0x2L): imageUri
        flag 2 (0x4L): null
        flag 3 (0x8L): videoUri != null ? View.GONE : View.VISIBLE
        flag 4 (0x10L): videoUri != null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
