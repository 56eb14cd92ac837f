/*
 * Connects the remix and reply tutorial layout to typed view fields and has no variables, so it
 * draws nothing itself. The view tree is walked once into a 22-slot array. Each slot is cast to
 * its view type and passed to the superclass in parameter order. Binding passes only clear the
 * dirty flags.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public class RemixReplyTutorialBindingImpl extends RemixReplyTutorialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a view id to its slot in the array that mapBindings fills. Slot 0 is the
     * root, so ids start at 1, and the array size passed below must be one more than the highest
     * slot, here 21 + 1 = 22.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tutorialContainer, 1);
        sViewsWithIds.put(R.id.spacerView, 2);
        sViewsWithIds.put(R.id.tutorialDescContainer, 3);
        sViewsWithIds.put(R.id.tutHeader, 4);
        sViewsWithIds.put(R.id.tutCopy, 5);
        sViewsWithIds.put(R.id.nextBtn, 6);
        sViewsWithIds.put(R.id.lamaView, 7);
        sViewsWithIds.put(R.id.starView, 8);
        sViewsWithIds.put(R.id.cameraIcon, 9);
        sViewsWithIds.put(R.id.traingleView, 10);
        sViewsWithIds.put(R.id.feedBtns, 11);
        sViewsWithIds.put(R.id.bottomButtonsContainer, 12);
        sViewsWithIds.put(R.id.descBtn, 13);
        sViewsWithIds.put(R.id.likeBtn, 14);
        sViewsWithIds.put(R.id.replyBtn, 15);
        sViewsWithIds.put(R.id.replyIcon, 16);
        sViewsWithIds.put(R.id.remixBtn, 17);
        sViewsWithIds.put(R.id.remixIcon, 18);
        sViewsWithIds.put(R.id.camContainer, 19);
        sViewsWithIds.put(R.id.camOuter, 20);
        sViewsWithIds.put(R.id.camInner, 21);
    }

    public RemixReplyTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 22-slot array using sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private RemixReplyTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. Each cast must match the view at that slot in
        // the layout, or construction throws ClassCastException. The argument order must follow
        // the superclass constructor.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (ui.widgets.views.WhiteTriangleView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // The root's tag is cleared before setRootTag stores this binding on root, where the
        // static bind and getBinding lookups find it.
        this.mainRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There are no variables, so 0x1 is the only dirty bit and it means "everything".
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist. Every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so a pass only zeroes the flags, which makes hasPendingBindings
        // return false until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
