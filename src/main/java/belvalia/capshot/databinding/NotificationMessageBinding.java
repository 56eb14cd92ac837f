/*
 * Gives callers a typed handle on the notification_message layout. The static inflate and bind
 * methods create or attach the binding, and a concrete subclass supplies setNotif. Every inflate
 * overload ends in inflateInternal with R.layout.notification_message, and every bind overload
 * ends in the inherited bind lookup, so both paths yield this same type.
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

/**
 * Binding for notification_message, the black message notification.
 */
public abstract class NotificationMessageBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setNotif, which getNotif returns unchanged; it stays null until
   * a notif is set.
   */
  @Bindable
  protected NotificationData mNotif;

  protected NotificationMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNotif(@Nullable NotificationData notif);

  @Nullable
  public NotificationData getNotif() {
    return mNotif;
  }

  @NonNull
  public static NotificationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil so the caller need not; the
    // four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationMessageBinding>inflateInternal(inflater, R.layout.notification_message, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container.
    return ViewDataBinding.<NotificationMessageBinding>inflateInternal(inflater, R.layout.notification_message, null, false, component);
  }

  public static NotificationMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotificationMessageBinding)bind(component, view, R.layout.notification_message);
  }
}
