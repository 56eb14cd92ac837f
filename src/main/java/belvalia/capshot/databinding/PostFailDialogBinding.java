package belvalia.capshot.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.notification.ContentNotification;

/**
 * A declaration of a generated DataBindingProvider interface for the "post_fail_dialog.xml" layout.
 */

public abstract class PostFailDialogBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ContentNotification mNotif;
    // views
    @NonNull
    public final ImageView contentImage;
    @NonNull
    public final LinearLayout notificationParent;
    @NonNull
    public final ImageView saveToPhoneBtn;
    @NonNull
    public final ImageView tryAgainBtn;

    /**
     * localFieldCount is the number of observable fields watched, and the subclass passes 0. The
     * four views are final.
     */
    protected PostFailDialogBinding(Object bindingComponent, View root, int localFieldCount,
                                    ImageView contentImage, LinearLayout notificationParent,
                                    ImageView saveToPhoneBtn, ImageView tryAgainBtn) {
        super(bindingComponent, root, localFieldCount);
        this.contentImage = contentImage;
        this.notificationParent = notificationParent;
        this.saveToPhoneBtn = saveToPhoneBtn;
        this.tryAgainBtn = tryAgainBtn;
    }

    // variable getters
    public ContentNotification getNotif() {
        // Returns null until setNotif is called, or after it is called with null.
        return mNotif;
    }

    // variable setters
    public abstract void setNotif(@Nullable ContentNotification notif);

    // static binding inflate methods

    /**
     * This version of the method will result in child Objects of this Binding being created using the
     * default DataBindingComponent.
     */
    public static PostFailDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version of the method will result in child Objects of this Binding being created using
     * the passed in DataBindingComponent.
     */
    @Deprecated
    public static PostFailDialogBinding inflate(android.view.LayoutInflater inflater,
                                                android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only provides layout params.
        return (PostFailDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.post_fail_dialog, root, attachToRoot, bindingComponent);
    }

    /**
     * This version of the method will result in child Objects of this Binding being created using the
     * default DataBindingComponent.
     */
    public static PostFailDialogBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version of the method will result in child Objects of this Binding being created using
     * the passed in DataBindingComponent.
     */
    @Deprecated
    public static PostFailDialogBinding inflate(android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The caller must attach the returned root. The root's layout_ attributes are not applied
        // without a parent.
        return (PostFailDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.post_fail_dialog, null, false, bindingComponent);
    }

    /**
     * This version of the method will result in child Objects of this Binding being created using the
     * default DataBindingComponent.
     */
    public static PostFailDialogBinding bind(@NonNull View view) {
        // The view must be the root of an inflated post_fail_dialog layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version of the method will result in child Objects of this Binding being created using
     * the passed in DataBindingComponent.
     */
    @Deprecated
    public static PostFailDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for views built from post_fail_dialog.
        return (PostFailDialogBinding) bind(bindingComponent, view, R.layout.post_fail_dialog);
    }
}
