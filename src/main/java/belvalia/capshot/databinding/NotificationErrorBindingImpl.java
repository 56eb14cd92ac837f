/*
 * Shows a NotificationData's error message in a text view inside a RelativeLayout root and applies
 * the width adapter to that root. setNotif sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes both under the lock, sets the width only when 0x2 is present, and sets the
 * message whenever either bit is.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ui.notification.NotificationData;

import util.BindingAdaptersKt;

public class NotificationErrorBindingImpl extends NotificationErrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: each view is found through binding tags, with no id lookups and no
        // included layouts.
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public NotificationErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the RelativeLayout root, 1 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NotificationErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; because 0x2 & 0x3 is non-zero, the message is rebound
                // as well as the width.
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
        // Returns false for any id other than the one setNotif answers to, so callers can tell the
        // variable is absent from this layout.
        if (43 == variableId) {
            setNotif((NotificationData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotif(@Nullable NotificationData Notif) {
        this.mNotif = Notif;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationData notif = mNotif;
        String notifErrorMessage = null;

        // A null notif leaves notifErrorMessage null, so the text view is given null text rather
        // than the update being skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            if (notif != null) {
                // read notif.errorMessage
                notifErrorMessage = notif.getErrorMessage();
            }
        }
        // Example: a later setNotif gives flags 0x1, and 0x1 & 0x2 is zero, so the width call is
        // skipped and only the text is set.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdaptersKt.setnotificationWidth(this.mboundView0, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, notifErrorMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notif
        flag 1 (0x2L): null
    flag mapping end*/
}
