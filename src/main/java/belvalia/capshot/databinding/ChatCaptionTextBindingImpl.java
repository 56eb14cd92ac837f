/*
 * Binds a ChatMessage to the caption layout, whose root is the captionText view itself.
 * setChatMessage stores the message, sets bit 0x1 and requests a rebind. executeBindings then
 * reads the caption and passes both the caption and the message to messageText, which sets the
 * view's text. Either input may be null.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChatCaptionTextBindingImpl extends ChatCaptionTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no views with IDs; the one-slot array from mapBindings holds only the root,
        // found by its binding tag.
        sViewsWithIds = null;
    }

    public ChatCaptionTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ChatCaptionTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.captionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone satisfies the 0x3 mask, so the first pass always calls
                // messageText, even when no message is set.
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
        // Returns false for any id other than chatMessage's 91.
        boolean variableSet = true;
        // 91: chatMessage
        if (91 == variableId) {
            setChatMessage((data.model.chat.ChatMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatMessage(@Nullable data.model.chat.ChatMessage ChatMessage) {
        this.mChatMessage = ChatMessage;
        synchronized(this) {
            // Bit 0x1 falls under the 0x3 mask, so each new message, null included, reaches
            // messageText on the next pass.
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
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a message set during this
            // pass schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // caption
        java.lang.String caption = null;
        // chatMessage
        data.model.chat.ChatMessage chatMessage = mChatMessage;
        // chatMessage.getCaption()
        java.lang.String chatMessageCaption = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: with a null message, caption stays null, and messageText is called with
                // captionText, null and null.
                if (chatMessage != null) {
                    // read chatMessage.getCaption()
                    chatMessageCaption = chatMessage.getCaption();
                }
                caption = chatMessageCaption;
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter receives the whole message as well as its caption.
            ui.tabs.conversations.chat.ChatBindingAdaptersKt.messageText(this.captionText, caption, chatMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatMessage
        flag 1 (0x2L): null
    flag mapping end*/
}
