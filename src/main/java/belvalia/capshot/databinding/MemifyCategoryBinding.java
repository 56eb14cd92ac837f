/*
 * Abstract holder for the memify_category layout, keeping final references to its container, reset
 * button and text view. Its static factories either inflate that layout or attach to a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind with the
 * layout id memify_category, and uses the default binding component when none is passed. The
 * concrete subclass supplies the views through the constructor.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MemifyCategoryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView resetCategoriesBtn;
    @NonNull
    public final TextView textView;
    /**
     * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0, so no observed
     * fields are tracked.
     */
    protected MemifyCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, ImageView resetCategoriesBtn, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.resetCategoriesBtn = resetCategoriesBtn;
        this.textView = textView;
    }
    @NonNull
    public static MemifyCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MemifyCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MemifyCategoryBinding>inflateInternal(inflater, belvalia.capshot.R.layout.memify_category, root, attachToRoot, component);
    }
    @NonNull
    public static MemifyCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MemifyCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MemifyCategoryBinding>inflateInternal(inflater, belvalia.capshot.R.layout.memify_category, null, false, component);
    }
    /**
     * For a view already inflated from memify_category; the cast in the two-argument form relies
     * on that layout.
     */
    public static MemifyCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MemifyCategoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (MemifyCategoryBinding)bind(component, view, belvalia.capshot.R.layout.memify_category);
    }
}
