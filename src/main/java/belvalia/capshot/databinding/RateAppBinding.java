/*
 * Gives typed access to the three TextViews of the rate_app layout: a title and two buttons. The
 * constructor stores them as final fields. The inflate overloads create the tree from
 * R.layout.rate_app, and the bind overloads wrap a view that already holds it.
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

/** Binding for rate_app: a question and two answer buttons whose texts the fragment changes. */
public abstract class RateAppBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView negativeBtn;
    @NonNull
    public final android.widget.TextView positiveBtn;
    @NonNull
    public final android.widget.TextView title;

    /**
     * negativeBtn, positiveBtn and title are all TextView, so the argument order alone decides
     * which view ends up in which field.
     */
    protected RateAppBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView negativeBtn
            , android.widget.TextView positiveBtn
            , android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.negativeBtn = negativeBtn;
        this.positiveBtn = positiveBtn;
        this.title = title;
    }

    @NonNull
    public static RateAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. root supplies layout params and becomes the parent only if
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Takes the DataBindingComponent as Object to avoid a compile-time dependency. */
    @NonNull
    @Deprecated
    public static RateAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RateAppBinding>inflateInternal(inflater, R.layout.rate_app, root, attachToRoot, component);
    }

    @NonNull
    public static RateAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RateAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must add the returned root to a container.
        return ViewDataBinding.<RateAppBinding>inflateInternal(inflater, R.layout.rate_app, null, false, component);
    }

    public static RateAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RateAppBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from rate_app.
        return (RateAppBinding) bind(component, view, R.layout.rate_app);
    }
}
