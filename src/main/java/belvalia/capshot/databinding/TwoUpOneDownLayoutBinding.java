/*
 * Holds final references to the six views of two_up_one_down_layout: two upper images and one
 * lower image, each with its own RelativeLayout parent. Static helpers either inflate a fresh tree
 * from the layout or bind to one that already exists. The overloads without a component look up
 * DataBindingUtil's default component and delegate to the deprecated forms that take it.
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

/** Binding for two_up_one_down_layout: two images side by side over one wide image. */
public abstract class TwoUpOneDownLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView down;
    @NonNull
    public final android.widget.RelativeLayout downParent;
    @NonNull
    public final android.widget.ImageView upLeft;
    @NonNull
    public final android.widget.RelativeLayout upLeftParent;
    @NonNull
    public final android.widget.ImageView upRight;
    @NonNull
    public final android.widget.RelativeLayout upRightParent;

    /**
     * Filled once by the concrete subclass with views it located by ID. The final fields fix these
     * references for the binding's lifetime.
     */
    protected TwoUpOneDownLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView down
            , android.widget.RelativeLayout downParent
            , android.widget.ImageView upLeft
            , android.widget.RelativeLayout upLeftParent
            , android.widget.ImageView upRight
            , android.widget.RelativeLayout upRightParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.down = down;
        this.downParent = downParent;
        this.upLeft = upLeft;
        this.upLeftParent = upLeftParent;
        this.upRight = upRight;
        this.upRightParent = upRightParent;
    }

    /**
     * Supplies the default component and otherwise matches the four-argument overload.
     */
    @NonNull
    public static TwoUpOneDownLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Takes the DataBindingComponent as Object to avoid a compile-time dependency. */
    @NonNull
    @Deprecated
    public static TwoUpOneDownLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new tree is added to root. With false, a non-null root only
        // supplies layout parameters for the top view.
        return ViewDataBinding.<TwoUpOneDownLayoutBinding>inflateInternal(inflater, R.layout.two_up_one_down_layout, root, attachToRoot, component);
    }

    @NonNull
    public static TwoUpOneDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TwoUpOneDownLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add getRoot() to a
        // container itself.
        return ViewDataBinding.<TwoUpOneDownLayoutBinding>inflateInternal(inflater, R.layout.two_up_one_down_layout, null, false, component);
    }

    /**
     * Binds to a tree that is already inflated, using the default component.
     */
    public static TwoUpOneDownLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TwoUpOneDownLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a two_up_one_down_layout tree. The library result is cast
        // to this type.
        return (TwoUpOneDownLayoutBinding) bind(component, view, R.layout.two_up_one_down_layout);
    }
}
