/*
 * Concrete binding for chat_users that pushes the optional ListOptimizationConfig into the
 * OptimizedScrollView held in slot 1. A two-bit dirty mask, guarded by synchronizing on the
 * instance, records either a full invalidation (0x2) or a changed config (0x1). Setters and
 * invalidateAll set bits and request a rebind. executeBindings later clears the mask and applies
 * the config if either bit was set.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.widgets.views.OptimizedScrollView;

import util.performance.opthandlers.ListOptimizationConfig;

public class ChatUsersBindingImpl extends ChatUsersBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array that mapBindings fills. Slots 0 and 1
    // are not listed here and are located through their binding tags, which the constructor then
    // clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backBtn, 2);
    sViewsWithIds.put(R.id.searchText, 3);
    sViewsWithIds.put(R.id.clearSearchBtn, 4);
    sViewsWithIds.put(com.google.android.material.R.id.container, 5);
    sViewsWithIds.put(R.id.referenceView, 6);
    sViewsWithIds.put(R.id.addBtn, 7);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final OptimizedScrollView mboundView1;

  public ChatUsersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots cover the root, the scroll view and the six id-mapped views in slots 2 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ChatUsersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[7]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.RelativeLayout) bindings[5]
      , (android.view.View) bindings[6]
      , (android.widget.EditText) bindings[3]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (OptimizedScrollView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings pass applies the config, even while it
    // is still null.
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
    // 93 is the same id that setOptConfig passes to notifyPropertyChanged. Any other id returns
    // false, which tells the caller the variable does not belong to this binding.
    if (93 == variableId) {
      setOptConfig((ListOptimizationConfig) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOptConfig(@Nullable ListOptimizationConfig OptConfig) {
    this.mOptConfig = OptConfig;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(93);
    super.requestRebind();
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
    ListOptimizationConfig optConfig = mOptConfig;
    // Mask 0x3 covers both flags, so either a full invalidation or a new config triggers
    // setConfig. A null config is passed through as is.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setConfig(optConfig);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
  /* flag mapping
      flag 0 (0x1L): OptConfig
      flag 1 (0x2L): null
    flag mapping end*/
}
