/*
 * Binds a ConversationGroupViewModel and a ListOptimizationConfig to the create_conversation_group
 * layout. Each setter stores its value, ORs its bit into mDirtyFlags under the object's lock, and
 * requests a rebind. executeBindings snapshots and clears the flags and updates only the views
 * whose bits are set. Whether the group name is null drives setIfBool on two containers and the
 * next button, and the config goes to the OptimizedScrollView.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belvalia.capshot.R;

import ui.tabs.conversations.ConversationGroupViewModel;
import ui.widgets.views.OptimizedScrollView;

import util.performance.opthandlers.ListOptimizationConfig;

public class CreateConversationGroupBindingImpl extends CreateConversationGroupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views mapped by id take indexes 5 to 14, after the views at 0 to 4, which are found by
        // tag and untagged in the constructor.
        sViewsWithIds.put(R.id.backBtn, 5);
        sViewsWithIds.put(R.id.titleText, 6);
        sViewsWithIds.put(R.id.groupNameEditText, 7);
        sViewsWithIds.put(R.id.continueBtn, 8);
        sViewsWithIds.put(R.id.searchText, 9);
        sViewsWithIds.put(R.id.clearSearchBtn, 10);
        sViewsWithIds.put(R.id.addedMembersParent, 11);
        sViewsWithIds.put(R.id.addedMembersContainer, 12);
        sViewsWithIds.put(R.id.userListContainer, 13);
        sViewsWithIds.put(R.id.referenceView, 14);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final OptimizedScrollView mboundView4;

    public CreateConversationGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CreateConversationGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.HorizontalScrollView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[14]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (OptimizedScrollView) bindings[4];
        this.mboundView4.setTag(null);
        // nextBtn comes from slot 1, one of the tagged views, so its tag is cleared here even
        // though the superclass stores it.
        this.nextBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone is enough, because every update in executeBindings tests a
                // mask that includes 0x4.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (5 == variableId) {
            setUserListOptConfig((ListOptimizationConfig) variable);
        }
        else if (71 == variableId) {
            // A value of the wrong type makes this cast throw ClassCastException before any state
            // changes.
            setViewModel((ConversationGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserListOptConfig(@Nullable ListOptimizationConfig UserListOptConfig) {
        this.mUserListOptConfig = UserListOptConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ConversationGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // userListOptConfig
        ListOptimizationConfig userListOptConfig = mUserListOptConfig;
        // viewModel
        ConversationGroupViewModel viewModel = mViewModel;
        String viewModelGroupName = null;
        boolean viewModelGroupNameIsNull = false;
        boolean viewModelGroupNameNotNull = false;

        // Mask 0x6 passes on a new view model or a full bind. With a null view model, groupName
        // stays null, so IsNull is true and NotNull is false.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.groupName
                    viewModelGroupName = viewModel.getGroupName();
                }

                // read viewModel.groupName == null
                viewModelGroupNameIsNull = (viewModelGroupName) == (null);
            // read viewModel.groupName != null
            viewModelGroupNameNotNull = (viewModelGroupName) != (null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            util.BindingAdaptersKt.setIfBool(this.mboundView2, viewModelGroupNameIsNull);
            util.BindingAdaptersKt.setIfBool(this.mboundView3, viewModelGroupNameNotNull);
            // nextBtn and mboundView3 get the same flag and mboundView2 gets the opposite; with
            // group name "Team", mboundView2 gets false and the other two get true.
            util.BindingAdaptersKt.setIfBool(this.nextBtn, viewModelGroupNameNotNull);
        }
        // Mask 0x5 reapplies the config only when it was set or on a full bind, so a view-model
        // change leaves the scroll view alone.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView4.setConfig(userListOptConfig);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (local field count 0), so no field change can mark
        // this binding dirty.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): userListOptConfig
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
