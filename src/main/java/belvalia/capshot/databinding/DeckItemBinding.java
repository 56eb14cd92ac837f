/*
 * Declares the views and two bindable variables of the deck_item layout, a Capshot and a selection
 * flag, plus factories that inflate or bind it. The constructor stores the five views that a
 * subclass passes in. The setters are abstract, so the subclass decides how a new value reaches
 * the views, and the getters return the stored fields as they are.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import data.model.capshot.Capshot;

import belvalia.capshot.R;

public abstract class DeckItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView deckProfileImage;
    @NonNull
    public final ImageView deckThumb;
    @NonNull
    public final ImageView responseTypeImage;
    @NonNull
    public final TextView userName;
    @Bindable
    protected Capshot mCapshot;

    /**
     * Boxed, so it can hold null as well as true or false.
     */
    @Bindable
    protected Boolean mSelected;

    protected DeckItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout container, ImageView deckProfileImage, ImageView deckThumb,
        ImageView responseTypeImage, TextView userName) {
        // _localFieldCount is passed to the base class unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.deckProfileImage = deckProfileImage;
        this.deckThumb = deckThumb;
        this.responseTypeImage = responseTypeImage;
        this.userName = userName;
    }

    public abstract void setCapshot(@Nullable Capshot Capshot);

    @Nullable
    public Capshot getCapshot() {
        return mCapshot;
    }

    public abstract void setSelected(@Nullable Boolean Selected);

    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }

    @NonNull
    public static DeckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates to the deprecated overload with the default component, so both paths share one
        // inflation route.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DeckItemBinding>inflateInternal(inflater, R.layout.deck_item, root, attachToRoot, component);
    }

    @NonNull
    public static DeckItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent; the caller must add the root view itself.
        return ViewDataBinding.<DeckItemBinding>inflateInternal(inflater, R.layout.deck_item, null, false, component);
    }

    public static DeckItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeckItemBinding bind(@NonNull View view, @Nullable Object component) {
        // bind looks up the binding for deck_item, and the cast fails if the view came from
        // another layout.
        return (DeckItemBinding)bind(component, view, R.layout.deck_item);
    }
}
