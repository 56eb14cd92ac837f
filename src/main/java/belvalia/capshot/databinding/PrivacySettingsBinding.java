/*
 * Gives typed references to the views of the privacy_settings layout: a back button and three rows
 * named public, protected and private, each made of a LinearLayout, a TextView and an ImageView.
 * The fields are final and are set once by a subclass constructor. The static inflate overloads go
 * through inflateInternal with R.layout.privacy_settings, and the bind overloads attach to a view
 * that already holds that layout.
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

/** Binding for privacy_settings: one row per account type, each with a label and a tick. */
public abstract class PrivacySettingsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backBtn;
    @NonNull
    public final android.widget.LinearLayout privateBtn;
    @NonNull
    public final android.widget.ImageView privateRadioBtn;
    @NonNull
    public final android.widget.TextView privateTxt;
    @NonNull
    public final android.widget.LinearLayout protectedBtn;
    @NonNull
    public final android.widget.ImageView protectedRadioBtn;
    @NonNull
    public final android.widget.TextView protectedTxt;
    @NonNull
    public final android.widget.LinearLayout publicBtn;
    @NonNull
    public final android.widget.ImageView publicRadioBtn;
    @NonNull
    public final android.widget.TextView publicTxt;

    /**
     * Parameters arrive in alphabetical field order, not layout order, and a subclass passing
     * views by position must match that order exactly. Swapping two views of the same type would
     * still compile but would wire the wrong view.
     */
    protected PrivacySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView backBtn
            , android.widget.LinearLayout privateBtn
            , android.widget.ImageView privateRadioBtn
            , android.widget.TextView privateTxt
            , android.widget.LinearLayout protectedBtn
            , android.widget.ImageView protectedRadioBtn
            , android.widget.TextView protectedTxt
            , android.widget.LinearLayout publicBtn
            , android.widget.ImageView publicRadioBtn
            , android.widget.TextView publicTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.privateBtn = privateBtn;
        this.privateRadioBtn = privateRadioBtn;
        this.privateTxt = privateTxt;
        this.protectedBtn = protectedBtn;
        this.protectedRadioBtn = protectedRadioBtn;
        this.protectedTxt = protectedTxt;
        this.publicBtn = publicBtn;
        this.publicRadioBtn = publicRadioBtn;
        this.publicTxt = publicTxt;
    }

    @NonNull
    public static PrivacySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component. As with LayoutInflater, root supplies layout
        // parameters and becomes the parent of the tree only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Takes the DataBindingComponent as Object to avoid a compile-time dependency. */
    @NonNull
    @Deprecated
    public static PrivacySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PrivacySettingsBinding>inflateInternal(inflater, R.layout.privacy_settings, root, attachToRoot, component);
    }

    @NonNull
    public static PrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PrivacySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and no attachment, so the root comes back detached and without layout
        // params from a container.
        return ViewDataBinding.<PrivacySettingsBinding>inflateInternal(inflater, R.layout.privacy_settings, null, false, component);
    }

    public static PrivacySettingsBinding bind(@NonNull View view) {
        // Wraps an already inflated privacy_settings view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrivacySettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view was inflated from privacy_settings.
        return (PrivacySettingsBinding) bind(component, view, R.layout.privacy_settings);
    }
}
