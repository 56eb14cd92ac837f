/*
 * Exposes three views of pick_interests to callers: a FlowLayout from the material library's
 * internal package, a back image view and a skip text view. No bindable variables are declared.
 * inflate builds the layout and bind attaches to one that is already inflated, both through the
 * binding runtime with R.layout.pick_interests and the default component unless one is given.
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

/** Binding for pick_interests: interest chips wrap inside flowLayout. */
public abstract class PickInterestsBinding extends ViewDataBinding {
    /**
     * Typed as FlowLayout, so callers can reach that class's methods without a cast.
     */
    @NonNull
    public final com.google.android.material.internal.FlowLayout flowLayout;
    @NonNull
    public final android.widget.ImageView signupBackBtn;
    @NonNull
    public final android.widget.TextView skipBtn;

    /**
     * The parameters follow name order; the subclass passes slot 3 first to match.
     */
    protected PickInterestsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.internal.FlowLayout flowLayout
            , android.widget.ImageView signupBackBtn
            , android.widget.TextView skipBtn) {
        // The subclass passes 0, so nothing is observed for changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.signupBackBtn = signupBackBtn;
        this.skipBtn = skipBtn;
    }

    @NonNull
    public static PickInterestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, the parent only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Takes the DataBindingComponent as Object to avoid a compile-time dependency. */
    @NonNull
    @Deprecated
    public static PickInterestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.pick_interests and returns the binding attached to the new root.
        return ViewDataBinding.<PickInterestsBinding>inflateInternal(inflater, R.layout.pick_interests, root, attachToRoot, component);
    }

    @NonNull
    public static PickInterestsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PickInterestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PickInterestsBinding>inflateInternal(inflater, R.layout.pick_interests, null, false, component);
    }

    public static PickInterestsBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated; nothing is inflated here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PickInterestsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of pick_interests.
        return (PickInterestsBinding) bind(component, view, R.layout.pick_interests);
    }
}
