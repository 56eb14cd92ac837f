/*
 * Declares the binding for the notification_item layout: a message text view, a notification icon,
 * a profile image and an included follow/unfollow toggle binding. It also has two bindable values,
 * a UiUtils and a CapshotNotification. The concrete subclass implements the two setters, and the
 * getters return what was stored. The static inflate and bind overloads add DataBindingUtil's
 * default component where none is given and cast the result of ViewDataBinding's inflate or bind
 * for R.layout.notification_item.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import data.model.notification.CapshotNotification;

import belvalia.capshot.R;

import ui.util.UiUtils;

public abstract class NotificationItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ImageView notificationIcon;
    @NonNull
    public final ImageView profileImageView;
    /**
     * Holds the binding of the included toggle layout, not a view; its root is part of this item's
     * view hierarchy.
     */
    @NonNull
    public final FollowUnfollowToggleBinding socialInteractionWrapper;
    @Bindable
    protected UiUtils mUtils;
    @Bindable
    protected CapshotNotification mNotif;
    protected NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView messageText, ImageView notificationIcon, ImageView profileImageView
        , FollowUnfollowToggleBinding socialInteractionWrapper
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.notificationIcon = notificationIcon;
        this.profileImageView = profileImageView;
        this.socialInteractionWrapper = socialInteractionWrapper;
        // Registers the included binding as contained by this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.socialInteractionWrapper);
    }
    /**
     * Abstract so the subclass can mark the value dirty and schedule a rebind as it stores it.
     */
    public abstract void setUtils(@Nullable UiUtils Utils);

    @Nullable
    public UiUtils getUtils() {
        return mUtils;
    }
    public abstract void setNotif(@Nullable CapshotNotification Notif);

    @Nullable
    public CapshotNotification getNotif() {
        return mNotif;
    }

    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent
    ) {
        return (NotificationItemBinding)ViewDataBinding.<NotificationItemBinding>inflateInternal(inflater, R.layout.notification_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent
    ) {
        // Null parent and attachToRoot false: the view is inflated detached, and the caller
        // attaches it.
        return (NotificationItemBinding)ViewDataBinding.<NotificationItemBinding>inflateInternal(inflater, R.layout.notification_item, null, false, bindingComponent);
    }
    public static NotificationItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NotificationItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts ViewDataBinding's binding for view against R.layout.notification_item to this
        // type.
        return (NotificationItemBinding)bind(bindingComponent, view, R.layout.notification_item);
    }
}
