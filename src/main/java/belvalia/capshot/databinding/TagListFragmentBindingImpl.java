/*
 * Binds a tag list layout's views to a SearchTagsViewModel and a ListOptimizationConfig. Setters
 * and LiveData callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object lock, then updates only the views whose inputs changed.
 * The view model's search string and no-results LiveData are observed through local field slots 0
 * and 1, so their changes enter the same dirty-bit path. The scroll view receives the config, and
 * the text view shows a no-results message and its visibility.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;

import ui.tabs.search.SearchTagsViewModel;
import ui.widgets.views.OptimizedScrollView;

import util.performance.opthandlers.ListOptimizationConfig;

public class TagListFragmentBindingImpl extends TagListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the two views that have no binding expressions in slots 3 and 4 of the bindings
        // array; mapBindings fills slots 0 to 2 from the layout's tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(belvalia.capshot.R.id.referenceView, 4);
    }
    // views
    @NonNull
    private final OptimizedScrollView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public TagListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, covering slots 0 to 4 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TagListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, one for each LiveData slot registered in
        // executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (OptimizedScrollView) bindings[1];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tagListParent.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every value into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which loses nothing because 0x10 lies inside every mask
                // in executeBindings. For example, 0x10 & 0x14, 0x10 & 0x19 and 0x10 & 0x1a are
                // all nonzero, so all three view updates run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a LiveData callback since the last pass, means
            // the views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not use, so the caller can tell the variable was
     * not applied; a value of the wrong type fails at the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setHastagListOptConfig((ListOptimizationConfig) variable);
        }
        else if (71 == variableId) {
            setViewModel((SearchTagsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHastagListOptConfig(@Nullable util.performance.opthandlers.ListOptimizationConfig HastagListOptConfig) {
        this.mHastagListOptConfig = HastagListOptConfig;
        synchronized(this) {
            // Bit 0x4 is tested only by mask 0x14, so a new config refreshes the scroll view but
            // leaves the text view alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SearchTagsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19 and 0x1a, so a new view model re-reads both LiveData
            // fields, moves their observations and redraws the message and its visibility. It is
            // not in 0x14, so the config is not reapplied.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits; localFieldId is the slot passed to
     * updateLiveDataRegistration. A true result makes the base class schedule a rebind, and
     * unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNoResults((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchString, int fieldId) {
        // Only a fieldId of 0, a change of the whole value, counts; any other id leaves the flags
        // untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelNoResults(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoResults, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change that arrives while views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        util.performance.opthandlers.ListOptimizationConfig hastagListOptConfig = mHastagListOptConfig;
        java.lang.String noResultsMessage = null;
        SearchTagsViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoResults = null;
        java.lang.Boolean viewModelNoResultsGetValue = null;
        boolean viewModelNoResultsGetValueJavaLangBooleanUnboxViewModelNoResultsGetValue = false;
        boolean AndroidUtilityTernaryOneTwo = false;
        int AndroidDatabindingAdaptersViewBindingAdaptersSetVisibilityViewModelNoResultsGetValue0X81212221 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchString = null;

        // 0x1b joins every bit that feeds either LiveData read: search string, no-results, view
        // model and full invalidation.
        if ((dirtyFlags & 0x1bL) != 0) {
            // Example: with a search string of cat, the message reads No results found for 'cat'.
            // A null view model, LiveData or value is concatenated as null between the quotes.
            if ((dirtyFlags & 0x19L) != 0) {

                // read viewModel != null ? viewModel.searchString : null
                viewModelSearchString = ((viewModel != null) ? viewModel.getSearchString() : null);
                // Slot 0 observes the current search string LiveData; passing null, as when the
                // view model is null, drops the earlier observation.
                updateLiveDataRegistration(0, viewModelSearchString);


                // read ("No results found for '" + viewModelSearchString.getValue()) + "'"
                noResultsMessage = ("No results found for '" + ((viewModelSearchString != null) ? viewModelSearchString.getValue() : null)) + "'";
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel != null ? viewModel.noResults : null
                    viewModelNoResults = ((viewModel != null) ? viewModel.getNoResults() : null);
                    // Slot 1 observes the no-results LiveData in the same way.
                    updateLiveDataRegistration(1, viewModelNoResults);


                    // read viewModel.noResults.getValue()
                    viewModelNoResultsGetValue = ((viewModelNoResults != null) ? viewModelNoResults.getValue() : null);


                    // read viewModel.noResults.getValue() ? true : false
                    viewModelNoResultsGetValueJavaLangBooleanUnboxViewModelNoResultsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoResultsGetValue);
                // safeUnbox turns a null Boolean into false, so a null view model, LiveData or
                // value ends in View.GONE.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelNoResultsGetValueJavaLangBooleanUnboxViewModelNoResultsGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read viewModel.noResults.getValue() ? true : false
                    AndroidUtilityTernaryOneTwo = ((viewModelNoResultsGetValueJavaLangBooleanUnboxViewModelNoResultsGetValue) ? (true) : (false));
                    // read viewModel.noResults.getValue() ? true : false ? View.VISIBLE : View.GONE
                    AndroidDatabindingAdaptersViewBindingAdaptersSetVisibilityViewModelNoResultsGetValue0X81212221 = AndroidUtilityTernaryOneTwo ? View.VISIBLE : View.GONE;
            }
        }
        // A new config or a full invalidation hands the config, possibly null, to the scroll view.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView1.setConfig(hastagListOptConfig);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs for 0x19, so a search-string change alone rewrites the message without
            // recomputing visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, noResultsMessage);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs for 0x1a: true shows the text view, while false or null gives View.GONE, which
            // also removes it from layout.
            this.mboundView2.setVisibility(AndroidDatabindingAdaptersViewBindingAdaptersSetVisibilityViewModelNoResultsGetValue0X81212221);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;


    /* flag mapping
        flag 0 (0x1L): viewModel.searchString
        flag 1 (0x2L): viewModel.noResults
        flag 2 (0x4L): hastagListOptConfig
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.noResults ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.noResults ? View.VISIBLE : View.GONE
    flag mapping end*/
}
