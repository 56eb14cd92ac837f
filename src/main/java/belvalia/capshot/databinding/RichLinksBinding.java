/*
 * Declares the typed face of the rich_links layout, which exposes no views and one bindable chat
 * message. The static inflate and bind methods return the generated subclass. setMesg, which that
 * subclass implements, schedules a rebind, and getMesg returns the last value stored.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import data.model.chat.ChatMessage;

import belvalia.capshot.R;

public abstract class RichLinksBinding extends ViewDataBinding {
  /**
   * Holds the message last passed to setMesg, which the subclass reads during binding.
   */
  @Bindable
  protected ChatMessage mMesg;

  protected RichLinksBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations mark the message dirty and request a rebind, so the views update on the next
   * pass.
   */
  public abstract void setMesg(@Nullable ChatMessage mesg);

  @Nullable
  public ChatMessage getMesg() {
    return mMesg;
  }

  @NonNull
  public static RichLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RichLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.rich_links with the given parent and attach choice and
    // returns its binding.
    return ViewDataBinding.<RichLinksBinding>inflateInternal(inflater, R.layout.rich_links, root, attachToRoot, component);
  }

  @NonNull
  public static RichLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RichLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must place the root view.
    return ViewDataBinding.<RichLinksBinding>inflateInternal(inflater, R.layout.rich_links, null, false, component);
  }

  public static RichLinksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RichLinksBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a rich_links layout for the cast to succeed.
    return (RichLinksBinding)bind(component, view, R.layout.rich_links);
  }
}
