package belvalia.capshot.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

/**
 * A declaration of a generated DataBindingProvider interface for the "post_capshot_form.xml" layout.
 */

public abstract class PostCapshotFormBinding extends ViewDataBinding {
    // views
    @NonNull
    public final EditText descriptionEditText;
    @NonNull
    public final LinearLayout everyoneBtn;
    @NonNull
    public final FrameLayout overlayFragment;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final Switch remixSwitch;
    @NonNull
    public final Switch replySwitch;
    @NonNull
    public final LinearLayout shareExternallyBtn;

    /**
     * The subclass fills every view from its bindings array, and each field is final.
     */
    protected PostCapshotFormBinding(Object bindingComponent, View root, int localFieldCount,
                                     EditText descriptionEditText, LinearLayout everyoneBtn, FrameLayout overlayFragment,
                                     ImageView previewImage, Switch remixSwitch, Switch replySwitch,
                                     LinearLayout shareExternallyBtn) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionEditText = descriptionEditText;
        this.everyoneBtn = everyoneBtn;
        this.overlayFragment = overlayFragment;
        this.previewImage = previewImage;
        this.remixSwitch = remixSwitch;
        this.replySwitch = replySwitch;
        this.shareExternallyBtn = shareExternallyBtn;
    }

    // static binding inflate methods

    /**
     * This version of the method will result in child Objects of this Binding being created using the
     * default DataBindingComponent.
     */
    public static PostCapshotFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null if none was ever set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version of the method will result in child Objects of this Binding being created using
     * the passed in DataBindingComponent.
     */
    @Deprecated
    public static PostCapshotFormBinding inflate(android.view.LayoutInflater inflater,
                                                 android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the layout is added to root immediately.
        return (PostCapshotFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.post_capshot_form, root, attachToRoot, bindingComponent);
    }

    /**
     * This version of the method will result in child Objects of this Binding being created using the
     * default DataBindingComponent.
     */
    public static PostCapshotFormBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version of the method will result in child Objects of this Binding being created using
     * the passed in DataBindingComponent.
     */
    @Deprecated
    public static PostCapshotFormBinding inflate(android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent, the root element's layout_ attributes are not applied, and the
        // caller must attach the view itself.
        return (PostCapshotFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.post_capshot_form, null, false, bindingComponent);
    }

    /**
     * This version of the method will result in child Objects of this Binding being created using the
     * default DataBindingComponent.
     */
    public static PostCapshotFormBinding bind(@NonNull View view) {
        // The view must be the root of an inflated post_capshot_form layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version of the method will result in child Objects of this Binding being created using
     * the passed in DataBindingComponent.
     */
    @Deprecated
    public static PostCapshotFormBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view came from post_capshot_form.
        return (PostCapshotFormBinding) bind(bindingComponent, view, R.layout.post_capshot_form);
    }
}
