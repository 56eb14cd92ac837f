/*
 * Binds capshot_collection by pushing ViewModel LiveData and two plain variables into the views
 * and into a nested follow_unfollow_toggle binding. Setters and LiveData callbacks only set bits
 * in mDirtyFlags under a lock and request a rebind. executeBindings later snapshots and clears
 * those bits, reads only the values whose bits are set, and then writes the affected views. The
 * invalidate bit 0x40 and the viewModel bit 0x20 are part of every LiveData mask, so replacing the
 * ViewModel re-reads and re-registers all three LiveData sources. The nested toggle binding shares
 * invalidation, pending-state checks, the lifecycle owner and execution with this one.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import data.model.search.CapshotCollection;
import data.model.user.utils.UserRelationType;

import belvalia.capshot.R;

import java.text.NumberFormat;

import ui.tabs.search.CapshotCollectionViewModel;
import ui.util.UiUtils;
import ui.widgets.views.OptimizedScrollView;

import util.performance.opthandlers.ListOptimizationConfig;

public class CapshotCollectionBindingImpl extends CapshotCollectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are ten bound slots in all. The include inside slot 3 (socialInteractionWrapper) puts
    // the follow_unfollow_toggle binding into slot 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(3, 
            new String[] {"follow_unfollow_toggle"},
            new int[] {5},
            new int[] {R.layout.follow_unfollow_toggle});
    // Maps views with plain ids to their slots in the bindings array. The remaining slots are
    // found through the tags on the views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backBtn, 6);
    sViewsWithIds.put(com.facebook.R.id.image, 7);
    sViewsWithIds.put(com.google.android.material.R.id.container, 8);
    sViewsWithIds.put(R.id.referenceView, 9);
  }
  // views
  @NonNull
  private final LinearLayout collectionRoot;
  @NonNull
  private final TextView postCountText;
  @NonNull
  private final FollowUnfollowToggleBinding relationToggle;

  public CapshotCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and fills a 10-element array indexed by slot, which the
    // private constructor then casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CapshotCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The three local fields are the LiveData ids 0, 1 and 2 used by updateLiveDataRegistration
    // and onFieldChange.
    super(bindingComponent, root, 3
      , (RelativeLayout) bindings[6]
      , (OptimizedScrollView) bindings[4]
      , (RelativeLayout) bindings[8]
      , (TextView) bindings[1]
      , (RelativeLayout) bindings[7]
      , (View) bindings[9]
      , (FrameLayout) bindings[3]
      );
    // Clears the tags that mapBindings used to locate these views.
    this.capshotsScrollView.setTag(null);
    this.hashTagText.setTag(null);
    this.collectionRoot = (LinearLayout) bindings[0];
    this.collectionRoot.setTag(null);
    this.postCountText = (TextView) bindings[2];
    this.postCountText.setTag(null);
    this.relationToggle = (FollowUnfollowToggleBinding) bindings[5];
    // Registers the included binding as a child of this one so that it follows this binding's
    // rebinds.
    setContainedBinding(this.relationToggle);
    this.socialInteractionWrapper.setTag(null);
    setRootTag(root);
    // Schedules the first full bind of this binding and of the toggle. It also replaces the
    // all-ones field initializer with 0x40.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing is enough here, because every block's mask in
        // executeBindings contains 0x40.
        mDirtyFlags = 0x40L;
    }
    // The child is invalidated as well, so executeBindingsOn does not leave its own bindings
    // stale.
    relationToggle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work even when only the nested toggle has dirty bits.
    if (relationToggle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Maps variable ids to setters: 11 is listOptConfig, 9 is utils and 71 is viewModel. Any other
    // id returns false so the caller knows the variable was not taken, and an object of the wrong
    // type for a known id throws ClassCastException.
    boolean variableSet = true;
    if (11 == variableId) {
      setListOptConfig((ListOptimizationConfig) variable);
    }
    else if (9 == variableId) {
      setUtils((UiUtils) variable);
    }
    else if (71 == variableId) {
      setViewModel((CapshotCollectionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListOptConfig(@Nullable ListOptimizationConfig ListOptConfig) {
    this.mListOptConfig = ListOptConfig;
    synchronized(this) {
      // 0x8 is the listOptConfig bit. executeBindings tests it together with 0x40.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public void setUtils(@Nullable UiUtils Utils) {
    this.mUtils = Utils;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable CapshotCollectionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x20 appears in all three LiveData masks (0x61, 0x62 and 0x64), so a new ViewModel
      // re-reads every source.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarded so that the toggle's LiveData observers use the same lifecycle as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    this.relationToggle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These local field ids match the updateLiveDataRegistration calls in executeBindings. An
    // unknown id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCollection((MutableLiveData<CapshotCollection>) object, fieldId);
      case 1 :
        return onChangeViewModelPostCount((MutableLiveData<Long>) object, fieldId);
      case 2 :
        return onChangeViewModelRelationType((MutableLiveData<UserRelationType>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCollection(MutableLiveData<CapshotCollection> ViewModelCollection, int fieldId) {
    // fieldId 0 means the LiveData value itself changed. Bit 0x1 re-runs only the hash tag block,
    // and returning true triggers the rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPostCount(MutableLiveData<Long> ViewModelPostCount, int fieldId) {
    // Bit 0x2 re-runs only the post count block.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRelationType(MutableLiveData<UserRelationType> ViewModelRelationType, int fieldId) {
    // Bit 0x4 re-runs only the relation type block.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and resets the flags under the lock. Changes that arrive while binding therefore
      // set fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Long viewModelPostCountGetValue = null;
    java.lang.String viewModelCollectionGetValueHashTag = null;
    ListOptimizationConfig listOptConfig = mListOptConfig;
    CapshotCollection viewModelCollectionGetValue = null;
    long androidxDatabindingViewDataBindingSafeUnboxViewModelPostCountGetValue = 0;
    MutableLiveData<java.lang.Long> viewModelPostCount = null;
    CapshotCollectionViewModel viewModel = mViewModel;
    MutableLiveData<CapshotCollection> viewModelCollection = null;
    UiUtils utils = mUtils;
    MutableLiveData<UserRelationType> viewModelRelationType = null;
    java.lang.String viewModelPostCountToString = null;
    UserRelationType viewModelRelationTypeGetValue = null;
    java.lang.String viewModelPostCountGetValueToString = null;
    // listOptConfig is applied when its own bit 0x8 or the invalidate bit 0x40 is set. utils works
    // the same way with 0x10 or 0x40.
    long dirtyFlagsAndBrListOptConfig = dirtyFlags & 0x48L;
    long dirtyFlagsAndBrUtils = dirtyFlags & 0x50L;

    // 0x61 means invalidate, viewModel or collection changed. A null anywhere along viewModel,
    // collection and value leaves the hash tag null, which is then set as the text.
    if ((dirtyFlags & 0x61L) != 0) {

        if (viewModel != null) {
          // read viewModel.collection
          viewModelCollection = viewModel.getCollection();
        }
        // Registering null drops any earlier observer, so a replaced or absent ViewModel stops
        // updates from the old LiveData.
        updateLiveDataRegistration(0, viewModelCollection);


        if (viewModelCollection != null) {
          // read viewModel.collection.getValue()
          viewModelCollectionGetValue = viewModelCollection.getValue();
        }


        if (viewModelCollectionGetValue != null) {
          // read viewModel.collection.getValue().getHashTag()
          viewModelCollectionGetValueHashTag = viewModelCollectionGetValue.getHashTag();
        }
      }
    // Example: a value of 1234 unboxes to 1234 and is formatted in the default locale ("1,234" in
    // an English locale), giving "1,234 Posts". A null ViewModel, LiveData or value unboxes to 0
    // and gives "0 Posts".
    if ((dirtyFlags & 0x62L) != 0) {

        if (viewModel != null) {
          // read viewModel.postCount
          viewModelPostCount = viewModel.getPostCount();
        }
        updateLiveDataRegistration(1, viewModelPostCount);


        if (viewModelPostCount != null) {
          // read viewModel.postCount.getValue()
          viewModelPostCountGetValue = viewModelPostCount.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.postCount.getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelPostCountGetValue = ViewDataBinding.safeUnbox(viewModelPostCountGetValue);


        // format the unboxed post count with the locale's number format
        viewModelPostCountGetValueToString = NumberFormat.getNumberInstance().format(androidxDatabindingViewDataBindingSafeUnboxViewModelPostCountGetValue);


        // append " Posts" to the formatted count
        viewModelPostCountToString = (viewModelPostCountGetValueToString) + (" Posts");
      }
    // 0x64 covers invalidate, viewModel and relationType. A null at any step passes null to the
    // toggle.
    if ((dirtyFlags & 0x64L) != 0) {

        if (viewModel != null) {
          // read viewModel.relationType
          viewModelRelationType = viewModel.getRelationType();
        }
        updateLiveDataRegistration(2, viewModelRelationType);


        if (viewModelRelationType != null) {
          // read viewModel.relationType.getValue()
          viewModelRelationTypeGetValue = viewModelRelationType.getValue();
        }
      }
    if (dirtyFlagsAndBrListOptConfig != 0) {

      this.capshotsScrollView.setConfig(listOptConfig);
    }
    // All writes come after all reads and use the same masks as the read blocks, so each view is
    // touched only when its inputs may have changed.
    if ((dirtyFlags & 0x61L) != 0) {

      TextViewBindingAdapter.setText(this.hashTagText, viewModelCollectionGetValueHashTag);
    }
    if ((dirtyFlags & 0x62L) != 0) {

      TextViewBindingAdapter.setText(this.postCountText, viewModelPostCountToString);
    }
    if ((dirtyFlags & 0x64L) != 0) {

      // Sets the child's variable. The child's own bindings then run in executeBindingsOn below.
      this.relationToggle.setRelationType(viewModelRelationTypeGetValue);
    }
    if (dirtyFlagsAndBrUtils != 0) {

      this.relationToggle.setUtils(utils);
    }
    // Runs the toggle's pending bindings in this same pass, after its variables were set above.
    executeBindingsOn(relationToggle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.collection
      flag 1 (0x2L): viewModel.postCount
      flag 2 (0x4L): viewModel.relationType
      flag 3 (0x8L): listOptConfig
      flag 4 (0x10L): utils
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): null
    flag mapping end*/
}
