/*
 * Declares the typed binding for the bs_password layout, exposing the password EditText and the
 * save button TextView as final fields and holding one bindable BSPasswordViewModel. Every inflate
 * and bind factory resolves to R.layout.bs_password. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass provides setViewModel, and
 * getViewModel returns whatever it stored, or null before any call.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.widgets.viewmodel.BSPasswordViewModel;

@SuppressWarnings("deprecation")
public abstract class BsPasswordBinding extends ViewDataBinding {
    @NonNull
    public final EditText passwordEditText;
    @NonNull
    public final TextView saveBtn;
    /**
     * Stays null until setViewModel is called on the subclass.
     */
    @Bindable
    protected BSPasswordViewModel mViewModel;

    protected BsPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                EditText passwordEditText, TextView saveBtn) {
        // Both views are resolved from the inflated layout before this runs. The final fields keep
        // them fixed for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordEditText = passwordEditText;
        this.saveBtn = saveBtn;
    }

    public abstract void setViewModel(@Nullable BSPasswordViewModel viewModel);

    @Nullable
    public BSPasswordViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static BsPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static BsPasswordBinding  inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout params.
        return ViewDataBinding.<BsPasswordBinding>inflateInternal(inflater, R.layout.bs_password, root, attachToRoot, component);
    }

    @NonNull
    public static BsPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static BsPasswordBinding  inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view gets no parent layout params until the caller adds
        // it.
        return ViewDataBinding.<BsPasswordBinding>inflateInternal(inflater, R.layout.bs_password, null, false, component);
    }

    public static BsPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static BsPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from R.layout.bs_password.
        return (BsPasswordBinding)bind(component, view, R.layout.bs_password);
    }
}
