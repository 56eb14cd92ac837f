/*
 * Fills a dialog body of three text views from three string variables, and hides the title-text
 * view while its string is null. Each setter stores its value, sets its own dirty bit under the
 * lock, notifies observers and asks for a rebind. executeBindings then copies and clears the mask
 * and updates only the views whose bits are set. invalidateAll sets a fourth bit that every mask
 * in executeBindings includes, so the first pass after construction writes all views.
 */
package belvalia.capshot.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * A DataBindingProvider implementation for the "pop_up_dialog.xml" layout.
 */

public class PopUpDialogBindingImpl extends PopUpDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills all four slots from views carrying binding tags, and the
     * constructor then clears those tags with setTag(null).
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    private long mDirtyFlags = -1;

    public PopUpDialogBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PopUpDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes the public nextBtn, while slots 1 and 2 stay private to this class.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.nextBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 (0x8) is part of the 0xc, 0xa and 0x9 masks. It forces every view update
            // without marking any variable as changed.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false.
        if (95 == variableId) {
            setPositiveBtnText((String) variable);
        } else if (90 == variableId) {
            setMessage((String) variable);
        } else if (75 == variableId) {
            setMessageForTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPositiveBtnText(@Nullable java.lang.String positiveBtnText) {
        this.mPositiveBtnText = positiveBtnText;
        synchronized (this) {
            // ORing keeps bits that other setters set since the last rebind, so several changes
            // can be applied in one executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable java.lang.String message) {
        this.mMessage = message;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setMessageForTitle(@Nullable java.lang.String messageForTitle) {
        this.mMessageForTitle = messageForTitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is cleared under the lock before the fields are read. A setter that runs
            // during this pass sets its bit again and so gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String positiveBtnText = mPositiveBtnText;
        java.lang.String message = mMessage;
        java.lang.String messageForTitle = mMessageForTitle;

        int mboundView2Vis = 0;

        // Mask 0xc is bit 2 (messageForTitle) or bit 3 (full invalidation). Only a null title
        // hides the view; any non-null value makes it VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {



                // read messageForTitle != null
                boolean messageForTitleBoolUtilsIsNotEmpty = (messageForTitle != null);
            if ((dirtyFlags & 0xcL) != 0) {
                if(messageForTitleBoolUtilsIsNotEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read messageForTitle != null ? View.VISIBLE : View.GONE
                mboundView2Vis = (messageForTitleBoolUtilsIsNotEmpty) ? View.VISIBLE : View.GONE;
        }
        // Example: after only setMessage, the mask is 0x2. 0x2 & 0xa is nonzero, so mboundView1
        // gets the text. 0x2 & 0xc and 0x2 & 0x9 are zero, so the title view and nextBtn keep
        // their current state.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, message);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, messageForTitle);
            this.mboundView2.setVisibility(mboundView2Vis);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.nextBtn, positiveBtnText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): positiveBtnText
        flag 1 (0x2L): message
        flag 2 (0x4L): messageForTitle
        flag 3 (0x8L): null
        flag 4 (0x10L): messageForTitle != null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): messageForTitle != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
