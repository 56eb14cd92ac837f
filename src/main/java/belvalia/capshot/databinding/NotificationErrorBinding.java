/*
 * Declares the binding for the notification_error layout, which exposes no view fields and only a
 * bindable NotificationData. The concrete subclass implements setNotif, and getNotif returns the
 * stored value. The static inflate and bind overloads either supply DataBindingUtil's default
 * component or take one, and cast the result of ViewDataBinding's inflate or bind for
 * R.layout.notification_error.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.notification.NotificationData;

public abstract class NotificationErrorBinding extends ViewDataBinding {
    @Bindable
    protected NotificationData mNotif;
    /**
     * Takes no view arguments; the concrete subclass holds private references to the views it
     * updates.
     */
    protected NotificationErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setNotif(@Nullable NotificationData Notif);

    @Nullable
    public NotificationData getNotif() {
        return mNotif;
    }

    @NonNull
    public static NotificationErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent
    ) {
        return (NotificationErrorBinding)ViewDataBinding.<NotificationErrorBinding>inflateInternal(inflater, R.layout.notification_error, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NotificationErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent
    ) {
        // Null parent and attachToRoot false: the view is inflated detached, so the caller must
        // add the returned root to a parent.
        return (NotificationErrorBinding)ViewDataBinding.<NotificationErrorBinding>inflateInternal(inflater, R.layout.notification_error, null, false, bindingComponent);
    }
    public static NotificationErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NotificationErrorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts ViewDataBinding's binding for view against R.layout.notification_error to this
        // type.
        return (NotificationErrorBinding)bind(bindingComponent, view, R.layout.notification_error);
    }
}
