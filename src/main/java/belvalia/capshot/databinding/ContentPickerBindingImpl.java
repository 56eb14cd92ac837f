/*
 * Concrete binding for content_picker. A static table maps each view id to a slot in the array
 * that mapBindings fills, and the private constructor passes those slots to ContentPickerBinding
 * in its parameter order. A dirty-flag word, guarded by the instance lock, records whether a
 * rebind is pending. Only variable id 71 is accepted, and it is routed to setViewModel, which
 * stores the model without marking anything dirty. executeBindings clears the flags and pushes no
 * values to any view.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public class ContentPickerBindingImpl extends ContentPickerBinding  {

    /**
     * No included layouts are tracked for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 are indices into the bindings array, and slot 0 is left for the root. The
        // array therefore needs 12 entries, which is the count passed to mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stickerPickerContainer, 1);
        sViewsWithIds.put(R.id.memesBtn, 2);
        sViewsWithIds.put(R.id.cameraBtn, 3);
        sViewsWithIds.put(R.id.stickersBtn, 4);
        sViewsWithIds.put(R.id.searchContainer, 5);
        sViewsWithIds.put(R.id.searchBox, 6);
        sViewsWithIds.put(R.id.clearSearchBtn, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.stickerTabsContainer, 9);
        sViewsWithIds.put(R.id.gifBtn, 10);
        sViewsWithIds.put(R.id.gifStickerBtn, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ContentPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 12-entry array using sViewsWithIds. The private
        // constructor then reads that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ContentPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange
        // returning false loses nothing. Each cast matches the table above: for example, cameraBtn
        // is the first view parameter and is taken from bindings[3], the slot given to
        // R.id.cameraBtn.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on root, so the binding
        // can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so that the rebind it requests never meets
        // unassigned views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit in the flag mapping at the end of the class. Once it is set,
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 71 is the only id this class accepts. Any other id returns false so the caller knows the
        // value was ignored, and a value of the wrong type makes the cast throw
        // ClassCastException.
        if (71 == variableId) {
            setViewModel((ui.tabs.mediacapture.streams.meme.MediaSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ui.tabs.mediacapture.streams.meme.MediaSelectionViewModel ViewModel) {
        // Stores the model only. No dirty bit is set and no rebind is requested, since
        // executeBindings reads no variable.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a flag set by another thread during
        // binding is kept for the next pass instead of being wiped. The copy is not read
        // afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
