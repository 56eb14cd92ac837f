/*
 * Declares the typed view handle and view-model slot for the username_screen layout, plus static
 * factories that create the binding or attach it to an existing view. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.username_screen, and the
 * framework returns the concrete subclass under this type. The shorter overloads fill in
 * DataBindingUtil's default component. setViewModel is abstract so the subclass can mark its own
 * dirty state before asking for a rebind.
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

/** Binding for username_screen. The header is hidden in Update mode. */
public abstract class UsernameScreenBinding extends ViewDataBinding {
    /**
     * The text entry view, handed in by the subclass constructor and fixed for the binding's
     * lifetime.
     */
    @NonNull
    public final android.widget.EditText usernameTextView;
    @Bindable
    protected ui.onboarding.signup.UserInfoViewModel mViewModel;

    protected UsernameScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText usernameTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.usernameTextView = usernameTextView;
    }

    /**
     * Callers must go through this setter rather than writing the field, because only the override
     * marks the binding dirty.
     */
    public abstract void setViewModel(@Nullable ui.onboarding.signup.UserInfoViewModel viewModel);

    @Nullable
    public ui.onboarding.signup.UserInfoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates the layout, and adds the root to root only when attachToRoot is true.
     */
    @NonNull
    public static UsernameScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Takes the DataBindingComponent as Object to avoid a compile-time dependency. */
    @NonNull
    @Deprecated
    public static UsernameScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<UsernameScreenBinding>inflateInternal(inflater, R.layout.username_screen, root, attachToRoot, component);
    }

    @NonNull
    public static UsernameScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UsernameScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot to a
        // container itself.
        return ViewDataBinding.<UsernameScreenBinding>inflateInternal(inflater, R.layout.username_screen, null, false, component);
    }

    /**
     * Attaches to a view already inflated from username_screen; the cast in the delegate assumes
     * that layout.
     */
    public static UsernameScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UsernameScreenBinding bind(@NonNull View view, @Nullable Object component) {
        return (UsernameScreenBinding) bind(component, view, R.layout.username_screen);
    }
}
