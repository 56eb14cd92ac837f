/*
 * Binds the meme picker layout's horizontal scroll view to a list optimisation config. The root
 * coordinator layout and the scroll view are held privately, and six more views with ids are
 * passed to the superclass. setListOptCOnfig sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x4. executeBindings passes the config to the scroll view's setConfig
 * whenever either bit is set. The view model is stored but not used during binding.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belvalia.capshot.R;

import util.performance.opthandlers.ListOptimizationConfig;

public class MemeTemplatePickerBindingImpl extends MemeTemplatePickerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.memePickerContainer, 2);
        sViewsWithIds.put(R.id.searchBox, 3);
        sViewsWithIds.put(R.id.clearSearchBtn, 4);
        sViewsWithIds.put(R.id.categoriesContainer, 5);
        // This id comes from the material library's resources rather than the app's own, and it
        // fills slot 6, the RelativeLayout container.
        sViewsWithIds.put(com.google.android.material.R.id.container, 6);
        sViewsWithIds.put(R.id.referenceView, 7);
    }
    /**
     * Slots 0 and 1 have no id entry, so these two views are kept here and their tags are cleared
     * in the constructor.
     */
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    private final ui.widgets.views.OptHorizontalScrollView mboundView1;

    public MemeTemplatePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The highest slot used is 7, so the array needs 8 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MemeTemplatePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ui.widgets.views.OptHorizontalScrollView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit matched by the 0x5 mask in executeBindings.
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
        // Id 31 pairs with setListOptCOnfig and id 71 with setViewModel. Any other id returns
        // false and changes nothing.
        if (31 == variableId) {
            setListOptCOnfig((ListOptimizationConfig) variable);
        }
        else if (71 == variableId) {
            setViewModel((ui.widgets.viewmodel.SelectMemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListOptCOnfig(@Nullable ListOptimizationConfig ListOptCOnfig) {
        this.mListOptCOnfig = ListOptCOnfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ui.widgets.viewmodel.SelectMemeViewModel ViewModel) {
        // Only stores the model. No dirty bit is set and no rebind is requested, and
        // executeBindings reads only mListOptCOnfig.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListOptimizationConfig listOptCOnfig = mListOptCOnfig;
        // 0x5 covers 0x1 from setListOptCOnfig and 0x4 from invalidateAll. A null config is passed
        // on to setConfig as is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setConfig(listOptCOnfig);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass received a local field count of 0, so no observable field can call this.
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
