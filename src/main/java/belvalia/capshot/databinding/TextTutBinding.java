/*
 * Holds direct references to eight views of the text_tut layout. Static factories create a binding
 * either by inflating that layout or by attaching to an already inflated view. Each factory
 * without a component argument forwards to its overload with
 * DataBindingUtil.getDefaultComponent(). That overload calls inflateInternal or bind with
 * R.layout.text_tut and casts the result to this type.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.widgets.views.SpeechBubbleTextView;

public abstract class TextTutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView alignIcon;

    @NonNull
    public final ImageView headerIcon;

    @NonNull
    public final TextView mainText;

    @NonNull
    public final ImageView quotesIcon;

    @NonNull
    public final View redCircle;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final ImageView speechIcon;

    @NonNull
    public final SpeechBubbleTextView textView;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The views are stored as given, so the
     * arguments must arrive in parameter order.
     */
    protected TextTutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView alignIcon, ImageView headerIcon, TextView mainText, ImageView quotesIcon,
            View redCircle, TextView secondaryText, ImageView speechIcon,
            SpeechBubbleTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alignIcon = alignIcon;
        this.headerIcon = headerIcon;
        this.mainText = mainText;
        this.quotesIcon = quotesIcon;
        this.redCircle = redCircle;
        this.secondaryText = secondaryText;
        this.speechIcon = speechIcon;
        this.textView = textView;
    }

    @NonNull
    public static TextTutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TextTutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TextTutBinding>inflateInternal(inflater, R.layout.text_tut, root, attachToRoot, component);
    }

    @NonNull
    public static TextTutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TextTutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<TextTutBinding>inflateInternal(inflater, R.layout.text_tut, null, false, component);
    }

    public static TextTutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextTutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells bind which binding to build for the view; the result is cast to this
        // type.
        return (TextTutBinding)bind(component, view, R.layout.text_tut);
    }
}
