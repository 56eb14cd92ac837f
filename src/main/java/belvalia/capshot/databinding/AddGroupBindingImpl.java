/*
 * Concrete binding for the add_group layout that turns view model state into visibility, label
 * text and list configuration. Setters and the LiveData callback only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits, clears them under the
 * lock and refreshes only the views whose inputs changed. Bit 0x1 marks the membersAdded LiveData,
 * 0x2 the list config, 0x4 the view model and 0x8 a full invalidation, so each new bit needs a
 * matching mask check in executeBindings.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import data.model.user.Group;

import belvalia.capshot.R;

import ui.tabs.profile.groups.AddGroupViewModel;
import ui.widgets.views.OptimizedScrollView;

import util.BindingAdaptersKt;
import util.performance.opthandlers.ListOptimizationConfig;

public class AddGroupBindingImpl extends AddGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 7);
        sViewsWithIds.put(R.id.groupNameEditText, 8);
        sViewsWithIds.put(R.id.continueBtn, 9);
        sViewsWithIds.put(R.id.searchText, 10);
        sViewsWithIds.put(R.id.clearSearchBtn, 11);
        sViewsWithIds.put(R.id.addedMembersParent, 12);
        sViewsWithIds.put(R.id.addedMembersContainer, 13);
        sViewsWithIds.put(R.id.userListContainer, 14);
        sViewsWithIds.put(R.id.referenceView, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final OptimizedScrollView mboundView6;

    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public AddGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the total slot count: the root, six tagged views and nine views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AddGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves observable slot 0, which executeBindings fills with the membersAdded
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.HorizontalScrollView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[15]
            , (android.widget.EditText) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // These tags served only to locate the views in mapBindings, so they are cleared once the
        // references are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (OptimizedScrollView) bindings[6];
        this.mboundView6.setTag(null);
        this.nextBtn.setTag(null);
        // Links the root view to this binding, so a later lookup of the binding from the root
        // returns this instance.
        setRootTag(root);
        // Schedules the first full pass; until it runs, the views show no bound values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone forces a full refresh, because the masks 0xd, 0xc and 0xa all contain
                // it.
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
        // 5 and 71 are the ids the layout uses for userListOptConfig and viewModel. Any other id
        // returns false, so a caller can tell that the variable does not belong to this layout.
        boolean variableSet = true;
        // 5: userListOptConfig, 71: viewModel
        if (5 == variableId) {
            setUserListOptConfig((ListOptimizationConfig) variable);
        }
        else if (71 == variableId) {
            setViewModel((AddGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserListOptConfig(@Nullable ListOptimizationConfig UserListOptConfig) {
        this.mUserListOptConfig = UserListOptConfig;
        synchronized(this) {
            // Only 0x2 is set, so the next pass touches only the scroll view config, under mask
            // 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable AddGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes the next pass re-read groupName and existingGroup and re-register the
            // membersAdded LiveData, because a new view model can bring a different LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, and it always holds the membersAdded
                // LiveData.
                return onChangeViewModelIsMembersAdded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsMembersAdded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMembersAdded, int fieldId) {
        // fieldId 0 is the general change id. Bit 0x1 refreshes only the view that membersAdded
        // drives, and returning true tells the base class to rebind.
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
        // Taking the snapshot and clearing under the lock means a setter that runs during binding
        // sets a fresh bit and gets its own pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddGroupViewModel viewModel = mViewModel;
        // These defaults are what the views receive when viewModel is null.
        String viewModelGroupName = null;
        Group viewModelExistingGroup = null;
        boolean viewModelExistingGroupBoolean = false;
        String viewModelGroupNameJavaLangStringGroupMembersButtonNameString = null;
        MutableLiveData<Boolean> viewModelIsMembersAdded = null;
        Boolean viewModelIsMembersAddedGetValue = null;
        boolean viewModelGroupNameBoolean = false;
        boolean viewModelGroupNameNotBooleanViewModelGroupNameBoolean = false;

        // 0xd covers a LiveData change, a new view model and a full refresh, the three cases in
        // which membersAdded must be read again.
        if ((dirtyFlags & 0xdL) != 0) {
            // Name and group are read only for a new view model or a full refresh, not for a bare
            // LiveData change.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.groupName
                    viewModelGroupName = viewModel.getGroupName();
                    // read viewModel.existingGroup
                    viewModelExistingGroup = viewModel.getExistingGroup();
                }

                // read (viewModel.groupName) == (null)
                viewModelGroupNameBoolean = (viewModelGroupName) == (null);
                // read (viewModel.groupName) != (null)
                viewModelGroupNameNotBooleanViewModelGroupNameBoolean = !(viewModelGroupNameBoolean);
                // read (viewModel.existingGroup) == (null)
                viewModelExistingGroupBoolean = (viewModelExistingGroup) == (null);
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelExistingGroupBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // Worked case: with a null view model both reads stay null. mboundView3 then gets
                // true, mboundView4 and nextBtn get false, and mboundView1 gets "New Buddy List".
                // Any non-null existingGroup gives "Add Buddies" instead.
                if (viewModelExistingGroupBoolean) {
                    viewModelGroupNameJavaLangStringGroupMembersButtonNameString = "New Buddy List";
                }
                else {
                    viewModelGroupNameJavaLangStringGroupMembersButtonNameString = "Add Buddies";
                }
            }

                // This runs in every 0xd case, so the registration always follows the current view
                // model.
                if (viewModel != null) {
                    // read viewModel.membersAdded
                    viewModelIsMembersAdded = viewModel.isMembersAdded();
                }
                // Putting the LiveData in slot 0 moves observation to it and drops any earlier
                // one. A null argument, when there is no view model, leaves slot 0 unobserved.
                updateLiveDataRegistration(0, viewModelIsMembersAdded);


                // getValue is null if the LiveData was never set, and that null reaches the
                // adapter unchanged.
                if (viewModelIsMembersAdded != null) {
                    // read viewModel.membersAdded.getValue()
                    viewModelIsMembersAddedGetValue = viewModelIsMembersAdded.getValue();
                }
        }
        // The three visibility calls and the label use values computed only inside the 0xc branch,
        // so they must stay under the same mask.
        if ((dirtyFlags & 0xcL) != 0) {

                BindingAdaptersKt.setIfBool(this.mboundView3, viewModelGroupNameBoolean);
                BindingAdaptersKt.setIfBool(this.mboundView4, viewModelGroupNameNotBooleanViewModelGroupNameBoolean);
                // nextBtn and mboundView4 always receive the same value: true exactly when
                // groupName is non-null.
                BindingAdaptersKt.setIfBool(this.nextBtn, viewModelGroupNameNotBooleanViewModelGroupNameBoolean);
            TextViewBindingAdapter.setText(this.mboundView1, viewModelGroupNameJavaLangStringGroupMembersButtonNameString);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // Unlike the calls above, this uses the negated adapter with the boxed value,
                // which can be null.
                BindingAdaptersKt.setNotIfBool(this.mboundView5, viewModelIsMembersAddedGetValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // Runs on a new config or a full refresh; a null config is passed through to the
                // scroll view as is.
                this.mboundView6.setConfig(mUserListOptConfig);
        }
    }
}
