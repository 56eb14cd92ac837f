/*
 * Base binding for the buddy_tut_followers layout, exposing a done TextView and two select-toggle
 * ImageViews as public fields, with no bindable variables. A subclass supplies the located views
 * to the constructor. Callers create instances with the inflate overloads or attach to an inflated
 * view with bind, and the forms without a component pass DataBindingUtil's default component
 * along.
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

public abstract class BuddyTutFollowersBinding extends ViewDataBinding {
  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final ImageView selectToggle1;

  @NonNull
  public final ImageView selectToggle2;

  /**
   * The three views are stored as given, in parameter order: the done button, then the first and
   * second toggles.
   */
  protected BuddyTutFollowersBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView doneBtn, ImageView selectToggle1, ImageView selectToggle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneBtn = doneBtn;
    this.selectToggle1 = selectToggle1;
    this.selectToggle2 = selectToggle2;
  }

  @NonNull
  public static BuddyTutFollowersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddyTutFollowersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BuddyTutFollowersBinding>inflateInternal(inflater, R.layout.buddy_tut_followers, root, attachToRoot, component);
  }

  @NonNull
  public static BuddyTutFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddyTutFollowersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller attaches the returned root
    // itself.
    return ViewDataBinding.<BuddyTutFollowersBinding>inflateInternal(inflater, R.layout.buddy_tut_followers, null, false, component);
  }

  @NonNull
  public static BuddyTutFollowersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddyTutFollowersBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from buddy_tut_followers; the base bind returns the binding tied
    // to that layout id, which is cast here.
    return (BuddyTutFollowersBinding)bind(component, view, R.layout.buddy_tut_followers);
  }
}
