/*
 * Abstract holder for the messages_request layout. It exposes the back button, container,
 * conversation scroll view and reference view, and keeps two bindable values: a
 * ConversationsViewModel and a ListOptimizationConfig. The getters return the stored fields
 * directly, while the setters are left to the subclass, which decides whether a change triggers a
 * rebind. The static inflate and bind factories all end in inflateInternal or bind with the layout
 * id messages_request, and use the default binding component when none is given.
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

import ui.tabs.conversations.ConversationsViewModel;
import ui.widgets.views.OptimizedScrollView;

import util.performance.opthandlers.ListOptimizationConfig;

public abstract class MessagesRequestBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final OptimizedScrollView convScroll;
    @NonNull
    public final View referenceView;
    /**
     * Holds the last value given to setViewModel; it is null until then.
     */
    @Bindable
    protected ConversationsViewModel mViewModel;
    /**
     * Read by the subclass's executeBindings and passed into convScroll.
     */
    @Bindable
    protected ListOptimizationConfig mOptConfig;
    /**
     * The views arrive in this argument order, and the subclass casts each one from its slot in
     * the mapped array to match.
     */
    protected MessagesRequestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backBtn, RelativeLayout container, OptimizedScrollView convScroll
        , View referenceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.container = container;
        this.convScroll = convScroll;
        this.referenceView = referenceView;
    }
    /**
     * Declared abstract so the implementing class controls what happens beyond the assignment.
     */
    public abstract void setViewModel(@Nullable ConversationsViewModel viewModel);
    @Nullable
    public ConversationsViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setOptConfig(@Nullable ListOptimizationConfig optConfig);
    @Nullable
    public ListOptimizationConfig getOptConfig() {
        return mOptConfig;
    }
    @NonNull
    public static MessagesRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessagesRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MessagesRequestBinding>inflateInternal(inflater, belvalia.capshot.R.layout.messages_request, root, attachToRoot, component);
    }
    @NonNull
    public static MessagesRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessagesRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the result is not attached to any parent.
        return ViewDataBinding.<MessagesRequestBinding>inflateInternal(inflater, belvalia.capshot.R.layout.messages_request, null, false, component);
    }
    public static MessagesRequestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MessagesRequestBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from messages_request.
        return (MessagesRequestBinding)bind(component, view, belvalia.capshot.R.layout.messages_request);
    }
}
