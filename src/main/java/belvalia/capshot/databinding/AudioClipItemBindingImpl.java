/*
 * Binds one audio clip row: the title and duration strings go into two TextViews, the play button
 * is only captured as a view, and the view model is only stored. Each string setter sets its bit
 * in mDirtyFlags under the object lock, notifies property observers and requests a rebind.
 * executeBindings later takes and clears the bits and updates only the TextViews whose masks
 * match. The constructor ends with invalidateAll so the first pass fills both texts.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public class AudioClipItemBindingImpl extends AudioClipItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.playBtn, 3);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public AudioClipItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 4 covers slots 0 to 3: the root and the two TextViews carry binding
    // expressions, and the play button gets slot 3 through sViewsWithIds because it has only an
    // id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AudioClipItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clearing the tags removes the binding markers mapBindings used to find these views, which
    // leaves the tags free for other code.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is the full-invalidation bit. Both masks in executeBindings include it, so after
        // invalidateAll both the title and the duration are rewritten.
        mDirtyFlags = 0x8L;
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
    // These ids are the same ones each setter passes to notifyPropertyChanged. An unknown id
    // changes nothing and returns false.
    if (69 == variableId) {
      setDurationString((java.lang.String) variable);
    }
    else if (78 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (71 == variableId) {
      setViewModel((ui.widgets.activity.audio.AudioClipsPickerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDurationString(@Nullable java.lang.String DurationString) {
    this.mDurationString = DurationString;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(69);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable ui.widgets.activity.audio.AudioClipsPickerViewModel ViewModel) {
    // Only the reference is stored: no dirty bit, notification or rebind happens, and
    // executeBindings never reads it, so assigning a view model changes no view.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags inside the lock means a setter that runs during this pass
      // lands in the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String durationString = mDurationString;
    java.lang.String title = mTitle;
    // 0xa is title's 0x2 plus 0x8. For example, after setTitle alone the flags are 0x2: 0x2 & 0xa
    // is nonzero, so the title is written, while 0x2 & 0x9 is zero, so the duration view is
    // skipped.
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, durationString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): durationString
      flag 1 (0x2L): title
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
  flag mapping end*/
}
