/*
 * Passes a ListOptimizationConfig into the conversation scroll view of messages_request.
 * setOptConfig stores the value, marks bit 0x1 and requests a rebind, and invalidateAll marks bit
 * 0x4. executeBindings takes and clears the bits under the lock, and calls convScroll.setConfig
 * when either of those bits is set. The view model is stored by setViewModel but plays no part in
 * the dirty bits or in executeBindings. The scroll view is found by its tag in slot 1, and the
 * other views by id through sViewsWithIds.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MessagesRequestBindingImpl extends MessagesRequestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // convScroll is not listed here because it is mapped to slot 1 through its tag; the ids
        // below fill slots 2 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(belvalia.capshot.R.id.backBtn, 2);
        sViewsWithIds.put(com.google.android.material.R.id.container, 3);
        sViewsWithIds.put(belvalia.capshot.R.id.referenceView, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;
    public MessagesRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the tagged scroll view and three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MessagesRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (ui.widgets.views.OptimizedScrollView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Clears the tag that located the scroll view during mapping.
        this.convScroll.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and 0x4 & 0x5 is nonzero, so the first pass after
                // construction applies the config even while it is still null.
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
        // Id 93 goes to setOptConfig and id 71 to setViewModel; any other id returns false and
        // changes nothing.
        if (93 == variableId) {
            setOptConfig((util.performance.opthandlers.ListOptimizationConfig) variable);
        }
        else if (71 == variableId) {
            setViewModel((ui.tabs.conversations.ConversationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOptConfig(@Nullable util.performance.opthandlers.ListOptimizationConfig optConfig) {
        this.mOptConfig = optConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 93 before scheduling the rebind.
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ui.tabs.conversations.ConversationsViewModel ViewModel) {
        // Only the field is assigned: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        // Read once into a local, so the call below uses one value.
        util.performance.opthandlers.ListOptimizationConfig optConfig = mOptConfig;

        // Mask 0x5 covers the config bit 0x1 and the refresh bit 0x4, while bit 0x2 lies outside
        // it. Example: after setOptConfig the flags are 0x1, 0x1 & 0x5 is 0x1, and setConfig runs
        // with the new value.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read convScroll.setConfig(optConfig)
                    convScroll.setConfig(optConfig);
        }
    }
    /* flag mapping
        flag 0 (0x1L): optConfig
        flag 1 (0x2L): viewModel
    flag mapping end*/
}
