/*
 * Shows the text of a MemeText in the single TextView that forms this layout's root. Setting the
 * variable, directly or through setVariable, stores it, marks a dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the lock and copies the text into
 * the view. The bit field mDirtyFlags is the state these steps share, and every read and write of
 * it happens inside synchronized(this).
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MemeTextBindingImpl extends MemeTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    public MemeTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the only mapped view is the root, which lands in bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MemeTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the tag that was used to find this view while mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting instead of ORing loses no work, since executeBindings treats 0x2 and
                // 0x1 alike through the 0x3 mask.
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
        // Only id 50 is accepted; any other id changes nothing and returns false, so the caller
        // can tell the variable was not applied.
        if (50 == variableId) {
            setMemeTextDesc((data.model.chat.MemeText) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemeTextDesc(@Nullable data.model.chat.MemeText memeTextDesc) {
        this.mMemeTextDesc = memeTextDesc;
        synchronized(this) {
            // Bit 0x1 marks the text variable as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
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
            // Copying and zeroing in one locked step means a setter that runs during this pass
            // sets a fresh bit for the next pass instead of having it cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String memeTextDescText = null;
        data.model.chat.MemeText memeTextDesc = mMemeTextDesc;

        // Example: right after construction mDirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so the
        // text is applied even if no MemeText was ever set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null MemeText the local stays null, and the view is given null text.
                if (memeTextDesc != null) {
                    // read memeTextDesc.text
                    memeTextDescText = memeTextDesc.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, memeTextDescText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): memeTextDesc
        flag 1 (0x2L): null
    flag mapping end*/
}
