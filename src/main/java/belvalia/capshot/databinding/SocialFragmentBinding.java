/*
 * Exposes the views of social_fragment and holds the two bindable inputs that drive them: a pager
 * adapter and a SocialViewModel. The static factories inflate or wrap the layout and return the
 * concrete subclass, which implements the abstract setters. Callers set the adapter and view model
 * through this type, and the subclass turns each set into a scheduled rebind. Getters read back
 * only what was last stored, so they return null until a setter runs.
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

/** Binding for social_fragment: follower and following tabs over a pager. */
public abstract class SocialFragmentBinding extends ViewDataBinding {
    /**
     * All six view fields are final and assigned once in the constructor from the subclass's slot
     * array.
     */
    @NonNull
    public final android.widget.ImageView backBtn;
    @NonNull
    public final android.widget.LinearLayout followerContainer;
    @NonNull
    public final android.widget.TextView followerNumber;
    @NonNull
    public final android.widget.LinearLayout followingContainer;
    @NonNull
    public final android.widget.TextView followingNumber;
    @NonNull
    public final androidx.viewpager.widget.ViewPager socialTabsViewPager;
    /**
     * Written only by the subclass's setTabAdapter; the pager receives this value on the next
     * rebind.
     */
    @Bindable
    protected ui.tabs.profile.social.tabs.SocialTabsPagerAdapter mTabAdapter;
    /**
     * Written only by the subclass's setViewModel; the next rebind reads its title and user from
     * it.
     */
    @Bindable
    protected ui.tabs.profile.social.SocialViewModel mViewModel;

    /**
     * Views must arrive in backBtn, followerContainer, followerNumber, followingContainer,
     * followingNumber, socialTabsViewPager order. The two LinearLayouts share a type, and so do
     * the two TextViews, so a swap within a pair still compiles.
     */
    protected SocialFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView backBtn
            , android.widget.LinearLayout followerContainer
            , android.widget.TextView followerNumber
            , android.widget.LinearLayout followingContainer
            , android.widget.TextView followingNumber
            , androidx.viewpager.widget.ViewPager socialTabsViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.followerContainer = followerContainer;
        this.followerNumber = followerNumber;
        this.followingContainer = followingContainer;
        this.followingNumber = followingNumber;
        this.socialTabsViewPager = socialTabsViewPager;
    }

    /**
     * Abstract so that the subclass can flag the change and request a rebind as well as storing
     * the value.
     */
    public abstract void setTabAdapter(@Nullable ui.tabs.profile.social.tabs.SocialTabsPagerAdapter tabAdapter);

    @Nullable
    public ui.tabs.profile.social.tabs.SocialTabsPagerAdapter getTabAdapter() {
        // Returns the stored field, which is null before any setTabAdapter call.
        return mTabAdapter;
    }

    public abstract void setViewModel(@Nullable ui.tabs.profile.social.SocialViewModel viewModel);

    @Nullable
    public ui.tabs.profile.social.SocialViewModel getViewModel() {
        // Returns the stored field, which is null before any setViewModel call.
        return mViewModel;
    }

    @NonNull
    public static SocialFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Takes the DataBindingComponent as Object to avoid a compile-time dependency. */
    @NonNull
    @Deprecated
    public static SocialFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the two-argument variant below, always with
        // R.layout.social_fragment.
        return ViewDataBinding.<SocialFragmentBinding>inflateInternal(inflater, R.layout.social_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static SocialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SocialFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null root and attachToRoot false, so the returned root is detached and the caller
        // must place it.
        return ViewDataBinding.<SocialFragmentBinding>inflateInternal(inflater, R.layout.social_fragment, null, false, component);
    }

    public static SocialFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SocialFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the cast narrows the base result to this type.
        return (SocialFragmentBinding) bind(component, view, R.layout.social_fragment);
    }
}
