/*
 * Renders a message's note into the single TextView of the note layout. setChatMessage sets flag
 * 0x1 and schedules a rebind. executeBindings then clears the flags, reads the note, and hands
 * both the note and the whole message to messageText.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import data.model.chat.ChatMessage;

import ui.tabs.conversations.chat.ChatBindingAdaptersKt;

public class ChatNoteBindingImpl extends ChatNoteBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id map: the root TextView is found as slot 0 of a
        // one-element array.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ChatNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ChatNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never has work and always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.noteContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 marks a full invalidate and falls inside the 0x3 mask, so the first
                // pass binds the view even before any message is set.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (91 == variableId) {
            setChatMessage((ChatMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x1, notifies property 91 and schedules a rebind.
     */
    public void setChatMessage(@Nullable ChatMessage ChatMessage) {
        this.mChatMessage = ChatMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter called during binding is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        data.model.chat.ChatMessage chatMessage = mChatMessage;
        java.lang.String chatMessageNote = null;

        // Mask 0x3 covers a new message (0x1) and a full invalidate (0x2). With a null message the
        // note stays null, and messageText receives null for both arguments.
        if ((dirtyFlags & 0x3L) != 0) {



                if (chatMessage != null) {
                    // read chatMessage.note
                    chatMessageNote = chatMessage.getNote();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ChatBindingAdaptersKt.messageText(this.noteContainer, chatMessageNote, chatMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatMessage
        flag 1 (0x2L): null
    flag mapping end*/
}
