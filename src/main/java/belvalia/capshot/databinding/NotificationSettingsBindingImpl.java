/*
 * Drives the notifications switch from a LiveData held by the view model. setViewModel and a
 * change to the observed LiveData each set a dirty bit and cause a rebind. executeBindings then
 * fetches notificationsEnabledMut again, moves the LiveData registration in local field 0 onto it,
 * and sets the switch's checked state from its current value. The back button is only captured,
 * not bound.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import belvalia.capshot.R;

import ui.tabs.profile.settings.NotificationSettingsViewModel;

/**
 * Concrete binding for notification_settings. The switch (slot 1) follows
 * viewModel.notificationsEnabledMut, observed as local field 0. Bits: 0x1 that LiveData, 0x2
 * viewModel, 0x4 full invalidation.
 */
@SuppressWarnings("unchecked")
public class NotificationSettingsBindingImpl extends NotificationSettingsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // backBtn has no binding expression, so it is found by id and put in slot 2; the root and
        // the switch in slots 0 and 1 are found by their binding tags.
        sViewsWithIds.put(R.id.backBtn, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NotificationSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NotificationSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed field, the LiveData registered at
        // id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Switch) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 71 matches the id that setViewModel reports through notifyPropertyChanged; other ids
        // return false.
        if (71 == variableId) {
            setViewModel((NotificationSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable NotificationSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so its changes go to the LiveData handler and any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNotificationsEnabledMut((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNotificationsEnabledMut(MutableLiveData<Boolean> ViewModelNotificationsEnabledMut, int fieldId) {
        // fieldId 0 is a change to the LiveData's whole value. Returning true tells the base class
        // a rebind is needed, and bit 0x1 makes executeBindings read the value again.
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
        NotificationSettingsViewModel viewModel = mViewModel;
        MutableLiveData<Boolean> viewModelNotificationsEnabledMut = null;
        Boolean viewModelNotificationsEnabledMutGetValue = null;

        // 0x7 covers all three bits, so any change reads the view model's LiveData again and
        // resets the switch.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.notificationsEnabledMut
                    viewModelNotificationsEnabledMut = viewModel.getNotificationsEnabledMut();
                }
                // Runs even when the view model is null; registering null drops the old observer,
                // so a replaced model's LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelNotificationsEnabledMut);
                if (viewModelNotificationsEnabledMut != null) {
                    // read viewModel.notificationsEnabledMut.getValue()
                    viewModelNotificationsEnabledMutGetValue = viewModelNotificationsEnabledMut.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null value into false, which happens when there is no model, no
            // LiveData or no value yet, leaving the switch unchecked.
            CompoundButtonBindingAdapter.setChecked(this.switchBtn, safeUnbox(viewModelNotificationsEnabledMutGetValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
