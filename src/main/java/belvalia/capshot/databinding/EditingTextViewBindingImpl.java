/*
 * Connects the editing_text_view layout to one Boolean variable, isSpeechBubble, and passes it to
 * util.BindingAdaptersKt.setSpeechBubble for both the edit view and the display view. The setter
 * and invalidateAll record pending work as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock, and runs the adapters
 * only if bit 0x1 or bit 0x2 is set.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import util.BindingAdaptersKt;

public class EditingTextViewBindingImpl extends EditingTextViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only editTextContainer is found by id, in slot 3. Slot 0 (the root) and slots 1 and 2
    // (textView and editTextView) are tagged views, so mapBindings needs an array of 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.editTextContainer, 3);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public EditingTextViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private EditingTextViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (ui.widgets.views.SpeechBubbleEditTextView) bindings[2]
        , (ui.widgets.views.SpeechBubbleTextView) bindings[1]
        );
    // Clears the tags that marked these views for mapBindings once they have been located.
    this.editTextView.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means a full refresh. executeBindings uses the mask 0x3, which covers both this
        // bit and the variable bit, so a full refresh also runs the adapters.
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
    // Id 8 is the only variable this binding accepts. Any other id returns false, so the caller
    // can tell the value was not applied.
    if (8 == variableId) {
      setIsSpeechBubble((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsSpeechBubble(@Nullable Boolean IsSpeechBubble) {
    this.mIsSpeechBubble = IsSpeechBubble;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean isSpeechBubble = mIsSpeechBubble;
    // For example, after only setIsSpeechBubble, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so
    // both views update. A null value is handed to the adapters unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdaptersKt.setSpeechBubble(this.editTextView, isSpeechBubble);
      BindingAdaptersKt.setSpeechBubble(this.textView, isSpeechBubble);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isSpeechBubble
      flag 1 (0x2L): null
    flag mapping end*/
}
