/*
 * Hands the list optimization config to the layout's OptimizedNestedScrollView whenever the config
 * is set or the binding is fully refreshed. The id table names only the container, in slot 2,
 * while the root and the scroll view take slots 0 and 1 of a three-slot array. setListOptConfig
 * sets bit 0x1 and requests a rebind, invalidateAll sets 0x4, and executeBindings applies the
 * config when any bit in 0x7 is set.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import belvalia.capshot.R;

public class SpecificNotificationsBindingImpl extends SpecificNotificationsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final ui.widgets.views.OptimizedNestedScrollView mboundView1;

    public SpecificNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SpecificNotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The scroll view has no public field; the binding keeps this private reference to call
        // setConfig on it.
        this.mboundView1 = (ui.widgets.views.OptimizedNestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        // Id 11 routes to the config setter and id 71 to the view model setter; any other id
        // returns false.
        if (11 == variableId) {
            setListOptConfig((util.performance.opthandlers.ListOptimizationConfig) variable);
        }
        else if (71 == variableId) {
            setViewModel((ui.tabs.notification.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListOptConfig(@Nullable util.performance.opthandlers.ListOptimizationConfig ListOptConfig) {
        this.mListOptConfig = ListOptConfig;
        synchronized(this) {
            // Bit 0x1 plus the rebind request makes the next pass push the new config, even a null
            // one, to the scroll view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ui.tabs.notification.NotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
        util.performance.opthandlers.ListOptimizationConfig listOptConfig = mListOptConfig;
        // 0x7 covers 0x1 from the config setter and 0x4 from invalidateAll. The first pass after
        // construction therefore applies whatever config is stored, or null if none has been set.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setConfig(listOptConfig);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
