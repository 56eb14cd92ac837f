/*
 * Typed holder for the three button containers of the conversation_type_select layout. Its static
 * helpers either inflate that layout or attach to a view that already holds it. It declares no
 * bindable variables, so callers use it only to reach groupBtn, inviteBtn and oneOnOneBtn.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ConversationTypeSelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout groupBtn;

  @NonNull
  public final LinearLayout inviteBtn;

  @NonNull
  public final LinearLayout oneOnOneBtn;

  /**
   * Stores the views as passed; the subclass supplies them from its bindings array in the order
   * groupBtn, inviteBtn, oneOnOneBtn.
   */
  protected ConversationTypeSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout groupBtn, LinearLayout inviteBtn,
      LinearLayout oneOnOneBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupBtn = groupBtn;
    this.inviteBtn = inviteBtn;
    this.oneOnOneBtn = oneOnOneBtn;
  }

  @NonNull
  public static ConversationTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component from DataBindingUtil before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is still given to the inflater, so it can supply layout
    // parameters without the view being added.
    return ViewDataBinding.<ConversationTypeSelectBinding>inflateInternal(inflater, belvalia.capshot.R.layout.conversation_type_select, root, attachToRoot, component);
  }

  @NonNull
  public static ConversationTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<ConversationTypeSelectBinding>inflateInternal(inflater, belvalia.capshot.R.layout.conversation_type_select, null, false, component);
  }

  public static ConversationTypeSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationTypeSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for an already inflated view against the conversation_type_select
    // layout id rather than creating views.
    return (ConversationTypeSelectBinding)bind(component, view, belvalia.capshot.R.layout.conversation_type_select);
  }
}
