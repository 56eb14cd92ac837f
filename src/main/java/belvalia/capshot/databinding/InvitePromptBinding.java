/*
 * Abstract binding type for invite_prompt that exposes its two TextView buttons as final fields
 * and offers static factories. Each inflate overload passes either DataBindingUtil's default
 * component or an explicit one to inflateInternal with R.layout.invite_prompt. The overloads
 * without a parent pass a null root and attachToRoot false. bind wraps a view that is already
 * inflated.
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

import belvalia.capshot.R;

/**
 * Binding for invite_prompt: the invite and cancel buttons.
 */
public abstract class InvitePromptBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView inviteBtn;

  /**
   * Receives views already located by the subclass. _localFieldCount is the number of observable
   * fields the subclass tracks, and the only subclass shown passes zero.
   */
  protected InvitePromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, TextView inviteBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.inviteBtn = inviteBtn;
  }

  @NonNull
  public static InvitePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which stays null unless the app installs one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvitePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InvitePromptBinding>inflateInternal(inflater, R.layout.invite_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static InvitePromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvitePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<InvitePromptBinding>inflateInternal(inflater, R.layout.invite_prompt, null, false, component);
  }

  public static InvitePromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvitePromptBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class for the given layout id. The cast assumes the view was
    // inflated from invite_prompt.
    return (InvitePromptBinding)bind(component, view, R.layout.invite_prompt);
  }
}
