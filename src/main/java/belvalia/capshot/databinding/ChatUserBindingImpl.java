/*
 * Shows the user's full name in the chat_user layout. setUser stores the user, sets flag 0x2 and
 * schedules a rebind. executeBindings then reads getFullName, allowing for a null user, and writes
 * it to the name TextView. The chat status is stored and has a change handler, but executeBindings
 * reads only the user.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import data.model.user.User;

public class ChatUserBindingImpl extends ChatUserBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id map: all three views carry binding tags and fill slots 0
        // to 2.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final TextView nameText;

    public ChatUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChatUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the chat status LiveData, which onFieldChange handles as local
        // id 0.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for a full invalidate and falls inside the 0x6 mask, so the name is
                // bound on the first pass.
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

    /**
     * Id 40 routes to setChatStatus and id 97 to setUser; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setChatStatus((androidx.lifecycle.MutableLiveData<ui.tabs.conversations.chat.model.ChatStatus>) variable);
        }
        else if (97 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the LiveData; it sets no flag and requests no rebind.
     */
    public void setChatStatus(@Nullable androidx.lifecycle.MutableLiveData<ui.tabs.conversations.chat.model.ChatStatus> ChatStatus) {
        this.mChatStatus = ChatStatus;
    }
    /**
     * Sets flag 0x2, notifies property 97 and schedules a rebind.
     */
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChatStatus((androidx.lifecycle.MutableLiveData<ui.tabs.conversations.chat.model.ChatStatus>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets flag 0x1 and returns true, which makes the base class request a rebind.
     * Because 0x1 is outside the 0x6 mask, that pass leaves the name text as it was.
     */
    private boolean onChangeChatStatus(androidx.lifecycle.MutableLiveData<ui.tabs.conversations.chat.model.ChatStatus> ChatStatus, int fieldId) {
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
        // Copies and clears the flags under the lock, so a setUser during binding is kept for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        data.model.user.User user = mUser;
        java.lang.String userFullName = null;

        // Mask 0x6 is the user flag 0x2 plus the full-invalidate flag 0x4. For example, flags 0x2
        // give 0x2 & 0x6 = 0x2, so the name is read again; a null user leaves the text null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (user != null) {
                    // read user.fullName
                    userFullName = user.getFullName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userFullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatStatus
        flag 1 (0x2L): user
        flag 2 (0x4L): null
    flag mapping end*/
}
