/*
 * Declares a binding for the watermark layout that carries one String variable and no public
 * views, plus the usual factories for inflating or attaching it. The text is held in the @Bindable
 * field and written through the abstract setWatermarkText, which the concrete class overrides to
 * also schedule a rebind. getWatermarkText only reads the field back. Every factory ends in
 * ViewDataBinding with R.layout.watermark.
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

/** Binding for watermark, the user name stamped on saved media. */
public abstract class WatermarkBinding extends ViewDataBinding {
    /**
     * Null until setWatermarkText is called; there is no default text.
     */
    @Bindable
    protected java.lang.String mWatermarkText;

    /**
     * There are no view parameters, because the only view is the root, which the subclass keeps
     * privately.
     */
    protected WatermarkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Callers must use this setter rather than writing the field, since only the override marks
     * the binding dirty.
     */
    public abstract void setWatermarkText(@Nullable java.lang.String watermarkText);

    @Nullable
    public java.lang.String getWatermarkText() {
        return mWatermarkText;
    }

    @NonNull
    public static WatermarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Takes the DataBindingComponent as Object to avoid a compile-time dependency. */
    @NonNull
    @Deprecated
    public static WatermarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The framework picks the concrete class by layout id and returns it under this type.
        return ViewDataBinding.<WatermarkBinding>inflateInternal(inflater, R.layout.watermark, root, attachToRoot, component);
    }

    @NonNull
    public static WatermarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WatermarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns an unattached root; add getRoot to a parent to show it.
        return ViewDataBinding.<WatermarkBinding>inflateInternal(inflater, R.layout.watermark, null, false, component);
    }

    public static WatermarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WatermarkBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a watermark inflation.
        return (WatermarkBinding) bind(component, view, R.layout.watermark);
    }
}
