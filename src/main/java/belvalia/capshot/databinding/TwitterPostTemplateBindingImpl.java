/*
 * Binds the post template's views and turns the isEditing flag into the visibility of the
 * tap-to-change text. mapBindings fills a ten-slot array, slots 2 to 9 through the id map and
 * slots 0 and 1 through view tags, and the private constructor hands each slot to its superclass
 * field before scheduling a first pass. setIsEditing, reached directly or through setVariable,
 * stores the value, raises dirty bit 0x1 and requests a rebind, while invalidateAll raises bit
 * 0x2. When either bit is set, executeBindings shows the text while editing and hides it
 * otherwise.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public class TwitterPostTemplateBindingImpl extends TwitterPostTemplateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are absent from this map because the root layout and the tap-to-change
        // text are found through their tags instead of by id.
        sViewsWithIds.put(R.id.profileImage, 2);
        sViewsWithIds.put(R.id.profileNameEditText, 3);
        sViewsWithIds.put(R.id.usernameEditText, 4);
        sViewsWithIds.put(R.id.postEditText, 5);
        sViewsWithIds.put(R.id.contentFrameParent, 6);
        sViewsWithIds.put(R.id.contentFrame, 7);
        sViewsWithIds.put(R.id.contentImage, 8);
        sViewsWithIds.put(R.id.ageEditText, 9);
    }

    public TwitterPostTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TwitterPostTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            );
        // Both tagged views have their tags cleared once mapBindings has read them, and the root
        // is then linked to this binding.
        this.tapToChangeText.setTag(null);
        this.twitterPostTemplateParentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh and falls inside the 0x3 mask tested in
                // executeBindings, so the first pass sets the text's visibility even if isEditing
                // was never set.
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
        // 89 is the BR id of the isEditing variable
        if (89 == variableId) {
            // A variable that is not a Boolean makes this cast throw ClassCastException; null is
            // accepted and later reads as false.
            setIsEditing((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEditing(@Nullable java.lang.Boolean isEditing) {
        this.mIsEditing = isEditing;
        synchronized(this) {
            // Bit 0x1 is ORed in rather than assigned, so a pending full-refresh bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding hear of the new value under the same id setVariable
        // accepts, and requestRebind schedules the pass that applies it.
        notifyPropertyChanged(89);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // safeUnbox turns null, the starting value, into false, so the text stays GONE until
        // editing is switched on.
        java.lang.Boolean isEditing = mIsEditing;
        int isEditingViewVISIBLEViewGONE = 0;

        // Mask 0x3 covers both the isEditing bit and the full-refresh bit; for example, after
        // setIsEditing(true) the flags are 0x1, the test passes and the text becomes VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isEditing)
                boolean androidxDatabindingViewDataBindingSafeUnboxIsEditing = androidx.databinding.ViewDataBinding.safeUnbox(isEditing);
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsEditing) {
                            // Bits 0x8 and 0x4 only record in the local copy which branch was
                            // taken; nothing later in this method tests them.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(isEditing) ? View.VISIBLE : View.GONE
                isEditingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsEditing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The view is touched only when one of the two input bits was set, so a pass without a
        // relevant change leaves its visibility as it was.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tapToChangeText.setVisibility(isEditingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
