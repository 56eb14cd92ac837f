/*
 * Typed references for the quote_picker layout, plus one bindable input, a ListOptimizationConfig.
 * The constructor fixes six views as final fields. The config lives in a protected field that
 * getListOptConfig reads and that the abstract setter writes, which a subclass implements to
 * schedule a rebind. The static inflate methods build the tree from R.layout.quote_picker, and the
 * bind methods wrap a tree that already exists.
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

/** Binding for quote_picker: blurred backdrop, search box and the optimized quote list. */
public abstract class QuotePickerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView clearSearchBtn;
    @NonNull
    public final android.widget.ImageView closeBtn;
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final android.widget.TextView listTitle;
    /**
     * quotesBlurView is a BlurView from the eightbitlab blurview library rather than a platform
     * view.
     */
    @NonNull
    public final eightbitlab.com.blurview.BlurView quotesBlurView;
    @NonNull
    public final android.widget.EditText searchBox;
    @Bindable
    protected util.performance.opthandlers.ListOptimizationConfig mListOptConfig;

    /**
     * Parameters follow alphabetical field order. clearSearchBtn and closeBtn are both ImageView,
     * so swapping them would compile and wire the wrong button.
     */
    protected QuotePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView clearSearchBtn
            , android.widget.ImageView closeBtn
            , android.widget.RelativeLayout container
            , android.widget.TextView listTitle
            , eightbitlab.com.blurview.BlurView quotesBlurView
            , android.widget.EditText searchBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearSearchBtn = clearSearchBtn;
        this.closeBtn = closeBtn;
        this.container = container;
        this.listTitle = listTitle;
        this.quotesBlurView = quotesBlurView;
        this.searchBox = searchBox;
    }

    /**
     * Accepts null, and getListOptConfig returns null until a value is set.
     */
    public abstract void setListOptConfig(@Nullable util.performance.opthandlers.ListOptimizationConfig listOptConfig);

    @Nullable
    public util.performance.opthandlers.ListOptimizationConfig getListOptConfig() {
        return mListOptConfig;
    }

    @NonNull
    public static QuotePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Takes the DataBindingComponent as Object to avoid a compile-time dependency. */
    @NonNull
    @Deprecated
    public static QuotePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path uses the same layout id as bind, so a view produced here can be
        // rewrapped later with bind.
        return ViewDataBinding.<QuotePickerBinding>inflateInternal(inflater, R.layout.quote_picker, root, attachToRoot, component);
    }

    @NonNull
    public static QuotePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QuotePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a tree with no parent, and the caller attaches it.
        return ViewDataBinding.<QuotePickerBinding>inflateInternal(inflater, R.layout.quote_picker, null, false, component);
    }

    public static QuotePickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuotePickerBinding bind(@NonNull View view, @Nullable Object component) {
        return (QuotePickerBinding) bind(component, view, R.layout.quote_picker);
    }
}
