/*
 * Concrete binding for user_list_item that writes the user's full name into userName and drives
 * three included child bindings. Its own dirty bits are 0x1 for the boolean LiveData, 0x2 and 0x4
 * for changes reported by the follow/unfollow and invite children, 0x8 for a new user and 0x10 for
 * a full invalidate. Invalidation, pending-binding checks, lifecycle owner changes and
 * executeBindings are each forwarded to the three children, so callers only need to drive this
 * parent.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public class UserListItemBindingImpl extends UserListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots. Slot 2, the interactParent row, hosts three included layouts placed in slots
        // 3, 4 and 5, and the id-mapped image, userFullname and moreBtn take slots 6 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"follow_unfollow_toggle", "invite_btn", "select_toggle"},
            new int[] {3, 4, 5},
            new int[] {belvalia.capshot.R.layout.follow_unfollow_toggle, belvalia.capshot.R.layout.invite_btn, belvalia.capshot.R.layout.select_toggle});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.userFullname, 7);
        sViewsWithIds.put(R.id.moreBtn, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final belvalia.capshot.databinding.SelectToggleBinding mboundView2;

    public UserListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UserListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 covers slot 0 for the boolean LiveData and slots 1 and 2 for
        // the follow/unfollow and invite child bindings, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (belvalia.capshot.databinding.InviteBtnBinding) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (belvalia.capshot.databinding.FollowUnfollowToggleBinding) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.interactParent.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The select_toggle include in slot 5 has no public field, so it is kept privately and
        // registered as a contained binding here.
        this.mboundView2 = (belvalia.capshot.databinding.SelectToggleBinding) bindings[5];
        setContainedBinding(this.mboundView2);
        this.userName.setTag(null);
        setRootTag(root);
        // Starts fully dirty, so the first pass sets the name and runs every child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full invalidate redraws the whole item, not just
        // the name.
        socialInteractionWrapper.invalidateAll();
        inviteWrapper.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if this binding or any child still has work, so a caller waiting on this
        // parent also waits on the included layouts.
        if (socialInteractionWrapper.hasPendingBindings()) {
            return true;
        }
        if (inviteWrapper.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 44 and 97 select the two setters; any other id returns false.
        if (44 == variableId) {
            setMutableBoolean((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else if (97 == variableId) {
            setUser((data.model.user.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMutableBoolean(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> MutableBoolean) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, so this call
        // changes nothing on screen.
        this.mMutableBoolean = MutableBoolean;
    }
    public void setUser(@Nullable data.model.user.User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x8 is in the 0x18 mask, so a new user's full name is read on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the LiveData in each included layout is observed under the same owner
        // as this item.
        socialInteractionWrapper.setLifecycleOwner(lifecycleOwner);
        inviteWrapper.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMutableBoolean((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSocialInteractionWrapper((belvalia.capshot.databinding.FollowUnfollowToggleBinding) object, fieldId);
            case 2 :
                return onChangeInviteWrapper((belvalia.capshot.databinding.InviteBtnBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMutableBoolean(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MutableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSocialInteractionWrapper(belvalia.capshot.databinding.FollowUnfollowToggleBinding SocialInteractionWrapper, int fieldId) {
        // Only fieldId 0 sets a bit, and returning true lets the base class schedule a pass. The
        // bit is outside the 0x18 mask, so that pass just lets the children rebind themselves.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInviteWrapper(belvalia.capshot.databinding.InviteBtnBinding InviteWrapper, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        data.model.user.User user = mUser;
        java.lang.String userFullName = null;

        // Mask 0x18 means a full invalidate or a new user. A null user leaves userFullName null,
        // and null is then passed to setText.
        if ((dirtyFlags & 0x18L) != 0) {
                if (user != null) {
                    // read user.fullName
                    userFullName = user.getFullName();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userFullName);
        }
        // The children run on every pass, whatever this binding's own bits were, so each one
        // handles its own pending changes.
        executeBindingsOn(socialInteractionWrapper);
        executeBindingsOn(inviteWrapper);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
