/*
 * Concrete binding for user_list_fragment that keeps the empty-search message, its visibility and
 * the scroll view's configuration in step with the view model. Setters and LiveData change
 * callbacks only OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later snapshots and clears those bits, rereads the view model's searchString and
 * noResults LiveData, re-registers them in slots 0 and 1, and writes only the views whose masks
 * were hit. The bits are 0x1 for a search text change, 0x2 for a no-results change, 0x4 for a new
 * list config, 0x8 for a new view model and 0x10 for a full invalidate.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.R;

import ui.tabs.search.SearchUsersTabViewModel;
import ui.widgets.views.OptimizedScrollView;

import util.performance.opthandlers.ListOptimizationConfig;

public class UserListFragmentBindingImpl extends UserListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the array that mapBindings fills: container goes to slot 3
        // and referenceView to slot 4, after the tagged root, scroll view and text view in slots 0
        // to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(belvalia.capshot.R.id.referenceView, 4);
    }
    // views
    @NonNull
    private final OptimizedScrollView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public UserListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the three tagged views and the two id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two LiveData slots used by
        // updateLiveDataRegistration and onFieldChange: slot 0 for searchString and slot 1 for
        // noResults.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (OptimizedScrollView) bindings[1];
        // Clears the tag on each bound view once mapBindings has found it.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.userListParent.setTag(null);
        setRootTag(root);
        // Starts with every binding dirty, so the first executeBindings fills in all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask in executeBindings (0x19, 0x1a and 0x14), so a full
                // invalidate redraws all three outputs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use; any nonzero bit means a redraw
            // is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 52 and 71 match the ids these setters pass to notifyPropertyChanged. An unknown id
        // returns false and changes nothing.
        if (52 == variableId) {
            setUserListConfig((ListOptimizationConfig) variable);
        }
        else if (71 == variableId) {
            setViewModel((SearchUsersTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserListConfig(@Nullable ListOptimizationConfig UserListConfig) {
        this.mUserListConfig = UserListConfig;
        synchronized(this) {
            // Bit 0x4 alone selects the setConfig step, so a new config does not recompute the
            // message text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public void setViewModel(@Nullable SearchUsersTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls in both the 0x19 and 0x1a masks, so a new view model rereads both
            // LiveData fields and moves both registrations to the new instances.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchString((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelNoResults((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchString(MutableLiveData<String> ViewModelSearchString, int fieldId) {
        // Only fieldId 0, the LiveData value itself, marks the text dirty; any other id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoResults(MutableLiveData<Boolean> ViewModelNoResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means changes made during this pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListOptimizationConfig userListConfig = mUserListConfig;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchString = null;
        java.lang.String viewModelSearchStringGetValue = null;
        boolean viewModelNoResultsGetValue = false;
        java.lang.String javaLangStringNoResultsForCace = null;
        java.lang.String viewModelSearchStringJavaLangObjectNull = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoResults = null;
        int viewModelNoResultsViewVISIBLEViewGONE = 0;
        SearchUsersTabViewModel viewModel = mViewModel;

        // Mask 0x19 means a full invalidate, a replaced view model or a changed search string.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchString
                    viewModelSearchString = viewModel.getSearchString();
                }
                // Runs even when the value is null, so slot 0 always tracks the current view
                // model's LiveData, or nothing.
                updateLiveDataRegistration(0, viewModelSearchString);


                if (viewModelSearchString != null) {
                    // read viewModel.searchString.getValue()
                    viewModelSearchStringGetValue = viewModelSearchString.getValue();
                }


                // read ("No results found for '") + (viewModel.searchString.getValue())
                javaLangStringNoResultsForCace = ("No results found for '") + (viewModelSearchStringGetValue);
                // read ("No results found for '") + (viewModel.searchString.getValue()) + ("'")
                viewModelSearchStringJavaLangObjectNull = (javaLangStringNoResultsForCace) + ("'");
        }
        // Mask 0x1a means a full invalidate, a replaced view model or a changed no-results flag.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.noResults
                    viewModelNoResults = viewModel.getNoResults();
                }
                updateLiveDataRegistration(1, viewModelNoResults);


                if (viewModelNoResults != null) {
                    // read viewModel.noResults.getValue()
                    viewModelNoResultsGetValue = ViewDataBinding.safeUnbox(viewModelNoResults.getValue());
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelNoResultsGetValue) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read viewModel.noResults.getValue() ? View.VISIBLE : View.GONE
                viewModelNoResultsViewVISIBLEViewGONE = ((viewModelNoResultsGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full invalidate or a new list config reaches the scroll view.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView1.setConfig(userListConfig);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSearchStringJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Visibility and text use separate masks, so a change to one LiveData leaves the other
            // property of the view untouched.
            this.mboundView2.setVisibility(viewModelNoResultsViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
