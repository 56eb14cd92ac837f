/*
 * Exposes the container view of specific_notifications and holds two bindable inputs, a list
 * optimization config and a NotificationViewModel. The concrete subclass implements the setters
 * for both inputs. Factories inflate or wrap the layout through ViewDataBinding keyed by
 * R.layout.specific_notifications. Getters return the last stored inputs and stay null until a
 * setter runs.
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

/** Binding for specific_notifications: the optimized list of follow requests. */
public abstract class SpecificNotificationsBinding extends ViewDataBinding {
    /**
     * The only view with a public field; the subclass keeps the layout's other views private.
     */
    @NonNull
    public final android.widget.RelativeLayout container;
    /**
     * Written by the subclass's setListOptConfig and passed to the scroll view on the next rebind.
     */
    @Bindable
    protected util.performance.opthandlers.ListOptimizationConfig mListOptConfig;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel.
     */
    @Bindable
    protected ui.tabs.notification.NotificationViewModel mViewModel;

    protected SpecificNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setListOptConfig(@Nullable util.performance.opthandlers.ListOptimizationConfig listOptConfig);

    @Nullable
    public util.performance.opthandlers.ListOptimizationConfig getListOptConfig() {
        // Null until setListOptConfig has run.
        return mListOptConfig;
    }

    public abstract void setViewModel(@Nullable ui.tabs.notification.NotificationViewModel viewModel);

    @Nullable
    public ui.tabs.notification.NotificationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SpecificNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; the view joins root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Takes the DataBindingComponent as Object to avoid a compile-time dependency. */
    @NonNull
    @Deprecated
    public static SpecificNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate chains end in inflateInternal with R.layout.specific_notifications.
        return ViewDataBinding.<SpecificNotificationsBinding>inflateInternal(inflater, R.layout.specific_notifications, root, attachToRoot, component);
    }

    @NonNull
    public static SpecificNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SpecificNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with no attach returns a detached view that the caller must place.
        return ViewDataBinding.<SpecificNotificationsBinding>inflateInternal(inflater, R.layout.specific_notifications, null, false, component);
    }

    public static SpecificNotificationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpecificNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the cast narrows the base result to this type.
        return (SpecificNotificationsBinding) bind(component, view, R.layout.specific_notifications);
    }
}
