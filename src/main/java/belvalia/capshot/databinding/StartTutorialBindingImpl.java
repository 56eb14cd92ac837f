/*
 * Binds the start_tutorial layout, whose views carry no bound expressions. The static table sends
 * eight view ids to slots 1 to 8 of a nine-slot array, with slot 0 for the root LinearLayout. The
 * private constructor casts each slot to its field's type. With no variables or observed fields,
 * the flag cycle is reduced to bit 0x1: invalidateAll sets it, hasPendingBindings tests it, and
 * executeBindings clears it without updating any view.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import belvalia.capshot.R;

public class StartTutorialBindingImpl extends StartTutorialBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.desc, 2);
    sViewsWithIds.put(R.id.tutorialPager, 3);
    sViewsWithIds.put(R.id.tutDotsContainer, 4);
    sViewsWithIds.put(R.id.tutPage1Dot, 5);
    sViewsWithIds.put(R.id.tutPage2Dot, 6);
    sViewsWithIds.put(R.id.tutPage3Dot, 7);
    sViewsWithIds.put(R.id.doneBtn, 8);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public StartTutorialBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots: the root at 0 and the eight ids from the table at 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private StartTutorialBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, so bindings[2] (desc) goes first and
    // bindings[8] (doneBtn) second. Changing a slot number in the table means updating the
    // matching index here.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[8]
        , (TextView) bindings[1]
        , (LinearLayout) bindings[4]
        , (View) bindings[5]
        , (View) bindings[6]
        , (View) bindings[7]
        , (ViewPager) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Only the root is unmapped by id, and its tag is cleared once it is held in the field.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses, so it is assigned outright rather than ORed in.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and reset under the lock; nothing reads the local copy because no view
    // depends on a variable.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
