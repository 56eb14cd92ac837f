/*
 * Typed access to the two text buttons of the conversations_empty_state layout. Static inflate and
 * bind entry points all delegate to ViewDataBinding with that layout id. No data variables exist,
 * so the binding serves only to look up views.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ConversationsEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView inviteFriendsBtn;

  @NonNull
  public final TextView startOneOnOneConv;

  /**
   * Stores the two views as passed; the subclass takes inviteFriendsBtn from slot 2 and
   * startOneOnOneConv from slot 1 of its bindings array.
   */
  protected ConversationsEmptyStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView inviteFriendsBtn, TextView startOneOnOneConv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteFriendsBtn = inviteFriendsBtn;
    this.startOneOnOneConv = startOneOnOneConv;
  }

  @NonNull
  public static ConversationsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil and forwards the caller's root and
    // attach choice unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates conversations_empty_state under root and adds it there only when attachToRoot is
    // true.
    return ViewDataBinding.<ConversationsEmptyStateBinding>inflateInternal(inflater, belvalia.capshot.R.layout.conversations_empty_state, root, attachToRoot, component);
  }

  @NonNull
  public static ConversationsEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no container's layout parameters are
    // applied.
    return ViewDataBinding.<ConversationsEmptyStateBinding>inflateInternal(inflater, belvalia.capshot.R.layout.conversations_empty_state, null, false, component);
  }

  public static ConversationsEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationsEmptyStateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view that already holds conversations_empty_state and casts it to
    // this type; no views are created.
    return (ConversationsEmptyStateBinding)bind(component, view, belvalia.capshot.R.layout.conversations_empty_state);
  }
}
