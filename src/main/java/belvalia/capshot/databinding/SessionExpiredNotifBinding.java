/*
 * Abstract binding for the session_expired_notif layout. It exposes the login button and holds a
 * NotificationData variable whose setter a subclass supplies. The static inflate and bind
 * overloads all resolve to ViewDataBinding calls with R.layout.session_expired_notif. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.notification.NotificationData;

public abstract class SessionExpiredNotifBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView loginBtn;
    /**
     * Written by the subclass setter and returned unchanged by getNotif. It is null until set.
     */
    @Bindable
    protected NotificationData mNotif;

    /**
     * loginBtn comes from the subclass's bindings array.
     */
    protected SessionExpiredNotifBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView loginBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginBtn = loginBtn;
    }
    /**
     * Subclasses decide whether setting it schedules a rebind.
     */
    public abstract void setNotif(@Nullable NotificationData notif);
    @Nullable
    public NotificationData getNotif() {
        return mNotif;
    }

    @NonNull
    public static SessionExpiredNotifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SessionExpiredNotifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root.
        return ViewDataBinding.<SessionExpiredNotifBinding>inflateInternal(inflater, R.layout.session_expired_notif, root, attachToRoot, component);
    }
    @NonNull
    public static SessionExpiredNotifBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SessionExpiredNotifBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach.
        return ViewDataBinding.<SessionExpiredNotifBinding>inflateInternal(inflater, R.layout.session_expired_notif, null, false, component);
    }
    @NonNull
    public static SessionExpiredNotifBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SessionExpiredNotifBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing session_expired_notif view tree and casts the result to this type.
        return (SessionExpiredNotifBinding)bind(component, view, R.layout.session_expired_notif);
    }
}
