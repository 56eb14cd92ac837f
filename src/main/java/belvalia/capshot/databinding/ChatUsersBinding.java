/*
 * Declares the typed view holder for the chat_users layout: six views exposed as final fields plus
 * one bindable ListOptimizationConfig variable. The static inflate and bind methods create or
 * attach an instance through ViewDataBinding, which supplies the concrete subclass. setOptConfig
 * is left abstract so that subclass decides how a new config reaches the views.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import util.performance.opthandlers.ListOptimizationConfig;

public abstract class ChatUsersBinding extends ViewDataBinding {
  @NonNull
  public final TextView addBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView clearSearchBtn;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View referenceView;

  @NonNull
  public final EditText searchText;

  /**
   * It is not set in this class; it stays null until a subclass's setOptConfig stores a value.
   */
  @Bindable
  protected ListOptimizationConfig mOptConfig;

  protected ChatUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addBtn, ImageView backBtn, ImageView clearSearchBtn, RelativeLayout container,
      View referenceView, EditText searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.backBtn = backBtn;
    this.clearSearchBtn = clearSearchBtn;
    this.container = container;
    this.referenceView = referenceView;
    this.searchText = searchText;
  }

  public abstract void setOptConfig(@Nullable ListOptimizationConfig optConfig);

  @Nullable
  public ListOptimizationConfig getOptConfig() {
    return mOptConfig;
  }

  @NonNull
  public static ChatUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so callers that pass none get the same result as the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatUsersBinding>inflateInternal(inflater, R.layout.chat_users, root, attachToRoot, component);
  }

  @NonNull
  public static ChatUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<ChatUsersBinding>inflateInternal(inflater, R.layout.chat_users, null, false, component);
  }

  public static ChatUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatUsersBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that already exists instead of inflating a new one, checked against the
    // chat_users layout id.
    return (ChatUsersBinding)bind(component, view, R.layout.chat_users);
  }
}
