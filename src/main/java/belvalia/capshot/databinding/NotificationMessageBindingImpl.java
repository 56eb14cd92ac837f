/*
 * Keeps the notification_message views in step with a NotificationData value through dirty bits.
 * setNotif stores the value, sets bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears the bits under the object's lock and applies only what
 * they mark: the text view gets notif.errorMessage and the root gets the notification width
 * adapter.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ui.notification.NotificationData;

import util.BindingAdaptersKt;

/**
 * Concrete binding for notification_message, bound like notification_error: notif.errorMessage
 * goes to the text (slot 1) and the root gets the notification width.
 */
public class NotificationMessageBindingImpl extends NotificationMessageBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public NotificationMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into a two-slot array, slot 0 the root RelativeLayout and
        // slot 1 the TextView; no ids or includes are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NotificationMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them, dropping the all-ones start value; 0x2
                // reaches both branches of executeBindings.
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
        // 43 is the id that setNotif also passes to notifyPropertyChanged; any other id returns
        // false and changes nothing.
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
            // Zeroing the bits inside the lock means a setNotif that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        NotificationData notif = mNotif;
        String notifErrorMessage = null;

        // 0x3 accepts either bit. After setNotif alone the flags are 0x1, so the text is refreshed
        // but the width branch, which needs 0x2, is skipped. A null notif leaves the message null,
        // and that null is passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {
            if (notif != null) {
                // read notif.errorMessage
                notifErrorMessage = notif.getErrorMessage();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdaptersKt.setnotificationWidth(this.mboundView0, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, notifErrorMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
