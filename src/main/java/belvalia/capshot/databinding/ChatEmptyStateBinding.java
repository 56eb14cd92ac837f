/*
 * Gives typed access to the chat_empty_state layout's hint text, image and text-view button. The
 * layout declares no bindable variables, so the binding only offers these references plus static
 * factories that inflate R.layout.chat_empty_state or wrap an existing view of it.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public abstract class ChatEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView mascot;

  @NonNull
  public final TextView sayHelloBtn;

  /**
   * Stores the three views exactly as the subclass passes them; the public fields can't be
   * reassigned afterwards.
   */
  protected ChatEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hintText, ImageView mascot, TextView sayHelloBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
    this.mascot = mascot;
    this.sayHelloBtn = sayHelloBtn;
  }

  @NonNull
  public static ChatEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers don't have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.chat_empty_state into root when attachToRoot is true and
    // returns it typed.
    return ViewDataBinding.<ChatEmptyStateBinding>inflateInternal(inflater, R.layout.chat_empty_state, root, attachToRoot, component);
  }

  @NonNull
  public static ChatEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view detached for the caller to place.
    return ViewDataBinding.<ChatEmptyStateBinding>inflateInternal(inflater, R.layout.chat_empty_state, null, false, component);
  }

  public static ChatEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatEmptyStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from R.layout.chat_empty_state, the id passed to
    // ViewDataBinding.bind.
    return (ChatEmptyStateBinding)bind(component, view, R.layout.chat_empty_state);
  }
}
