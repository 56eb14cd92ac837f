/*
 * Binds the media-selection screen's views to a media type: the Image type shows the background
 * button, and any other value, including null, hides it and passes true to the back button's
 * adapter. Setters store their value, set a bit in mDirtyFlags under the instance lock and call
 * requestRebind. executeBindings later takes and clears those bits, then updates only the views
 * the bits cover. The constructor maps the layout's views into a nine-slot array, hands them to
 * the superclass and calls invalidateAll, so the first binding pass covers every view.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belvalia.capshot.R;

import util.BindingAdaptersKt;

public class MediaSelectionBindingImpl extends MediaSelectionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 3 to 8 of the array that mapBindings fills. Slots 0 to 2 have
     * no entry here, and the constructor clears those three views' tags afterwards.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mediaSelectionSearchBox, 3);
        sViewsWithIds.put(R.id.clearSearchBtn, 4);
        sViewsWithIds.put(R.id.recentBtn, 5);
        sViewsWithIds.put(R.id.trendingBtn, 6);
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.mediaSelectionViewPager, 8);
    }

    public MediaSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count passed to mapBindings. It must be at least one more than the highest
        // slot used, which is 8 for the view pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MediaSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a fixed slot, so the slot numbers in sViewsWithIds and the argument
        // order here must stay in step with the superclass constructor. The third argument, 0,
        // means this binding watches no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // mapBindings has already placed these views in the bindings array, so their tags are
        // reset to null here.
        this.backBtn.setTag(null);
        this.capshotBackgroundBtn.setTag(null);
        this.imgGifSelectionParentView.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because it marks the bindings dirty and
        // requests a pass that reads those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single 0x8 bit.
                // executeBindings's 0x9 mask still includes that bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this class's own dirty bits are checked. The flag reads nonzero from a setter
            // or invalidateAll until executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id routes to its typed setter and returns true. An unknown id returns false
        // and changes nothing. The id 64 is the same value setMediaType passes to
        // notifyPropertyChanged.
        if (64 == variableId) {
            setMediaType((data.model.capshot.CapshotMediaType) variable);
        }
        else if (71 == variableId) {
            setViewModel((ui.tabs.mediacapture.streams.meme.MediaSelectionViewModel) variable);
        }
        else if (84 == variableId) {
            setBackgroundToolTip((ui.util.configs.ToolTipConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMediaType(@Nullable data.model.capshot.CapshotMediaType MediaType) {
        this.mMediaType = MediaType;
        synchronized(this) {
            // Bit 0x1 stands for a changed media type, and executeBindings tests for it through
            // its 0x9 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ui.tabs.mediacapture.streams.meme.MediaSelectionViewModel ViewModel) {
        // Only stores the value. No dirty bit is set, and executeBindings does not read this
        // field.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setBackgroundToolTip(@Nullable ui.util.configs.ToolTipConfig BackgroundToolTip) {
        this.mBackgroundToolTip = BackgroundToolTip;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock, so a setter that runs
            // during this pass sets its bit again and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        data.model.capshot.CapshotMediaType mediaType = mMediaType;
        boolean mediaTypeNotImage = false;
        int capshotBackgroundBtnVisibility = 0;
        // 0x9 combines 0x1 from setMediaType with 0x8 from invalidateAll. For example, after
        // setMediaType(Image) the flags are 0x1, 0x1 & 0x9 = 1, and the button becomes VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
                // A null media type is not equal to Image. It therefore takes the GONE and
                // not-image path.
                boolean mediaTypeIsImage = (mediaType) == (data.model.capshot.CapshotMediaType.Image);
                mediaTypeNotImage = !((mediaType) == (data.model.capshot.CapshotMediaType.Image));
            if ((dirtyFlags & 0x9L) != 0) {
                if(mediaTypeIsImage) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // the background button is only offered for images
            capshotBackgroundBtnVisibility = (mediaTypeIsImage) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdaptersKt.setIfBool(this.backBtn, mediaTypeNotImage);
            this.capshotBackgroundBtn.setVisibility(capshotBackgroundBtnVisibility);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
