/*
 * Concrete binding for all_tools_tut whose only runtime work is a pass that calls setClipToOutline
 * with true on the two spotlight images. There are no variables and no observed fields, so after
 * construction mDirtyFlags holds either 0 or the single bit 0x1 that invalidateAll sets. As a
 * result, executeBindings does work on the first pass and then again only after another
 * invalidateAll.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import util.BindingAdaptersKt;

public class AllToolsTutBindingImpl extends AllToolsTutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.centerCircle, 3);
        sViewsWithIds.put(R.id.editingBtnsScrollView, 4);
        sViewsWithIds.put(R.id.firstView, 5);
        sViewsWithIds.put(R.id.memeToolBtn, 6);
        sViewsWithIds.put(R.id.memeToolBtnImage, 7);
        sViewsWithIds.put(R.id.memeToolBtnText, 8);
        sViewsWithIds.put(R.id.layoutBtn, 9);
        sViewsWithIds.put(R.id.layoutBtnImage, 10);
        sViewsWithIds.put(R.id.layoutBtnText, 11);
        sViewsWithIds.put(R.id.voiceOverBtn, 12);
        sViewsWithIds.put(R.id.voiceOverBtnImage, 13);
        sViewsWithIds.put(R.id.voiceOverBtnText, 14);
        sViewsWithIds.put(R.id.stickersBtn, 15);
        sViewsWithIds.put(R.id.stickersBtnImage, 16);
        sViewsWithIds.put(R.id.stickersBtnText, 17);
        sViewsWithIds.put(R.id.drawingBtn, 18);
        sViewsWithIds.put(R.id.drawingBtnImage, 19);
        sViewsWithIds.put(R.id.drawingBtnText, 20);
        sViewsWithIds.put(R.id.textEditBtn, 21);
        sViewsWithIds.put(R.id.textEditBtnImage, 22);
        sViewsWithIds.put(R.id.textEditBtnText, 23);
        sViewsWithIds.put(R.id.lastView, 24);
        sViewsWithIds.put(R.id.primaryText, 25);
        sViewsWithIds.put(R.id.secondaryText, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * invalidateAll in the constructor replaces this with 0x1 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public AllToolsTutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root plus the twenty-six views that the parent class exposes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private AllToolsTutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots. Each cast must line up with the parent's parameter order; for
        // example, slot 18 becomes drawingBtn and slot 1 becomes leftSpotlight.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (ui.widgets.views.OwnedHorizontalScrollView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[24]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // The tag served only to find this view in mapBindings, so it is cleared once the
        // reference is held.
        this.leftSpotlight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightSpotLight.setTag(null);
        setRootTag(root);
        // Schedules the single pass that applies clip-to-outline.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id without storing anything, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so a field change can never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only after invalidateAll, so the two calls run once per full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

                BindingAdaptersKt.setClipToOutline(this.leftSpotlight, true);
                BindingAdaptersKt.setClipToOutline(this.rightSpotLight, true);
        }
    }
}
