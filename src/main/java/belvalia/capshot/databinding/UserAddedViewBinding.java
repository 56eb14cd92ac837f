/*
 * Exposes the close button of user_added_view and a bindable user value, along with static inflate
 * and bind helpers. The subclass implements setUser to store the value and schedule a text update.
 * getUser returns the last stored value, which is null before any call. The overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated
 * forms.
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

/** Binding for user_added_view, a chip for a member picked for a group. */
public abstract class UserAddedViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeBtn;
    /**
     * Protected so that the subclass can write it in setUser and read it in executeBindings.
     */
    @Bindable
    protected data.model.user.User mUser;

    /**
     * Only the close button is passed up. The other views of the layout stay in the subclass.
     */
    protected UserAddedViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView closeBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
    }

    /**
     * The stored user is shown when the scheduled rebind runs, not necessarily inside this call.
     */
    public abstract void setUser(@Nullable data.model.user.User user);

    @Nullable
    public data.model.user.User getUser() {
        return mUser;
    }

    @NonNull
    public static UserAddedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Takes the DataBindingComponent as Object to avoid a compile-time dependency. */
    @NonNull
    @Deprecated
    public static UserAddedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the tree is added to root. Otherwise a non-null root only
        // supplies layout parameters.
        return ViewDataBinding.<UserAddedViewBinding>inflateInternal(inflater, R.layout.user_added_view, root, attachToRoot, component);
    }

    @NonNull
    public static UserAddedViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserAddedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Nothing is attached, so the caller must place getRoot() in a container.
        return ViewDataBinding.<UserAddedViewBinding>inflateInternal(inflater, R.layout.user_added_view, null, false, component);
    }

    public static UserAddedViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserAddedViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a user_added_view tree. The library result is cast to this
        // type.
        return (UserAddedViewBinding) bind(component, view, R.layout.user_added_view);
    }
}
