/*
 * Gives typed, final references to the views of soundbytes_tut and offers static factories that
 * inflate the layout or wrap a view already inflated from it. It declares no bindable variables,
 * so callers use it only to reach the views. Every factory routes through ViewDataBinding keyed by
 * R.layout.soundbytes_tut, which creates the concrete subclass and passes the views to the
 * protected constructor.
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

/** Binding for soundbytes_tut: a search box that types itself, then a list fades in. */
public abstract class SoundbytesTutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.ImageView searchMagIcon;
    @NonNull
    public final android.widget.LinearLayout soundbytesListContainer;
    @NonNull
    public final android.widget.LinearLayout textBox;
    @NonNull
    public final android.widget.TextView textView;

    /**
     * Views must arrive in icon, searchMagIcon, soundbytesListContainer, textBox, textView order.
     * The two ImageViews share a type, and so do the two LinearLayouts, so a swap within a pair
     * compiles unnoticed.
     */
    protected SoundbytesTutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView icon
            , android.widget.ImageView searchMagIcon
            , android.widget.LinearLayout soundbytesListContainer
            , android.widget.LinearLayout textBox
            , android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.searchMagIcon = searchMagIcon;
        this.soundbytesListContainer = soundbytesListContainer;
        this.textBox = textBox;
        this.textView = textView;
    }

    @NonNull
    public static SoundbytesTutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; the view joins root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Takes the DataBindingComponent as Object to avoid a compile-time dependency. */
    @NonNull
    @Deprecated
    public static SoundbytesTutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SoundbytesTutBinding>inflateInternal(inflater, R.layout.soundbytes_tut, root, attachToRoot, component);
    }

    @NonNull
    public static SoundbytesTutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the returned root is detached and the caller must add it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SoundbytesTutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Both inflate chains end in inflateInternal with R.layout.soundbytes_tut.
        return ViewDataBinding.<SoundbytesTutBinding>inflateInternal(inflater, R.layout.soundbytes_tut, null, false, component);
    }

    public static SoundbytesTutBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SoundbytesTutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding the base method builds; the cast narrows it to this
        // type.
        return (SoundbytesTutBinding) bind(component, view, R.layout.soundbytes_tut);
    }
}
