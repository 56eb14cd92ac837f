/*
 * Binds the feed list layout's views to a list-optimization config and a feed view model. Each
 * setter stores its variable, sets that variable's bit in mDirtyFlags and requests a rebind. A
 * change to the view model's load-error LiveData sets bit 0 through onFieldChange. executeBindings
 * takes the flags and clears them under the lock, then pushes the config into the scroll view and
 * the load-error value into an inner LinearLayout, each only when a bit it depends on is set.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belvalia.capshot.R;

// Android databinding implementation

public class FeedListBindingImpl extends FeedListBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the 12-slot bindings array. Slots 0 to 2 have no id entry
     * here: 0 is the root, while 1 and 2 are read as the scroll view and an inner LinearLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.feedSwipeRefresh, 3);
        sViewsWithIds.put(R.id.listOuter, 4);
        sViewsWithIds.put(R.id.feedTopFragmentContainer, 5);
        sViewsWithIds.put(R.id.noFollowingMessageContainer, 6);
        sViewsWithIds.put(R.id.followMessage, 7);
        // This id comes from the Material library's R, not the app's. It fills slot 8, which is
        // the first view handed to the superclass constructor.
        sViewsWithIds.put(com.google.android.material.R.id.container, 8);
        sViewsWithIds.put(R.id.referenceView, 9);
        sViewsWithIds.put(R.id.retryLoadBtn, 10);
        sViewsWithIds.put(R.id.feedInterestsContainer, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Receives the load-error value in executeBindings and is not exposed by the superclass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * mapBindings walks the root view and fills a 12-slot array by id or tag. The private
     * constructor then reads the views out of that array.
     */
    public FeedListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FeedListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, here the single LiveData watched in slot
        // 0. The casts must follow the superclass constructor's parameter order, or views end up
        // in the wrong fields.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[11]
            , (ui.widgets.views.OptimizedNestedScrollView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Views found by tag rather than id have the tag cleared once they are captured.
        this.feedScrollView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x8 is the full-refresh bit. Both masks in executeBindings include it (0xd =
        // 0x8|0x4|0x1, 0xa = 0x8|0x2), so setting only this bit makes every branch run.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the moment any bit is set until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 11 and 71 select listOptConfig and viewModel; any other id returns false and changes
        // nothing. For example, setVariable(71, vm) calls setViewModel and returns true, while
        // setVariable(5, x) returns false.
        boolean variableSet = true;
        if (11 == variableId) {
            setListOptConfig((util.performance.opthandlers.ListOptimizationConfig) variable);
        }
        else if (71 == variableId) {
            setViewModel((ui.tabs.discover.FeedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListOptConfig(@Nullable util.performance.opthandlers.ListOptimizationConfig ListOptConfig) {
        // The value is stored before bit 0x2 is set, so the next executeBindings reads the new
        // config. notifyPropertyChanged(11) informs listeners on this binding.
        this.mListOptConfig = ListOptConfig;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ui.tabs.discover.FeedViewModel ViewModel) {
        // Bit 0x4 falls in mask 0xd, so swapping the view model re-reads isLoadError and moves the
        // LiveData observer to the new model's instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...); any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoadError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoadError, int fieldId) {
        // A fieldId of 0 sets bit 0x1 and returns true so a rebind follows. Any other fieldId
        // returns false and leaves the flags as they are.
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
        // The flags are copied and zeroed under the lock. A change that arrives during binding
        // then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        util.performance.opthandlers.ListOptimizationConfig listOptConfig = mListOptConfig;
        ui.tabs.discover.FeedViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoadError = null;
        java.lang.Boolean viewModelIsLoadErrorGetValue = null;

        // The mask covers the LiveData value (0x1), the view model (0x4) and a full refresh (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoadError
                    viewModelIsLoadError = viewModel.isLoadError();
                }
                // Observes the current LiveData in slot 0 and drops any earlier one. When
                // viewModel is null, null is passed and nothing is observed.
                updateLiveDataRegistration(0, viewModelIsLoadError);


                // If the view model or its LiveData is null, the value stays null and null reaches
                // setIfBool.
                if (viewModelIsLoadError != null) {
                    // read viewModel.isLoadError.getValue()
                    viewModelIsLoadErrorGetValue = viewModelIsLoadError.getValue();
                }
        }
        // 0xa is 0x2|0x8: either the config changed or a full refresh was requested.
        if ((dirtyFlags & 0xaL) != 0) {

            this.feedScrollView.setConfig(listOptConfig);
        }
        // Uses the same mask as the read block, so the adapter only gets a value read in this
        // pass.
        if ((dirtyFlags & 0xdL) != 0) {

            util.BindingAdaptersKt.setIfBool(this.mboundView2, viewModelIsLoadErrorGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoadError
        flag 1 (0x2L): listOptConfig
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
