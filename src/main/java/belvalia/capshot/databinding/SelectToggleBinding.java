/*
 * Abstract binding for the select_toggle layout. It holds one ImageView and a nullable Boolean
 * selected variable, and leaves setSelected to a subclass. The static inflate and bind overloads
 * resolve to ViewDataBinding calls with R.layout.select_toggle. The overloads without a component
 * use DataBindingUtil's default component.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public abstract class SelectToggleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView selectToggleView;
    /**
     * Boxed, so it can be null. The getter returns it as stored.
     */
    @Bindable
    protected Boolean mSelected;

    /**
     * The single view comes from the subclass's bindings array.
     */
    protected SelectToggleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView selectToggleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectToggleView = selectToggleView;
    }
    /**
     * Implementations store the value and schedule a rebind of the toggle's background.
     */
    public abstract void setSelected(@Nullable Boolean selected);
    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }

    @NonNull
    public static SelectToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SelectToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated toggle is added to root.
        return ViewDataBinding.<SelectToggleBinding>inflateInternal(inflater, R.layout.select_toggle, root, attachToRoot, component);
    }
    @NonNull
    public static SelectToggleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SelectToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach.
        return ViewDataBinding.<SelectToggleBinding>inflateInternal(inflater, R.layout.select_toggle, null, false, component);
    }
    @NonNull
    public static SelectToggleBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SelectToggleBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing select_toggle view tree and casts the result to this type.
        return (SelectToggleBinding)bind(component, view, R.layout.select_toggle);
    }
}
