/*
 * Gives callers typed ways to create or attach the binding for R.layout.reaction_emoji. Each
 * inflate or bind overload without a component fetches DataBindingUtil.getDefaultComponent() and
 * forwards to the overload that takes one, which hands the layout id to ViewDataBinding. The class
 * declares no views or variables, so its only state is what ViewDataBinding keeps.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

/** Binding for reaction_emoji, a single ImageView root. */
public abstract class ReactionEmojiBinding extends ViewDataBinding {

    /**
     * _localFieldCount is how many observable slots the base tracks; ReactionEmojiBindingImpl
     * passes 0.
     */
    protected ReactionEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ReactionEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Takes the DataBindingComponent as Object to avoid a compile-time dependency. */
    @NonNull
    @Deprecated
    public static ReactionEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater.inflate: with attachToRoot false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ReactionEmojiBinding>inflateInternal(inflater, R.layout.reaction_emoji, root, attachToRoot, component);
    }

    @NonNull
    public static ReactionEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReactionEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view comes back detached and without container
        // layout parameters.
        return ViewDataBinding.<ReactionEmojiBinding>inflateInternal(inflater, R.layout.reaction_emoji, null, false, component);
    }

    public static ReactionEmojiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReactionEmojiBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from reaction_emoji and casts the base result to this
        // type.
        return (ReactionEmojiBinding) bind(component, view, R.layout.reaction_emoji);
    }
}
