/*
 * Applies two inputs to the notifications views through a four-bit dirty mask. setListOptConfigs
 * and setViewModel store their values, set their bits and request a rebind, and a change to the
 * view model's isEmpty LiveData, observed as local field 0, sets its own bit. executeBindings then
 * takes and clears the mask and runs only the branches whose masks overlap it. As a result, a new
 * list does not read isEmpty again, and a LiveData change does not touch the scroll view.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import belvalia.capshot.R;

import java.util.List;

import ui.tabs.notification.NotificationViewModel;
import ui.widgets.views.OptimizedNestedScrollView;

import util.BindingAdaptersKt;
import util.performance.opthandlers.ListOptimizationConfig;

/**
 * Concrete binding for notifications. listOptConfigs become the scroll view's (slot 1)
 * multiConfigs, and the empty text (slot 2) shows while viewModel.isEmpty, local field 0, is true.
 * Bits: 0x1 isEmpty, 0x2 viewModel, 0x4 listOptConfigs, 0x8 full invalidation.
 */
@SuppressWarnings("unchecked")
public class NotificationsBindingImpl extends NotificationsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views without a binding expression are mapped by id to slots 3 to 8, while slots 0 to 2
        // hold the root, the scroll view and the empty text.
        sViewsWithIds.put(R.id.backBtn, 3);
        sViewsWithIds.put(R.id.swipeRefresh, 4);
        sViewsWithIds.put(R.id.enableNotificationsContainer, 5);
        sViewsWithIds.put(R.id.showFollowRequestsBtn, 6);
        sViewsWithIds.put(R.id.followContainer, 7);
        sViewsWithIds.put(R.id.generalContainer, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final OptimizedNestedScrollView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public NotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NotificationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent constructor's parameter order: 3 backBtn, 5
        // enableNotificationsContainer, 7 followContainer, 8 generalContainer, 6
        // showFollowRequestsBtn, 4 swipeRefresh.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (OptimizedNestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 still reaches every branch, since both 0xb and 0xc include it.
                mDirtyFlags = 0x8L;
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
        // 20 and 71 are the ids the two setters report through notifyPropertyChanged; an unknown
        // id returns false.
        if (20 == variableId) {
            setListOptConfigs((List<ListOptimizationConfig>) variable);
        }
        else if (71 == variableId) {
            setViewModel((NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListOptConfigs(@Nullable List<ListOptimizationConfig> ListOptConfigs) {
        this.mListOptConfigs = ListOptConfigs;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setViewModel(@Nullable NotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmpty((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(MutableLiveData<Boolean> ViewModelIsEmpty, int fieldId) {
        // Only the whole-value change id 0 counts; it sets 0x1 and returns true so the base class
        // schedules a rebind.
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
        NotificationViewModel viewModel = mViewModel;
        List<ListOptimizationConfig> listOptConfigs = mListOptConfigs;
        MutableLiveData<Boolean> viewModelIsEmpty = null;
        Boolean viewModelIsEmptyGetValue = null;

        // 0xb is 0x8, 0x2 and 0x1 combined. For example, after only setListOptConfigs the mask is
        // 0x4, and 0x4 & 0xb is 0, so isEmpty is neither read nor registered again.
        if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEmpty
                    viewModelIsEmpty = viewModel.isEmpty();
                }
                // Registering null when there is no view model drops any observer left on a
                // previous model's isEmpty.
                updateLiveDataRegistration(0, viewModelIsEmpty);
                if (viewModelIsEmpty != null) {
                    // read viewModel.isEmpty.getValue()
                    viewModelIsEmptyGetValue = viewModelIsEmpty.getValue();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is 0x8 and 0x4 combined, so the scroll view gets the list, null included, on a
            // full invalidation or a new list.
            this.mboundView1.setMultiConfigs(listOptConfigs);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Passes the raw Boolean, which is null when there is no model, no LiveData or no
            // value yet; setIfBool receives that null as is.
            BindingAdaptersKt.setIfBool(this.mboundView2, viewModelIsEmptyGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
