/*
 * Shows a DialogConfig's title, message and positive-button text in three TextViews. setConfig and
 * invalidateAll record bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, reads the three strings from the config and sets them through the
 * standard TextView adapter. No fields are observed, so later changes inside the same DialogConfig
 * show only after another setConfig or invalidateAll.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ui.util.configs.DialogConfig;

public class ConfirmationDialogBindingImpl extends ConfirmationDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only cancelBtn is found by id, in slot 4; it has no expression, so it is neither tagged
        // nor cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(belvalia.capshot.R.id.cancelBtn, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * All bits set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ConfirmationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, 1 and 2 the title and message views, 3 nextBtn
        // and 4 cancelBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConfirmationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.nextBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so a pending config bit becomes the full-refresh bit
                // 0x2; both lie inside the 0x3 masks.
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
        // Any other id returns false.
        if (45 == variableId) {
            setConfig((DialogConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable DialogConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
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
        // Clearing under the lock lets a setConfig made during binding set new bits and schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String configTitle = null;
        DialogConfig config = mConfig;
        java.lang.String configMessage = null;
        java.lang.String configPositiveBtn = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null config all three strings stay null, and null is passed to each
                // setText.
                if (config != null) {
                    // read config.title
                    configTitle = config.getTitle();
                    // read config.message
                    configMessage = config.getMessage();
                    // read config.positiveBtn
                    configPositiveBtn = config.getPositiveBtn();
                }
        }
        // Same 0x3 test as above, covering 0x1 from setConfig and 0x2 from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, configTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, configMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextBtn, configPositiveBtn);
        }
    }
    /* flag mapping
        flag 0 (0x1L): config
        flag 1 (0x2L): null
    flag mapping end*/
}
