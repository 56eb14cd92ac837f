/*
 * Typed access to the edit_group layout. It exposes a name EditText, a LinearLayout for the user
 * list, add-members and delete TextViews, and a back ImageView, plus an EditGroupViewModel
 * variable. Inflate overloads end in inflateInternal with this layout id, and bind wraps an
 * existing view. A subclass fills the five fields through the protected constructor and implements
 * setViewModel; getViewModel returns the stored model.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.tabs.profile.groups.EditGroupViewModel;

/**
 * Binding for edit_group: the name field, member list and its buttons.
 */
public abstract class EditGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView addMembersBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final EditText groupNameEditText;

  /**
   * A LinearLayout container; this binding never adds rows to it.
   */
  @NonNull
  public final LinearLayout userListContainer;

  @Bindable
  protected EditGroupViewModel mViewModel;

  /**
   * A subclass must pass views in this order: add-members, back, delete, name field, list
   * container.
   */
  protected EditGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addMembersBtn, ImageView backBtn, TextView deleteBtn, EditText groupNameEditText,
      LinearLayout userListContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMembersBtn = addMembersBtn;
    this.backBtn = backBtn;
    this.deleteBtn = deleteBtn;
    this.groupNameEditText = groupNameEditText;
    this.userListContainer = userListContainer;
  }

  /**
   * Abstract; the concrete class marks bit 0x1 dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable EditGroupViewModel viewModel);

  @Nullable
  public EditGroupViewModel getViewModel() {
    // Null until a model is set, and the name field is then filled with null text.
    return mViewModel;
  }

  @NonNull
  public static EditGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the inflated view to it.
    return ViewDataBinding.<EditGroupBinding>inflateInternal(inflater, R.layout.edit_group, root, attachToRoot, component);
  }

  @NonNull
  public static EditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the view detached.
    return ViewDataBinding.<EditGroupBinding>inflateInternal(inflater, R.layout.edit_group, null, false, component);
  }

  public static EditGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The edit_group id decides which binding type is built, and the cast relies on it.
    return (EditGroupBinding)bind(component, view, R.layout.edit_group);
  }
}
