/*
 * Binds session_expired_notif. Its one binding applies setnotificationWidth to the root layout
 * with a constant true. setNotif only stores the value and sets no dirty bit, so it never triggers
 * a rebind. The width binding runs only when invalidateAll has set bit 0x2, which the constructor
 * does once.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belvalia.capshot.R;

import ui.notification.NotificationData;

public class SessionExpiredNotifBindingImpl extends SessionExpiredNotifBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // loginBtn takes slot 1 and the root layout takes slot 0.
        sViewsWithIds.put(R.id.loginBtn, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // General Variables
    private long mDirtyFlags = -1L;
    public SessionExpiredNotifBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for loginBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SessionExpiredNotifBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets, and it gates the width binding.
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
        // 43 is the notif variable id. Any other id returns false.
        if (43 == variableId) {
            setNotif((ui.notification.NotificationData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotif(@Nullable NotificationData Notif) {
        // Stores the value only. No flag is set and no rebind is requested.
        this.mNotif = Notif;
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
        // Only invalidateAll sets 0x2, so this runs once after construction and again only on
        // later invalidateAll calls.
        if ((dirtyFlags & 0x2L) != 0) {

            // The argument is the constant true, so the result never depends on notif.
            util.BindingAdaptersKt.setnotificationWidth(this.mboundView0, true);
        }
    }
}
