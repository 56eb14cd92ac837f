/*
 * Declares the abstract binding for the meme_template_pager layout. It exposes a back or confirm
 * button, a content frame and a template view pager as public final fields set once in the
 * constructor. It also holds a bindable template view model. Static inflate and bind factories
 * build it from R.layout.meme_template_pager. The overloads without a component argument pass the
 * default component to the overloads marked deprecated, which cast the library's result to this
 * type. Subclasses implement setViewModel and decide how the model's data reaches the views.
 */
package belvalia.capshot.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import belvalia.capshot.R;

public abstract class MemeTemplatePagerBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected ui.editing.tools.meme.MemeTemplateViewModel mViewModel;

    /**
     * The view arguments arrive already cast by the subclass, and their order must match the
     * subclass's call.
     */
    protected MemeTemplatePagerBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView backOrConfirmBtn
        , android.widget.RelativeLayout memeContentFrameParent
        , androidx.viewpager.widget.ViewPager memeTemplatesViewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backOrConfirmBtn = backOrConfirmBtn;
        this.memeContentFrameParent = memeContentFrameParent;
        this.memeTemplatesViewPager = memeTemplatesViewPager;
    }

    public @Nullable ui.editing.tools.meme.MemeTemplateViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ui.editing.tools.meme.MemeTemplateViewModel ViewModel);

    /**
     * The view fields are final and assigned only in the constructor, so they keep pointing at the
     * same views for the life of the binding.
     */
    public final android.widget.ImageView backOrConfirmBtn;
    public final android.widget.RelativeLayout memeContentFrameParent;
    public final androidx.viewpager.widget.ViewPager memeTemplatesViewPager;

    public static @NonNull MemeTemplatePagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static @NonNull MemeTemplatePagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        return (MemeTemplatePagerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.meme_template_pager, root, attachToRoot, bindingComponent);
    }
    public static @NonNull MemeTemplatePagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static @NonNull MemeTemplatePagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller places the root view.
        return (MemeTemplatePagerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.meme_template_pager, null, false, bindingComponent);
    }
    public static @NonNull MemeTemplatePagerBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static @NonNull MemeTemplatePagerBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // This returns a usable binding only for a view inflated from meme_template_pager. The
        // cast assumes the library built a binding of this type.
        return (MemeTemplatePagerBinding)bind(bindingComponent, view, R.layout.meme_template_pager);
    }
}
