/*
 * Concrete binding for black_framed_template that only finds its views and binds no data. The root
 * comes from its binding tag, and the other five views come from an id table. The constructor then
 * passes each slot to the matching parameter of the parent constructor. One dirty bit lets the
 * first binding pass run and then clears.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public class BlackFramedTemplateBindingImpl extends BlackFramedTemplateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers follow the id table: the root takes slot 0, then headerText 1,
    // contentFrameParent 2, contentFrame 3, contentImage 4 and footerText 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerText, 1);
    sViewsWithIds.put(R.id.contentFrameParent, 2);
    sViewsWithIds.put(R.id.contentFrame, 3);
    sViewsWithIds.put(R.id.contentImage, 4);
    sViewsWithIds.put(R.id.footerText, 5);
  }

  public BlackFramedTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private BlackFramedTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: headerText's id maps to slot 1, but headerText is the last parent parameter, so
    // bindings[1] is passed last. contentFrame (slot 3) comes before contentFrameParent (slot 2)
    // for the same reason.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[1]
        );
    // Only the root's tag is cleared. The other five views were found through their ids.
    this.blackFramedTemplateParentView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This single bit makes hasPendingBindings true until the next pass clears it.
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
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
    return variableSet;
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
      // With nothing bound, the pass only clears the flag, so hasPendingBindings then reports
      // false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
