/*
 * Binds the start_conversation layout and forwards its one variable, a ListOptimizationConfig, to
 * the OptimizedScrollView. The static table maps five view ids to slots 2 to 6 of a seven-slot
 * bindings array. Slots 0 and 1 hold the root LinearLayout and the scroll view. setListConfig,
 * called directly or through setVariable, stores the config, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings then clears the flags and calls
 * setConfig on the scroll view when either bit is set.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.widgets.views.OptimizedScrollView;

import util.performance.opthandlers.ListOptimizationConfig;

public class StartConversationBindingImpl extends StartConversationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backBtn, 2);
    sViewsWithIds.put(R.id.searchText, 3);
    sViewsWithIds.put(R.id.clearSearchBtn, 4);
    // The container is matched by the id from the material library's R class rather than by the
    // app's own R.
    sViewsWithIds.put(com.google.android.material.R.id.container, 5);
    sViewsWithIds.put(R.id.referenceView, 6);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final OptimizedScrollView mboundView1;

  public StartConversationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the slot count: index 0 is the root, index 1 the scroll view, and indexes 2 to 6 come
    // from the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private StartConversationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No local fields are tracked, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        , (RelativeLayout) bindings[5]
        , (View) bindings[6]
        , (EditText) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (OptimizedScrollView) bindings[1];
    // Both views without id entries have their tags cleared once they are held in fields.
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit and replaces any pending 0x1. executeBindings tests both bits
        // together, so the config is still pushed.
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
    // 67 is the id of the listConfig variable, the same id setListConfig passes to
    // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false.
    if (67 == variableId) {
      setListConfig((ListOptimizationConfig) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setListConfig(@Nullable ListOptimizationConfig ListConfig) {
    // The field is written before the flag is raised, so the next executeBindings pass, which
    // reads mListConfig after clearing the flags, sees the new value.
    this.mListConfig = ListConfig;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ListOptimizationConfig listConfig = mListConfig;

    // 0x3 covers both the listConfig bit and the full-rebind bit. For example, after construction
    // the flags are 0x2, and 0x2 & 0x3 is nonzero, so the current config, possibly null, is passed
    // to setConfig.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setConfig(listConfig);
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
      flag 0 (0x1L): listConfig
      flag 1 (0x2L): null
    flag mapping end*/
}
