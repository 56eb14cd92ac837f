/*
 * Binding base for the flix_list_item layout, exposing its single FrameLayout as fragmentContainer
 * together with a bindable Capshot. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.flix_list_item, and the non-deprecated ones supply DataBindingUtil's default
 * component. bind(View) routes through the deprecated bind and casts the result. The Capshot
 * setter is abstract here; only the getter is implemented.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import data.model.capshot.Capshot;

import belvalia.capshot.R;

public abstract class FlixListItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;
    /**
     * Null until setCapshot runs; getCapshot returns it as stored.
     */
    @Bindable
    protected Capshot mCapshot;

    /**
     * _localFieldCount goes straight to ViewDataBinding; fragmentContainer is the view the
     * subclass takes from slot 0.
     */
    protected FlixListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    public abstract void setCapshot(@Nullable Capshot capshot);

    @Nullable
    public Capshot getCapshot() {
        return mCapshot;
    }

    @NonNull
    public static FlixListItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FlixListItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is used for layout parameters and, when attachToRoot is true, also as the parent.
        return ViewDataBinding.<FlixListItemBinding>inflateInternal(inflater, R.layout.flix_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static FlixListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FlixListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is detached.
        return ViewDataBinding.<FlixListItemBinding>inflateInternal(inflater, R.layout.flix_list_item, null, false, component);
    }

    public static FlixListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static FlixListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding with this layout's id; the cast assumes the view was inflated from
        // flix_list_item.
        return (FlixListItemBinding) bind(component, view, R.layout.flix_list_item);
    }
}
