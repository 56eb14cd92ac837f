/*
 * Binds the text-editing panel's views to five variables: two tooltip configs, a speech-bubble
 * flag, an editing controller and an EditTextViewModel. Each setter, and each change in an
 * observed LiveData, sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits and refreshes only the views whose inputs changed. Three LiveData values
 * are watched through registration slots 0 to 2, which onFieldChange maps back to dirty bits. Two
 * click callbacks route through _internalCallbackOnClick to whatever view model is set when the
 * click happens.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import belvalia.capshot.R;

import ui.editing.EditingBindingAdaptersKtKt;

/**
 * Dirty bits: 0x1, 0x2 and 0x4 mark changes in the alreadyApplied, editCurrentDrawableEI and
 * colorMutable LiveData; 0x8, 0x10, 0x20, 0x40 and 0x80 mark the five variable setters. 0x100 is
 * set only by invalidateAll and is part of every mask tested in executeBindings, so a full
 * invalidate refreshes every view.
 */
public class TextEditBindingImpl extends TextEditBinding implements belvalia.capshot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8 through 12 of the array that mapBindings fills; executeBindings
        // writes to none of these slots, while slots 0 to 7 hold the views it does write to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editTextViewParent, 8);
        sViewsWithIds.put(R.id.stylesRootView, 9);
        sViewsWithIds.put(R.id.fontsContainer, 10);
        sViewsWithIds.put(R.id.dummyView, 11);
        sViewsWithIds.put(R.id.editTextOverlay, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    // all bits set until the first rebind
    private long mDirtyFlags = -1L;

    public TextEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, matching indices 0 to 12 cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TextEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData registration slots used with updateLiveDataRegistration
        // below (slots 0, 1 and 2).
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            , (ui.widgets.views.ColorSlider) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (eightbitlab.com.blurview.BlurView) bindings[0]
            );
        // Clears the tag of each view that expressions write to, once mapBindings has located it.
        this.backOrTickBtn.setTag(null);
        this.colorSlider.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.quotesBtn.setTag(null);
        this.speechBubbleBtn.setTag(null);
        this.textAlignView.setTag(null);
        this.textEditBlurView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new belvalia.capshot.generated.callback.OnClickListener(this, 1);
        mCallback20 = new belvalia.capshot.generated.callback.OnClickListener(this, 2);
        // Replaces the initial -1 with only the 0x100 bit, which every mask in executeBindings
        // includes, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so pending bits are dropped; this loses nothing, because
            // 0x100 alone makes every branch run.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including those added by LiveData changes, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable isn't part of this layout.
        // For example, id 71 stores the view model and returns true, while id 50 stores nothing
        // and returns false.
        boolean variableSet = true;
        if (51 == variableId) {
            setQuotesToolTip((ui.util.configs.ToolTipConfig) variable);
        }
        else if (8 == variableId) {
            setIsSpeechBubble((java.lang.Boolean) variable);
        }
        else if (38 == variableId) {
            setSpechBubbleToolTip((ui.util.configs.ToolTipConfig) variable);
        }
        else if (19 == variableId) {
            setEditingController((ui.editing.tools.EditingController) variable);
        }
        else if (71 == variableId) {
            setViewModel((ui.editing.tools.text.EditTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuotesToolTip(@Nullable ui.util.configs.ToolTipConfig QuotesToolTip) {
        // Each setter stores its value before setting its bit under the lock, so the rebind it
        // requests sees both. notifyPropertyChanged passes the same id that setVariable uses.
        this.mQuotesToolTip = QuotesToolTip;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setIsSpeechBubble(@Nullable java.lang.Boolean IsSpeechBubble) {
        this.mIsSpeechBubble = IsSpeechBubble;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSpechBubbleToolTip(@Nullable ui.util.configs.ToolTipConfig SpechBubbleToolTip) {
        this.mSpechBubbleToolTip = SpechBubbleToolTip;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setEditingController(@Nullable ui.editing.tools.EditingController EditingController) {
        this.mEditingController = EditingController;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ui.editing.tools.text.EditTextViewModel ViewModel) {
        // Only stores the model. Its alreadyApplied and colorMutable LiveData are observed from
        // executeBindings, where updateLiveDataRegistration moves slots 0 and 2 to the new model's
        // values, or clears them when the model is null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 alreadyApplied, 1
        // editCurrentDrawableEI, 2 colorMutable. Any other slot returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlreadyApplied((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeEditingControllerEditCurrentDrawableEI((androidx.lifecycle.MutableLiveData<ui.editing.tools.utils.Transformable>) object, fieldId);
            case 2 :
                return onChangeViewModelColorMutable((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAlreadyApplied(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAlreadyApplied, int fieldId) {
        // Only field id 0 marks the bit; any other id returns false, so that change is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditingControllerEditCurrentDrawableEI(androidx.lifecycle.MutableLiveData<ui.editing.tools.utils.Transformable> EditingControllerEditCurrentDrawableEI, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColorMutable(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelColorMutable, int fieldId) {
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
            // Takes a copy of the bits and clears them under the lock. A setter or LiveData change
            // that lands while binding runs then sets fresh bits for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ui.util.configs.ToolTipConfig quotesToolTip = mQuotesToolTip;
        java.lang.Boolean isSpeechBubble = mIsSpeechBubble;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAlreadyApplied = null;
        androidx.lifecycle.MutableLiveData<ui.editing.tools.utils.Transformable> editingControllerEditCurrentDrawableEI = null;
        ui.util.configs.ToolTipConfig spechBubbleToolTip = mSpechBubbleToolTip;
        ui.editing.tools.EditingController editingController = mEditingController;
        ui.editing.tools.text.EditTextViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelColorMutable = null;
        java.lang.Boolean isSpeechBubbleBoxingUnbox = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSpeechBubble = false;
        android.graphics.drawable.Drawable speechBubbleBtnAndroidDrawableSpeechBubbleBoolean702After = null;
        ui.editing.tools.utils.Transformable editingControllerEditCurrentDrawableEIGetValue = null;
        android.graphics.drawable.Drawable viewModelAlreadyAppliedAndroidDrawableTrueViewModelAlreadyAppliedGet2131165321BackOrTickBtnAndroidDrawableFalseAlreadyApplied360After = null;
        java.lang.Boolean viewModelAlreadyAppliedGetValue = null;
        java.lang.Integer viewModelColorMutableGetValue = null;
        java.lang.Boolean viewModelAlreadyAppliedBoxingUnbox = false;

        // 0x110 combines the speech-bubble setter bit with the full-invalidate bit.
        if ((dirtyFlags & 0x110L) != 0) {



                // A null flag leaves the unboxed value false, so the button gets the transparent
                // background; Boolean.TRUE gives grey_rounded_16.
                if (isSpeechBubble != null) {
                    // read isSpeechBubble
                    isSpeechBubbleBoxingUnbox = isSpeechBubble;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isSpeechBubble)
                    androidxDatabindingViewDataBindingSafeUnboxIsSpeechBubble = androidx.databinding.ViewDataBinding.safeUnbox(isSpeechBubbleBoxingUnbox);
                }
            if((dirtyFlags & 0x110L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsSpeechBubble) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(isSpeechBubble) ? @drawable/grey_rounded_16 : @drawable/transparent
            speechBubbleBtnAndroidDrawableSpeechBubbleBoolean702After = androidxDatabindingViewDataBindingSafeUnboxIsSpeechBubble ? getDrawableFromResource(speechBubbleBtn, R.drawable.grey_rounded_16) : getDrawableFromResource(speechBubbleBtn, R.drawable.transparent);
        }
        // Runs when the controller is replaced (0x40), when its LiveData fires (0x2) or on a full
        // invalidate. The LiveData is re-read from the current controller each time.
        if (((dirtyFlags & 0x2L) != 0) || ((dirtyFlags & 0x40L) != 0) || ((dirtyFlags & 0x142L) != 0)) {



                if (editingController != null) {
                    // read editingController.getEditCurrentDrawableEI()
                    editingControllerEditCurrentDrawableEI = editingController.getEditCurrentDrawableEI();
                }
                // Registering slot 1 with null when there is no controller stops observing the
                // previous controller's LiveData.
                updateLiveDataRegistration(1, editingControllerEditCurrentDrawableEI);


                // The value stays null when either the controller or its LiveData is null, and
                // hideOnEdit below receives that null.
                if (editingControllerEditCurrentDrawableEI != null) {
                    // read editingController.getEditCurrentDrawableEI().getValue()
                    editingControllerEditCurrentDrawableEIGetValue = editingControllerEditCurrentDrawableEI.getValue();
                }
        }
        if (((dirtyFlags & 0x1L) != 0) || ((dirtyFlags & 0x80L) != 0) || ((dirtyFlags & 0x181L) != 0) || ((dirtyFlags & 0x185L) != 0)) {


            // 0x181 covers a view model change, an alreadyApplied change and a full invalidate.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAlreadyApplied()
                        viewModelAlreadyApplied = viewModel.getAlreadyApplied();
                    }
                    updateLiveDataRegistration(0, viewModelAlreadyApplied);


                    // A null view model, null LiveData or null value all leave the flag false, so
                    // the button shows arrow_left_white; only true shows tick_white.
                    if (viewModelAlreadyApplied != null) {
                        // read viewModel.getAlreadyApplied().getValue()
                        viewModelAlreadyAppliedGetValue = viewModelAlreadyApplied.getValue();
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getAlreadyApplied().getValue())
                        viewModelAlreadyAppliedBoxingUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlreadyAppliedGetValue);
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelAlreadyAppliedBoxingUnbox) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getAlreadyApplied().getValue()) ? @drawable/tick_white : @drawable/arrow_left_white
                viewModelAlreadyAppliedAndroidDrawableTrueViewModelAlreadyAppliedGet2131165321BackOrTickBtnAndroidDrawableFalseAlreadyApplied360After = viewModelAlreadyAppliedBoxingUnbox ? getDrawableFromResource(backOrTickBtn, R.drawable.tick_white) : getDrawableFromResource(backOrTickBtn, R.drawable.arrow_left_white);
            }
            // 0x184 covers a view model change, a colorMutable change and a full invalidate; slot
            // 2 is re-registered to the current model's LiveData, or to null.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getColorMutable()
                        viewModelColorMutable = viewModel.getColorMutable();
                    }
                    updateLiveDataRegistration(2, viewModelColorMutable);


                    if (viewModelColorMutable != null) {
                        // read viewModel.getColorMutable().getValue()
                        viewModelColorMutableGetValue = viewModelColorMutable.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.backOrTickBtn, viewModelAlreadyAppliedAndroidDrawableTrueViewModelAlreadyAppliedGet2131165321BackOrTickBtnAndroidDrawableFalseAlreadyApplied360After);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The slider receives the LiveData itself rather than its current value, and gets null
            // when there is no view model.
            this.colorSlider.setNotifyColor(viewModelColorMutable);
        }
        // Listeners are attached only on a full invalidate. They read mViewModel when the click
        // happens, so setting a new view model needs no reattaching.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView1.setOnClickListener(mCallback19);
            this.textAlignView.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // hideOnEdit receives the controller LiveData's current Transformable value, or null
            // when either is missing.
            EditingBindingAdaptersKtKt.hideOnEdit(this.mboundView2, editingControllerEditCurrentDrawableEIGetValue);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            // Each tooltip is reapplied only when its own setter runs or on a full invalidate.
            util.BindingAdaptersKt.showToolTip(this.quotesBtn, quotesToolTip);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            util.BindingAdaptersKt.showToolTip(this.speechBubbleBtn, spechBubbleToolTip);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            ViewBindingAdapter.setBackground(this.speechBubbleBtn, speechBubbleBtnAndroidDrawableSpeechBubbleBoolean702After);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel.editDone()
                boolean viewModelJavaLangObjectNull = false;
                // Reads the field at click time; a click while no view model is set does nothing.
                ui.editing.tools.text.EditTextViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.editDone();
                }
                break;
            }
            case 2: {
                // viewModel.textAlignChange()
                boolean viewModelJavaLangObjectNull = false;
                ui.editing.tools.text.EditTextViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.textAlignChange();
                }
                break;
            }
        }
    }
}
