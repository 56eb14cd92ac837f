/*
 * Gives typed access to the delete, edit and report text views of pick_comment_action; no bindable
 * variables are declared. inflate builds the layout and bind attaches to one that is already
 * inflated. Both route through the binding runtime with R.layout.pick_comment_action and use the
 * default component unless one is passed.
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

/** Binding for pick_comment_action: edit, delete and report choices for a comment. */
public abstract class PickCommentActionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView deleteBtn;
    @NonNull
    public final android.widget.TextView editBtn;
    @NonNull
    public final android.widget.TextView reportBtn;

    /**
     * The parameters follow name order, so deleteBtn comes before editBtn even though editBtn has
     * the lower slot in the subclass.
     */
    protected PickCommentActionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView deleteBtn
            , android.widget.TextView editBtn
            , android.widget.TextView reportBtn) {
        // The subclass passes 0, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteBtn = deleteBtn;
        this.editBtn = editBtn;
        this.reportBtn = reportBtn;
    }

    @NonNull
    public static PickCommentActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The parent supplies layout params, and the view is attached
        // only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Takes the DataBindingComponent as Object to avoid a compile-time dependency. */
    @NonNull
    @Deprecated
    public static PickCommentActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.pick_comment_action and returns the binding attached to the new root.
        return ViewDataBinding.<PickCommentActionBinding>inflateInternal(inflater, R.layout.pick_comment_action, root, attachToRoot, component);
    }

    @NonNull
    public static PickCommentActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PickCommentActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PickCommentActionBinding>inflateInternal(inflater, R.layout.pick_comment_action, null, false, component);
    }

    public static PickCommentActionBinding bind(@NonNull View view) {
        // Does not inflate; it wraps a view that already exists.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PickCommentActionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of pick_comment_action.
        return (PickCommentActionBinding) bind(component, view, R.layout.pick_comment_action);
    }
}
