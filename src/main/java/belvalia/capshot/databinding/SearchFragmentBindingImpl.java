/*
 * Binds the search screen's views to two variables: a list optimization config and a search view
 * model. The constructor maps the inflated view tree into a 13-slot array, passes the views
 * reached by id to the superclass, clears the bound views' tags and marks every binding dirty. The
 * setters and the watcher on the view model's searchFocused live data OR bits into mDirtyFlags and
 * ask for a rebind. executeBindings then takes a snapshot of those bits and clears them under the
 * object lock, and updates only the views whose inputs changed. The bits are 0x1 for the focus
 * value, 0x2 for the config, 0x4 for the view model and 0x8 for a full invalidate.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belvalia.capshot.R;

public class SearchFragmentBindingImpl extends SearchFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a fixed slot of the bindings array that the private constructor reads,
        // so the slot numbers here must match the casts there. For example, searchBox goes to slot
        // 5, which is cast to EditText, and overlayFragment goes to slot 12, which is cast to
        // FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchBox, 5);
        sViewsWithIds.put(R.id.clearSearchBtn, 6);
        sViewsWithIds.put(R.id.collectionContainer, 7);
        sViewsWithIds.put(R.id.referenceView, 8);
        sViewsWithIds.put(R.id.peopleTab, 9);
        sViewsWithIds.put(R.id.tagsTab, 10);
        sViewsWithIds.put(R.id.searchViewPager, 11);
        sViewsWithIds.put(R.id.overlayFragment, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    // General Variables
    private long mDirtyFlags = -1L;
    /**
     * Public entry point. It builds the bindings array from the root view and hands it to the
     * private constructor.
     */
    public SearchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, one more than the highest slot used, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed value, the searchFocused live data,
        // which executeBindings registers as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (ui.widgets.views.OptimizedScrollView) bindings[2]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.collectionsScrollView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starting with every bit set makes the first executeBindings apply all bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit, and every mask in executeBindings includes it:
                // 0xd is 1|4|8 and 0xa is 2|8. So this runs every branch.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind has been requested but not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 11 and 71 are the variable ids for listOptConfig and viewModel. Any other id returns
        // false, which tells the caller this layout has no such variable.
        boolean variableSet = true;
        if (11 == variableId) {
            setListOptConfig((util.performance.opthandlers.ListOptimizationConfig) variable);
        }
        else if (71 == variableId) {
            setViewModel((ui.tabs.search.SearchViewModel) variable);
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
            // Bit 0x2 falls only in mask 0xa, so a new config re-runs setConfig and leaves the
            // focus binding alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ui.tabs.search.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in mask 0xd, so the next pass re-reads and re-registers searchFocused
            // from the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the searchFocused live data registered in executeBindings. Other ids
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchFocused((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchFocused(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSearchFocused, int fieldId) {
        // Field id 0 is the only case that sets bit 0x1 and returns true, which re-runs the focus
        // branch on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen together under the lock, so a setter that runs during this
        // pass sets bits for the next pass and does not lose them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        util.performance.opthandlers.ListOptimizationConfig listOptConfig = mListOptConfig;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSearchFocused = null;
        ui.tabs.search.SearchViewModel viewModel = mViewModel;
        boolean viewModelSearchFocusedGetValueBoolean = false;

        if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.searchFocused
                    if (viewModel != null) {
                        // A null view model leaves the live data null.
                        viewModelSearchFocused = viewModel.getSearchFocused();
                    }
                    // Registering at local field 0 replaces any earlier registration. Once the
                    // view model is swapped, the old live data no longer marks this binding dirty.
                    updateLiveDataRegistration(0, viewModelSearchFocused);

                    // read viewModel.searchFocused.getValue()
                    viewModelSearchFocusedGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSearchFocused != null ? viewModelSearchFocused.getValue() : null);
            // The 0x20 and 0x10 bits record which branch the focus value took. They touch only the
            // local copy, never mDirtyFlags.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelSearchFocusedGetValueBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Runs when bit 0x2 or 0x8 is set. A null config is passed through as is.
            this.collectionsScrollView.setConfig(listOptConfig);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // safeUnbox turns a null value, or the absence of live data, into false. For example,
            // with no view model, mboundView3 is GONE, and it becomes VISIBLE only once
            // searchFocused holds true.
            this.mboundView3.setVisibility((viewModelSearchFocusedGetValueBoolean) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
