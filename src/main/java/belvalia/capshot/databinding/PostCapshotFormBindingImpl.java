/*
 * Wraps a form layout that has no data variables. The public constructor collects the root and
 * seven id-matched views. The private constructor passes the seven to the base class as public
 * fields and keeps the root private. Dirty-flag handling only clears the mask, so rebinding never
 * touches a view.
 */
package belvalia.capshot.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

/**
 * A DataBindingProvider implementation for the "post_capshot_form.xml" layout.
 */

public class PostCapshotFormBindingImpl extends PostCapshotFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots 1 to 7 in the array mapBindings returns, each id to
     * its own slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.previewImage, 1);
        sViewsWithIds.put(R.id.descriptionEditText, 2);
        sViewsWithIds.put(R.id.everyoneBtn, 3);
        sViewsWithIds.put(R.id.shareExternallyBtn, 4);
        sViewsWithIds.put(R.id.overlayFragment, 5);
        sViewsWithIds.put(R.id.replySwitch, 6);
        sViewsWithIds.put(R.id.remixSwitch, 7);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1;

    public PostCapshotFormBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: the root at 0 plus the seven id views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PostCapshotFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the super constructor's parameter order, not slot order. That
        // order is 2, 3, 5, 1, 7, 6, 4.
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (LinearLayout) bindings[3]
                , (FrameLayout) bindings[5]
                , (ImageView) bindings[1]
                , (Switch) bindings[7]
                , (Switch) bindings[6]
                , (LinearLayout) bindings[4]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared first, and setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 exists. Setting it makes hasPendingBindings return true until
            // executeBindings clears it.
            mDirtyFlags = 1L;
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
        // There are no variables to store, so any id returns true and nothing changes.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor got 0 observed fields, so there is no field here to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the mask under the lock is the whole pass; there are no view
            // expressions to apply.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
