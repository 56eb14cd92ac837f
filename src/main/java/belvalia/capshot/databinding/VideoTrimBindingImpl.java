/*
 * Concrete binding for the video trim layout. It maps eleven slots, pushes three variables onto
 * the TrimMakers view, and stores the other three without applying them. Each applied setter
 * stores its value, sets its own dirty bit (0x1 for the max limit, 0x4 for the listener, 0x8 for
 * the min limit), reports the property id and requests a rebind. executeBindings takes and clears
 * the flags. For each bit that is set, or when the 0x40 bit from invalidateAll is set, it calls
 * the matching TrimMakers setter in the order listener, max, then min.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public class VideoTrimBindingImpl extends VideoTrimBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 10 come from view ids. Slot 1, the markers view, has no entry and is picked
        // up by its binding tag, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 2);
        sViewsWithIds.put(R.id.framesContainer, 3);
        sViewsWithIds.put(R.id.playbackMarker, 4);
        sViewsWithIds.put(R.id.timeStartEnd, 5);
        sViewsWithIds.put(R.id.signupNextBtn, 6);
        sViewsWithIds.put(R.id.signupNextBtnImg, 7);
        sViewsWithIds.put(R.id.blockingProgressBar, 8);
        sViewsWithIds.put(R.id.progressTag, 9);
        sViewsWithIds.put(R.id.closeBtn, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public VideoTrimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VideoTrimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (ui.widgets.views.PlaybackMarker) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (ui.widgets.views.TrimMakers) bindings[1]
            , (android.widget.VideoView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Besides the root, only the markers view is bound by expressions, so it is the only other
        // tag cleared.
        this.videoTrimMarkers.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, and every mask in executeBindings includes it, so the next
                // pass applies the listener and both limits.
                mDirtyFlags = 0x40L;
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
        // The ids are 36 for the max limit, 41 for the controller, 30 for the listener, 27 for the
        // min limit, 92 for the right part and 25 for the left part. An unknown id returns false
        // and changes nothing. A value of the wrong type throws ClassCastException.
        if (36 == variableId) {
            setMarkerMaxPercLimit((java.lang.Float) variable);
        }
        else if (41 == variableId) {
            setController((ui.editing.tools.videotrim.VideoTrimController) variable);
        }
        else if (30 == variableId) {
            setTrimMarkerListener((ui.widgets.controller.TrimMarkerListener) variable);
        }
        else if (27 == variableId) {
            setMarkerMinPercLimit((java.lang.Float) variable);
        }
        else if (92 == variableId) {
            setInitRightPart((java.lang.Float) variable);
        }
        else if (25 == variableId) {
            setInitLeftPart((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMarkerMaxPercLimit(@Nullable Float MarkerMaxPercLimit) {
        this.mMarkerMaxPercLimit = MarkerMaxPercLimit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setController(@Nullable ui.editing.tools.videotrim.VideoTrimController Controller) {
        // Sets no dirty bit and requests no rebind, because no expression reads the controller.
        this.mController = Controller;
    }

    @Override
    public void setTrimMarkerListener(@Nullable ui.widgets.controller.TrimMarkerListener TrimMarkerListener) {
        this.mTrimMarkerListener = TrimMarkerListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setMarkerMinPercLimit(@Nullable Float MarkerMinPercLimit) {
        this.mMarkerMinPercLimit = MarkerMinPercLimit;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setInitRightPart(@Nullable Float InitRightPart) {
        // Like the left part below, it is only stored and never reaches a view.
        this.mInitRightPart = InitRightPart;
    }

    @Override
    public void setInitLeftPart(@Nullable Float InitLeftPart) {
        this.mInitLeftPart = InitLeftPart;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The variables are plain fields, not observables, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float markerMaxPercLimit = mMarkerMaxPercLimit;
        ui.widgets.controller.TrimMarkerListener trimMarkerListener = mTrimMarkerListener;
        java.lang.Float markerMinPercLimit = mMarkerMinPercLimit;
        // 0 is the value a null limit is converted to before it is applied.
        float markerMaxPercLimitJavaLangObjectNullFloat0MarkerMaxPercLimit = 0;
        float markerMinPercLimitJavaLangObjectNullFloat0MarkerMinPercLimit = 0;

        // Unboxes only when bit 0x1 or 0x40 is set. With flags 0x8 this is skipped and the local
        // stays 0, but the max setter below is skipped under the same mask.
        if ((dirtyFlags & 0x41L) != 0) {


                if (markerMaxPercLimit != null) {
                    // read markerMaxPercLimit
                    markerMaxPercLimitJavaLangObjectNullFloat0MarkerMaxPercLimit = markerMaxPercLimit;
                }
        }
        if ((dirtyFlags & 0x48L) != 0) {


                if (markerMinPercLimit != null) {
                    // read markerMinPercLimit
                    markerMinPercLimitJavaLangObjectNullFloat0MarkerMinPercLimit = markerMinPercLimit;
                }
        }
        // A null listener is passed through unchanged.
        if ((dirtyFlags & 0x44L) != 0) {

            this.videoTrimMarkers.setListener(trimMarkerListener);
        }
        // The same mask gates both reading and applying, so 0 reaches setMaxPercLimit only when
        // the limit really is null. Example: after setMarkerMaxPercLimit(0.9f) the flags are 0x1,
        // 0x41 matches, and setMaxPercLimit(0.9f) runs while the listener and min setters are
        // skipped.
        if ((dirtyFlags & 0x41L) != 0) {

            this.videoTrimMarkers.setMaxPercLimit(markerMaxPercLimitJavaLangObjectNullFloat0MarkerMaxPercLimit);
        }
        // Example: after invalidateAll the flags are 0x40, so this also runs, with 0 if no min
        // limit was set.
        if ((dirtyFlags & 0x48L) != 0) {

            this.videoTrimMarkers.setMinPercLimit(markerMinPercLimitJavaLangObjectNullFloat0MarkerMinPercLimit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): markerMaxPercLimit
        flag 2 (0x4L): trimMarkerListener
        flag 3 (0x8L): markerMinPercLimit
        flag 6 (0x40L): null
    flag mapping end*/
}
