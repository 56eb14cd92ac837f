/*
 * Concrete binding for discover_fragment. It maps five child views by id and the RelativeLayout
 * root into slot 0, then hands the children to the base constructor. setVariable accepts only id
 * 71 and routes it to setViewModel, which stores the model. No expression reads the model, so
 * executeBindings only clears the single dirty bit.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import belvalia.capshot.R;

import ui.tabs.discover.DiscoverViewModel;

/**
 * Concrete binding for discover_fragment; the view model is only stored.
 */
public class DiscoverFragmentBindingImpl extends DiscoverFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps ids to slots. For example, R.id.feedViewPager goes to slot 1 and
        // R.id.notificationsIcon to slot 5, and the constructor casts those slots to
        // CustomViewPager and ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedViewPager, 1);
        sViewsWithIds.put(R.id.viewPagerMovableBackground, 2);
        sViewsWithIds.put(R.id.discoverBtn, 3);
        sViewsWithIds.put(R.id.followingBtn, 4);
        sViewsWithIds.put(R.id.notificationsIcon, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DiscoverFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in slot 0 and the five ids in slots 1 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DiscoverFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, 3, 1, 4, 5, 2. Editing the
        // table without updating these indices would cast the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (ui.widgets.views.CustomViewPager) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Frees the root's plain tag after mapping, before setRootTag links this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Any id other than 71 returns false and leaves the model unchanged.
        if (71 == variableId) {
            setViewModel((DiscoverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DiscoverViewModel ViewModel) {
        // Sets no dirty bit, sends no notification and requests no rebind, so hasPendingBindings
        // is not affected by a new model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view reads the model here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
