/*
 * Runs optimizeNeatlyAligned on the inner LinearLayout of neatly_aligned_images whenever the left
 * handler, the right handler or the content provider changes. Each setter stores its value, sets
 * its own dirty bit (0x1, 0x2 or 0x4), notifies its id and requests a rebind, and invalidateAll
 * sets 0x8. executeBindings takes and clears all bits under the lock. If any bit is set, it passes
 * the current values of all three variables in one call, so a change to one re-sends the other two
 * as well. Views come from mapBindings: the root and the inner layout through tags in slots 0 and
 * 1, the rows by id in slots 2 and 3.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NeatlyAlignedImagesBindingImpl extends NeatlyAlignedImagesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The rows take slots 2 and 3, because slots 0 and 1 belong to the tagged root and inner
        // layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(belvalia.capshot.R.id.leftRow, 2);
        sViewsWithIds.put(belvalia.capshot.R.id.rightRow, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Target view that optimizeNeatlyAligned receives.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    private long mDirtyFlags = -1L;
    public NeatlyAlignedImagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, inner layout, left row and right row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NeatlyAlignedImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // leftRow comes from slot 2 and rightRow from slot 3, matching sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Both tags are cleared once mapping has located the views.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies outside the three variable bits, so it marks a full refresh without
                // claiming that any single variable changed.
                mDirtyFlags = 0x8L;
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
        // Ids 83, 76 and 17 go to the three setters, and a value of the wrong type makes the cast
        // throw ClassCastException.
        if (83 == variableId) {
            setOptHandlerLeft((util.performance.opthandlers.NeatlyAlignOptHandler) variable);
        }
        else if (76 == variableId) {
            setOptHandlerRight((util.performance.opthandlers.NeatlyAlignOptHandler) variable);
        }
        else if (17 == variableId) {
            setCapshotContentProvider((data.providers.image.CapshotContentProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptHandlerLeft(@Nullable util.performance.opthandlers.NeatlyAlignOptHandler optHandlerLeft) {
        this.mOptHandlerLeft = optHandlerLeft;
        synchronized(this) {
            // Bit 0x1 means the left handler changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setOptHandlerRight(@Nullable util.performance.opthandlers.NeatlyAlignOptHandler optHandlerRight) {
        this.mOptHandlerRight = optHandlerRight;
        synchronized(this) {
            // Bit 0x2 means the right handler changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setCapshotContentProvider(@Nullable data.providers.image.CapshotContentProvider capshotContentProvider) {
        this.mCapshotContentProvider = capshotContentProvider;
        synchronized(this) {
            // Bit 0x4 means the content provider changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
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
            // Taken and zeroed together, so a setter racing with this pass sets a bit for the next
            // pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three values are read once into locals, so the call sees one snapshot of them.
        util.performance.opthandlers.NeatlyAlignOptHandler optHandlerLeft = mOptHandlerLeft;
        util.performance.opthandlers.NeatlyAlignOptHandler optHandlerRight = mOptHandlerRight;
        data.providers.image.CapshotContentProvider capshotContentProvider = mCapshotContentProvider;

        // 0xf is the OR of all four bits, so any setter or invalidateAll reaches this call.
        // Example: if only setOptHandlerRight ran, the flags are 0x2 and 0x2 & 0xf is 0x2. The
        // call still passes the unchanged left handler and provider, and any of the three may be
        // null.
        if ((dirtyFlags & 0xfL) != 0) {

                    // read util.performance.NeatlyAlignedOptimizeKt.optimizeNeatlyAligned(mboundView1, capshotContentProvider, optHandlerLeft, optHandlerRight)
                    util.performance.NeatlyAlignedOptimizeKt.optimizeNeatlyAligned(mboundView1, capshotContentProvider, optHandlerLeft, optHandlerRight);
        }
    }
    /* flag mapping
        flag 0 (0x1L): optHandlerLeft
        flag 1 (0x2L): optHandlerRight
        flag 2 (0x4L): capshotContentProvider
        flag 3 (0x8L): null
    flag mapping end*/
}
