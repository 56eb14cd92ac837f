/*
 * Holds the cancel and signup TextViews of the signup_prompt layout as public fields and provides
 * the ways to create or attach its binding. The concrete subclass finds both views and passes them
 * to the protected constructor, cancelBtn first. The no-component inflate and bind overloads fetch
 * DataBindingUtil.getDefaultComponent() and forward to the component overloads, which give
 * R.layout.signup_prompt to ViewDataBinding.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

/** Binding for signup_prompt: asks an anonymous user to sign up. */
public abstract class SignupPromptBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView cancelBtn;
    @NonNull
    public final android.widget.TextView signupBtn;

    /**
     * Both buttons have the same type, so swapping the two arguments still compiles but puts each
     * view in the other's field.
     */
    protected SignupPromptBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView cancelBtn
            , android.widget.TextView signupBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelBtn = cancelBtn;
        this.signupBtn = signupBtn;
    }

    @NonNull
    public static SignupPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Takes the DataBindingComponent as Object to avoid a compile-time dependency. */
    @NonNull
    @Deprecated
    public static SignupPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot act as in LayoutInflater.inflate: root only lends layout
        // parameters unless attachToRoot is true.
        return ViewDataBinding.<SignupPromptBinding>inflateInternal(inflater, R.layout.signup_prompt, root, attachToRoot, component);
    }

    @NonNull
    public static SignupPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SignupPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view gets no container layout parameters and is
        // returned detached.
        return ViewDataBinding.<SignupPromptBinding>inflateInternal(inflater, R.layout.signup_prompt, null, false, component);
    }

    public static SignupPromptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SignupPromptBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view already inflated from signup_prompt and casts the base result to this
        // type.
        return (SignupPromptBinding) bind(component, view, R.layout.signup_prompt);
    }
}
