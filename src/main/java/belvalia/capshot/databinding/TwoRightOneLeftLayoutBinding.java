/*
 * Holds final references to the six views of two_right_one_left_layout and offers two ways to
 * obtain them: inflate builds a new view tree from the layout, and bind wraps a tree that already
 * exists. The overloads without a component fetch DataBindingUtil's default component and forward
 * to the deprecated overloads, which call into ViewDataBinding. Each image is exposed together
 * with the RelativeLayout that wraps it.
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

/** Binding for two_right_one_left_layout: one image on the left, two stacked on the right. */
public abstract class TwoRightOneLeftLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView left;
    @NonNull
    public final android.widget.RelativeLayout leftParent;
    @NonNull
    public final android.widget.ImageView rightDown;
    @NonNull
    public final android.widget.RelativeLayout rightDownParent;
    @NonNull
    public final android.widget.ImageView rightUp;
    @NonNull
    public final android.widget.RelativeLayout rightUpParent;

    /**
     * The concrete subclass passes the views it located by ID. Because the fields are final, these
     * references cannot change for the life of the binding.
     */
    protected TwoRightOneLeftLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView left
            , android.widget.RelativeLayout leftParent
            , android.widget.ImageView rightDown
            , android.widget.RelativeLayout rightDownParent
            , android.widget.ImageView rightUp
            , android.widget.RelativeLayout rightUpParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.left = left;
        this.leftParent = leftParent;
        this.rightDown = rightDown;
        this.rightDownParent = rightDownParent;
        this.rightUp = rightUp;
        this.rightUpParent = rightUpParent;
    }

    /**
     * Convenience form that supplies the default component and otherwise behaves like the
     * four-argument overload.
     */
    @NonNull
    public static TwoRightOneLeftLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Takes the DataBindingComponent as Object to avoid a compile-time dependency. */
    @NonNull
    @Deprecated
    public static TwoRightOneLeftLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. With false, a non-null root
        // only supplies layout parameters for the top view.
        return ViewDataBinding.<TwoRightOneLeftLayoutBinding>inflateInternal(inflater, R.layout.two_right_one_left_layout, root, attachToRoot, component);
    }

    @NonNull
    public static TwoRightOneLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TwoRightOneLeftLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the caller must add getRoot() to a container itself.
        return ViewDataBinding.<TwoRightOneLeftLayoutBinding>inflateInternal(inflater, R.layout.two_right_one_left_layout, null, false, component);
    }

    /**
     * Wraps an already inflated tree using the default component.
     */
    public static TwoRightOneLeftLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TwoRightOneLeftLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a two_right_one_left_layout tree. The library result is
        // cast to this type.
        return (TwoRightOneLeftLayoutBinding) bind(component, view, R.layout.two_right_one_left_layout);
    }
}
