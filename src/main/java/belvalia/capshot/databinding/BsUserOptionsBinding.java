/*
 * Declares the typed binding for the bs_user_options layout. It exposes no view fields and holds
 * one bindable User. Each inflate and bind factory resolves to R.layout.bs_user_options, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * implements setUser to derive the option labels from the user. getUser returns the stored user,
 * or null before one is set.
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

import data.model.user.User;

import belvalia.capshot.R;

@SuppressWarnings("deprecation")
public abstract class BsUserOptionsBinding extends ViewDataBinding {
    /**
     * Null until setUser runs on the subclass.
     */
    @Bindable
    protected User mUser;

    protected BsUserOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Only the component, the root and the local field count are passed up, since this layout
        // exposes no views publicly.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        return mUser;
    }

    @NonNull
    public static BsUserOptionsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static BsUserOptionsBinding  inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params and, if attachToRoot is true, also receives the inflated
        // view.
        return ViewDataBinding.<BsUserOptionsBinding>inflateInternal(inflater, R.layout.bs_user_options, root, attachToRoot, component);
    }

    @NonNull
    public static BsUserOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static BsUserOptionsBinding  inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attachment, so the caller adds the returned root.
        return ViewDataBinding.<BsUserOptionsBinding>inflateInternal(inflater, R.layout.bs_user_options, null, false, component);
    }

    public static BsUserOptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static BsUserOptionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from R.layout.bs_user_options.
        return (BsUserOptionsBinding)bind(component, view, R.layout.bs_user_options);
    }
}
