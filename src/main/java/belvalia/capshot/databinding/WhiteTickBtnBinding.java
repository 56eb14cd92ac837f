/*
 * Declares a binding for white_tick_btn that exposes no named views and holds no state, leaving
 * getRoot as the only handle on the layout. Its static factories inflate the layout, with or
 * without a parent, or attach to a view already inflated from it. Each one reaches ViewDataBinding
 * with R.layout.white_tick_btn, and the short forms pass DataBindingUtil's default component.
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

/** Binding for white_tick_btn, the round next button shared by the signup screens. It has no variables. */
public abstract class WhiteTickBtnBinding extends ViewDataBinding {

    /**
     * Nothing is stored beyond what the base class keeps, including the root view.
     */
    protected WhiteTickBtnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static WhiteTickBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Takes the DataBindingComponent as Object to avoid a compile-time dependency. */
    @NonNull
    @Deprecated
    public static WhiteTickBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the returned root has already been added to root.
        return ViewDataBinding.<WhiteTickBtnBinding>inflateInternal(inflater, R.layout.white_tick_btn, root, attachToRoot, component);
    }

    @NonNull
    public static WhiteTickBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WhiteTickBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless and detached; the caller places getRoot in the view tree.
        return ViewDataBinding.<WhiteTickBtnBinding>inflateInternal(inflater, R.layout.white_tick_btn, null, false, component);
    }

    public static WhiteTickBtnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WhiteTickBtnBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a white_tick_btn inflation.
        return (WhiteTickBtnBinding) bind(component, view, R.layout.white_tick_btn);
    }
}
