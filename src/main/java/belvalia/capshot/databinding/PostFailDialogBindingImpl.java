/*
 * Binds a failure-notification layout to one ContentNotification variable. setNotif stores it and
 * sets bit 0, invalidateAll sets bit 1, and executeBindings picks its work by bit. Only bit 1
 * triggers the two BindingAdaptersKt calls, so they run after construction or an explicit
 * invalidateAll but not on a later setNotif. Either bit refreshes the message text.
 */
package belvalia.capshot.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belvalia.capshot.R;

import ui.notification.ContentNotification;

import util.BindingAdaptersKt;

/**
 * A DataBindingProvider implementation for the "post_fail_dialog.xml" layout.
 */

public class PostFailDialogBindingImpl extends PostFailDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 3 to 5 are found by id. Slots 1 and 2 come from tagged views, which is why the
     * constructor clears the tags of contentImage and mboundView2.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.notificationParent, 3);
        sViewsWithIds.put(R.id.tryAgainBtn, 4);
        sViewsWithIds.put(R.id.saveToPhoneBtn, 5);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    private long mDirtyFlags = -1;

    public PostFailDialogBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PostFailDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in base-constructor order: slot 1 contentImage, 3
        // notificationParent, 5 saveToPhoneBtn, 4 tryAgainBtn. saveToPhoneBtn is slot 5 and
        // tryAgainBtn slot 4, as set in sViewsWithIds.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
        );
        this.contentImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
        // 43 is the id that setNotif passes to notifyPropertyChanged; any other id returns false.
        if (43 == variableId) {
            setNotif((ContentNotification) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotif(@Nullable ContentNotification notif) {
        this.mNotif = notif;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when notif is null, and then null is what setText receives.
        java.lang.String notifMessage = null;
        ContentNotification notif = mNotif;

        // Mask 0x3 is bit 0 or bit 1. Example: setNotif on a bound binding gives 0x1. 0x1 & 0x3 is
        // nonzero, so the message is read again and set. 0x1 & 0x2 is zero, so the adapter calls
        // below are skipped.
        if ((dirtyFlags & 0x3L) != 0) {





                if (notif != null) {
                    // read notif.message
                    notifMessage = notif.getMessage();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdaptersKt.setClipToOutline(this.contentImage, true);
            BindingAdaptersKt.setnotificationWidth(this.mboundView0, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, notifMessage);
        }
    }
    /* flag mapping
        flag 0 (0x1L): notif
        flag 1 (0x2L): null
    flag mapping end*/
}
