/*
 * Connects the views of the top-and-bottom template layout to typed fields and keeps a dirty-flag
 * word that tells the binding framework whether a rebind pass is pending. The public constructor
 * has mapBindings collect the views into a five-slot array. The private constructor casts each
 * slot into a superclass field, clears the root's tag and schedules a first pass through
 * invalidateAll. setVariable routes one variable id to setController, which stores the controller,
 * while executeBindings only takes and clears the flags, so no view is updated from the controller
 * here.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public class TopBottomTemplateBindingImpl extends TopBottomTemplateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0, which no id reaches, holds
        // the tagged root layout, which is why mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentFrame, 1);
        sViewsWithIds.put(R.id.contentImage, 2);
        sViewsWithIds.put(R.id.topText, 3);
        sViewsWithIds.put(R.id.bottomText, 4);
    }

    public TopBottomTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TopBottomTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ui.widgets.views.MagicTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (ui.widgets.views.MagicTextView) bindings[3]
            );
        // The root's tag is cleared once mapBindings has read it, and setRootTag then links the
        // root view to this binding instance.
        this.topBottomParentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single refresh bit, so
                // hasPendingBindings reports true until executeBindings clears it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the BR id of the controller variable
        if (41 == variableId) {
            setController((ui.editing.tools.EditingController) variable);
        }
        else {
            // Any other id leaves the binding untouched and returns false, telling the caller this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable ui.editing.tools.EditingController mController) {
        // Only the field is set: no dirty bit is raised and no rebind is requested, so storing a
        // controller never starts a binding pass by itself.
        this.mController = mController;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the same lock the writers use, so a bit raised after
        // the snapshot is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
