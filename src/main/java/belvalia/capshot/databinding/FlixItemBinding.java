/*
 * Binding base for the flix_item layout. It holds the container, the horizontal scroller and the
 * reference view as final fields, plus a bindable Deck. Its inflate and bind factories all resolve
 * to R.layout.flix_item: the overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which call ViewDataBinding.inflateInternal, and bind(View)
 * forwards to the deprecated bind, which casts whatever binding the library returns for that view.
 * Subclasses must supply setFlix, since only the getter is implemented here.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import data.model.capshot.Deck;

import belvalia.capshot.R;

import ui.widgets.views.OptHorizontalScrollView;

public abstract class FlixItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final OptHorizontalScrollView horScrollContainer;
    @NonNull
    public final View referenceView;
    /**
     * Read back by getFlix and assigned only through the subclass's setFlix, so it stays null
     * until that is called.
     */
    @Bindable
    protected Deck mFlix;

    /**
     * Receives the child views the subclass has already located; the local field count is passed
     * unchanged to ViewDataBinding.
     */
    protected FlixItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              RelativeLayout container, OptHorizontalScrollView horScrollContainer, View referenceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.horScrollContainer = horScrollContainer;
        this.referenceView = referenceView;
    }

    public abstract void setFlix(@Nullable Deck flix);

    @Nullable
    public Deck getFlix() {
        return mFlix;
    }

    @NonNull
    public static FlixItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FlixItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true the inflated tree is added to root; otherwise
        // root only supplies layout parameters.
        return ViewDataBinding.<FlixItemBinding>inflateInternal(inflater, R.layout.flix_item, root, attachToRoot, component);
    }

    @NonNull
    public static FlixItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FlixItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the returned root is detached and the caller must add it
        // to a hierarchy.
        return ViewDataBinding.<FlixItemBinding>inflateInternal(inflater, R.layout.flix_item, null, false, component);
    }

    public static FlixItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static FlixItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (FlixItemBinding) bind(component, view, R.layout.flix_item);
    }
}
