/*
 * Concrete binding for a conversation list row. It finds the views, keeps a bit set of pending
 * changes, and on rebind writes the conversation's name tag into convNameText and turns on outline
 * clipping for recentMedia. setConversation and invalidateAll set dirty bits under the object's
 * lock and then request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, and updates only the views whose bits were set.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import data.model.chat.Conversation;

public class ConversationListItemBindingImpl extends ConversationListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots 0 to 2 are not
     * listed, and those are exactly the three views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(belvalia.capshot.R.id.convBg, 3);
        sViewsWithIds.put(belvalia.capshot.R.id.trashBtn, 4);
        sViewsWithIds.put(belvalia.capshot.R.id.slideContainer, 5);
        sViewsWithIds.put(com.facebook.R.id.image, 6);
        sViewsWithIds.put(belvalia.capshot.R.id.unreadCount, 7);
        sViewsWithIds.put(belvalia.capshot.R.id.lastMessage, 8);
        sViewsWithIds.put(belvalia.capshot.R.id.interactParent, 9);
    }

    public ConversationListItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each index 0 through 9 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ConversationListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: each index is cast to the type of the matching parameter, so
        // bindings[0] becomes convItemCOntainer and bindings[1] becomes convNameText; a swapped
        // index would put a view in the wrong field or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Only the three views missing from sViewsWithIds have their tags reset here.
        this.convItemCOntainer.setTag(null);
        this.convNameText.setTag(null);
        this.recentMedia.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind fills all views even if setConversation is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the everything bit, and since executeBindings
                // tests with 0x3 it alone triggers a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is still set, meaning executeBindings has not run since the
            // last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 59 is handled; any other id returns false and leaves the binding unchanged, and
        // a value of the wrong type fails the Conversation cast.
        if (59 == variableId) {
            setConversation((Conversation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConversation(@Nullable Conversation Conversation) {
        // The field is written before the bit is set, so a rebind that sees 0x1 reads the new
        // value; null is allowed and leads to null text in convNameText.
        this.mConversation = Conversation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id 59 that setVariable accepts.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change made while the views
            // update sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String conversationNameTag = null;
        Conversation conversation = mConversation;

        // Example: after only setConversation, flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // name tag is read and set; recentMedia is skipped because 0x1 & 0x2 is 0.
        if ((dirtyFlags & 0x3L) != 0) {
            // read conversation != null ? conversation.getNameTag() : null
            conversationNameTag = ((conversation != null) ? (conversation.getNameTag()) : (null));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.convNameText, conversationNameTag);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on the 0x2 everything pass, after construction or invalidateAll, because
            // the value passed is a constant.
            util.BindingAdaptersKt.setClipToOutline(this.recentMedia, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): conversation
        flag 1 (0x2L): any
    flag mapping end*/
}
