/*
 * Binds the group's name into the name EditText one way, from model to view. setViewModel stores
 * the model, sets a dirty bit, notifies id 71 and requests a rebind. executeBindings later takes
 * the flags under the lock, reads viewModel.group.name with null checks, and sets the text. The
 * other four views are only located by id and exposed for callers.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belvalia.capshot.R;

import data.model.user.Group;

import ui.tabs.profile.groups.EditGroupViewModel;

/**
 * Concrete binding for edit_group. The name field starts with viewModel.group.name; bit 0x1 is a
 * new view model and 0x2 a full invalidation.
 */
public class EditGroupBindingImpl extends EditGroupBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the tagged name field; the rest are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.deleteBtn, 3);
        sViewsWithIds.put(R.id.addMembersBtn, 4);
        sViewsWithIds.put(R.id.userListContainer, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EditGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in slot 0, the tagged name field in slot 1 and the four ids in slots
        // 2 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EditGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the base parameters: 4, 2, 3, 1, 5. For example, bindings[1] becomes
        // groupNameEditText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears the tag that placed the name field in slot 1, so the view's plain tag is free
        // again.
        this.groupNameEditText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the pass it schedules finds the views set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the all-ones starting value, leaving only 0x2
                // pending.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false and leaves the model unchanged.
        if (71 == variableId) {
            setViewModel((EditGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EditGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags under the same
            // lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        // Schedules a later executeBindings pass rather than updating the text immediately.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setViewModel during this pass sets
            // a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditGroupViewModel viewModel = mViewModel;
        Group viewModelGroup = null;
        String viewModelGroupName = null;

        // Mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the name is read. After only setViewModel they are 0x1, and the name is also read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.group
                    viewModelGroup = viewModel.getGroup();
                }
                // A null model or a model whose group is null leaves the name null, and null is
                // then passed to setText.
                if (viewModelGroup != null) {
                    // read viewModel.group.name
                    viewModelGroupName = viewModelGroup.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The name is written to the field only when a bit is set, so a pass with clear flags
            // leaves the user's edits alone.
            TextViewBindingAdapter.setText(this.groupNameEditText, viewModelGroupName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
