/*
 * Concrete binding for buddy_lists that locates five views and binds the gallery tooltip config
 * onto the groupDecks image through BindingAdaptersKt.showToolTip. Setting the config marks bit
 * 0x1, announces id 70 and requests a rebind, while invalidateAll marks bit 0x4. executeBindings
 * clears the bits and shows the tooltip when either bit is present. The GroupsViewModel is stored
 * but reaches no view.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public class BuddyListsBindingImpl extends BuddyListsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // groupDecks takes slot 1 without an entry in this map; the three listed ids fill slots 2 to
    // 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.signupBackBtn, 2);
    sViewsWithIds.put(R.id.groupsContainer, 3);
    sViewsWithIds.put(R.id.addGroupBtn, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public BuddyListsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private BuddyListsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // groupDecks has its tag cleared like the root, because it is the view this binding updates.
    this.groupDecks.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the full-invalidation flag. executeBindings tests mask 0x5 (0x1 | 0x4), so a
        // full invalidation redraws the tooltip even if no config was ever set.
        mDirtyFlags = 0x4L;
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
    if (70 == variableId) {
      setBuddyListGalleryToolTipConfig((ui.util.configs.ToolTipConfig) variable);
    }
    else if (71 == variableId) {
      setViewModel((ui.tabs.profile.groups.GroupsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBuddyListGalleryToolTipConfig(@Nullable ui.util.configs.ToolTipConfig BuddyListGalleryToolTipConfig) {
    this.mBuddyListGalleryToolTipConfig = BuddyListGalleryToolTipConfig;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable ui.tabs.profile.groups.GroupsViewModel ViewModel) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ui.util.configs.ToolTipConfig buddyListGalleryToolTipConfig = mBuddyListGalleryToolTipConfig;
    // Example: setViewModel alone leaves the bits at 0, so nothing runs.
    // setBuddyListGalleryToolTipConfig sets 0x1, and 0x1 & 0x5 is non-zero, so showToolTip
    // receives the new config, which may be null.
    if ((dirtyFlags & 0x5L) != 0) {
      util.BindingAdaptersKt.showToolTip(this.groupDecks, buddyListGalleryToolTipConfig);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): buddyListGalleryToolTipConfig
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
