/*
 * Binds the feed_tags layout to an interests view model and a feed view model. Setters and a
 * change to the interests LiveData each set a bit in mDirtyFlags and request a rebind.
 * executeBindings takes the flags and clears them under the lock, reads the current interests
 * list, and hands it together with the feed view model to setTags, which fills the container.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belvalia.capshot.R;

// Android databinding implementation

public class FeedTagsBindingImpl extends FeedTagsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the scroll view has an id. The container in slot 1 and the root in slot 0 are found
        // by tag.
        sViewsWithIds.put(R.id.feedTagScrollView, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FeedTagsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FeedTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, the interests LiveData in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.HorizontalScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The container was found by tag, so the tag is cleared after it is captured.
        this.interestsListsContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and executeBindings's mask 0xf includes it.
                mDirtyFlags = 0x8L;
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
        // Here id 71 selects a FeedInterestsViewModel and 42 selects the FeedViewModel; any other
        // id returns false. For example, setVariable(42, fvm) calls setFeedViewModel and returns
        // true.
        boolean variableSet = true;
        if (71 == variableId) {
            setViewModel((ui.tabs.discover.FeedInterestsViewModel) variable);
        }
        else if (42 == variableId) {
            setFeedViewModel((ui.tabs.discover.FeedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ui.tabs.discover.FeedInterestsViewModel ViewModel) {
        // Bit 0x2 falls in mask 0xf, so a new view model re-reads getInterests and moves the
        // observer to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setFeedViewModel(@Nullable ui.tabs.discover.FeedViewModel FeedViewModel) {
        // Bit 0x4 also falls in mask 0xf, so a new feed view model re-reads interests and calls
        // setTags again.
        this.mFeedViewModel = FeedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInterests((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 sets bit 0x1 and returns true so a rebind follows. Any other fieldId returns
     * false.
     */
    private boolean onChangeViewModelInterests(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewModelInterests, int fieldId) {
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
        // The flags are copied and zeroed under the lock, so a change during binding sets fresh
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ui.tabs.discover.FeedInterestsViewModel viewModel = mViewModel;
        ui.tabs.discover.FeedViewModel feedViewModel = mFeedViewModel;
        java.util.List<java.lang.String> viewModelInterestsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> viewModelInterests = null;

        // 0xf covers all four bits, so any change re-reads interests and re-registers the
        // observer. For example, a lone setFeedViewModel (0x4) still passes this check.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.interests
                    viewModelInterests = viewModel.getInterests();
                }
                // Drops any earlier LiveData in slot 0. When viewModel is null, null is passed and
                // nothing is observed.
                updateLiveDataRegistration(0, viewModelInterests);


                if (viewModelInterests != null) {
                    // read viewModel.interests.getValue()
                    viewModelInterestsGetValue = viewModelInterests.getValue();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // setTags always receives the list, which is null if the view model or its LiveData is
            // null, together with the current feed view model, so a change to either re-runs it
            // with both.
            ui.tabs.discover.FeedBindingAdaptersKt.setTags(this.interestsListsContainer, viewModelInterestsGetValue, feedViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.interests
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): feedViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
