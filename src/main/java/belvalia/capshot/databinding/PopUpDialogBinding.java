package belvalia.capshot.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

/**
 * A declaration of a generated DataBindingProvider interface for the "pop_up_dialog.xml" layout.
 */

public abstract class PopUpDialogBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected String mPositiveBtnText;
    @Bindable
    protected String mMessage;
    @Bindable
    protected String mMessageForTitle;
    // views
    @NonNull
    public final TextView nextBtn;

    /**
     * The subclass passes 0 because the three variables are plain Strings, not observable fields.
     */
    protected PopUpDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView nextBtn) {
        super(bindingComponent, root, localFieldCount);
        this.nextBtn = nextBtn;
    }

    // variable getters
    public java.lang.String getPositiveBtnText() {
        // Holds the last value given to the setter, possibly null. The screen reflects it only
        // after the next rebind.
        return mPositiveBtnText;
    }

    public java.lang.String getMessage() {
        return mMessage;
    }

    public java.lang.String getMessageForTitle() {
        return mMessageForTitle;
    }

    // variable setters
    public abstract void setPositiveBtnText(@Nullable java.lang.String positiveBtnText);

    /**
     * Null is accepted. Each setter marks its own dirty bit and requests a rebind.
     */
    public abstract void setMessage(@Nullable java.lang.String message);

    public abstract void setMessageForTitle(@Nullable java.lang.String messageForTitle);

    // static binding inflate methods

    /**
     * This version of the method will result in child Objects of this Binding being created using the
     * default DataBindingComponent.
     */
    public static PopUpDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses whatever component was set through DataBindingUtil.setDefaultComponent, which is
        // null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version of the method will result in child Objects of this Binding being created using
     * the passed in DataBindingComponent.
     */
    @Deprecated
    public static PopUpDialogBinding inflate(android.view.LayoutInflater inflater,
                                             android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout params and the inflated view is
        // not added to it.
        return (PopUpDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_up_dialog, root, attachToRoot, bindingComponent);
    }

    /**
     * This version of the method will result in child Objects of this Binding being created using the
     * default DataBindingComponent.
     */
    public static PopUpDialogBinding inflate(android.view.LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version of the method will result in child Objects of this Binding being created using
     * the passed in DataBindingComponent.
     */
    @Deprecated
    public static PopUpDialogBinding inflate(android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent means the caller must add the returned root to a container itself.
        return (PopUpDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_up_dialog, null, false, bindingComponent);
    }

    /**
     * This version of the method will result in child Objects of this Binding being created using the
     * default DataBindingComponent.
     */
    public static PopUpDialogBinding bind(@NonNull View view) {
        // The view must be the root of an inflated pop_up_dialog layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version of the method will result in child Objects of this Binding being created using
     * the passed in DataBindingComponent.
     */
    @Deprecated
    public static PopUpDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the binding found for this view was built from pop_up_dialog.
        return (PopUpDialogBinding) bind(bindingComponent, view, R.layout.pop_up_dialog);
    }
}
