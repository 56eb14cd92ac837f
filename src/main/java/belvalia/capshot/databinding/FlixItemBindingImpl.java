/*
 * Concrete binding for flix_item. It maps the three views out of the inflated tree, clears their
 * lookup tags, then marks itself dirty so that the first executeBindings call turns fling off on
 * the horizontal scroller. A single dirty bit, 0x2, drives the only view update; setFlix stores
 * the Deck without marking anything dirty, so executeBindings reacts only to invalidateAll.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;

import data.model.capshot.Deck;

import ui.widgets.views.OptHorizontalScrollView;

public class FlixItemBindingImpl extends FlixItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: container goes to slot 1 and referenceView to
     * slot 2, while slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(belvalia.capshot.R.id.referenceView, 2);
    }

    /**
     * Starts with every bit set, but invalidateAll in the constructor overwrites it with 0x2
     * before any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FlixItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 entries: the root at 0 and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FlixItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (OptHorizontalScrollView) bindings[0]
                , (View) bindings[2]
        );
        // Clears the root's lookup tag now that mapBindings has found the view.
        this.horScrollContainer.setTag(null);
        setRootTag(root);
        // Must come after the fields are assigned, because the rebind it requests reads
        // horScrollContainer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (29 == variableId) {
            setFlix((Deck) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFlix(@Nullable Deck Flix) {
        this.mFlix = Flix;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy-and-clear happens under the lock, so a setter racing with this pass leaves its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll dirtyFlags is 0x2, so setDisableFling(true) runs once; a
        // later pass with no invalidation sees 0 and does nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.horScrollContainer.setDisableFling(true);
        }
    }
}
