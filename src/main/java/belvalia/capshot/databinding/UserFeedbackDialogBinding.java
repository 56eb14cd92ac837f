/*
 * Gives typed access to the three views of user_feedback_dialog: an EditText plus two TextViews
 * named as cancel and next controls. inflate builds a new tree from the layout, and bind wraps a
 * tree that already exists. The overloads without a component forward to the deprecated ones using
 * DataBindingUtil's default component. No variables are declared, so the binding carries no data
 * of its own.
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

/** Binding for user_feedback_dialog: a free-text box with cancel and send. */
public abstract class UserFeedbackDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView cancelBtn;
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.widget.TextView nextBtn;

    /**
     * The subclass supplies the three views in this fixed order. The final fields keep them for
     * the binding's lifetime.
     */
    protected UserFeedbackDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView cancelBtn
            , android.widget.EditText editText
            , android.widget.TextView nextBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelBtn = cancelBtn;
        this.editText = editText;
        this.nextBtn = nextBtn;
    }

    /**
     * Supplies the default component and otherwise matches the four-argument overload.
     */
    @NonNull
    public static UserFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Takes the DataBindingComponent as Object to avoid a compile-time dependency. */
    @NonNull
    @Deprecated
    public static UserFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the tree is added to root. With false, a non-null root only
        // supplies layout parameters for the top view.
        return ViewDataBinding.<UserFeedbackDialogBinding>inflateInternal(inflater, R.layout.user_feedback_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static UserFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Nothing is attached, so the caller must add getRoot() to a container, or to a dialog,
        // itself.
        return ViewDataBinding.<UserFeedbackDialogBinding>inflateInternal(inflater, R.layout.user_feedback_dialog, null, false, component);
    }

    public static UserFeedbackDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserFeedbackDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a user_feedback_dialog tree. The library result is cast to
        // this type.
        return (UserFeedbackDialogBinding) bind(component, view, R.layout.user_feedback_dialog);
    }
}
