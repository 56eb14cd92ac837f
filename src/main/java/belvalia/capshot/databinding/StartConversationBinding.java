/*
 * Typed handle for the start_conversation layout. It holds the backBtn and clearSearchBtn images,
 * the container, a referenceView and the searchText field, plus one bindable
 * ListOptimizationConfig. A subclass fills the view fields through the protected constructor and
 * implements setListConfig, while getListConfig only reads the stored field. The inflate overloads
 * build R.layout.start_conversation and the bind overloads wrap an existing root. Overloads with
 * no component argument forward DataBindingUtil.getDefaultComponent() to the ones that take it.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import util.performance.opthandlers.ListOptimizationConfig;

public abstract class StartConversationBinding extends ViewDataBinding {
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

  @Bindable
  protected ListOptimizationConfig mListConfig;

  /**
   * The view arguments arrive in name order, not layout order, and the subclass casts each slot of
   * its bindings array to the matching type before calling this.
   */
  protected StartConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, ImageView clearSearchBtn, RelativeLayout container, View referenceView,
      EditText searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.clearSearchBtn = clearSearchBtn;
    this.container = container;
    this.referenceView = referenceView;
    this.searchText = searchText;
  }

  /**
   * The implementation stores the value in mListConfig, raises its dirty flag and requests a
   * rebind, which is how the new config reaches the layout.
   */
  public abstract void setListConfig(@Nullable ListOptimizationConfig listConfig);

  @Nullable
  public ListOptimizationConfig getListConfig() {
    return mListConfig;
  }

  @NonNull
  public static StartConversationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartConversationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StartConversationBinding>inflateInternal(inflater, R.layout.start_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static StartConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back unattached because the parent is null, so the caller must add it to a
    // hierarchy itself.
    return ViewDataBinding.<StartConversationBinding>inflateInternal(inflater, R.layout.start_conversation, null, false, component);
  }

  public static StartConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StartConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by R.layout.start_conversation, and the result is cast
    // back to this type.
    return (StartConversationBinding)bind(component, view, R.layout.start_conversation);
  }
}
