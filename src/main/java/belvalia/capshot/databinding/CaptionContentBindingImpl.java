/*
 * Binds the caption screen to a CaptionContentViewModel. The only bound view, convUserAvatar,
 * shows the preview image of the cover of the view model's conversation. The constructor maps the
 * root, the avatar and eight views found by id, then invalidates. setViewModel stores the model
 * and sets a dirty bit. executeBindings walks from view model to conversation, cover image and
 * URL, and loads the result into the avatar.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public class CaptionContentBindingImpl extends CaptionContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids start at slot 2 because slot 0 is the root and slot 1 is the avatar, which is found
    // without an id; ten slots in all.
    sViewsWithIds.put(R.id.contentImage, 2);
    sViewsWithIds.put(R.id.backBtn, 3);
    sViewsWithIds.put(R.id.captionBtn, 4);
    sViewsWithIds.put(R.id.sendBtn, 5);
    sViewsWithIds.put(R.id.sendNoteContainer, 6);
    sViewsWithIds.put(R.id.closeSendNoteBtn, 7);
    sViewsWithIds.put(R.id.noteEditText, 8);
    sViewsWithIds.put(R.id.sendNoteBtn, 9);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public CaptionContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CaptionContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.EditText) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[6]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The avatar was found by its binding tag rather than by an id, so that tag is cleared along
    // with the root's.
    this.convUserAvatar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means refresh everything; it lies inside the 0x3 mask, so the first pass loads
        // the avatar even before a view model is set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 71 is accepted; any other id returns false and stores nothing.
    if (71 == variableId) {
      setViewModel((data.model.chat.CaptionContentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable data.model.chat.CaptionContentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 marks the view model as changed, and notifyPropertyChanged(71) informs anyone
      // observing this binding.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    data.model.chat.CaptionContentViewModel viewModel = mViewModel;
    data.model.chat.Conversation viewModelConversation = null;
    data.model.content.Image conversationCoverImage = null;
    java.lang.String conversationCoverImagePreviewImageUrl = null;
    // Each step of the chain checks for null, so a missing view model, conversation or cover image
    // yields a null URL instead of an exception.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        viewModelConversation = viewModel.getConversation();
      }
      if (viewModelConversation != null) {
        conversationCoverImage = viewModelConversation.getCoverImage();
      }
      if (conversationCoverImage != null) {
        conversationCoverImagePreviewImageUrl = conversationCoverImage.getPreviewImageUrl();
      }
      // The avatar is reloaded even when the URL is null, so clearing the view model also passes
      // null to the loader.
      util.BindingAdaptersKt.loadProfileImage(this.convUserAvatar, conversationCoverImagePreviewImageUrl);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
