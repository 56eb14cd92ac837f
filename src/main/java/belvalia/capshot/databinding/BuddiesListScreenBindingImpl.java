/*
 * Concrete binding for the buddies list screen. It locates eight views, hands six of them to the
 * base type, and pushes one variable, a ListOptimizationConfig, into the
 * OptimizedNestedScrollView. Setting the config through setListOptConfig or setVariable marks bit
 * 0x1 and requests a rebind, while invalidateAll marks bit 0x2. executeBindings takes and clears
 * the bits under the lock and calls setConfig when either bit is present.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public class BuddiesListScreenBindingImpl extends BuddiesListScreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. Slot 0 is the root and slot 1 is the scroll
    // view, so the named views start at slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.referenceView, 2);
    sViewsWithIds.put(R.id.signupBackBtn, 3);
    sViewsWithIds.put(R.id.skipBtn, 4);
    sViewsWithIds.put(R.id.followAllBtn, 5);
    sViewsWithIds.put(R.id.loadingBuddiesProgBar, 6);
    sViewsWithIds.put(R.id.userListContainer, 7);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final ui.widgets.views.OptimizedNestedScrollView mboundView1;

  public BuddiesListScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private BuddiesListScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.ProgressBar) bindings[6]
        , (android.view.View) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[7]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ui.widgets.views.OptimizedNestedScrollView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is set here, but executeBindings tests mask 0x3 (0x1 | 0x2), so a full
        // invalidation still re-sends the current config to the scroll view.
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
    // Id 11 is the same id that setListOptConfig announces through notifyPropertyChanged; any
    // other id returns false, meaning the variable does not belong to this layout.
    if (11 == variableId) {
      setListOptConfig((util.performance.opthandlers.ListOptimizationConfig) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListOptConfig(@Nullable util.performance.opthandlers.ListOptimizationConfig ListOptConfig) {
    this.mListOptConfig = ListOptConfig;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and cleared in one locked step. A setter that runs during this pass sets
    // a fresh bit and triggers another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    util.performance.opthandlers.ListOptimizationConfig listOptConfig = mListOptConfig;
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setConfig(listOptConfig);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listOptConfig
      flag 1 (0x2L): null
  flag mapping end*/
}
