/*
 * Declares the abstract binding for the meme_preview layout. It holds one bindable meme template
 * description and provides static inflate and bind factories that return this type. The factories
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the overloads marked
 * deprecated. Those overloads call the library's inflateInternal or bind with
 * R.layout.meme_preview and cast the result. Subclasses must implement setMemeDesc, and the
 * binding pass reads mMemeDesc.
 */
package belvalia.capshot.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import belvalia.capshot.R;

public abstract class MemePreviewBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected data.model.chat.MemeTemplateDesc mMemeDesc;

    /**
     * No view fields are held here, and the local field count is passed straight to
     * ViewDataBinding.
     */
    protected MemePreviewBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public @Nullable data.model.chat.MemeTemplateDesc getMemeDesc() {
        return mMemeDesc;
    }

    public abstract void setMemeDesc(@Nullable data.model.chat.MemeTemplateDesc MemeDesc);

    public static @NonNull MemePreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. root may be null, and attachToRoot decides whether
        // the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static @NonNull MemePreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        return (MemePreviewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.meme_preview, root, attachToRoot, bindingComponent);
    }
    public static @NonNull MemePreviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static @NonNull MemePreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // Inflates without a parent and never attaches, so the caller must add the root view
        // itself.
        return (MemePreviewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.meme_preview, null, false, bindingComponent);
    }
    public static @NonNull MemePreviewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static @NonNull MemePreviewBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The cast succeeds only if the view was inflated from meme_preview, because the layout id
        // selects which binding the library builds.
        return (MemePreviewBinding)bind(bindingComponent, view, R.layout.meme_preview);
    }
}
