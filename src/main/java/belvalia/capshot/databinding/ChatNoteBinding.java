/*
 * Declares the note layout binding, which exposes the note TextView and holds a ChatMessage
 * variable. The concrete subclass decides how the message reaches the view. The static methods
 * inflate the chat_note layout or attach to one that already exists.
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

public abstract class ChatNoteBinding extends ViewDataBinding {
  @NonNull
  public final TextView noteContainer;

  /**
   * Bindable message returned by getChatMessage; the subclass's setChatMessage writes it and marks
   * it for rebinding.
   */
  @Bindable
  protected ChatMessage mChatMessage;

  /**
   * The local field count tells the base class how many observable fields the subclass watches.
   */
  protected ChatNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noteContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noteContainer = noteContainer;
  }

  public abstract void setChatMessage(@Nullable ChatMessage chatMessage);

  public ChatMessage getChatMessage() {
    return mChatMessage;
  }

  /**
   * Inflates chat_note with the default binding component. attachToRoot decides whether the new
   * view is added to root or root only supplies layout parameters.
   */
  @NonNull
  public static ChatNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatNoteBinding>inflateInternal(inflater, belvalia.capshot.R.layout.chat_note, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ChatNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatNoteBinding>inflateInternal(inflater, belvalia.capshot.R.layout.chat_note, null, false, component);
  }

  /**
   * Binds a view inflated earlier, using the default component.
   */
  public static ChatNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatNoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatNoteBinding)bind(component, view, belvalia.capshot.R.layout.chat_note);
  }
}
