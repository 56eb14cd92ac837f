/*
 * Declares the abstract binding for the meme_text layout, holding one bindable meme text
 * description that subclasses set through setMemeTextDesc. Static inflate and bind factories load
 * R.layout.meme_text. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the overloads marked deprecated, which cast the
 * library's result to this type. No view fields are declared, so views are reached through the
 * root view.
 */
package belvalia.capshot.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import belvalia.capshot.R;

public abstract class MemeTextBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected data.model.chat.MemeText mMemeTextDesc;

    /**
     * Only the binding component, root and local field count are forwarded. No views are captured
     * here.
     */
    protected MemeTextBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public @Nullable data.model.chat.MemeText getMemeTextDesc() {
        return mMemeTextDesc;
    }

    public abstract void setMemeTextDesc(@Nullable data.model.chat.MemeText MemeTextDesc);

    public static @NonNull MemeTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout is added to root. With root null,
        // nothing can be attached.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static @NonNull MemeTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        return (MemeTextBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.meme_text, root, attachToRoot, bindingComponent);
    }
    public static @NonNull MemeTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static @NonNull MemeTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // Inflates without a parent and without attaching, leaving the caller to add the root
        // view.
        return (MemeTextBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.meme_text, null, false, bindingComponent);
    }
    public static @NonNull MemeTextBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static @NonNull MemeTextBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // Returns this type only if the view was inflated from meme_text. Otherwise the cast of
        // the library's result fails.
        return (MemeTextBinding)bind(bindingComponent, view, R.layout.meme_text);
    }
}
