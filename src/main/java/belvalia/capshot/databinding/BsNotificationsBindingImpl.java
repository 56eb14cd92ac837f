/*
 * Concrete binding for bs_notifications that keeps the nested scroll view in step with a
 * ListOptimizationConfig. The constructor resolves five views through mapBindings, clears their
 * tags and calls invalidateAll. setListOptConfig stores the config, sets dirty bit 0x1 and
 * requests a rebind. executeBindings reads and clears the dirty flags under the object's lock, and
 * when bit 0x1 or 0x2 is set it hands the config to OptimizedNestedScrollView.setConfig. No
 * observable fields are registered, so onFieldChange always returns false.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.R;

import ui.widgets.views.OptimizedNestedScrollView;

import util.performance.opthandlers.ListOptimizationConfig;

@SuppressWarnings({"unchecked","deprecation"})
public class BsNotificationsBindingImpl extends BsNotificationsBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only container and referenceView are looked up by id, into slots 3 and 4 of the bindings
        // array. There are no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(belvalia.capshot.R.id.referenceView, 4);
    }
    // views
    @NonNull
    private final OptimizedNestedScrollView nestedScrollView;
    @NonNull
    private final LinearLayout mboundView1;

    public BsNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: slots 0 to 2 plus the two id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BsNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange tracking nothing. Slot 2 becomes
        // enableNotificationsContainer in the base class.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (View) bindings[4]
            );
        this.enableNotificationsContainer.setTag(null);
        this.nestedScrollView = (OptimizedNestedScrollView) bindings[0];
        this.nestedScrollView.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, replacing any pending 0x1, because 0x2 alone already passes
                // the 0x3 test in executeBindings.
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
        // Only variable id 11 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (11 == variableId) {
            setListOptConfig((ListOptimizationConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListOptConfig(@Nullable ListOptimizationConfig ListOptConfig) {
        this.mListOptConfig = ListOptConfig;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so the next pass still counts as a
            // full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
            // The flags are copied and zeroed under the lock. This way a setter that runs during
            // the pass marks new work instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // listOptConfig
        ListOptimizationConfig ListOptConfig = mListOptConfig;

        // Mask 0x3 covers both the setter bit 0x1 and the full-invalidate bit 0x2. Right after
        // construction the flags are 0x2, so the config is pushed once even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.nestedScrollView.setConfig(ListOptConfig);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
