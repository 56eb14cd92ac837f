/*
 * Gives typed access to the two views of voice_over_tut, a plain View and a TextView, plus the
 * factories that inflate the layout or attach to an existing one. It declares no variables and no
 * view-model slot, so all state lives in the views and in whatever the caller does to them. Each
 * factory delegates to ViewDataBinding with R.layout.voice_over_tut, and the short forms fill in
 * DataBindingUtil's default component.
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

/** Binding for voice_over_tut: a bobbing tooltip over a pulsing record circle. */
public abstract class VoiceOverTutBinding extends ViewDataBinding {
    /**
     * Typed as a bare View, so only View methods such as animation and visibility are available
     * without a cast.
     */
    @NonNull
    public final android.view.View redCircle;
    @NonNull
    public final android.widget.TextView tooltipView;

    /**
     * The plain View comes first and the TextView second; the subclass pulls them from slots 2 and
     * 1.
     */
    protected VoiceOverTutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View redCircle
            , android.widget.TextView tooltipView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.redCircle = redCircle;
        this.tooltipView = tooltipView;
    }

    @NonNull
    public static VoiceOverTutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Takes the DataBindingComponent as Object to avoid a compile-time dependency. */
    @NonNull
    @Deprecated
    public static VoiceOverTutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the concrete subclass, chosen by the framework from the layout id.
        return ViewDataBinding.<VoiceOverTutBinding>inflateInternal(inflater, R.layout.voice_over_tut, root, attachToRoot, component);
    }

    @NonNull
    public static VoiceOverTutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VoiceOverTutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless and unattached; the caller must place getRoot in the view tree.
        return ViewDataBinding.<VoiceOverTutBinding>inflateInternal(inflater, R.layout.voice_over_tut, null, false, component);
    }

    public static VoiceOverTutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VoiceOverTutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from voice_over_tut.
        return (VoiceOverTutBinding) bind(component, view, R.layout.voice_over_tut);
    }
}
