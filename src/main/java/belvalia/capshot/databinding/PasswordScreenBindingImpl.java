/*
 * Applies the isUpdate variable of password_screen to two views through setIfBool: one image view
 * gets the negation of isUpdate, and the save button gets isUpdate itself. Setting the variable
 * raises bit 0x1 and schedules a rebind. The constructor raises bit 0x2, so the first pass always
 * runs. executeBindings takes a snapshot of the bits under the lock and writes to views only when
 * either bit is set.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import belvalia.capshot.R;

public class PasswordScreenBindingImpl extends PasswordScreenBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the two views without bound values get id slots. Slots 1 and 2 hold the image view
        // and the save button, which carry expressions and are found by their tags instead.
        sViewsWithIds.put(R.id.passwordTextView, 3);
        sViewsWithIds.put(R.id.showPassword, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public PasswordScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 for the root, 1 and 2 for the tagged bound views, and 3 and 4
        // for the id views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PasswordScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // The tags on the bound views are cleared once mapBindings has used them to fill the
        // array.
        this.saveBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit, one position above 0x1, the single variable bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 73 is the same id that setIsUpdate passes to notifyPropertyChanged. Any other id returns
        // false. A value that is not a Boolean fails at the cast.
        if (73 == variableId) {
            setIsUpdate((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsUpdate(@Nullable java.lang.Boolean IsUpdate) {
        this.mIsUpdate = IsUpdate;
        synchronized(this) {
            // The bit is OR-ed in, so a pending invalidate-all bit is kept rather than
            // overwritten.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the property are told about the change before the rebind is requested.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock. A setIsUpdate call that
            // arrives during a pass sets a fresh bit for the next pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isUpdate = mIsUpdate;
        // Worked example: after construction the flags are 0x2. setIsUpdate(true) makes them 0x3.
        // This pass reads 0x3, and 0x3 & 0x3 is nonzero, so mboundView1 gets false and saveBtn
        // gets TRUE. With flags at 0 no view is written.
        if ((dirtyFlags & 0x3L) != 0) {
            // read !isUpdate, with null counting as false
            util.BindingAdaptersKt.setIfBool(this.mboundView1, !safeUnbox(isUpdate));
            // saveBtn receives the boxed value, including null, without being unboxed.
            util.BindingAdaptersKt.setIfBool(this.saveBtn, isUpdate);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
