/*
 * Gives typed access to the views of the post template layout and carries one bindable Boolean,
 * isEditing, that the layout reads. Views reach the final fields through the protected
 * constructor, which a subclass calls with views found in the inflated hierarchy. The static
 * inflate and bind methods create or wrap a twitter_post_template hierarchy, using the library's
 * default component when none is given. getIsEditing returns the last stored value. setIsEditing
 * is left to the subclass, so a new value can mark the binding dirty and schedule a rebind.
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

public abstract class TwitterPostTemplateBinding extends ViewDataBinding {
  @NonNull
  public final TextView ageEditText;

  @NonNull
  public final RelativeLayout contentFrame;

  @NonNull
  public final RelativeLayout contentFrameParent;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final EditText postEditText;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final EditText profileNameEditText;

  @NonNull
  public final TextView tapToChangeText;

  @NonNull
  public final RelativeLayout twitterPostTemplateParentView;

  @NonNull
  public final EditText usernameEditText;

  @Bindable
  protected Boolean mIsEditing;

  /**
   * The view parameters are in alphabetical order by field name, so a subclass must pass each view
   * into the parameter of the same name.
   */
  protected TwitterPostTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageEditText, RelativeLayout contentFrame, RelativeLayout contentFrameParent,
      ImageView contentImage, EditText postEditText, ImageView profileImage,
      EditText profileNameEditText, TextView tapToChangeText,
      RelativeLayout twitterPostTemplateParentView, EditText usernameEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageEditText = ageEditText;
    this.contentFrame = contentFrame;
    this.contentFrameParent = contentFrameParent;
    this.contentImage = contentImage;
    this.postEditText = postEditText;
    this.profileImage = profileImage;
    this.profileNameEditText = profileNameEditText;
    this.tapToChangeText = tapToChangeText;
    this.twitterPostTemplateParentView = twitterPostTemplateParentView;
    this.usernameEditText = usernameEditText;
  }

  @Nullable
  public Boolean getIsEditing() {
    // May return null when nothing has been set, so unboxing the result directly would throw
    // NullPointerException.
    return mIsEditing;
  }

  /**
   * The shown implementation stores the value, raises a dirty bit, notifies listeners and requests
   * a rebind.
   */
  public abstract void setIsEditing(@Nullable Boolean isEditing);

  @NonNull
  public static TwitterPostTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new hierarchy is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwitterPostTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TwitterPostTemplateBinding>inflateInternal(inflater, R.layout.twitter_post_template, root, attachToRoot, component);
  }

  @NonNull
  public static TwitterPostTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwitterPostTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached hierarchy that is not laid out
    // against any container.
    return ViewDataBinding.<TwitterPostTemplateBinding>inflateInternal(inflater, R.layout.twitter_post_template, null, false, component);
  }

  @NonNull
  public static TwitterPostTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwitterPostTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root of a twitter_post_template
    // hierarchy.
    return (TwitterPostTemplateBinding)bind(component, view, R.layout.twitter_post_template);
  }
}
