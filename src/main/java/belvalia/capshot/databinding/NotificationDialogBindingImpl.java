/*
 * Fills a notification dialog from a ContentNotification: a profile image from its image URI, an
 * icon from its drawable id and the message text, plus a fixed width setting on the root. setNotif
 * stores the value and sets bit 0x1, and invalidateAll sets 0x2. executeBindings takes both bits
 * and reads the three values only when the notification is non-null. It hands them to
 * BindingAdaptersKt and TextViewBindingAdapter, while the width adapter runs only on a 0x2 pass.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belvalia.capshot.R;

import ui.notification.ContentNotification;

import util.BindingAdaptersKt;

public class NotificationDialogBindingImpl extends NotificationDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // endViewContainer carries no expression, so it is found by id into slot 4; slots 0 to 3
        // come from tags on bound views.
        sViewsWithIds.put(R.id.endViewContainer, 4);
    }
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;

    public NotificationDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotificationDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 4 container, 3 message, 0 root, matching the base constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[0]
            );
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.messageText.setTag(null);
        this.notificationParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (43 == variableId) {
            setNotif((ContentNotification) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotif(@Nullable ContentNotification Notif) {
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
        ContentNotification notif = mNotif;
        Integer notifIconDrawable = null;
        String notifMessage = null;
        String notifImageUri = null;

        // Either bit brings the reads; a null notif leaves all three values null, so the adapters
        // below receive null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (notif != null) {
                // read notif.iconDrawable
                notifIconDrawable = notif.getIconDrawable();
                // read notif.message
                notifMessage = notif.getMessage();
                // read notif.imageUri
                notifImageUri = notif.getImageUri();
            }
        }
        // Example: after only setNotif the flags are 0x1, so 0x1 & 0x3 passes and the images and
        // text update, while 0x1 & 0x2 is zero and the width call is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.loadProfileImage(this.mboundView1, notifImageUri);
            BindingAdaptersKt.loadDrawable(this.mboundView2, notifIconDrawable);
            TextViewBindingAdapter.setText(this.messageText, notifMessage);
        }
        // Runs on the first pass and after invalidateAll, but not on later setNotif calls, since
        // nothing it uses depends on notif.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdaptersKt.setnotificationWidth(this.notificationParent, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notif
        flag 1 (0x2L): null
    flag mapping end*/
}
