/*
 * Declares the signup_screen views that code uses directly as public fields, holds the @Bindable
 * viewModel reference, and provides inflate and bind entry points. The concrete subclass passes
 * the seven views to the protected constructor and implements setViewModel, which writes
 * mViewModel; getViewModel only reads that field. The no-component overloads fetch
 * DataBindingUtil.getDefaultComponent() and forward to the component overloads, which give
 * R.layout.signup_screen to ViewDataBinding.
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

/** Binding for signup_screen: the step container for signup, or the edit-profile form in Update mode. */
public abstract class SignupScreenBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView bioCharacterCount;
    @NonNull
    public final android.widget.LinearLayout bioContainer;
    @NonNull
    public final android.widget.EditText bioEditText;
    @NonNull
    public final android.widget.ProgressBar blockingProgressBar;
    @NonNull
    public final android.widget.ScrollView editProfileScrollView;
    @NonNull
    public final android.widget.TextView genderText;
    @NonNull
    public final android.widget.LinearLayout genderTextContainer;
    /**
     * Protected so the subclass's setViewModel can write it. It stays null until a view model is
     * set, and getViewModel returns it as is.
     */
    @Bindable
    protected ui.onboarding.signup.UserInfoViewModel mViewModel;

    /**
     * Arguments are positional. bioContainer and genderTextContainer are both LinearLayout, and
     * bioCharacterCount and genderText are both TextView, so a swap compiles but misplaces the
     * views.
     */
    protected SignupScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView bioCharacterCount
            , android.widget.LinearLayout bioContainer
            , android.widget.EditText bioEditText
            , android.widget.ProgressBar blockingProgressBar
            , android.widget.ScrollView editProfileScrollView
            , android.widget.TextView genderText
            , android.widget.LinearLayout genderTextContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bioCharacterCount = bioCharacterCount;
        this.bioContainer = bioContainer;
        this.bioEditText = bioEditText;
        this.blockingProgressBar = blockingProgressBar;
        this.editProfileScrollView = editProfileScrollView;
        this.genderText = genderText;
        this.genderTextContainer = genderTextContainer;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a pass that reads the
     * model's current mode.
     */
    public abstract void setViewModel(@Nullable ui.onboarding.signup.UserInfoViewModel viewModel);

    @Nullable
    public ui.onboarding.signup.UserInfoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SignupScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Takes the DataBindingComponent as Object to avoid a compile-time dependency. */
    @NonNull
    @Deprecated
    public static SignupScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot act as in LayoutInflater.inflate: root only lends layout
        // parameters unless attachToRoot is true.
        return ViewDataBinding.<SignupScreenBinding>inflateInternal(inflater, R.layout.signup_screen, root, attachToRoot, component);
    }

    @NonNull
    public static SignupScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SignupScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is returned detached and without container layout
        // parameters.
        return ViewDataBinding.<SignupScreenBinding>inflateInternal(inflater, R.layout.signup_screen, null, false, component);
    }

    public static SignupScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SignupScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from signup_screen; casts the base result to this type.
        return (SignupScreenBinding) bind(component, view, R.layout.signup_screen);
    }
}
