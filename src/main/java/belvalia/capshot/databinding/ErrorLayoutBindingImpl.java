/*
 * Binds a layout whose root RelativeLayout is driven by an ErrorHandler. setHandler stores the
 * handler and sets a bit in mDirtyFlags, and executeBindings later copies the handler's click
 * listener and its mutableIsError LiveData onto the root view. Setters, invalidateAll and LiveData
 * callbacks all set bits in mDirtyFlags under the object's lock, and executeBindings copies and
 * clears those bits before doing any work. The LiveData is observed through local field slot 0, so
 * a change to its value arrives in onFieldChange, sets bit 0x1 and leads to another binding pass.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.util.configs.ErrorHandler;

import util.BindingAdaptersKt;

public class ErrorLayoutBindingImpl extends ErrorLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ErrorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's views into an array of size 1, whose only slot holds
        // the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ErrorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field slot, which holds the handler's LiveData.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both masks used in executeBindings (0x7 and 0x6), so this
                // one bit makes the next pass reapply both the listener and the LiveData.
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
        // Only variable id 2 is accepted, the same id setHandler reports to notifyPropertyChanged.
        // Any other id returns false and changes nothing.
        if (2 == variableId) {
            setHandler((ErrorHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable ErrorHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the slot passed to updateLiveDataRegistration, so the object here is
                // the handler's mutableIsError LiveData.
                return onChangeHandlerMutableIsError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandlerMutableIsError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HandlerMutableIsError, int fieldId) {
        // Returning true tells the base class that a rebind is needed. Any field id other than 0
        // is ignored.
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
            // Copying and clearing the bits under the lock means a change made during this pass
            // sets new bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorHandler handler = mHandler;
        java.lang.Boolean handlerMutableIsErrorGet = false;
        android.view.View.OnClickListener handlerOnClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> handlerMutableIsError = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The listener is read only when the handler changed or on a full rebind. A change to
            // the LiveData value alone (0x1) skips this read.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (handler != null) {
                        // read Handler.onClick
                        handlerOnClick = handler.getOnClick();
                    }
            }

                if (handler != null) {
                    // read Handler.mutableIsError
                    handlerMutableIsError = handler.getMutableIsError();
                }

                // Registering again on every pass moves the observation onto the new handler's
                // LiveData when the handler is swapped. With a null handler the slot receives
                // null.
                updateLiveDataRegistration(0, handlerMutableIsError);


                if (handlerMutableIsError != null) {
                    // read Handler.mutableIsError.getValue()
                    handlerMutableIsErrorGet = handlerMutableIsError.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a value change sets only 0x1. Since 0x1 & 0x7 is nonzero, setIfMut runs,
            // and since 0x1 & 0x6 is zero, the click listener is left as it was.
            BindingAdaptersKt.setIfMut(this.mboundView0, handlerMutableIsError);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null handler gives a null listener here, which replaces any earlier click listener
            // on the root.
            this.mboundView0.setOnClickListener(handlerOnClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Handler.mutableIsError
        flag 1 (0x2L): Handler
        flag 2 (0x4L): null
    flag mapping end*/
}
