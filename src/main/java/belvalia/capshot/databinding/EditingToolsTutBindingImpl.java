/*
 * Binds the editing_tools_tut layout, locating the pager, the dot containers, the slider and the
 * next button by id and exposing them through the base class fields. A ViewPagerViewModel can be
 * stored, but executeBindings only clears the dirty bits and writes nothing to any view. As a
 * result, invalidateAll and rebinds change nothing visible in the layout.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public class EditingToolsTutBindingImpl extends EditingToolsTutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 are filled by id and slot 0 is the tagged root LinearLayout, so mapBindings is
    // given 6 to fit every slot.
    sViewsWithIds.put(R.id.viewPager, 1);
    sViewsWithIds.put(R.id.viewPagerDots, 2);
    sViewsWithIds.put(R.id.dotsContainer, 3);
    sViewsWithIds.put(R.id.slider, 4);
    sViewsWithIds.put(R.id.nextBtn, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public EditingToolsTutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private EditingToolsTutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the base constructor's order, not slot order: slot 3 goes to
    // dotsContainer, 5 to nextBtn, 4 to slider, 1 to viewPager and 2 to viewPagerDots.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[4]
        , (androidx.viewpager.widget.ViewPager) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 71 is the only variable accepted here. The cast throws ClassCastException if an object of
    // another type is passed under that id.
    if (71 == variableId) {
      setViewModel((ui.widgets.viewmodel.ViewPagerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ui.widgets.viewmodel.ViewPagerViewModel ViewModel) {
    // Only stores the reference. It sets no dirty bit and requests no rebind, and executeBindings
    // never reads it.
    this.mViewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags makes hasPendingBindings report false after a pass.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
