/*
 * Connects an inflated main_activity tree to its parent binding and routes tab clicks. mapBindings
 * fills 16 slots: 0 is the root, 1 to 5 are the tab views reached by their layout tags, and 6 to
 * 15 are the ids in sViewsWithIds. The constructor casts them for the parent and creates one
 * OnClickListener per tab, with source ids 1 to 5, which report back through
 * _internalCallbackOnClick. setViewModel marks bit 0x1 and notifies property 71. Listeners are
 * attached only on bit 0x2, so a new model reaches the tabs by being read at click time, not
 * through a rebind.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import belvalia.capshot.R;
import belvalia.capshot.generated.callback.OnClickListener;

import ui.main.MainViewModel;
import ui.main.model.Tab;

/**
 * Concrete binding for main_activity. The five bottom tabs (slots 1 to 5) call
 * viewModel.onTabClick with their Tab; the listeners are set on a full invalidation (0x2).
 */
public class MainActivityBindingImpl extends MainActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 6 because slots 0 to 5 hold the root and the tab views. Those are
        // found by tag, and the constructor later clears their tags.
        sViewsWithIds.put(R.id.mainTabsContainer, 6);
        sViewsWithIds.put(R.id.chatActive, 7);
        sViewsWithIds.put(R.id.blockingProgressBar, 8);
        sViewsWithIds.put(R.id.progressImage, 9);
        sViewsWithIds.put(R.id.progressTag, 10);
        sViewsWithIds.put(R.id.progressMesg, 11);
        sViewsWithIds.put(R.id.progressLineBar, 12);
        sViewsWithIds.put(R.id.muxingRoot, 13);
        sViewsWithIds.put(R.id.muxImg, 14);
        sViewsWithIds.put(R.id.toolTipParent, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 3 is the camera tab. It has no id in the map, so it is kept here rather than in a
     * parent field.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback60;
    private final android.view.View.OnClickListener mCallback61;
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback63;
    private final android.view.View.OnClickListener mCallback64;

    public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: chatIcon is slot 4, feedIcon slot 1,
        // profileOuter slot 5 and searchIcon slot 2. A wrong index would attach one tab's callback
        // to another tab's view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (ui.widgets.views.TemporaryMuxingView) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (ui.widgets.views.ProgressLineBar) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (ui.widgets.views.ToolTipParent) bindings[15]
            );
        // Clears the binding tags that mapBindings used to find slots 0 to 5.
        this.chatIcon.setTag(null);
        this.feedIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.profileOuter.setTag(null);
        this.searchIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new OnClickListener(this, 1);
        mCallback61 = new OnClickListener(this, 2);
        mCallback62 = new OnClickListener(this, 3);
        mCallback63 = new OnClickListener(this, 4);
        mCallback64 = new OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because
                // executeBindings acts only on 0x2.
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
        if (71 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes hasPendingBindings true, but executeBindings tests only 0x2, so the
            // scheduled pass clears the bit without touching any view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x2, so 0x2 & 0x2 is nonzero and all five
        // listeners are set. After only setViewModel the flags are 0x1, 0x1 & 0x2 is zero, and
        // this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.feedIcon.setOnClickListener(mCallback60);
            this.searchIcon.setOnClickListener(mCallback61);
            this.mboundView3.setOnClickListener(mCallback62);
            this.chatIcon.setOnClickListener(mCallback63);
            this.profileOuter.setOnClickListener(mCallback64);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time; a null one makes the click do nothing.
        MainViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // A click on searchIcon carries source 2 from mCallback61 and selects Tab.Search. A source
        // id outside 1 to 5 matches no case and does nothing.
        switch(sourceId) {
            case 1: viewModel.onTabClick(Tab.Discover); break;
            case 2: viewModel.onTabClick(Tab.Search); break;
            case 3: viewModel.onTabClick(Tab.Camera); break;
            case 4: viewModel.onTabClick(Tab.Chat); break;
            case 5: viewModel.onTabClick(Tab.Profile); break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
