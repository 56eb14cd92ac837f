/*
 * Declares the typed view holder for the comment_item layout: seven views as final fields and four
 * bindable variables (content type, comment data, UI helper, child flag). Each variable has a
 * getter here and an abstract setter, so the concrete subclass controls whether and how a change
 * is scheduled for redrawing. Instances come from the static inflate and bind methods, which route
 * through ViewDataBinding with the comment_item layout id.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import data.util.ContentType;

import belvalia.capshot.R;

import network.comment.CommentData;

import ui.util.UiUtils;

public abstract class CommentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView likeBtn;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final LinearLayout profileImageContainer;

  @NonNull
  public final LinearLayout replyBtn;

  @NonNull
  public final TextView usernameContainer;

  @NonNull
  public final LinearLayout viewRepliesBtn;

  /**
   * The four bindable fields stay null until the matching setter runs, so callers of the getters
   * have to handle null.
   */
  @Bindable
  protected ContentType mContentType;

  @Bindable
  protected CommentData mComment;

  @Bindable
  protected UiUtils mUiUtils;

  /**
   * Boxed, so null is a distinct state from false.
   */
  @Bindable
  protected Boolean mIsChild;

  protected CommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView likeBtn, ImageView profileImage, LinearLayout profileImageContainer,
      LinearLayout replyBtn, TextView usernameContainer, LinearLayout viewRepliesBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.likeBtn = likeBtn;
    this.profileImage = profileImage;
    this.profileImageContainer = profileImageContainer;
    this.replyBtn = replyBtn;
    this.usernameContainer = usernameContainer;
    this.viewRepliesBtn = viewRepliesBtn;
  }

  public abstract void setContentType(@Nullable ContentType contentType);

  @Nullable
  public ContentType getContentType() {
    return mContentType;
  }

  public abstract void setComment(@Nullable CommentData comment);

  @Nullable
  public CommentData getComment() {
    return mComment;
  }

  public abstract void setUiUtils(@Nullable UiUtils uiUtils);

  @Nullable
  public UiUtils getUiUtils() {
    return mUiUtils;
  }

  public abstract void setIsChild(@Nullable Boolean isChild);

  @Nullable
  public Boolean getIsChild() {
    return mIsChild;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, making this the form callers normally use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentItemBinding>inflateInternal(inflater, R.layout.comment_item, root, attachToRoot, component);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the view unattached, so layout params that depend on a
    // parent are not applied.
    return ViewDataBinding.<CommentItemBinding>inflateInternal(inflater, R.layout.comment_item, null, false, component);
  }

  public static CommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the given view up against the comment_item layout id rather than inflating a new one.
    return (CommentItemBinding)bind(component, view, R.layout.comment_item);
  }
}
