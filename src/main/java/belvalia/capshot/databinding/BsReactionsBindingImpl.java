/*
 * Concrete binding for bs_reactions that sets the ViewPager's adapter from the bound
 * ReactionsTabAdapter. The constructor maps three views with no id table, clears their tags and
 * calls invalidateAll. setReactionsTabAdapter stores the adapter, sets dirty bit 0x1, notifies
 * property 37 and requests a rebind. executeBindings swaps out the flags under the lock, and if
 * 0x1 or 0x2 is set it calls ViewPager.setAdapter with the stored value. No observable fields are
 * registered, so onFieldChange returns false.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import ui.dedicated.reactions.ReactionsTabAdapter;

@SuppressWarnings({"unchecked","deprecation"})
public class BsReactionsBindingImpl extends BsReactionsBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all three slots come from views the layout marks for binding: slots 0
        // and 1 are LinearLayouts and slot 2 is the pager.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout mboundView1;

    public BsReactionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BsReactionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the base class's viewPager field before the local views are assigned.
        super(bindingComponent, root, 0
            , (ViewPager) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Exactly 0x2, which alone passes the 0x3 mask in executeBindings.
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
        // Only variable id 37 is accepted; any other id returns false.
        if (37 == variableId) {
            setReactionsTabAdapter((ReactionsTabAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReactionsTabAdapter(@Nullable ReactionsTabAdapter ReactionsTabAdapter) {
        this.mReactionsTabAdapter = ReactionsTabAdapter;
        synchronized(this) {
            // OR keeps a pending 0x2, so a full invalidate is not downgraded to a single-variable
            // change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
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
        // localize variables for thread safety
        // reactionsTabAdapter
        ReactionsTabAdapter reactionsTabAdapter = mReactionsTabAdapter;

        // Right after construction the flags are 0x2, so setAdapter runs once even with a null
        // adapter. Each later setter call repeats it with the new value.
        if ((dirtyFlags & 0x3L) != 0) {
            this.viewPager.setAdapter(reactionsTabAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
