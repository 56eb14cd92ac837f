/*
 * Abstract binding for the select_profile_pic layout. It exposes four views by field and holds one
 * UserInfoViewModel variable whose setter a subclass supplies. Every static inflate and bind
 * overload ends in a ViewDataBinding call with R.layout.select_profile_pic. The overloads without
 * a component argument pass DataBindingUtil's default component.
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

import ui.onboarding.signup.UserInfoViewModel;

public abstract class SelectProfilePicBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView profileImageView;
    @NonNull
    public final android.widget.TextView selectProfilePicBtn;
    @NonNull
    public final android.widget.ImageView signupBackBtn;
    @NonNull
    public final android.widget.TextView skipBtn;
    /**
     * Written by the subclass setter. The getter returns it unchanged, so it is null until
     * setViewModel is called.
     */
    @Bindable
    protected UserInfoViewModel mViewModel;

    /**
     * The views arrive already cast from the subclass's bindings array. _localFieldCount tells the
     * base class how many observed fields the subclass tracks.
     */
    protected SelectProfilePicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView profileImageView
        , android.widget.TextView selectProfilePicBtn
        , android.widget.ImageView signupBackBtn
        , android.widget.TextView skipBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileImageView = profileImageView;
        this.selectProfilePicBtn = selectProfilePicBtn;
        this.signupBackBtn = signupBackBtn;
        this.skipBtn = skipBtn;
    }
    /**
     * Implementations must store the view model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable UserInfoViewModel viewModel);
    @Nullable
    public UserInfoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SelectProfilePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SelectProfilePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root. With false, root, if
        // given, only supplies layout parameters.
        return ViewDataBinding.<SelectProfilePicBinding>inflateInternal(inflater, R.layout.select_profile_pic, root, attachToRoot, component);
    }
    @NonNull
    public static SelectProfilePicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SelectProfilePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach.
        return ViewDataBinding.<SelectProfilePicBinding>inflateInternal(inflater, R.layout.select_profile_pic, null, false, component);
    }
    @NonNull
    public static SelectProfilePicBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SelectProfilePicBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree that was inflated from select_profile_pic and casts the
        // result to this type.
        return (SelectProfilePicBinding)bind(component, view, R.layout.select_profile_pic);
    }
}
