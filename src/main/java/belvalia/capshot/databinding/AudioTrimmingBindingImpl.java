/*
 * Binds the trimming screen's play button image to the view model's playing state. setViewModel
 * stores the model, sets bit 0x1 under the lock, notifies and requests a rebind. executeBindings
 * then fetches isPlaying from the model and hands it to playPauseImage. This class registers no
 * observer on that LiveData: the local field count is 0 and onFieldChange returns false. Its own
 * re-runs therefore come only from setViewModel or invalidateAll.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public class AudioTrimmingBindingImpl extends AudioTrimmingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These four views have only ids, so they take slots 2 to 5. The play button uses slot 1
    // because it carries a binding expression. That makes 6 slots in mapBindings.
    sViewsWithIds.put(R.id.trimMarkers, 2);
    sViewsWithIds.put(R.id.playbackMarker, 3);
    sViewsWithIds.put(R.id.cancelBtn, 4);
    sViewsWithIds.put(R.id.doneBtn, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AudioTrimmingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AudioTrimmingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The play button's slot 1 is passed here so the parent's playBtn field is the same view
    // executeBindings later updates.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (ui.widgets.views.PlaybackMarker) bindings[3]
        , (ui.widgets.views.TrimMakers) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The tag is cleared on playBtn, the one bound child, because it carries the binding marker.
    // The id-only views are not touched.
    this.playBtn.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation bit. The 0x3 mask in executeBindings pairs it with the view
        // model's 0x1.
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
    // Only id 71 maps to a variable here. Any other id returns false and leaves the model
    // unchanged.
    if (71 == variableId) {
      setViewModel((ui.widgets.viewmodel.AudioTrimmingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ui.widgets.viewmodel.AudioTrimmingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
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
    ui.widgets.viewmodel.AudioTrimmingViewModel viewModel = mViewModel;
    // Stays null when no model is set, so playPauseImage is still called, with null, on the first
    // pass.
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPlaying = null;
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // Looked up afresh on every pass, so a new model's LiveData replaces the old one the next
        // time bindings run.
        viewModelIsPlaying = viewModel.isPlaying();
      }
      // Called whenever either bit is set, even when viewModelIsPlaying is null.
      ui.editing.tools.voice.VoiceOverBindingAdaptersKt.playPauseImage(this.playBtn, viewModelIsPlaying);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
