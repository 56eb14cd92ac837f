/*
 * Concrete binding for comment_item that turns a CommentData into the item's views: like icon,
 * like count, posted time, avatar, username, the "View N replies" label and button, and the nested
 * comment_text binding. Setters for isChild, contentType and comment each set one bit in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings snapshots and clears
 * the mask, derives values from the current fields, then writes only the views whose source bits
 * were set. invalidateAll sets the full-refresh bit 0x10 and also invalidates the nested binding,
 * which executeBindingsOn runs at the end of each pass.
 */
package belvalia.capshot.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import data.model.socket.loadconvs.UserMinResponseObject;
import data.util.ContentType;

import belvalia.capshot.R;

import network.comment.CommentData;

import ui.util.UiUtils;

import util.BindingAdaptersKt;

public class CommentItemBindingImpl extends CommentItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Fifteen slots. Slot 5, the FrameLayout, hosts an included comment_text layout whose binding
    // lands in slot 12.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(5, 
      new String[] {"comment_text"},
      new int[] {12},
      new int[] {belvalia.capshot.R.layout.comment_text});
    sViewsWithIds = new SparseIntArray();
    // Only these two views are located by id. The others are found through their binding tags,
    // which the constructor clears.
    sViewsWithIds.put(belvalia.capshot.R.id.profileImageContainer, 13);
    sViewsWithIds.put(belvalia.capshot.R.id.replyBtn, 14);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.view.View mboundView1;
  @NonNull
  private final android.widget.TextView mboundView11;
  @NonNull
  private final android.widget.FrameLayout mboundView5;
  @Nullable
  private final belvalia.capshot.databinding.CommentTextBinding mboundView51;
  @NonNull
  private final android.widget.LinearLayout mboundView6;
  @NonNull
  private final android.widget.TextView mboundView7;
  @NonNull
  private final android.widget.TextView mboundView8;

  public CommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private CommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order maps to the fields: 4 is image, 9 likeBtn, 2 profileImage, 13 and 14 the
    // id-mapped containers, 3 the username and 10 viewRepliesBtn.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.LinearLayout) bindings[13]
      , (android.widget.LinearLayout) bindings[14]
      , (android.widget.TextView) bindings[3]
      , (android.widget.LinearLayout) bindings[10]
      );
    this.image.setTag(null);
    this.likeBtn.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.view.View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (android.widget.TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView5 = (android.widget.FrameLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView51 = (belvalia.capshot.databinding.CommentTextBinding) bindings[12];
    // Registers the included comment_text binding as a child of this one, so its rebind requests
    // are routed through this binding.
    setContainedBinding(this.mboundView51);
    this.mboundView6 = (android.widget.LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.profileImage.setTag(null);
    this.usernameContainer.setTag(null);
    this.viewRepliesBtn.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-refresh bit. executeBindings includes it in every mask it tests (0x14,
        // 0x18, 0x12, 0x10), so every group of views is rewritten.
        mDirtyFlags = 0x10L;
    }
    // The included binding keeps its own dirty state, so it has to be invalidated separately.
    mboundView51.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding also counts, even when this binding's own mask is
    // clear.
    if (mboundView51.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (21 == variableId) {
      setUiUtils((UiUtils) variable);
    }
    else if (60 == variableId) {
      setIsChild((Boolean) variable);
    }
    else if (57 == variableId) {
      setContentType((ContentType) variable);
    }
    else if (96 == variableId) {
      setComment((CommentData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUiUtils(@Nullable UiUtils UiUtils) {
    // Only stores the value: no dirty bit and no rebind request, and executeBindings never reads
    // mUiUtils, so the views do not change.
    this.mUiUtils = UiUtils;
  }
  @Override
  public void setIsChild(@Nullable Boolean IsChild) {
    // The three setters below follow the same steps: store the value, set its bit (0x2 isChild,
    // 0x4 contentType, 0x8 comment), notify listeners, then schedule a rebind.
    this.mIsChild = IsChild;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }
  @Override
  public void setContentType(@Nullable ContentType ContentType) {
    this.mContentType = ContentType;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }
  @Override
  public void setComment(@Nullable CommentData Comment) {
    this.mComment = Comment;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(96);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included binding observes the same lifecycle.
    mboundView51.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are read once into locals, so all values derived in this pass come from the same
    // snapshot even if a setter runs meanwhile.
    java.lang.Boolean isChild = mIsChild;
    boolean contentTypeIsMediaType = false;
    java.lang.String usernameContainerUserUserName = null;
    java.lang.String commentPostedTimeString = null;
    boolean commentHasText = false;
    java.lang.String commentCaption = null;
    java.lang.String viewReplies = null;
    int commentLikesCount = 0;
    java.lang.String commentUserProfileImageUrl = null;
    ContentType contentType = mContentType;
    CommentData comment = mComment;
    int commentUnloadedRepliesCOunt = 0;
    boolean commentLikedByMe = false;
    UserMinResponseObject commentUser = null;
    boolean commentLikesCountGt0 = false;
    boolean commentUnloadedRepliesCOuntEq1 = false;
    boolean commentUnloadedRepliesCOuntGe1 = false;
    boolean commentCaptionJavaLangObjectNull = false;
    boolean commentCaptionNotEmpty = false;
    float paddingTop = 0.0f;
    Drawable likeBtnDrawable = null;

    // 0x14 means contentType changed or a full refresh. A null contentType leaves
    // contentTypeIsMediaType false, which is what setIfBool then receives for the image.
    if ((dirtyFlags & 0x14L) != 0) {
        if (contentType != null) {
          // read contentType.isMediaType
          contentTypeIsMediaType = contentType.isMediaType();
        }
    }
    // 0x18 means comment changed or a full refresh. With a null comment every derived value keeps
    // its default: counts 0, strings null, liked false.
    if ((dirtyFlags & 0x18L) != 0) {
        if (comment != null) {
          // read comment.likedByMe
          commentLikedByMe = comment.isLikedByMe();
          // read comment.likesCount
          commentLikesCount = comment.getLikesCount();
          // read comment.user
          commentUser = comment.getUser();
          // read comment.postedTimeString
          commentPostedTimeString = comment.getPostedTimeString();
          // read comment.unloadedRepliesCOunt
          commentUnloadedRepliesCOunt = comment.getUnloadedRepliesCOunt();
          // read comment.caption
          commentCaption = comment.getCaption();
          // read comment.hasText
          commentHasText = comment.hasText();
        }
      // The bits from 0x20 to 0x1000 set in this block only record which branch was taken, and
      // they live only in the local copy. Only 0x1000 is tested later.
      if((dirtyFlags & 0x18L) != 0) {
        if(commentLikedByMe) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
      }

        // A liked comment gets ic_react_lit and any other gets ic_lit_off, so a null comment shows
        // the off icon.
        if(commentLikedByMe) {
          likeBtnDrawable = getDrawableFromResource(likeBtn, R.drawable.ic_react_lit);
        }
        else {
          likeBtnDrawable = getDrawableFromResource(likeBtn, R.drawable.ic_lit_off);
        }
        commentLikesCountGt0 = (commentLikesCount) > (0);
        commentUnloadedRepliesCOuntEq1 = (commentUnloadedRepliesCOunt) == (1);
        commentUnloadedRepliesCOuntGe1 = (commentUnloadedRepliesCOunt) >= (1);
        // Holds caption != null. When true, bit 0x1000 below enables the length check.
        commentCaptionJavaLangObjectNull = (commentCaption) != (null);
      if((dirtyFlags & 0x18L) != 0) {
        if(commentUnloadedRepliesCOuntEq1) {
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x80L;
        }
      }
      if((dirtyFlags & 0x18L) != 0) {
        if(commentCaptionJavaLangObjectNull) {
                dirtyFlags |= 0x1000L;
        }
        else {
                dirtyFlags |= 0x800L;
        }
      }

        if(commentUser != null) {
          commentUserProfileImageUrl = commentUser.getProfileImageUrl();
          usernameContainerUserUserName = commentUser.getUserName();
        }
        java.lang.String ifCommentUnloadedRepliesCOuntEq1ReplyReplies;
        if(commentUnloadedRepliesCOuntEq1) {
          ifCommentUnloadedRepliesCOuntEq1ReplyReplies = "reply";
        }
        else {
          ifCommentUnloadedRepliesCOuntEq1ReplyReplies = "replies";
        }
        // Builds the label from the count: 1 gives "View 1 reply" and 3 gives "View 3 replies". 0
        // gives "View 0 replies", while viewRepliesBtn receives false from the >= 1 check.
        viewReplies = (("View "+commentUnloadedRepliesCOunt)+(" "))+(ifCommentUnloadedRepliesCOuntEq1ReplyReplies);
    }

    if ((dirtyFlags & 0x1000L) != 0) {
        // Runs only when bit 0x1000 was set above, that is for a non-null caption, so an empty
        // string yields false here.
        commentCaptionNotEmpty = (commentCaption != null ? commentCaption.length() : 0) > 0;
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // top padding only when the caption is non-empty
        boolean commentHasCaption = commentCaptionJavaLangObjectNull ? commentCaptionNotEmpty : false;
        if(commentHasCaption) {
                dirtyFlags |= 0x400L;
        }
        else {
                dirtyFlags |= 0x200L;
        }
        // Resolves the dimension through mboundView5's resources, so the padding is in pixels for
        // the current display.
        paddingTop = mboundView5.getResources().getDimension(commentHasCaption ? R.dimen.eight_dp : R.dimen.zero_dp);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      BindingAdaptersKt.setIfBool(this.image, contentTypeIsMediaType);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // Clip-to-outline never varies, so it is applied only on a full refresh.
      BindingAdaptersKt.setClipToOutline(this.image, true);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.likeBtn, likeBtnDrawable);
      TextViewBindingAdapter.setText(this.mboundView11, viewReplies);
      BindingAdaptersKt.setIfBool(this.mboundView5, commentHasText);
      ViewBindingAdapter.setPaddingTop(this.mboundView5, paddingTop);
      // Hands the same comment to the included comment_text binding. Its views update when
      // executeBindingsOn runs at the end of this method.
      this.mboundView51.setComment(comment);
      BindingAdaptersKt.setIfBool(this.mboundView6, commentLikesCountGt0);
      // Receives the raw int count; any formatting is left to anyText.
      BindingAdaptersKt.anyText(this.mboundView7, commentLikesCount);
      TextViewBindingAdapter.setText(this.mboundView8, commentPostedTimeString);
      BindingAdaptersKt.loadProfileImage(this.profileImage, commentUserProfileImageUrl);
      TextViewBindingAdapter.setText(this.usernameContainer, usernameContainerUserUserName);
      BindingAdaptersKt.setIfBool(this.viewRepliesBtn, commentUnloadedRepliesCOuntGe1);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // Passes the boxed isChild, which may be null, whereas the other setIfBool calls receive
      // primitive flags.
      BindingAdaptersKt.setIfBool(this.mboundView1, isChild);
    }
    // Runs the included binding's pending work in the same pass, after this binding has handed it
    // the comment.
    executeBindingsOn(mboundView51);
  }
  // dirty flag
  private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
  /* flag mapping
      flag 0 (0x1L): null
      flag 1 (0x2L): isChild
      flag 2 (0x4L): contentType
      flag 3 (0x8L): comment
      flag 4 (0x10L): null
      flag 5 (0x20L): null
      flag 6 (0x40L): null
      flag 7 (0x80L): null
      flag 8 (0x100L): null
      flag 9 (0x200L): null
      flag 10 (0x400L): null
      flag 11 (0x800L): null
      flag 12 (0x1000L): null
    flag mapping end*/
}
