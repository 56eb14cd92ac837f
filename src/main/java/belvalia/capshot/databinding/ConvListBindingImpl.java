/*
 * Concrete binding for conv_list. It fills a five-slot array from the view tree, hands the slots
 * to ConvListBinding, and keeps a dirty-flag word under the instance lock to decide what
 * executeBindings must reapply. Setting optConfig marks bit 0x1, notifies property listeners and
 * requests a rebind, after which executeBindings passes the config to convScroll.setConfig.
 * Setting the view model only stores it. invalidateAll marks bit 0x4, which also makes
 * executeBindings reapply the config.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;

public class ConvListBindingImpl extends ConvListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id of container is taken from the Material library's R class through the import,
        // while the other two ids use the app's R. Slot 0 holds the root and slot 1 holds
        // convScroll, which this table does not list.
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(belvalia.capshot.R.id.referenceView, 3);
        sViewsWithIds.put(belvalia.capshot.R.id.emptyStateFragmentContainer, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ConvListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConvListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (ui.widgets.views.OptimizedScrollView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[3]
            );
        // The tags of convScroll and the root are reset to null before setRootTag records this
        // binding on the root.
        this.convScroll.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x5 mask in executeBindings. The first pass therefore calls
                // convScroll.setConfig even if setOptConfig was never called, passing the current
                // mOptConfig, which may be null.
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
        // 93 is routed to setOptConfig and 71 to setViewModel. Any other id returns false, and a
        // value of the wrong type makes the cast throw.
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

    public void setOptConfig(@Nullable util.performance.opthandlers.ListOptimizationConfig OptConfig) {
        this.mOptConfig = OptConfig;
        // The bit is set under the lock so that executeBindings sees it when it swaps the flags.
        // notifyPropertyChanged(93) then informs property listeners on this binding, and
        // requestRebind schedules executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ui.tabs.conversations.ConversationsViewModel ViewModel) {
        // Stores the model only. With no flag set, a new view model alone triggers no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping under the lock keeps any bit set during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mOptConfig is read once after the lock, so this pass applies whatever value is current
        // at that moment.
        util.performance.opthandlers.ListOptimizationConfig optConfig = mOptConfig;
        // After setOptConfig the flags are 0x1, and 0x1 & 0x5 is nonzero, so the config is
        // applied. After invalidateAll the flags are 0x4, and 0x4 & 0x5 is also nonzero. With no
        // bits set, nothing runs.
        if ((dirtyFlags & 0x5L) != 0) {
            this.convScroll.setConfig(optConfig);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optConfig
        flag 2 (0x4L): null
    flag mapping end*/
}
