/*
 * Declares the typed binding for the bs_reactions layout, exposing its ViewPager and holding one
 * bindable ReactionsTabAdapter. The inflate and bind factories all resolve to
 * R.layout.bs_reactions. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setReactionsTabAdapter,
 * which is where the adapter reaches the pager. getReactionsTabAdapter returns the stored adapter,
 * or null before one is set.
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
import androidx.viewpager.widget.ViewPager;

import belvalia.capshot.R;

import ui.dedicated.reactions.ReactionsTabAdapter;

@SuppressWarnings("deprecation")
public abstract class BsReactionsBinding extends ViewDataBinding {
    /**
     * Null until setReactionsTabAdapter runs on the subclass.
     */
    @Bindable
    protected ReactionsTabAdapter mReactionsTabAdapter;
    @NonNull
    public final ViewPager viewPager;

    protected BsReactionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ViewPager viewPager) {
        // The pager is resolved from the inflated layout before this constructor stores it in the
        // final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    public abstract void setReactionsTabAdapter(@Nullable ReactionsTabAdapter reactionsTabAdapter);

    @Nullable
    public ReactionsTabAdapter getReactionsTabAdapter() {
        return mReactionsTabAdapter;
    }

    @NonNull
    public static BsReactionsBinding inflate(@NonNull LayoutInflater inflater,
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
    public static BsReactionsBinding  inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout params.
        return ViewDataBinding.<BsReactionsBinding>inflateInternal(inflater, R.layout.bs_reactions, root, attachToRoot, component);
    }

    @NonNull
    public static BsReactionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static BsReactionsBinding  inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller must add the returned root to a hierarchy.
        return ViewDataBinding.<BsReactionsBinding>inflateInternal(inflater, R.layout.bs_reactions, null, false, component);
    }

    public static BsReactionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static BsReactionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from R.layout.bs_reactions.
        return (BsReactionsBinding)bind(component, view, R.layout.bs_reactions);
    }
}
