/*
 * Concrete binding for bitmap_cutout that tracks one variable, the cutout controller, in a two-bit
 * dirty mask. Setting the controller or calling invalidateAll marks a bit and requests a rebind.
 * executeBindings later reads and clears the mask under the object lock. If a bit was set and a
 * controller exists, it hands the controller to the CutoutView.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BitmapCutoutBindingImpl extends BitmapCutoutBinding {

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
  private final android.widget.RelativeLayout mboundView0;

  public BitmapCutoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a two-slot array from binding tags: slot 0 is the root RelativeLayout and
    // slot 1 is the CutoutView. sViewsWithIds is null, so no view is found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private BitmapCutoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ui.widgets.views.CutoutView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tags that were used to locate these views, and setRootTag then records this
    // binding on the root.
    this.mboundView0.setTag(null);
    this.cutoutView.setTag(null);
    setRootTag(root);
    // The field initializer left every bit set. invalidateAll replaces that with 0x2 and schedules
    // the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true until executeBindings has swapped the flags back to zero.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 16 is accepted. Any other id returns false, so the caller knows nothing was stored.
    if (16 == variableId) {
      setCutoutController((ui.widgets.controller.CutoutController) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCutoutController(@Nullable ui.widgets.controller.CutoutController CutoutController) {
    this.mCutoutController = CutoutController;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners are told about property 16 at once, but the view is only updated when the
    // requested rebind runs.
    notifyPropertyChanged(16);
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
      // Reading and clearing in one locked step means a setter that runs during this pass sets its
      // bit again instead of losing it.
      mDirtyFlags = 0;
    }
    ui.widgets.controller.CutoutController cutoutController = mCutoutController;
    // Mask 0x3 covers both bits, so a new controller (0x1) or invalidateAll (0x2) triggers the
    // push. Example: after construction the flags are 0x2 and the test passes, but with no
    // controller set the null check skips the call, and the view keeps whatever it had.
    if ((dirtyFlags & 0x3L) != 0 && cutoutController != null) {
      this.cutoutView.setCutoutController(cutoutController);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): cutoutController
      flag 1 (0x2L): null
  flag mapping end*/
}
