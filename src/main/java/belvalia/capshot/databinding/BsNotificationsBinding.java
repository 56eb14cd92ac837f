/*
 * Declares the typed binding for the bs_notifications layout. It exposes the container, the
 * enable-notifications row and a reference view as final fields, and holds one bindable
 * ListOptimizationConfig. Callers get an instance from the inflate or bind factories, and all of
 * them resolve to R.layout.bs_notifications. The concrete subclass implements setListOptConfig to
 * push the config into the views. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() on to the Object-typed variants.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import util.performance.opthandlers.ListOptimizationConfig;

@SuppressWarnings("deprecation")
public abstract class BsNotificationsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final LinearLayout enableNotificationsContainer;
    /**
     * Set through setListOptConfig; it stays null until then, and getListOptConfig returns it
     * unchanged.
     */
    @Bindable
    protected ListOptimizationConfig mListOptConfig;
    @NonNull
    public final View referenceView;

    protected BsNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RelativeLayout container, LinearLayout enableNotificationsContainer,
                                     View referenceView) {
        // The three views are resolved from the inflated hierarchy before this constructor runs.
        // They are stored in final fields, so each field keeps pointing at the same view for the
        // life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.enableNotificationsContainer = enableNotificationsContainer;
        this.referenceView = referenceView;
    }

    public abstract void setListOptConfig(@Nullable ListOptimizationConfig listOptConfig);

    @Nullable
    public ListOptimizationConfig getListOptConfig() {
        return mListOptConfig;
    }

    @NonNull
    public static BsNotificationsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so this overload inflates the same layout as the
        // four-argument one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static BsNotificationsBinding  inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout params.
        return ViewDataBinding.<BsNotificationsBinding>inflateInternal(inflater, R.layout.bs_notifications, root, attachToRoot, component);
    }

    @NonNull
    public static BsNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static BsNotificationsBinding  inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the inflated root gets no parent layout
        // params until the caller adds it somewhere.
        return ViewDataBinding.<BsNotificationsBinding>inflateInternal(inflater, R.layout.bs_notifications, null, false, component);
    }

    public static BsNotificationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static BsNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from R.layout.bs_notifications.
        return (BsNotificationsBinding)bind(component, view, R.layout.bs_notifications);
    }
}
