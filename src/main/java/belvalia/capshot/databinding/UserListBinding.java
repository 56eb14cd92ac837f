/*
 * Holds a bindable UserDataSource for the user_list layout and offers static inflate and bind
 * helpers. The value is stored through the abstract setDataSource and returned unchanged by
 * getDataSource, which yields null until it is set. No view fields are declared, so this class
 * exposes only the root through its base type. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated forms.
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

/** Binding for user_list. The data source is only held for the fragment. */
public abstract class UserListBinding extends ViewDataBinding {
    /**
     * Protected so the subclass can assign it in setDataSource.
     */
    @Bindable
    protected network.user.UserDataSource mDataSource;

    protected UserListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclass decides whether setting this value schedules a rebind.
     */
    public abstract void setDataSource(@Nullable network.user.UserDataSource dataSource);

    @Nullable
    public network.user.UserDataSource getDataSource() {
        // Returns the last value passed to setDataSource, or null if none was passed.
        return mDataSource;
    }

    @NonNull
    public static UserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Takes the DataBindingComponent as Object to avoid a compile-time dependency. */
    @NonNull
    @Deprecated
    public static UserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the tree is added to root. Otherwise a non-null root only
        // supplies layout parameters.
        return ViewDataBinding.<UserListBinding>inflateInternal(inflater, R.layout.user_list, root, attachToRoot, component);
    }

    @NonNull
    public static UserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Nothing is attached, so the caller must place getRoot() in a container.
        return ViewDataBinding.<UserListBinding>inflateInternal(inflater, R.layout.user_list, null, false, component);
    }

    public static UserListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a user_list tree. The library result is cast to this type.
        return (UserListBinding) bind(component, view, R.layout.user_list);
    }
}
