/*
 * Declares the ten views and two bindable inputs of the feed_list layout, among them a
 * SwipeRefreshLayout, an OptimizedNestedScrollView and a retry TextView. The constructor only
 * stores views handed over by a subclass. The FeedViewModel and ListOptimizationConfig setters are
 * abstract, and the getters return what those setters stored. Every inflate and bind overload ends
 * in ViewDataBinding with R.layout.feed_list, and the overloads without a component use
 * DataBindingUtil's default.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import belvalia.capshot.R;

import ui.tabs.discover.FeedViewModel;
import ui.widgets.views.OptimizedNestedScrollView;

import util.performance.opthandlers.ListOptimizationConfig;

public abstract class FeedListBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final FrameLayout feedInterestsContainer;
    @NonNull
    public final OptimizedNestedScrollView feedScrollView;
    @NonNull
    public final SwipeRefreshLayout feedSwipeRefresh;
    @NonNull
    public final FrameLayout feedTopFragmentContainer;
    @NonNull
    public final LinearLayout followMessage;
    @NonNull
    public final LinearLayout listOuter;
    @NonNull
    public final LinearLayout noFollowingMessageContainer;
    /**
     * Typed as a plain View, so callers get no widget-specific methods through this field.
     */
    @NonNull
    public final View referenceView;
    @NonNull
    public final TextView retryLoadBtn;
    /**
     * A plain protected field. Changes reach the layout only through a subclass's setViewModel.
     */
    @Bindable
    protected FeedViewModel mViewModel;
    /**
     * Like mViewModel, this is written by the subclass setter and read back unchanged by
     * getListOptConfig.
     */
    @Bindable
    protected ListOptimizationConfig mListOptConfig;

    /**
     * The views are assigned strictly in parameter order. Several parameters share a type (two
     * FrameLayouts and three LinearLayouts), so passing two of them in swapped order would store
     * the wrong view in a field and raise no error.
     */
    protected FeedListBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, FrameLayout feedInterestsContainer, OptimizedNestedScrollView feedScrollView, SwipeRefreshLayout feedSwipeRefresh, FrameLayout feedTopFragmentContainer, LinearLayout followMessage, LinearLayout listOuter, LinearLayout noFollowingMessageContainer, View referenceView, TextView retryLoadBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.feedInterestsContainer = feedInterestsContainer;
        this.feedScrollView = feedScrollView;
        this.feedSwipeRefresh = feedSwipeRefresh;
        this.feedTopFragmentContainer = feedTopFragmentContainer;
        this.followMessage = followMessage;
        this.listOuter = listOuter;
        this.noFollowingMessageContainer = noFollowingMessageContainer;
        this.referenceView = referenceView;
        this.retryLoadBtn = retryLoadBtn;
    }

    public abstract void setViewModel(@Nullable FeedViewModel ViewModel);

    @Nullable
    public FeedViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setListOptConfig(@Nullable ListOptimizationConfig ListOptConfig);

    @Nullable
    public ListOptimizationConfig getListOptConfig() {
        return mListOptConfig;
    }

    @NonNull
    public static FeedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the registered default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With a non-null root and attachToRoot false, the parent still supplies layout params
        // while the view stays detached.
        return (FeedListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.feed_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FeedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // There is no parent, so no layout params come from one.
        return (FeedListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.feed_list, null, false, bindingComponent);
    }
    @NonNull
    public static FeedListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects a view that was inflated from feed_list.
        return (FeedListBinding)bind(bindingComponent, view, R.layout.feed_list);
    }
}
