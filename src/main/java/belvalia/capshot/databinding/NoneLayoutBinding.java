/*
 * Declares the binding for the none_layout layout, exposing its image view and its root
 * RelativeLayout as final fields, and offers static inflate and bind entry points. The shorter
 * overloads supply DataBindingUtil's default component and delegate to the overloads that take one
 * explicitly. Those overloads cast the result of ViewDataBinding's inflate or bind for
 * R.layout.none_layout.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public abstract class NoneLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView noneLayoutImage;
    @NonNull
    public final RelativeLayout noneLayoutParent;
    /**
     * _localFieldCount is passed on unchanged; the views arrive already found, so the constructor
     * only stores them.
     */
    protected NoneLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ImageView noneLayoutImage, RelativeLayout noneLayoutParent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noneLayoutImage = noneLayoutImage;
        this.noneLayoutParent = noneLayoutParent;
    }

    @NonNull
    public static NoneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NoneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent
    ) {
        return (NoneLayoutBinding)ViewDataBinding.<NoneLayoutBinding>inflateInternal(inflater, R.layout.none_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NoneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent
    ) {
        // Passes a null parent and attachToRoot false, so the view is inflated detached and the
        // caller must add it.
        return (NoneLayoutBinding)ViewDataBinding.<NoneLayoutBinding>inflateInternal(inflater, R.layout.none_layout, null, false, bindingComponent);
    }
    public static NoneLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NoneLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for view against R.layout.none_layout and casts it to this type.
        return (NoneLayoutBinding)bind(bindingComponent, view, R.layout.none_layout);
    }
}
