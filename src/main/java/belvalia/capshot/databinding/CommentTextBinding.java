/*
 * Declares the typed view holder for the comment_text layout: one TextView and one bindable
 * CommentData variable, with the setter left abstract for the concrete subclass.
 * CommentItemBindingImpl includes this layout and passes its own comment through setComment before
 * running this binding's pending work.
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

import belvalia.capshot.R;

import network.comment.CommentData;

public abstract class CommentTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * Stays null until setComment is called on the concrete subclass.
   */
  @Bindable
  protected CommentData mComment;

  protected CommentTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setComment(@Nullable CommentData comment);

  @Nullable
  public CommentData getComment() {
    return mComment;
  }

  @NonNull
  public static CommentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument form does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentTextBinding>inflateInternal(inflater, R.layout.comment_text, root, attachToRoot, component);
  }

  @NonNull
  public static CommentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, for callers that add the view themselves.
    return ViewDataBinding.<CommentTextBinding>inflateInternal(inflater, R.layout.comment_text, null, false, component);
  }

  public static CommentTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing comment_text view, such as one placed by an include in another
    // layout.
    return (CommentTextBinding)bind(component, view, R.layout.comment_text);
  }
}
