/*
 * Binds a meme template description to the meme_preview layout, whose root view at slot 0 receives
 * the value. setMemeDesc stores the value, sets dirty bit 0x1 and requests a rebind. invalidateAll
 * sets bit 0x2. executeBindings takes the bits under the lock and, if either is present, passes
 * the description to the root view. No observable fields are watched, so only setter calls or
 * invalidation trigger a pass.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MemePreviewBindingImpl extends MemePreviewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Root view of the layout, taken from slot 0 of the single-slot bindings array.
     */
    private final ui.widgets.views.TemporaryMuxingView mboundView0;

    public MemePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one bound view and no ids to map, so the slot count is 1 and both lookup
        // tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MemePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ui.widgets.views.TemporaryMuxingView) bindings[0];
        // The view is already in the bindings array, so its tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh, and executeBindings's 0x3 mask covers it.
                mDirtyFlags = 0x2L;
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
        // Id 47 is the value setMemeDesc passes to notifyPropertyChanged. Any other id returns
        // false.
        if (47 == variableId) {
            setMemeDesc((data.model.chat.MemeTemplateDesc) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemeDesc(@Nullable data.model.chat.MemeTemplateDesc MemeDesc) {
        this.mMemeDesc = MemeDesc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        data.model.chat.MemeTemplateDesc memeDesc = mMemeDesc;
        // 0x3 combines 0x1 from setMemeDesc with 0x2 from invalidateAll. A null description is
        // passed through to setTemplateDesc unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setTemplateDesc(memeDesc);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
