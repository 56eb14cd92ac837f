/*
 * Gives typed access to three views of the password_screen layout and holds the bindable isUpdate
 * flag that the implementing class applies to the views. Callers get an instance from inflate,
 * which builds the layout, or from bind, which attaches to a view that is already inflated. Both
 * go through the binding runtime with R.layout.password_screen. setIsUpdate is abstract so that
 * the subclass can mark the change dirty and schedule a rebind; the getter only reads the stored
 * field.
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

/** Binding for password_screen. isUpdate swaps the signup back button for the save button. */
public abstract class PasswordScreenBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText passwordTextView;
    @NonNull
    public final android.widget.TextView saveBtn;
    @NonNull
    public final android.widget.ImageView showPassword;
    /**
     * Written only by the subclass setter, and null until that setter runs. A null value here is
     * passed on as it is, not replaced with false.
     */
    @Bindable
    protected java.lang.Boolean mIsUpdate;

    /**
     * The views arrive already cast by the subclass. _localFieldCount is 0 from the only caller
     * shown, so no observable fields are tracked.
     */
    protected PasswordScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.EditText passwordTextView
            , android.widget.TextView saveBtn
            , android.widget.ImageView showPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordTextView = passwordTextView;
        this.saveBtn = saveBtn;
        this.showPassword = showPassword;
    }

    public abstract void setIsUpdate(@Nullable java.lang.Boolean isUpdate);

    @Nullable
    public java.lang.Boolean getIsUpdate() {
        return mIsUpdate;
    }

    @NonNull
    public static PasswordScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When root is given with attachToRoot false, the parent
        // supplies layout params but the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Takes the DataBindingComponent as Object to avoid a compile-time dependency. */
    @NonNull
    @Deprecated
    public static PasswordScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.password_screen and returns the binding attached to
        // the new root, typed by the explicit type argument.
        return ViewDataBinding.<PasswordScreenBinding>inflateInternal(inflater, R.layout.password_screen, root, attachToRoot, component);
    }

    @NonNull
    public static PasswordScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the returned root gets no layout
        // params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PasswordScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PasswordScreenBinding>inflateInternal(inflater, R.layout.password_screen, null, false, component);
    }

    public static PasswordScreenBinding bind(@NonNull View view) {
        // Does not inflate anything. The view passed in is expected to be the root of a
        // password_screen layout that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PasswordScreenBinding bind(@NonNull View view, @Nullable Object component) {
        return (PasswordScreenBinding) bind(component, view, R.layout.password_screen);
    }
}
