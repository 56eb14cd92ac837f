/*
 * Binding base for followers_tab_fragment. It exposes the clear-search button, a RelativeLayout
 * container and a reference view, and holds two bindable inputs: a ListOptimizationConfig for the
 * user list and a UsersTabViewModel. Both setters are abstract and implemented by the subclass;
 * the getters return the stored fields. The inflate overloads without a component pass
 * DataBindingUtil's default to the deprecated ones, which call ViewDataBinding.inflateInternal
 * with R.layout.followers_tab_fragment; bind(View) routes through the deprecated bind and casts
 * its result.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.tabs.profile.social.tabs.followers.UsersTabViewModel;

import util.performance.opthandlers.ListOptimizationConfig;

public abstract class FollowersTabFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView clearSearchBtn;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final View referenceView;
    /**
     * Null until setUserListConfig runs; the subclass pushes it to the list's scroll view.
     */
    @Bindable
    protected ListOptimizationConfig mUserListConfig;
    /**
     * Held for getViewModel and null until setViewModel runs.
     */
    @Bindable
    protected UsersTabViewModel mViewModel;

    /**
     * Receives the views the subclass took from its bindings array by id.
     */
    protected FollowersTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageView clearSearchBtn, RelativeLayout container, View referenceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearSearchBtn = clearSearchBtn;
        this.container = container;
        this.referenceView = referenceView;
    }

    public abstract void setUserListConfig(@Nullable ListOptimizationConfig userListConfig);

    @Nullable
    public ListOptimizationConfig getUserListConfig() {
        return mUserListConfig;
    }

    public abstract void setViewModel(@Nullable UsersTabViewModel viewModel);

    @Nullable
    public UsersTabViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FollowersTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowersTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater.inflate: root gives layout parameters,
        // and becomes the parent only when attachToRoot is true.
        return ViewDataBinding.<FollowersTabFragmentBinding>inflateInternal(inflater, R.layout.followers_tab_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static FollowersTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowersTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, leaving the returned root detached.
        return ViewDataBinding.<FollowersTabFragmentBinding>inflateInternal(inflater, R.layout.followers_tab_fragment, null, false, component);
    }

    public static FollowersTabFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static FollowersTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's binding was built from followers_tab_fragment.
        return (FollowersTabFragmentBinding) bind(component, view, R.layout.followers_tab_fragment);
    }
}
