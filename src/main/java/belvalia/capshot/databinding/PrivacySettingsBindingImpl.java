/*
 * Concrete binding for privacy_settings that only resolves views: it maps eleven views by index
 * and handles no bindable variables. sViewsWithIds gives each view id a slot from 1 to 10, and the
 * private constructor passes those slots to the base class fields. Slot 0 is kept for the root
 * LinearLayout. The dirty-flag cycle still runs, but executeBindings writes nothing to the views.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import belvalia.capshot.R;

public class PrivacySettingsBindingImpl extends PrivacySettingsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index read in the private constructor. For example,
        // R.id.privateRadioBtn maps to 10, and the constructor casts slot 10 to ImageView for
        // privateRadioBtn.
        sViewsWithIds.put(R.id.backBtn, 1);
        sViewsWithIds.put(R.id.publicBtn, 2);
        sViewsWithIds.put(R.id.publicTxt, 3);
        sViewsWithIds.put(R.id.publicRadioBtn, 4);
        sViewsWithIds.put(R.id.protectedBtn, 5);
        sViewsWithIds.put(R.id.protectedTxt, 6);
        sViewsWithIds.put(R.id.protectedRadioBtn, 7);
        sViewsWithIds.put(R.id.privateBtn, 8);
        sViewsWithIds.put(R.id.privateTxt, 9);
        sViewsWithIds.put(R.id.privateRadioBtn, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrivacySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root at index 0 plus the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PrivacySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only one flag bit is used, so 0x1 simply means the whole binding is pending.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock makes hasPendingBindings report false
        // afterwards, even though no view is updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
