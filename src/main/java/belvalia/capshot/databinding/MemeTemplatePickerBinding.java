/*
 * Declares the abstract binding for the meme_template_picker layout. It exposes six views as
 * public final fields, including the category and picker containers, the search box and its clear
 * button, and a reference view. It also holds two bindables: a meme selection view model and a
 * list optimisation config, which subclasses receive through setViewModel and setListOptCOnfig.
 * Static inflate and bind factories build the binding from R.layout.meme_template_picker. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent() and call the
 * overloads marked deprecated, which cast the library's result.
 */
package belvalia.capshot.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import belvalia.capshot.R;

import util.performance.opthandlers.ListOptimizationConfig;

public abstract class MemeTemplatePickerBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected ui.widgets.viewmodel.SelectMemeViewModel mViewModel;
    /**
     * The config is bindable separately from the view model, so a subclass can rebind views that
     * depend only on it.
     */
    @Bindable
    protected ListOptimizationConfig mListOptCOnfig;

    /**
     * Each parameter is stored in the same-named final field. The subclass must pass views in this
     * exact order because every parameter type is a different view class.
     */
    protected MemeTemplatePickerBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout categoriesContainer
        , android.widget.ImageView clearSearchBtn
        , android.widget.RelativeLayout container
        , android.widget.LinearLayout memePickerContainer
        , android.view.View referenceView
        , android.widget.EditText searchBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoriesContainer = categoriesContainer;
        this.clearSearchBtn = clearSearchBtn;
        this.container = container;
        this.memePickerContainer = memePickerContainer;
        this.referenceView = referenceView;
        this.searchBox = searchBox;
    }

    public @Nullable ui.widgets.viewmodel.SelectMemeViewModel getViewModel() {
        return mViewModel;
    }

    public @Nullable ListOptimizationConfig getListOptCOnfig() {
        return mListOptCOnfig;
    }

    public abstract void setViewModel(@Nullable ui.widgets.viewmodel.SelectMemeViewModel ViewModel);
    public abstract void setListOptCOnfig(@Nullable ListOptimizationConfig ListOptCOnfig);

    public final android.widget.LinearLayout categoriesContainer;
    public final android.widget.ImageView clearSearchBtn;
    public final android.widget.RelativeLayout container;
    public final android.widget.LinearLayout memePickerContainer;
    /**
     * Declared as a plain View, so only View methods are available without a cast.
     */
    public final android.view.View referenceView;
    public final android.widget.EditText searchBox;

    public static @NonNull MemeTemplatePickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static @NonNull MemeTemplatePickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        return (MemeTemplatePickerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.meme_template_picker, root, attachToRoot, bindingComponent);
    }
    public static @NonNull MemeTemplatePickerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static @NonNull MemeTemplatePickerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // No parent is used and nothing is attached, so the caller must insert the returned root.
        return (MemeTemplatePickerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.meme_template_picker, null, false, bindingComponent);
    }
    public static @NonNull MemeTemplatePickerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static @NonNull MemeTemplatePickerBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The cast holds only for views inflated from meme_template_picker, because the layout id
        // decides which binding class the library builds.
        return (MemeTemplatePickerBinding)bind(bindingComponent, view, R.layout.meme_template_picker);
    }
}
