/*
 * Concrete binding for font_select whose root is a single TextView. It shows mText, gives the view
 * a rounded background when the view model's current style equals mFontStyle, and forwards clicks
 * to the view model. Setters mark bits in mDirtyFlags (0x2 for the style, 0x4 for the view model,
 * 0x8 for the text) and request a rebind. A change in the observed LiveData marks 0x1, and
 * invalidateAll sets 0x10. executeBindings reads and clears the bits, re-registers the LiveData
 * observer and recomputes the background when any bit in 0x17 is set, and reapplies the text for
 * 0x8 or 0x10.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public class FontSelectBindingImpl extends FontSelectBinding implements belvalia.capshot.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final TextView mboundView0;

  @Nullable
  private final android.view.View.OnClickListener mCallback47;

  /**
   * Starts at -1, so every bit reads as dirty until invalidateAll sets the value to 0x10.
   */
  private long mDirtyFlags = -1L;

  public FontSelectBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // A single slot: the root TextView at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FontSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 1
        );
    // The root view itself is the TextView that this binding updates.
    this.mboundView0 = (android.widget.TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback47 = new belvalia.capshot.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all pending bits with the full-refresh bit 0x10.
        mDirtyFlags = 0x10L;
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
    // Known ids go to their setters. Any other id returns false and changes nothing.
    if (18 == variableId) {
      setFontStyle((ui.editing.model.EditTextStyleType) variable);
    }
    else if (71 == variableId) {
      setViewModel((ui.editing.tools.text.EditTextViewModel) variable);
    }
    else if (12 == variableId) {
      setText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFontStyle(@Nullable ui.editing.model.EditTextStyleType FontStyle) {
    this.mFontStyle = FontStyle;
    // 0x2 falls inside the 0x17 mask, so a new style recomputes the highlight.
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  public void setViewModel(@Nullable ui.editing.tools.text.EditTextViewModel ViewModel) {
    this.mViewModel = ViewModel;
    // 0x4 falls inside 0x17. The next pass then fetches the new view model's LiveData and moves
    // the observer over to it.
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  public void setText(@Nullable java.lang.String Text) {
    this.mText = Text;
    synchronized(this) {
        // 0x8 matches only the 0x18 text test, so changing the text leaves the background
        // untouched.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 holds the LiveData returned by viewModel.getCurrentEditTextStyle(), which is
    // registered in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCurrentEditTextStyle((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCurrentEditTextStyle(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCurrentEditTextStyle, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Bit 0x1 falls inside 0x17, so a new current-style value recomputes the background on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then clearing under the lock means a change made during the pass triggers
      // another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer viewModelCurrentEditTextStyleGetValue = null;
    ui.editing.model.EditTextStyleType fontStyle = mFontStyle;
    ui.editing.tools.text.EditTextViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCurrentEditTextStyle = null;
    int viewModelCurrentEditTextStyleGetValueInt = 0;
    int fontStyleValue = 0;
    java.lang.String text = mText;
    boolean viewModelCurrentEditTextStyleGetValueInteger = false;
    android.graphics.drawable.Drawable fontStyleViewModelCurrentEditTextStyleGetValueBmboundView0AndroidDrawableRounded_soft_trans_white_8AndroidDrawableTransparent = null;

    // 0x17 is 0x10 | 0x4 | 0x2 | 0x1. A full refresh, or a change to the view model, the style or
    // the observed value, recomputes the highlight.
    if ((dirtyFlags & 0x17L) != 0) {


      // With a null fontStyle, fontStyleValue stays 0.
      if (fontStyle != null) {

          // read fontStyle.getValue()
          fontStyleValue = fontStyle.getValue();
      }
      if (viewModel != null) {
        // read viewModel.getCurrentEditTextStyle()
        viewModelCurrentEditTextStyle = viewModel.getCurrentEditTextStyle();
      }

      // Moves the slot-0 observer to the current LiveData, or drops it when the view model or its
      // LiveData is null, so that later value changes reach onFieldChange.
      updateLiveDataRegistration(0, viewModelCurrentEditTextStyle);


      // When the LiveData is null, the value stays null, and safeUnbox then turns it into 0.
      if (viewModelCurrentEditTextStyle != null) {
        // read viewModel.getCurrentEditTextStyle().getValue()
        viewModelCurrentEditTextStyleGetValue = viewModelCurrentEditTextStyle.getValue();
      }


      // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getCurrentEditTextStyle().getValue())
      viewModelCurrentEditTextStyleGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentEditTextStyleGetValue);
      // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getCurrentEditTextStyle().getValue()) == fontStyle.getValue()
      viewModelCurrentEditTextStyleGetValueInteger = (viewModelCurrentEditTextStyleGetValueInt) == (fontStyleValue);
      if((dirtyFlags & 0x17L) != 0) {
        // Example: a current value of 2 and a fontStyle.getValue() of 2 give true and the rounded
        // drawable. A null current value unboxes to 0, so it matches only a style whose value is
        // 0, or a null fontStyle.
        if(viewModelCurrentEditTextStyleGetValueInteger) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }

        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getCurrentEditTextStyle().getValue()) == fontStyle.getValue() ? @drawable/rounded_soft_trans_white_8 : null
        fontStyleViewModelCurrentEditTextStyleGetValueBmboundView0AndroidDrawableRounded_soft_trans_white_8AndroidDrawableTransparent = ((viewModelCurrentEditTextStyleGetValueInteger) ? (getDrawableFromResource(mboundView0, R.drawable.rounded_soft_trans_white_8)) : (null));
    }
    if ((dirtyFlags & 0x17L) != 0) {
      // A null drawable is passed when the styles differ, so the background is cleared once this
      // entry stops matching.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, fontStyleViewModelCurrentEditTextStyleGetValueBmboundView0AndroidDrawableRounded_soft_trans_white_8AndroidDrawableTransparent);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // The listener is installed only on a full refresh.
      this.mboundView0.setOnClickListener(mCallback47);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // 0x18 covers setText (0x8) and a full refresh (0x10).
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, text);
    }
  }

  /**
   * There is only one listener, so sourceId is never examined. Both fields are copied into locals
   * before use.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    ui.editing.tools.text.EditTextViewModel viewModel = mViewModel;
    // fontStyle
    ui.editing.model.EditTextStyleType fontStyle = mFontStyle;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // Without a view model, the click does nothing. fontStyle is passed through even when it is
    // null.
    if (viewModelJavaLangObjectNull) {




        // Passes the clicked view and this binding's style to the view model.
        viewModel.setEditTextStyle(callbackArg_0, fontStyle);
    }
  }
}
