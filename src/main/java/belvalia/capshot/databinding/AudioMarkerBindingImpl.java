/*
 * Shows or hides the marker's ImageView according to the setDelete flag. setSetDelete stores the
 * value, sets bit 0x1 under the lock, notifies observers and requests a rebind. executeBindings
 * then takes the bits and applies the visibility. No view in this layout has only an id, so
 * sViewsWithIds is null and mapBindings fills just the two bound slots.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AudioMarkerBindingImpl extends AudioMarkerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;

  public AudioMarkerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the FrameLayout root at 0 and the ImageView at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private AudioMarkerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation bit. The 0x3 mask in executeBindings covers it together
        // with setDelete's 0x1, so either bit triggers the visibility update.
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
    // Any other id returns false, so a caller can tell that the variable does not belong to this
    // layout.
    if (14 == variableId) {
      setSetDelete((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSetDelete(@Nullable java.lang.Boolean SetDelete) {
    this.mSetDelete = SetDelete;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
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
      // Zeroing under the lock keeps a setSetDelete call made during this pass from being lost.
      // Its bit is picked up by the next pass.
      mDirtyFlags = 0;
    }
    java.lang.Boolean setDelete = mSetDelete;
    if ((dirtyFlags & 0x3L) != 0) {
      // safeUnbox turns null into false, so an unset flag gives GONE. Only a true value makes the
      // image VISIBLE.
      this.mboundView1.setVisibility(safeUnbox(setDelete) ? View.VISIBLE : View.GONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): setDelete
      flag 1 (0x2L): null
  flag mapping end*/
}
