/*
 * Declares typed references to the views of the comments layout and its CommentViewModel variable,
 * plus static factories that inflate R.layout.comments or bind an existing view. The concrete
 * subclass resolves every view and passes them into the constructor, which stores them as final
 * fields. setViewModel is left abstract so the subclass can mark its own dirty flags when the
 * model changes. The inflate and bind overloads without a component use DataBindingUtil's default
 * component and delegate to the deprecated overloads that take one explicitly.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import belvalia.capshot.R;

import eightbitlab.com.blurview.BlurView;

import ui.comments.CommentViewModel;
import ui.widgets.views.OptHorizontalScrollView;

public abstract class CommentsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout blurContainer;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ImageView cancelAddMediaBtn;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView chooseMediaBtn;

  @NonNull
  public final RelativeLayout commentParentView;

  /**
   * Binding of the included comment_text layout rather than a plain view; the subclass forwards
   * its lifecycle owner, invalidation and pending state.
   */
  @NonNull
  public final CommentTextBinding commentTextDummy;

  @NonNull
  public final RelativeLayout deckContainer;

  @NonNull
  public final LinearLayout editingCommentText;

  @NonNull
  public final OptHorizontalScrollView horizontalScroll;

  @NonNull
  public final RelativeLayout imageGlider;

  @NonNull
  public final RelativeLayout litAnimParent;

  @NonNull
  public final EditText postCommentEditText;

  @NonNull
  public final View referenceView;

  @NonNull
  public final ImageView sendBtn;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Read by getViewModel and written only through the subclass's setViewModel, which keeps the
   * dirty flag and the change notification in step.
   */
  @Bindable
  protected CommentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; every view arrives
   * already cast by the subclass.
   */
  protected CommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout blurContainer, BlurView blurView, ImageView cancelAddMediaBtn,
      TextView cancelBtn, ImageView chooseMediaBtn, RelativeLayout commentParentView,
      CommentTextBinding commentTextDummy, RelativeLayout deckContainer,
      LinearLayout editingCommentText, OptHorizontalScrollView horizontalScroll,
      RelativeLayout imageGlider, RelativeLayout litAnimParent, EditText postCommentEditText,
      View referenceView, ImageView sendBtn, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurContainer = blurContainer;
    this.blurView = blurView;
    this.cancelAddMediaBtn = cancelAddMediaBtn;
    this.cancelBtn = cancelBtn;
    this.chooseMediaBtn = chooseMediaBtn;
    this.commentParentView = commentParentView;
    this.commentTextDummy = commentTextDummy;
    // Marks the included binding as contained by this one, so its rebind requests go through this
    // binding instead of being scheduled on their own.
    setContainedBinding(this.commentTextDummy);
    this.deckContainer = deckContainer;
    this.editingCommentText = editingCommentText;
    this.horizontalScroll = horizontalScroll;
    this.imageGlider = imageGlider;
    this.litAnimParent = litAnimParent;
    this.postCommentEditText = postCommentEditText;
    this.referenceView = referenceView;
    this.sendBtn = sendBtn;
    this.viewPager = viewPager;
  }

  /**
   * Implementations must store the model and flag it dirty so the next pass re-reads its LiveData.
   */
  public abstract void setViewModel(@Nullable CommentViewModel viewModel);

  @Nullable
  public CommentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentsBinding>inflateInternal(inflater, R.layout.comments, root, attachToRoot, component);
  }

  @NonNull
  public static CommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the same as inflate(inflater, null, false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommentsBinding>inflateInternal(inflater, R.layout.comments, null, false, component);
  }

  public static CommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id and casts it; view is expected to be the root of a
    // comments layout.
    return (CommentsBinding)bind(component, view, R.layout.comments);
  }
}
