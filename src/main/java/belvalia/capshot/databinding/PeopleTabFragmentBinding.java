/*
 * Exposes the clear-search button and the list container of people_tab_fragment, and holds two
 * bindable variables for the implementing class: a list optimization config and a users tab view
 * model. inflate builds the layout and bind attaches to one that is already inflated. Both go
 * through the binding runtime with R.layout.people_tab_fragment and use the default component
 * unless one is given. The variable setters are abstract, so the subclass decides whether a change
 * triggers a rebind. The getters just return the stored fields.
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

/** Binding for people_tab_fragment: search box and the optimized user list. */
public abstract class PeopleTabFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView clearSearchBtn;
    @NonNull
    public final android.widget.RelativeLayout container;
    @Bindable
    protected util.performance.opthandlers.ListOptimizationConfig mUserListConfig;
    @Bindable
    protected ui.tabs.profile.social.tabs.followers.UsersTabViewModel mViewModel;

    /**
     * The subclass passes 0 for the local field count, so nothing here is observed for changes.
     */
    protected PeopleTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView clearSearchBtn
            , android.widget.RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearSearchBtn = clearSearchBtn;
        this.container = container;
    }

    public abstract void setUserListConfig(@Nullable util.performance.opthandlers.ListOptimizationConfig userListConfig);

    @Nullable
    public util.performance.opthandlers.ListOptimizationConfig getUserListConfig() {
        return mUserListConfig;
    }

    public abstract void setViewModel(@Nullable ui.tabs.profile.social.tabs.followers.UsersTabViewModel viewModel);

    @Nullable
    public ui.tabs.profile.social.tabs.followers.UsersTabViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PeopleTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The parent supplies layout params, and the view is attached
        // only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Takes the DataBindingComponent as Object to avoid a compile-time dependency. */
    @NonNull
    @Deprecated
    public static PeopleTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.people_tab_fragment and returns the binding attached to the new root.
        return ViewDataBinding.<PeopleTabFragmentBinding>inflateInternal(inflater, R.layout.people_tab_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static PeopleTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the root has no container layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PeopleTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PeopleTabFragmentBinding>inflateInternal(inflater, R.layout.people_tab_fragment, null, false, component);
    }

    public static PeopleTabFragmentBinding bind(@NonNull View view) {
        // Looks up or creates the binding for a view that is already inflated; nothing is inflated
        // here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PeopleTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view belongs to people_tab_fragment.
        return (PeopleTabFragmentBinding) bind(component, view, R.layout.people_tab_fragment);
    }
}
