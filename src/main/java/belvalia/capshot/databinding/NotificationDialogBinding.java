/*
 * Declares the binding for the notification_dialog layout. It holds the container, message text
 * and root layout views, plus a bindable ContentNotification that the concrete subclass applies
 * through setNotif, while getNotif returns whatever was last stored. The static inflate and bind
 * overloads either fill in DataBindingUtil's default component or take one, and cast the result of
 * ViewDataBinding's inflate or bind for R.layout.notification_dialog.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.notification.ContentNotification;

public abstract class NotificationDialogBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout endViewContainer;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final LinearLayout notificationParent;
    @Bindable
    protected ContentNotification mNotif;
    protected NotificationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,FrameLayout endViewContainer, TextView messageText, LinearLayout notificationParent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endViewContainer = endViewContainer;
        this.messageText = messageText;
        this.notificationParent = notificationParent;
    }
    /**
     * Abstract because storing the value must also mark it dirty and schedule a rebind, which the
     * concrete binding does.
     */
    public abstract void setNotif(@Nullable ContentNotification Notif);

    @Nullable
    public ContentNotification getNotif() {
        return mNotif;
    }

    @NonNull
    public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent, layout params are resolved against root; attachToRoot decides whether the
        // view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent
    ) {
        return (NotificationDialogBinding)ViewDataBinding.<NotificationDialogBinding>inflateInternal(inflater, R.layout.notification_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent
    ) {
        return (NotificationDialogBinding)ViewDataBinding.<NotificationDialogBinding>inflateInternal(inflater, R.layout.notification_dialog, null, false, bindingComponent);
    }
    public static NotificationDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NotificationDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (NotificationDialogBinding)bind(bindingComponent, view, R.layout.notification_dialog);
    }
}
