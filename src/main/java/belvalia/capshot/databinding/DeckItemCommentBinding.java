/*
 * Declares the single thumbnail view and the image URL variable of the deck_item_comment layout,
 * with factory methods that inflate or bind it. The URL field is written through the abstract
 * setter, which a subclass implements to update the thumbnail.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public abstract class DeckItemCommentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView deckThumb;
    /**
     * Null until a URL is set; getImageUrl returns it unchanged.
     */
    @Bindable
    protected String mImageUrl;

    protected DeckItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView deckThumb) {
        // _localFieldCount is passed to the base class unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.deckThumb = deckThumb;
    }

    public abstract void setImageUrl(@Nullable String imageUrl);

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    @NonNull
    public static DeckItemCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null when none has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeckItemCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DeckItemCommentBinding>inflateInternal(inflater, R.layout.deck_item_comment, root, attachToRoot, component);
    }

    @NonNull
    public static DeckItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeckItemCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the root view is returned unattached.
        return ViewDataBinding.<DeckItemCommentBinding>inflateInternal(inflater, R.layout.deck_item_comment, null, false, component);
    }

    public static DeckItemCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeckItemCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view was not inflated from deck_item_comment.
        return (DeckItemCommentBinding)bind(component, view, R.layout.deck_item_comment);
    }
}
