/*
 * Pushes the list optimization config into the layout's OptimizedNestedScrollView, the only bound
 * expression in people_tab_fragment. setUserListConfig raises bit 0x1 and schedules a rebind, and
 * the constructor raises 0x4, the invalidate-all bit. executeBindings clears the flags under the
 * lock and calls setConfig when either bit was set. setViewModel only stores the model: it sets no
 * bit, sends no notification and requests no rebind.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import belvalia.capshot.R;

public class PeopleTabFragmentBindingImpl extends PeopleTabFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 hold the root and the scroll view, which are found by their tags, so the
        // id views start at 2.
        sViewsWithIds.put(R.id.clearSearchBtn, 2);
        sViewsWithIds.put(R.id.container, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final ui.widgets.views.OptimizedNestedScrollView mboundView1;

    public PeopleTabFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 for the root, 1 for the scroll view, and 2 and 3 for the two id
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PeopleTabFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ui.widgets.views.OptimizedNestedScrollView) bindings[1];
        // The tags are cleared after mapping, once they have served to locate the root and the
        // scroll view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the invalidate-all bit. No method in this class sets bit 0x2.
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
        // 52 is the id that setUserListConfig notifies with, and 71 routes to setViewModel. Any
        // other id returns false, and a value of the wrong type fails at the cast.
        if (52 == variableId) {
            setUserListConfig((util.performance.opthandlers.ListOptimizationConfig) variable);
        }
        else if (71 == variableId) {
            setViewModel((ui.tabs.profile.social.tabs.followers.UsersTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserListConfig(@Nullable util.performance.opthandlers.ListOptimizationConfig UserListConfig) {
        this.mUserListConfig = UserListConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the change before the rebind is requested.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ui.tabs.profile.social.tabs.followers.UsersTabViewModel ViewModel) {
        // Replacing the model schedules no pass, and executeBindings never reads it.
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
            // The snapshot and the clear happen under one lock, so a config set during a pass
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        util.performance.opthandlers.ListOptimizationConfig userListConfig = mUserListConfig;
        // Worked example: after construction the flags are 0x4, and 0x4 & 0x5 = 0x4, so setConfig
        // runs with the current config, which may be null. A later setUserListConfig gives 0x1 &
        // 0x5 = 0x1, and setConfig runs again. Bit 0x2 on its own would give 0, and the call would
        // be skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // When no config has been set, null is passed on unchanged.
            this.mboundView1.setConfig(userListConfig);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
