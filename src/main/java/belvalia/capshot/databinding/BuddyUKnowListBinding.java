/*
 * Declares the two LinearLayout handles for the buddy_u_know_list layout and the static ways to
 * inflate it or bind a view that is already inflated. Overloads without a component argument
 * supply DataBindingUtil's default component and delegate to the overloads that take one. Those
 * call inflateInternal or bind with R.layout.buddy_u_know_list.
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

import belvalia.capshot.R;

public abstract class BuddyUKnowListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buddiesContainer;

  @NonNull
  public final LinearLayout buddiesYouMayKnowContainer;

  /**
   * The subclass passes the layout's root as buddiesContainer, so that field is also this
   * binding's root view.
   */
  protected BuddyUKnowListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout buddiesContainer, LinearLayout buddiesYouMayKnowContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buddiesContainer = buddiesContainer;
    this.buddiesYouMayKnowContainer = buddiesYouMayKnowContainer;
  }

  @NonNull
  public static BuddyUKnowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddyUKnowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to the given parent, following
    // LayoutInflater's rules.
    return ViewDataBinding.<BuddyUKnowListBinding>inflateInternal(inflater, R.layout.buddy_u_know_list, root, attachToRoot, component);
  }

  @NonNull
  public static BuddyUKnowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddyUKnowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, which leaves placement to the caller.
    return ViewDataBinding.<BuddyUKnowListBinding>inflateInternal(inflater, R.layout.buddy_u_know_list, null, false, component);
  }

  @NonNull
  public static BuddyUKnowListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddyUKnowListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should come from buddy_u_know_list for the cast to hold.
    return (BuddyUKnowListBinding)bind(component, view, R.layout.buddy_u_know_list);
  }
}
