/*
 * Keeps one group row in step with two bindable values, a Group and a Boolean selection state.
 * setGroup and setSelected each store their value, set a dirty bit and request a rebind.
 * executeBindings later reads and clears the bits under the instance lock and updates only the
 * views whose inputs changed. The group drives the name text and the members container, and the
 * selection drives the background of the image at slot 3.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public class PostGroupItemBindingImpl extends PostGroupItemBinding {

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
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView3;

  public PostGroupItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects 4 views from root into an array, and the private constructor below casts each slot
    // to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PostGroupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.groupName.setTag(null);
    this.groupMembersContainer.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first executeBindings fills every view, even before any
    // variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the bit that is neither group (0x1) nor selected (0x2). Both masks in
        // executeBindings include it, so setting it forces a full refresh.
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
    // Ids are matched to setters by value: 62 goes to setGroup and 58 to setSelected. Any other id
    // returns false. Passing an object of the wrong type throws ClassCastException.
    if (62 == variableId) {
      setGroup((data.model.user.Group) variable);
    }
    else if (58 == variableId) {
      setSelected((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGroup(@Nullable data.model.user.Group Group) {
    this.mGroup = Group;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public void setSelected(@Nullable java.lang.Boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(58);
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
      mDirtyFlags = 0;
    }
    data.model.user.Group group = mGroup;
    java.lang.Boolean selected = mSelected;
    java.lang.String groupName1 = null;
    android.graphics.drawable.Drawable selectedBooleanRedCircleSelectedBooleanGreyd9Ring = null;
    // 0x5 covers the group bit plus the full-refresh bit. For example, after only setSelected the
    // dirty flags are 0x2, and 0x2 & 0x5 is 0, so the name and members are left alone.
    if ((dirtyFlags & 0x5L) != 0) {
      // A null group leaves the name text null, and the members adapter still receives the null
      // group.
      if (group != null) {
        groupName1 = group.getName();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupName, groupName1);
      ui.tabs.profile.ProfileBindingAdaptersKt.addBuddiesNames(this.groupMembersContainer, group);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // safeUnbox turns a null selected into false, so an unset selection shows the grey ring.
      selectedBooleanRedCircleSelectedBooleanGreyd9Ring = safeUnbox(selected) ? getDrawableFromResource(this.mboundView3, R.drawable.red_circle) : getDrawableFromResource(this.mboundView3, R.drawable.greyd9_ring);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, selectedBooleanRedCircleSelectedBooleanGreyd9Ring);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): group
      flag 1 (0x2L): selected
      flag 2 (0x4L): null
  flag mapping end*/
}
