/*
 * Gives typed access to the three text views of verification_plain_screen and a view-model slot,
 * plus static factories that inflate the layout or attach to an existing view. The public views
 * are set once in the constructor from what the subclass extracts, so callers can use them as soon
 * as inflate or bind returns. All overloads reach ViewDataBinding.inflateInternal or bind with
 * R.layout.verification_plain_screen, and the shorter forms pass DataBindingUtil's default
 * component.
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

/** Binding for verification_plain_screen, the code entry without the signup chrome. */
public abstract class VerificationPlainScreenBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView codeSentToText;
    /**
     * Declared as a TextView rather than a Button, so callers attach click listeners to it
     * directly.
     */
    @NonNull
    public final android.widget.TextView confirmBtn;
    @NonNull
    public final android.widget.TextView enterCodeText;
    /**
     * Holds whatever setViewModel was given, null until then; getViewModel returns it unchanged.
     */
    @Bindable
    protected ui.onboarding.signup.UserInfoViewModel mViewModel;

    /**
     * All three parameters are TextViews, so a swap in the subclass's argument order would still
     * compile but would wire the wrong view to each field.
     */
    protected VerificationPlainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView codeSentToText
            , android.widget.TextView confirmBtn
            , android.widget.TextView enterCodeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeSentToText = codeSentToText;
        this.confirmBtn = confirmBtn;
        this.enterCodeText = enterCodeText;
    }

    public abstract void setViewModel(@Nullable ui.onboarding.signup.UserInfoViewModel viewModel);

    /**
     * Returns the stored reference, or null if setViewModel has not run.
     */
    @Nullable
    public ui.onboarding.signup.UserInfoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static VerificationPlainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Takes the DataBindingComponent as Object to avoid a compile-time dependency. */
    @NonNull
    @Deprecated
    public static VerificationPlainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The framework picks the concrete class by layout id and returns it under this type.
        return ViewDataBinding.<VerificationPlainScreenBinding>inflateInternal(inflater, R.layout.verification_plain_screen, root, attachToRoot, component);
    }

    @NonNull
    public static VerificationPlainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VerificationPlainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root is neither attached nor given a parent's layout params.
        return ViewDataBinding.<VerificationPlainScreenBinding>inflateInternal(inflater, R.layout.verification_plain_screen, null, false, component);
    }

    public static VerificationPlainScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VerificationPlainScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from verification_plain_screen.
        return (VerificationPlainScreenBinding) bind(component, view, R.layout.verification_plain_screen);
    }
}
