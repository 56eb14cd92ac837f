/*
 * Abstract binding for the shared_to_users layout. It exposes a back button, a container and a
 * reference view, and holds a ListOptimizationConfig variable whose setter a subclass supplies.
 * The static inflate and bind overloads all resolve to ViewDataBinding calls with
 * R.layout.shared_to_users. The overloads without a component use DataBindingUtil's default
 * component.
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

import util.performance.opthandlers.ListOptimizationConfig;

/**
 * The three view fields are final and assigned once in the constructor from the subclass's
 * bindings array.
 */
public abstract class SharedToUsersBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backBtn;
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final android.view.View referenceView;
    /**
     * Written by the subclass setter and returned unchanged by getOptConfig. It is null until set.
     */
    @Bindable
    protected ListOptimizationConfig mOptConfig;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks. The
     * views arrive already cast.
     */
    protected SharedToUsersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backBtn
        , android.widget.RelativeLayout container
        , android.view.View referenceView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.container = container;
        this.referenceView = referenceView;
    }
    /**
     * Implementations store the config and decide whether to schedule a rebind.
     */
    public abstract void setOptConfig(@Nullable ListOptimizationConfig optConfig);
    @Nullable
    public ListOptimizationConfig getOptConfig() {
        return mOptConfig;
    }

    @NonNull
    public static SharedToUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SharedToUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root. With false, root, if
        // given, only supplies layout parameters.
        return ViewDataBinding.<SharedToUsersBinding>inflateInternal(inflater, R.layout.shared_to_users, root, attachToRoot, component);
    }
    @NonNull
    public static SharedToUsersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SharedToUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach.
        return ViewDataBinding.<SharedToUsersBinding>inflateInternal(inflater, R.layout.shared_to_users, null, false, component);
    }
    @NonNull
    public static SharedToUsersBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SharedToUsersBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing shared_to_users view tree and casts the result to this type.
        return (SharedToUsersBinding)bind(component, view, R.layout.shared_to_users);
    }
}
