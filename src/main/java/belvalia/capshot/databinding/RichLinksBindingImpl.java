/*
 * Binds a chat message to the root container of the rich_links layout, passing it to a chat
 * adapter that builds the link views. setMesg stores the message and sets dirty bit 0x1.
 * invalidateAll sets 0x2, the full-refresh bit. executeBindings calls the adapter whenever either
 * bit is set.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import data.model.chat.ChatMessage;

import ui.tabs.conversations.chat.ChatBindingAdaptersKt;

public class RichLinksBindingImpl extends RichLinksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RichLinksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one bound view, the root, so the array has one slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RichLinksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, so the first pass runs setLinks even if no message
                // was given.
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
        // 85 is the generated id for mesg. Any other id returns false.
        if (85 == variableId) {
            setMesg((ChatMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMesg(@Nullable ChatMessage Mesg) {
        // The value is stored before the bit is set, so the pass triggered by requestRebind reads
        // the new message.
        this.mMesg = Mesg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatMessage mesg = mMesg;

        // 0x3 covers the mesg bit and the full-refresh bit, so either one runs the adapter. mesg
        // may be null here, and setLinks receives it as is.
        if ((dirtyFlags & 0x3L) != 0) {

            ChatBindingAdaptersKt.setLinks(this.mboundView0, mesg);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mesg
        flag 1 (0x2L): null
    flag mapping end*/
}
