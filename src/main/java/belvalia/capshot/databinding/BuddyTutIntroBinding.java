/*
 * Declares the view handles for the buddy_tut_intro layout and the static ways to get them:
 * inflate the layout fresh, or bind a view that is already inflated. Every inflate and bind
 * overload without a component argument fills in DataBindingUtil's default component. It then
 * delegates to the overload that takes one, which calls ViewDataBinding's inflateInternal or bind
 * with R.layout.buddy_tut_intro.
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

public abstract class BuddyTutIntroBinding extends ViewDataBinding {
  @NonNull
  public final ImageView groupsBtn;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final View redCircle;

  @NonNull
  public final TextView secondaryText;

  /**
   * Stores the four views that the concrete subclass located; the local field count goes to
   * ViewDataBinding unchanged.
   */
  protected BuddyTutIntroBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView groupsBtn, TextView mainText, View redCircle, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupsBtn = groupsBtn;
    this.mainText = mainText;
    this.redCircle = redCircle;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static BuddyTutIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddyTutIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BuddyTutIntroBinding>inflateInternal(inflater, R.layout.buddy_tut_intro, root, attachToRoot, component);
  }

  @NonNull
  public static BuddyTutIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddyTutIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not attached to any
    // ViewGroup and the caller must place it.
    return ViewDataBinding.<BuddyTutIntroBinding>inflateInternal(inflater, R.layout.buddy_tut_intro, null, false, component);
  }

  @NonNull
  public static BuddyTutIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BuddyTutIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from buddy_tut_intro, the layout id passed along with
    // it.
    return (BuddyTutIntroBinding)bind(component, view, R.layout.buddy_tut_intro);
  }
}
