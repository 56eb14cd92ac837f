/*
 * Binds a page made of a scroll view whose inner linear layout includes the neatly_aligned_images
 * layout, and passes two NeatlyAlignOptHandler values and a CapshotContentProvider down to that
 * included binding. Each setter stores its value, sets its own dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the lock, forwards only the changed values
 * to mboundView11 and then runs the child's bindings. invalidateAll sets a separate bit that
 * forces all three values through and also invalidates the child, so the page and the included
 * layout refresh together.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import data.providers.image.CapshotContentProvider;

import belvalia.capshot.R;

import ui.widgets.views.OptimizedNestedScrollView;

import util.performance.opthandlers.NeatlyAlignOptHandler;

public class NeatlyAlignedImagesPageBindingImpl extends NeatlyAlignedImagesPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots; slot 1, the LinearLayout, holds one include whose root goes into
        // slot 2 and is bound with the neatly_aligned_images layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"neatly_aligned_images"},
            new int[] {2},
            new int[] {R.layout.neatly_aligned_images});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final NeatlyAlignedImagesBinding mboundView11;

    public NeatlyAlignedImagesPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 3-entry array: 0 the scroll view, 1 the linear
        // layout, 2 the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NeatlyAlignedImagesPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OptimizedNestedScrollView) bindings[0]
            );
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the child as contained by this binding, so the child's own rebind requests are
        // routed through this one.
        this.mboundView11 = (NeatlyAlignedImagesBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x8, so the first executeBindings
        // pushes every variable into the child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x8 alone is enough because each of the masks 0xc,
                // 0x9 and 0xa in executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id not listed returns false, telling the caller this layout has no such variable.
        if (83 == variableId) {
            setOptHandlerLeft((NeatlyAlignOptHandler) variable);
        }
        else if (76 == variableId) {
            setOptHandlerRight((NeatlyAlignOptHandler) variable);
        }
        else if (17 == variableId) {
            setCapshotContentProvider((CapshotContentProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter ORs in its own bit, so several changes made before the next frame add up and are
     * applied in one executeBindings.
     */
    public void setOptHandlerLeft(@Nullable NeatlyAlignOptHandler OptHandlerLeft) {
        this.mOptHandlerLeft = OptHandlerLeft;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public void setOptHandlerRight(@Nullable NeatlyAlignOptHandler OptHandlerRight) {
        this.mOptHandlerRight = OptHandlerRight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public void setCapshotContentProvider(@Nullable CapshotContentProvider CapshotContentProvider) {
        this.mCapshotContentProvider = CapshotContentProvider;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter running meanwhile sets a fresh bit
        // that a later pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NeatlyAlignOptHandler optHandlerLeft = mOptHandlerLeft;
        NeatlyAlignOptHandler optHandlerRight = mOptHandlerRight;
        CapshotContentProvider capshotContentProvider = mCapshotContentProvider;

            // Example: after only setCapshotContentProvider the flags are 0x4, so 0x4 & 0xc passes
            // while 0x9 and 0xa fail, and only the provider is forwarded.
            if ((dirtyFlags & 0xcL) != 0) {
                this.mboundView11.setCapshotContentProvider(capshotContentProvider);
            }
            if ((dirtyFlags & 0x9L) != 0) {
                this.mboundView11.setOptHandlerLeft(optHandlerLeft);
            }
            if ((dirtyFlags & 0xaL) != 0) {
                this.mboundView11.setOptHandlerRight(optHandlerRight);
            }
        // Runs the child's bindings in this same pass, so the values just forwarded reach its
        // views.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optHandlerLeft
        flag 1 (0x2L): optHandlerRight
        flag 2 (0x4L): capshotContentProvider
        flag 3 (0x8L): null
    flag mapping end*/
}
