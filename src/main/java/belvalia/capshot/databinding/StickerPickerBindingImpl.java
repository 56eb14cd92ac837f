/*
 * Binds the sticker_picker layout and highlights the button of the view model's current tab.
 * setViewModel stores the model and sets bit 0x2. The LiveData from getCurrentTab is observed as
 * local field 0, and its changes set bit 0x1 through onChangeViewModelCurrentTab. executeBindings
 * clears the flags, re-registers that LiveData and reads its Integer value. It then gives gifBtn a
 * white_circle background when the value is 0 and stickerBtn one when it is 1, and transparent
 * otherwise. The static table maps five ids to slots 3 to 7, while gifBtn and stickerBtn sit in
 * slots 1 and 2.
 */
package belvalia.capshot.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import belvalia.capshot.R;

import ui.tabs.mediacapture.streams.meme.MediaSelectionViewModel;

public class StickerPickerBindingImpl extends StickerPickerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.stickerPickerContainer, 3);
    sViewsWithIds.put(R.id.searchBox, 4);
    sViewsWithIds.put(R.id.clearSearchBtn, 5);
    sViewsWithIds.put(R.id.tabContainer, 6);
    sViewsWithIds.put(R.id.viewPager, 7);
  }
  @NonNull
  private final CoordinatorLayout mboundView0;

  public StickerPickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots: the root CoordinatorLayout at 0, gifBtn at 1, stickerBtn at 2, and the table's
    // views at 3 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private StickerPickerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is tracked: slot 0, the currentTab LiveData registered in executeBindings.
    super(bindingComponent, root, 1
        , (ImageView) bindings[5]
        , (ImageView) bindings[1]
        , (EditText) bindings[4]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[6]
        , (ViewPager) bindings[7]
        );
    // gifBtn and stickerBtn have no entry in the id table and get their backgrounds from bindings,
    // and their tags are cleared once they are held.
    this.gifBtn.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.stickerBtn.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit and passes the 0x7 test, so the first pass reads the model
        // and sets both backgrounds.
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
    // 71 is the id of the viewModel variable, the same id setViewModel passes to
    // notifyPropertyChanged. Any other id returns false.
    if (71 == variableId) {
      setViewModel((MediaSelectionViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MediaSelectionViewModel ViewModel) {
    // The model is stored before bit 0x2 is raised, so the rebind that follows reads the new
    // model.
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
      // Slot 0 is the currentTab LiveData, which executeBindings registers with
      // updateLiveDataRegistration(0, ...).
      case 0 :
        return onChangeViewModelCurrentTab((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCurrentTab(MutableLiveData<Integer> ViewModelCurrentTab, int fieldId) {
    switch (fieldId) {
      // fieldId 0 is a change to the LiveData value. Returning true after raising bit 0x1 tells
      // the base class that a rebind is needed.
      case 0: {
        synchronized(this) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MediaSelectionViewModel viewModel = mViewModel;
    Integer viewModelCurrentTabValue = null;
    int viewModelCurrentTabInt = 0;
    MutableLiveData<Integer> viewModelCurrentTab = null;
    Drawable gifBtnDrawable = null;
    boolean vmCurrentTabGif = false;
    Drawable stickerBtnDrawable = null;
    boolean vmCurrentTabSticker = false;

    // 0x7 joins the currentTab, viewModel and full-rebind bits, and any one of them makes the pass
    // recompute both drawables.
    if ((dirtyFlags & 0x7L) != 0) {

                // With a null model currentTab stays null, and the registration below then stops
                // observing any LiveData held before.
                if (viewModel != null) {
                    // read viewModel.currentTab
                    viewModelCurrentTab = viewModel.getCurrentTab();
                }
                // Registering on every pass keeps the observer on whatever LiveData the current
                // model returns, so replacing the model moves the observer.
                updateLiveDataRegistration(0, viewModelCurrentTab);

                if (viewModelCurrentTab != null) {
                    // read viewModel.currentTab.getValue()
                    viewModelCurrentTabValue = viewModelCurrentTab.getValue();
                }

                // safeUnbox turns a null value into 0, so a missing model or an unset tab still
                // highlights gifBtn.
                viewModelCurrentTabInt = ViewDataBinding.safeUnbox(viewModelCurrentTabValue);
                // tab 0 is the gif tab, tab 1 the sticker tab
                vmCurrentTabGif = 0 == viewModelCurrentTabInt;
                vmCurrentTabSticker = 1 == viewModelCurrentTabInt;
            if((dirtyFlags & 0x7L) != 0) {
                if(vmCurrentTabGif) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmCurrentTabSticker) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Example: a currentTab value of 1 gives vmCurrentTabGif false and
                // vmCurrentTabSticker true, so gifBtn gets transparent and stickerBtn gets
                // white_circle. Any value other than 0 or 1 leaves both transparent.
                gifBtnDrawable = (vmCurrentTabGif) ? (getDrawableFromResource(gifBtn, R.drawable.white_circle)) : (getDrawableFromResource(gifBtn, R.drawable.transparent));
                stickerBtnDrawable = (vmCurrentTabSticker) ? (getDrawableFromResource(stickerBtn, R.drawable.white_circle)) : (getDrawableFromResource(stickerBtn, R.drawable.transparent));
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Both backgrounds are applied together because each depends only on the same tab
            // value.
            ViewBindingAdapter.setBackground(this.gifBtn, gifBtnDrawable);
            ViewBindingAdapter.setBackground(this.stickerBtn, stickerBtnDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): viewModel.currentTab
            flag 1 (0x2L): viewModel
            flag 2 (0x4L): null
            flag 3 (0x8L): sticker tab inactive
            flag 4 (0x10L): sticker tab active
            flag 5 (0x20L): gif tab inactive
            flag 6 (0x40L): gif tab active
        flag mapping end*/
}
