/*
 * Concrete binding for blocked_list that passes the list config into an OptimizedNestedScrollView.
 * It maps four views: two through binding tags and two by id. setListCOnfig sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings takes both bits under the lock and calls setConfig
 * if either was set. Unlike a null-guarded setter, this call runs even when the config is null.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public class BlockedListBindingImpl extends BlockedListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 0 and 1 are kept for the root and the scroll view, which are found by tag, so the
    // id-mapped views start at slot 2.
    sViewsWithIds.put(R.id.backBtn, 2);
    sViewsWithIds.put(R.id.blockListContainer, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final ui.widgets.views.OptimizedNestedScrollView mboundView1;

  public BlockedListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: root 0, scroll view 1, backBtn 2, blockListContainer 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private BlockedListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ui.widgets.views.OptimizedNestedScrollView) bindings[1];
    // Clears the locating tags on the two tag-found views before setRootTag stores this binding on
    // the root.
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full refresh and replaces the all-ones initial value.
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
    // Only variable id 16 is accepted; any other id returns false.
    if (3 == variableId) {
      setListCOnfig((util.performance.opthandlers.ListOptimizationConfig) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListCOnfig(@Nullable util.performance.opthandlers.ListOptimizationConfig ListCOnfig) {
    this.mListCOnfig = ListCOnfig;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property 3 is announced at once, but the scroll view is only updated when the requested
    // rebind runs.
    notifyPropertyChanged(3);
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
      // Clearing inside the lock means a setter that runs during the pass sets its bit again for
      // the next pass.
      mDirtyFlags = 0;
    }
    util.performance.opthandlers.ListOptimizationConfig listCOnfig = mListCOnfig;
    // Mask 0x3 catches either bit. Example: right after construction the flags are 0x2, so
    // setConfig runs with a null config before any caller has set one.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setConfig(listCOnfig);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listCOnfig
      flag 1 (0x2L): null
  flag mapping end*/
}
