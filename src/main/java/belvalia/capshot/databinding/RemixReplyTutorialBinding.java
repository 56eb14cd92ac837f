/*
 * Exposes the views of the remix_reply_tutorial layout as typed public fields and provides the
 * inflate and bind entry points for it. A concrete subclass looks the views up and passes them, in
 * one fixed order, to the protected constructor, which stores each one in its final field. The
 * no-component overloads fetch DataBindingUtil.getDefaultComponent() and forward to the component
 * overloads, which pass R.layout.remix_reply_tutorial to ViewDataBinding. No bindable variables
 * are declared, and onFieldChange is answered here rather than in the subclass.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.widgets.views.WhiteTriangleView;

public abstract class RemixReplyTutorialBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomButtonsContainer;

  @NonNull
  public final RelativeLayout camContainer;

  @NonNull
  public final FrameLayout camInner;

  @NonNull
  public final FrameLayout camOuter;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final ImageView descBtn;

  @NonNull
  public final FrameLayout feedBtns;

  @NonNull
  public final ImageView lamaView;

  @NonNull
  public final RelativeLayout likeBtn;

  @NonNull
  public final LinearLayout mainRoot;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final RelativeLayout remixBtn;

  @NonNull
  public final ImageView remixIcon;

  @NonNull
  public final FrameLayout replyBtn;

  @NonNull
  public final ImageView replyIcon;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View spacerView;

  @NonNull
  public final ImageView starView;

  /**
   * Typed as WhiteTriangleView so callers can reach that class's own methods without a cast.
   */
  @NonNull
  public final WhiteTriangleView traingleView;

  @NonNull
  public final TextView tutCopy;

  @NonNull
  public final TextView tutHeader;

  @NonNull
  public final LinearLayout tutorialContainer;

  @NonNull
  public final RelativeLayout tutorialDescContainer;

  /**
   * Arguments are positional and several share a type; camInner and camOuter are both FrameLayout,
   * for example. Swapping two of them still compiles but wires the wrong view into each field.
   */
  protected RemixReplyTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottomButtonsContainer, RelativeLayout camContainer, FrameLayout camInner, FrameLayout camOuter, ImageView cameraIcon, ImageView descBtn, FrameLayout feedBtns, ImageView lamaView, RelativeLayout likeBtn, LinearLayout mainRoot, TextView nextBtn, RelativeLayout remixBtn, ImageView remixIcon, FrameLayout replyBtn, ImageView replyIcon, View spacerView, ImageView starView, WhiteTriangleView traingleView, TextView tutCopy, TextView tutHeader, LinearLayout tutorialContainer, RelativeLayout tutorialDescContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtonsContainer = bottomButtonsContainer;
    this.camContainer = camContainer;
    this.camInner = camInner;
    this.camOuter = camOuter;
    this.cameraIcon = cameraIcon;
    this.descBtn = descBtn;
    this.feedBtns = feedBtns;
    this.lamaView = lamaView;
    this.likeBtn = likeBtn;
    this.mainRoot = mainRoot;
    this.nextBtn = nextBtn;
    this.remixBtn = remixBtn;
    this.remixIcon = remixIcon;
    this.replyBtn = replyBtn;
    this.replyIcon = replyIcon;
    this.spacerView = spacerView;
    this.starView = starView;
    this.traingleView = traingleView;
    this.tutCopy = tutCopy;
    this.tutHeader = tutHeader;
    this.tutorialContainer = tutorialContainer;
    this.tutorialDescContainer = tutorialDescContainer;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable objects are tracked, so a change reported for any local field never marks this
    // binding dirty.
    return false;
  }

  @NonNull
  public static RemixReplyTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemixReplyTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to root.
    return ViewDataBinding.<RemixReplyTutorialBinding>inflateInternal(inflater, R.layout.remix_reply_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static RemixReplyTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemixReplyTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the view gets no container layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<RemixReplyTutorialBinding>inflateInternal(inflater, R.layout.remix_reply_tutorial, null, false, component);
  }

  @NonNull
  public static RemixReplyTutorialBinding bind(@NonNull View view) {
    // Uses the default component, so callers that do not supply one share the same lookup as the
    // inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemixReplyTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from remix_reply_tutorial and casts the base result to this
    // type.
    return (RemixReplyTutorialBinding)bind(component, view, R.layout.remix_reply_tutorial);
  }
}
