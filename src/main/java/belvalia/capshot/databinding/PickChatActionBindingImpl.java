/*
 * Maps the pick_chat_action view tree into a fifteen-slot array and passes fourteen of the slots
 * to the parent's fields, in the parent's parameter order. With no variables or expressions, the
 * dirty flag only records whether a pass is pending. The constructor sets the flag, and
 * executeBindings clears it without writing to any view.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import belvalia.capshot.R;

public class PickChatActionBindingImpl extends PickChatActionBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slots follow the order registered here, from 1 to 14. Slot 0 is the root, which is
        // found by its tag.
        sViewsWithIds.put(R.id.copyBtn, 1);
        sViewsWithIds.put(R.id.lineBetweenCopyAndResponse, 2);
        sViewsWithIds.put(R.id.reactionContainer, 3);
        sViewsWithIds.put(R.id.poopBtn, 4);
        sViewsWithIds.put(R.id.fuBtn, 5);
        sViewsWithIds.put(R.id.litBtn, 6);
        sViewsWithIds.put(R.id.lmaoBtn, 7);
        sViewsWithIds.put(R.id.thugBtn, 8);
        sViewsWithIds.put(R.id.lineBetweenReactionAndRemix, 9);
        sViewsWithIds.put(R.id.remixBtn, 10);
        sViewsWithIds.put(R.id.memifyBtn, 11);
        sViewsWithIds.put(R.id.shareBtn, 12);
        sViewsWithIds.put(R.id.lineBetweenRespnseAndDelete, 13);
        sViewsWithIds.put(R.id.deleteBtn, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PickChatActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are fifteen slots: the root plus fourteen ids. Registering another id with a
        // higher slot means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PickChatActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example of the reordering: deleteBtn, the second parameter, takes slot 14 because
        // it is the last id registered above, while fuBtn, the third parameter, takes slot 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapBindings has used it, and then setRootTag stores the
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after every field is assigned, so the first pass sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit, because no variables exist to need others.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag under the lock is what makes hasPendingBindings report false after
            // a pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
