/*
 * Gives typed access to the twelve views of six_packs_layout, six ImageViews each paired with the
 * RelativeLayout that holds it. Static factories either inflate that layout or wrap a view already
 * inflated from it. Every factory ends in a ViewDataBinding call keyed by
 * R.layout.six_packs_layout, which builds the concrete subclass and hands the views to the
 * protected constructor. Callers then read the public fields directly, and because the fields are
 * final they point at the same views for the binding's whole life.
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

/** Binding for six_packs_layout: two columns of three images, each inside its own RelativeLayout. */
public abstract class SixPacksLayoutBinding extends ViewDataBinding {
    /**
     * Each image field is followed by the RelativeLayout field that contains it; all twelve are
     * assigned once in the constructor and never change.
     */
    @NonNull
    public final android.widget.ImageView left1;
    @NonNull
    public final android.widget.RelativeLayout left1Parent;
    @NonNull
    public final android.widget.ImageView left2;
    @NonNull
    public final android.widget.RelativeLayout left2Parent;
    @NonNull
    public final android.widget.ImageView left3;
    @NonNull
    public final android.widget.RelativeLayout left3Parent;
    @NonNull
    public final android.widget.ImageView right1;
    @NonNull
    public final android.widget.RelativeLayout right1Parent;
    @NonNull
    public final android.widget.ImageView right2;
    @NonNull
    public final android.widget.RelativeLayout right2Parent;
    @NonNull
    public final android.widget.ImageView right3;
    @NonNull
    public final android.widget.RelativeLayout right3Parent;

    /**
     * Views must arrive in left1, left1Parent through right3Parent order. All six images share one
     * type and all six parents another, so swapping two of the same kind still compiles and
     * silently misroutes the fields.
     */
    protected SixPacksLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView left1
            , android.widget.RelativeLayout left1Parent
            , android.widget.ImageView left2
            , android.widget.RelativeLayout left2Parent
            , android.widget.ImageView left3
            , android.widget.RelativeLayout left3Parent
            , android.widget.ImageView right1
            , android.widget.RelativeLayout right1Parent
            , android.widget.ImageView right2
            , android.widget.RelativeLayout right2Parent
            , android.widget.ImageView right3
            , android.widget.RelativeLayout right3Parent) {
        // _localFieldCount tells the base class how many observed fields to track; the subclass in
        // this package passes zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.left1 = left1;
        this.left1Parent = left1Parent;
        this.left2 = left2;
        this.left2Parent = left2Parent;
        this.left3 = left3;
        this.left3Parent = left3Parent;
        this.right1 = right1;
        this.right1Parent = right1Parent;
        this.right2 = right2;
        this.right2Parent = right2Parent;
        this.right3 = right3;
        this.right3Parent = right3Parent;
    }

    @NonNull
    public static SixPacksLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; the new view is added to root only
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Takes the DataBindingComponent as Object to avoid a compile-time dependency. */
    @NonNull
    @Deprecated
    public static SixPacksLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate chains end in inflateInternal, and the layout id decides which views the
        // returned binding holds.
        return ViewDataBinding.<SixPacksLayoutBinding>inflateInternal(inflater, R.layout.six_packs_layout, root, attachToRoot, component);
    }

    @NonNull
    public static SixPacksLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout params are not applied against a container and the
        // view stays detached, so the caller must add getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SixPacksLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SixPacksLayoutBinding>inflateInternal(inflater, R.layout.six_packs_layout, null, false, component);
    }

    public static SixPacksLayoutBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SixPacksLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding the base method builds; the cast only narrows its
        // static type to this class.
        return (SixPacksLayoutBinding) bind(component, view, R.layout.six_packs_layout);
    }
}
