/*
 * Typed handle for the chat_caption_text layout. It has a single TextView field and a @Bindable
 * ChatMessage whose setter a subclass supplies. Static factories either inflate
 * R.layout.chat_caption_text or attach to an existing view, using DataBindingUtil's default
 * component when none is given. ChatBindingImpl holds one of these as a child binding inside the
 * chat layout.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import data.model.chat.ChatMessage;

import belvalia.capshot.R;

public abstract class ChatCaptionTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView captionText;
    @Bindable
    protected ChatMessage mChatMessage;

    /**
     * ChatCaptionTextBindingImpl passes the root view itself as captionText, because the layout
     * holds that single TextView.
     */
    protected ChatCaptionTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captionText = captionText;
    }

    public abstract void setChatMessage(@Nullable ChatMessage chatMessage);

    /**
     * Returns null until setChatMessage has been called.
     */
    @Nullable
    public ChatMessage getChatMessage() {
        return mChatMessage;
    }

    @NonNull
    public static ChatCaptionTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of inflating R.layout.chat_caption_text; the component given replaces the
     * default one when adapters are looked up.
     */
    @Deprecated
    @NonNull
    public static ChatCaptionTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ChatCaptionTextBinding)inflateInternal(inflater, R.layout.chat_caption_text, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChatCaptionTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatCaptionTextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ChatCaptionTextBinding)inflateInternal(inflater, R.layout.chat_caption_text, null, false, bindingComponent);
    }

    /**
     * The view must come from R.layout.chat_caption_text for the cast to succeed.
     */
    public static ChatCaptionTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatCaptionTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ChatCaptionTextBinding)bind(bindingComponent, view, R.layout.chat_caption_text);
    }
}
