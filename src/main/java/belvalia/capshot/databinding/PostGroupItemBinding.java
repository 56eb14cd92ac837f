package belvalia.capshot.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import data.model.user.Group;

import belvalia.capshot.R;

/**
 * A declaration of a generated DataBindingProvider interface for the "post_group_item.xml" layout.
 */

public abstract class PostGroupItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected Boolean mSelected;
    /**
     * Group may be null. The binding stores whatever the setter receives.
     */
    @Bindable
    protected Group mGroup;
    // views
    @NonNull
    public final LinearLayout groupMembersContainer;
    @NonNull
    public final TextView groupName;

    /**
     * Both views come from the subclass's bindings array, and the subclass passes the
     * watched-field count.
     */
    protected PostGroupItemBinding(Object bindingComponent, View root, int localFieldCount,
                                   LinearLayout groupMembersContainer, TextView groupName) {
        super(bindingComponent, root, localFieldCount);
        this.groupMembersContainer = groupMembersContainer;
        this.groupName = groupName;
    }

    // variable getters
    public Boolean getSelected() {
        // This is a boxed Boolean, so it may be null. Unboxing null into a boolean throws
        // NullPointerException.
        return mSelected;
    }

    public Group getGroup() {
        return mGroup;
    }

    // variable setters
    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setGroup(@Nullable Group group);

    // static binding inflate methods

    /**
     * This version of the method will result in child Objects of this Binding being created using the
     * default DataBindingComponent.
     */
    public static PostGroupItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version of the method will result in child Objects of this Binding being created using
     * the passed in DataBindingComponent.
     */
    @Deprecated
    public static PostGroupItemBinding inflate(android.view.LayoutInflater inflater,
                                               android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, the item is not added to root. This suits list rows that a
        // container attaches later.
        return (PostGroupItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.post_group_item, root, attachToRoot, bindingComponent);
    }

    /**
     * This version of the method will result in child Objects of this Binding being created using the
     * default DataBindingComponent.
     */
    public static PostGroupItemBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version of the method will result in child Objects of this Binding being created using
     * the passed in DataBindingComponent.
     */
    @Deprecated
    public static PostGroupItemBinding inflate(android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent, the root element's layout_ attributes are not applied.
        return (PostGroupItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.post_group_item, null, false, bindingComponent);
    }

    /**
     * This version of the method will result in child Objects of this Binding being created using the
     * default DataBindingComponent.
     */
    public static PostGroupItemBinding bind(@NonNull View view) {
        // The view must be the root of an inflated post_group_item layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version of the method will result in child Objects of this Binding being created using
     * the passed in DataBindingComponent.
     */
    @Deprecated
    public static PostGroupItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view came from post_group_item.
        return (PostGroupItemBinding) bind(bindingComponent, view, R.layout.post_group_item);
    }
}
