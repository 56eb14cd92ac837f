/*
 * Shows a MutableLiveData<String> title in the layout's single TextView. setTitle registers the
 * LiveData in slot 0 and sets bit 0x1, and later value changes arrive through onFieldChange, which
 * sets the same bit. executeBindings passes the LiveData to setMutableText whenever bit 0x1 or the
 * invalidate bit 0x2 is set.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TitleBarBindingImpl extends TitleBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view ids are mapped; the only slot, 0, is the root TextView.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.TextView mboundView0;
  // all bits set until the first rebind
  private long mDirtyFlags = -1L;

  public TitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private TitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One registration slot, used for the title LiveData.
    super(bindingComponent, root, 1
    );
    this.mboundView0 = (android.widget.TextView) bindings[0];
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
    // 78 is the only variable id accepted; any other id returns false.
    if (78 == variableId) {
      setTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> Title) {
    // Registers before storing, moving observation from the old LiveData to the new one as soon as
    // the title is set, or stopping it when the title is null.
    updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<java.lang.String>) Title);
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
    // Only field id 0 marks the title bit; any other id returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.String> title = mTitle;
    java.lang.String titleGetValue = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (title != null) {
          // read title.getValue()
          titleGetValue = title.getValue();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // Passes the LiveData itself, null if no title was set, rather than the value read above.
      util.BindingAdaptersKt.setMutableText(this.mboundView0, title);
    }
  }
}
