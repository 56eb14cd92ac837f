/*
 * Concrete binding for followers_tab_fragment that feeds the user-list configuration into the
 * layout's OptimizedScrollView. mapBindings yields six slots: the three id-less views at 0 to 2,
 * kept as private fields, and the id-mapped button, container and reference view at 3 to 5.
 * setUserListConfig sets bit 0x1 and requests a rebind, and invalidateAll sets 0x4.
 * executeBindings calls setConfig whenever either bit is pending.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.tabs.profile.social.tabs.followers.UsersTabViewModel;
import ui.widgets.views.OptimizedScrollView;

import util.performance.opthandlers.ListOptimizationConfig;

public class FollowersTabFragmentBindingImpl extends FollowersTabFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids map to slots 3, 4 and 5, matching the casts passed to the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.clearSearchBtn, 3);
        sViewsWithIds.put(com.google.android.material.R.id.container, 4);
        sViewsWithIds.put(R.id.referenceView, 5);
    }

    /**
     * Slots 0 to 2 are views found by binding tag rather than by id, so they are held here instead
     * of in the base class.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final OptimizedScrollView mboundView2;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FollowersTabFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six entries: three tagged views and three id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FollowersTabFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[4]
                , (View) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (OptimizedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass calls setConfig, passing null if no config has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 52 selects the list config and 71 the view model; 52 also matches the id in
        // notifyPropertyChanged(52).
        if (52 == variableId) {
            setUserListConfig((ListOptimizationConfig) variable);
        } else if (71 == variableId) {
            setViewModel((UsersTabViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserListConfig(@Nullable ListOptimizationConfig UserListConfig) {
        this.mUserListConfig = UserListConfig;
        synchronized (this) {
            // The OR keeps 0x4 if a full rebind is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public void setViewModel(@Nullable UsersTabViewModel ViewModel) {
        // Stores the view model only: no dirty bit is set, and executeBindings does not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter racing with this pass keeps its bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListOptimizationConfig userListConfig = mUserListConfig;

        // Example: after setUserListConfig alone dirtyFlags is 0x1, and 0x1 & 0x5 is nonzero, so
        // the config reaches mboundView2; with 0 pending nothing is called.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setConfig(userListConfig);
        }
    }
}
