/*
 * Binds the dedicated deck screen's views to a DedicatedViewModel, a UiUtils helper and a
 * ListOptimizationConfig. Setters and LiveData change callbacks record what changed as bits in
 * mDirtyFlags and then ask for a rebind. executeBindings later takes and clears those bits under
 * the instance lock, re-reads only the affected LiveData, and pushes derived text, visibility,
 * drawables and images into the views. Five click listeners built in the constructor report back
 * through _internalCallbackOnClick, which reads the current view model at click time and calls its
 * load or filter methods. The constructor must end with invalidateAll so that the first pass binds
 * everything and attaches the listeners.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the Listener interface so that each OnClickListener created with this instance and a
 * source id from 1 to 5 reports its clicks to _internalCallbackOnClick.
 */
public class DedicatedBindingImpl extends DedicatedBinding implements belvalia.capshot.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource ids of views that are located by id rather than by tag to
        // bindings-array slots 29 to 42, after the slots 0 to 28 used by the views this class
        // updates; mapBindings uses this table to fill those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(belvalia.capshot.R.id.dedicatedViewPager, 29);
        sViewsWithIds.put(belvalia.capshot.R.id.retryLoadBtn, 30);
        sViewsWithIds.put(belvalia.capshot.R.id.userWrapper, 31);
        sViewsWithIds.put(belvalia.capshot.R.id.closeBtn, 32);
        sViewsWithIds.put(belvalia.capshot.R.id.deckParent, 33);
        sViewsWithIds.put(belvalia.capshot.R.id.deckOcParent, 34);
        sViewsWithIds.put(belvalia.capshot.R.id.deckContainer, 35);
        sViewsWithIds.put(belvalia.capshot.R.id.likesIcon, 36);
        sViewsWithIds.put(belvalia.capshot.R.id.moreParentBtn, 37);
        sViewsWithIds.put(belvalia.capshot.R.id.likeAnim, 38);
        sViewsWithIds.put(belvalia.capshot.R.id.remixBtn, 39);
        sViewsWithIds.put(belvalia.capshot.R.id.shareExternallyBtn, 40);
        sViewsWithIds.put(belvalia.capshot.R.id.deckOptionsBtn, 41);
        sViewsWithIds.put(belvalia.capshot.R.id.dedicatedOverlayFragment, 42);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Each mboundViewN field holds the view found at slot N of the bindings array; the other bound
     * views are reached through the public fields passed to the superclass.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.FrameLayout mboundView16;
    @NonNull
    private final android.widget.FrameLayout mboundView19;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView28;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Each mCallback field is one listener carrying the source id that _internalCallbackOnClick
     * switches on; they are created once in the constructor and attached to their views only
     * during a full (0x400) pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DedicatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 43-slot array, indexes 0 to 42, which covers
        // the tagged slots 0 to 28 and the id-mapped slots 29 to 42.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private DedicatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData observer slots, which matches the cases 0 to 6 in
        // onFieldChange; the casts pick each public view out of its array slot, so a changed
        // layout slot must be changed here as well.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[32]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[29]
            , (ui.widgets.views.OptHorizontalScrollView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[38]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.LinearLayout) bindings[31]
            );
        // Tags are cleared once each view has been captured, so the lookup tags do not stay on the
        // views.
        this.deckLikesCountContainer.setTag(null);
        this.deckNoneFilter.setTag(null);
        this.deckRemixesFilter.setTag(null);
        this.deckRepliesFilter.setTag(null);
        this.dedicatedParentView.setTag(null);
        this.horizontalScroll.setTag(null);
        this.likeBtn.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (android.widget.FrameLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView24 = (android.widget.ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.parentThumbBtn.setTag(null);
        this.parentThumbImage.setTag(null);
        this.remixIcon.setTag(null);
        this.remixText.setTag(null);
        this.replyBtn.setTag(null);
        this.replyIcon.setTag(null);
        this.replyText.setTag(null);
        // Ties the root view to this binding instance so the binding can be looked up again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback37 = new belvalia.capshot.generated.callback.OnClickListener(this, 5);
        mCallback35 = new belvalia.capshot.generated.callback.OnClickListener(this, 3);
        mCallback36 = new belvalia.capshot.generated.callback.OnClickListener(this, 4);
        mCallback33 = new belvalia.capshot.generated.callback.OnClickListener(this, 1);
        mCallback34 = new belvalia.capshot.generated.callback.OnClickListener(this, 2);
        // Must come last: it replaces the all-ones initial flags with 0x400 and schedules the
        // first pass, which is the only kind of pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because every mask tested in executeBindings
                // contains 0x400, so this single bit forces each block to run.
                mDirtyFlags = 0x400L;
        }
        // Schedules an executeBindings pass instead of binding right away, so several changes in a
        // row are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones value the field holds before the
        // constructor reaches invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The accepted ids are the same ones the setters pass to notifyPropertyChanged; an unknown
        // id returns false and changes nothing, while a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (9 == variableId) {
            setUtils((ui.util.UiUtils) variable);
        }
        else if (93 == variableId) {
            setOptConfig((util.performance.opthandlers.ListOptimizationConfig) variable);
        }
        else if (71 == variableId) {
            setViewModel((ui.dedicated.DedicatedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUtils(@Nullable ui.util.UiUtils Utils) {
        // The field is written before the dirty bit is raised, and executeBindings reads the field
        // only after it has taken the bits.
        this.mUtils = Utils;
        synchronized(this) {
            // Only the masks 0x6ff and 0x690 include 0x80, so a new UiUtils recomputes only the
            // time-ago text in mboundView6.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setOptConfig(@Nullable util.performance.opthandlers.ListOptimizationConfig OptConfig) {
        this.mOptConfig = OptConfig;
        synchronized(this) {
            // Only the mask 0x500 includes 0x100, so a new config only reaches
            // horizontalScroll.setConfig and none of the LiveData are re-read.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ui.dedicated.DedicatedViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is part of every data mask (0x6xx), so a new view model causes all seven
            // LiveData to be re-read and their observers to be registered again.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to
        // updateLiveDataRegistration for that LiveData; an unknown slot returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoadError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNoOfRemixes((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsFocusingContent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsThereMore((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCurrentCapshot((androidx.lifecycle.MutableLiveData<data.model.capshot.Capshot>) object, fieldId);
            case 5 :
                return onChangeViewModelNewCapshotsAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelOcCapshot((androidx.lifecycle.MutableLiveData<data.model.capshot.Capshot>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoadError, int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true, which asks for a rebind; any other
        // fieldId leaves the flags unchanged. The six handlers below follow the same rule, each
        // with its own bit, from 0x2 up to 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoOfRemixes(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNoOfRemixes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFocusingContent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFocusingContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsThereMore(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsThereMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentCapshot(androidx.lifecycle.MutableLiveData<data.model.capshot.Capshot> ViewModelCurrentCapshot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewCapshotsAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNewCapshotsAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOcCapshot(androidx.lifecycle.MutableLiveData<data.model.capshot.Capshot> ViewModelOcCapshot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits: 0x1 to 0x40 stand for LiveData slots 0 to 6 (load error, remix count, focusing
     * content, there is more, current capshot, new capshots, oc capshot), 0x80 for utils, 0x100
     * for optConfig, 0x200 for the view model and 0x400 for a full rebind. A mask such as 0x601
     * therefore means "this slot, the view model, or everything".
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared inside the lock, so a change that arrives during the
            // pass sets new bits in mDirtyFlags and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, false or 0, and views receive these defaults when the view
        // model or a LiveData is missing.
        java.lang.Boolean viewModelIsLoadErrorGetValue = null;
        boolean viewModelDeckTypeNotChat = false;
        java.lang.String viewModelNoOfRemixesGetValueToString = null;
        java.lang.Boolean viewModelIsFocusingContentGetValue = null;
        android.graphics.drawable.Drawable currentCapshotIsLikedByMeReactionActiveColorMD32ViewMDrawableResReactionsActionViewMDrawableRes = null;
        java.lang.String stringValueOfCurrentCapshotGetNoOfComments = null;
        java.lang.String currentCapshotUserFullName = null;
        java.lang.String currentCapshotLikesCountFormatted = null;
        java.lang.Boolean viewModelIsThereMoreGetValue = null;
        boolean viewModelIsThereMoreJavaLangBooleanFalse = false;
        java.lang.String currentCapshotUserUserName = null;
        java.lang.String timeAgoDateCreated = null;
        data.model.capshot.Capshot viewModelCurrentCapshotGetValue = null;
        java.lang.Boolean viewModelNewCapshotsAvailableGetValue = null;
        boolean viewModelNewCapshotsAvailableJavaLangBooleanFalse = false;
        java.lang.String currentCapshotParentThumbnailUrl = null;
        java.lang.String currentCapshotUserProfileImagePreviewImageUrl = null;
        boolean ocCapshotCanRespondLimitResponseByRemix = false;
        boolean ocCapshotCanRespondLimitResponseByReply = false;
        boolean canBind = false;
        int viewModelNewCapshotsAvailableJavaLangBooleanFalseViewGONEViewVISIBLE = 0;
        java.lang.String currentCapshotDesc = null;
        data.model.capshot.Capshot viewModelOcCapshotGetValue = null;
        int viewModelIsThereMoreJavaLangBooleanFalseViewGONEViewVISIBLE = 0;
        data.util.DeckType viewModelDeckType = null;
        boolean currentCapshotIsLikedByMe = false;
        boolean currentCapshotParentThumbnailUrlTrue = false;
        int currentCapshotParentThumbnailUrlTrueViewGONEViewVISIBLE = 0;
        ui.util.UiUtils utils = mUtils;
        androidx.lifecycle.MutableLiveData<data.model.capshot.Capshot> ocCapshot = null;
        androidx.lifecycle.MutableLiveData<data.model.capshot.Capshot> currentCapshot = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> newCapshotsAvailable = null;
        data.model.user.User currentCapshotUser = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> noOfRemixes = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoadError = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> thereMore = null;
        java.lang.Long currentCapshotDateCreated = null;
        long currentCapshotDateCreatedUnboxed = 0L;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> focusingContent = null;
        java.lang.Long currentCapshotNoOfComments = null;
        util.performance.opthandlers.ListOptimizationConfig optConfig = mOptConfig;
        long currentCapshotLikesCount = 0L;
        ui.dedicated.DedicatedViewModel viewModel = mViewModel;
        data.model.content.Image currentCapshotUserProfileImage = null;

        // 0x6ff is every input except optConfig, so a change to optConfig alone skips all of these
        // reads.
        if ((dirtyFlags & 0x6ffL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isLoadError
                        viewModelIsLoadError = viewModel.isLoadError();
                    }
                    // When the view model is null, passing null drops any earlier observer for
                    // slot 0; otherwise the LiveData is observed, and its later changes arrive
                    // through onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelIsLoadError);


                    if (viewModelIsLoadError != null) {
                        // read ViewModel.isLoadError.getValue()
                        viewModelIsLoadErrorGetValue = viewModelIsLoadError.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.noOfRemixes
                        noOfRemixes = viewModel.getNoOfRemixes();
                    }
                    updateLiveDataRegistration(1, noOfRemixes);


                    if (noOfRemixes != null) {
                        // read ViewModel.noOfRemixes.getValue()
                        viewModelNoOfRemixesGetValueToString = noOfRemixes.getValue();
                    }


                    // read (ViewModel.noOfRemixes.getValue()) + (" Remixes")
                    viewModelNoOfRemixesGetValueToString = (viewModelNoOfRemixesGetValueToString) + (" Remixes");
            }
            // deckType is not observed, so it is read again only when the oc capshot slot, the
            // view model or a full rebind triggers this block.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.deckType
                        viewModelDeckType = viewModel.getDeckType();
                        // read ViewModel.ocCapshot
                        ocCapshot = viewModel.getOcCapshot();
                    }
                    updateLiveDataRegistration(6, ocCapshot);


                    // read (ViewModel.deckType) != (DeckType.Chat)
                    viewModelDeckTypeNotChat = (viewModelDeckType) != (data.util.DeckType.Chat);

                // For a non-Chat deck, 0x10000 is set in the local copy only; the check at the
                // 0x10000 block below then evaluates canRespond(Reply) in this same pass. For a
                // Chat deck, canBind stays false.
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelDeckTypeNotChat) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                if (ocCapshot != null) {
                    // read ViewModel.ocCapshot.getValue()
                    viewModelOcCapshotGetValue = ocCapshot.getValue();
                }

                // The Remix check does not depend on the deck type; a null oc capshot leaves it
                // false, which feeds setIfBool for mboundView16.
                if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModelOcCapshotGetValue != null) {
                        // read ViewModel.ocCapshot.getValue().canRespond(LimitResponseBy.Remix)
                        ocCapshotCanRespondLimitResponseByRemix = viewModelOcCapshotGetValue.canRespond(data.model.capshot.LimitResponseBy.Remix);
                    }
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isFocusingContent
                        focusingContent = viewModel.isFocusingContent();
                    }
                    updateLiveDataRegistration(2, focusingContent);


                    if (focusingContent != null) {
                        // read ViewModel.isFocusingContent.getValue()
                        viewModelIsFocusingContentGetValue = focusingContent.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isThereMore
                        thereMore = viewModel.isThereMore();
                    }
                    updateLiveDataRegistration(3, thereMore);


                    if (thereMore != null) {
                        // read ViewModel.isThereMore.getValue()
                        viewModelIsThereMoreGetValue = thereMore.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isThereMore.getValue())
                    viewModelIsThereMoreJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsThereMoreGetValue);
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelIsThereMoreJavaLangBooleanFalse) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // true gives VISIBLE and false gives GONE; for example, when nothing more is
                    // left to load, the load-before view disappears.
                    viewModelIsThereMoreJavaLangBooleanFalseViewGONEViewVISIBLE = ((viewModelIsThereMoreJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The mask includes the utils bit 0x80, so a new UiUtils re-reads the current capshot
            // for the time-ago text; the inner 0x610 block leaves out 0x80, so the other fields
            // are not read in that case.
            if ((dirtyFlags & 0x690L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.currentCapshot
                        currentCapshot = viewModel.getCurrentCapshot();
                    }
                    updateLiveDataRegistration(4, currentCapshot);


                    if (currentCapshot != null) {
                        // read ViewModel.currentCapshot.getValue()
                        viewModelCurrentCapshotGetValue = currentCapshot.getValue();
                    }

                if ((dirtyFlags & 0x610L) != 0) {
                    // With a null capshot, the description, user and URL stay null, the likes
                    // count stays 0 and isLikedByMe stays false.
                    if (viewModelCurrentCapshotGetValue != null) {
                        // read ViewModel.currentCapshot.getValue().getDesc()
                        currentCapshotDesc = viewModelCurrentCapshotGetValue.getDesc();
                        // read ViewModel.currentCapshot.getValue().getLikesCount()
                        currentCapshotLikesCount = viewModelCurrentCapshotGetValue.getLikesCount();
                        // read ViewModel.currentCapshot.getValue().isLikedByMe()
                        currentCapshotIsLikedByMe = viewModelCurrentCapshotGetValue.isLikedByMe();
                        // read ViewModel.currentCapshot.getValue().getParentThumbnailUrl()
                        currentCapshotParentThumbnailUrl = viewModelCurrentCapshotGetValue.getParentThumbnailUrl();
                        // read ViewModel.currentCapshot.getValue().getUser()
                        currentCapshotUser = viewModelCurrentCapshotGetValue.getUser();
                        // read ViewModel.currentCapshot.getValue().getNoOfComments()
                        currentCapshotNoOfComments = viewModelCurrentCapshotGetValue.getNoOfComments();
                    }

                if((dirtyFlags & 0x610L) != 0) {
                    if(currentCapshotIsLikedByMe) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // Uses the default locale's number format; for example, 1234 becomes "1,234"
                    // in an English locale, and a missing capshot shows "0".
                    currentCapshotLikesCountFormatted = java.text.NumberFormat.getNumberInstance().format(currentCapshotLikesCount);


                    // read (ViewModel.currentCapshot.getValue().isLikedByMe()) ? (@drawable/ic_reaction_active_color_32) : (@drawable/reactions_action)
                    currentCapshotIsLikedByMeReactionActiveColorMD32ViewMDrawableResReactionsActionViewMDrawableRes = ((currentCapshotIsLikedByMe) ? (getDrawableFromResource(mboundView24, belvalia.capshot.R.drawable.ic_reaction_active_color_32)) : (getDrawableFromResource(mboundView24, belvalia.capshot.R.drawable.reactions_action)));


                    // read (ViewModel.currentCapshot.getValue().getParentThumbnailUrl()) == (null)
                    currentCapshotParentThumbnailUrlTrue = (currentCapshotParentThumbnailUrl) == (null);


                    // read (ViewModel.currentCapshot.getValue().getNoOfComments()) + (" Comments")
                    stringValueOfCurrentCapshotGetNoOfComments = (currentCapshotNoOfComments) + (" Comments");

                if((dirtyFlags & 0x610L) != 0) {
                    if(currentCapshotParentThumbnailUrlTrue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // A null user leaves the full name, user name and profile image URL null, so
                    // those views receive null.
                    if (currentCapshotUser != null) {
                        // read ViewModel.currentCapshot.getValue().getUser().getFullName()
                        currentCapshotUserFullName = currentCapshotUser.getFullName();
                        // read ViewModel.currentCapshot.getValue().getUser().getUserName()
                        currentCapshotUserUserName = currentCapshotUser.getUserName();
                        // read ViewModel.currentCapshot.getValue().getUser().getProfileImage()
                        currentCapshotUserProfileImage = currentCapshotUser.getProfileImage();
                    }


                    // read (ViewModel.currentCapshot.getValue().getParentThumbnailUrl()) == (null) ? (View.GONE) : (View.VISIBLE)
                    currentCapshotParentThumbnailUrlTrueViewGONEViewVISIBLE = ((currentCapshotParentThumbnailUrlTrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    if (currentCapshotUserProfileImage != null) {
                        // read ViewModel.currentCapshot.getValue().getUser().getProfileImage().getPreviewImageUrl()
                        currentCapshotUserProfileImagePreviewImageUrl = currentCapshotUserProfileImage.getPreviewImageUrl();
                    }

            }


                // This read runs for every trigger of the 0x690 block, including a change to utils
                // alone.
                if (viewModelCurrentCapshotGetValue != null) {
                    // read ViewModel.currentCapshot.getValue().getDateCreated()
                    currentCapshotDateCreated = viewModelCurrentCapshotGetValue.getDateCreated();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.currentCapshot.getValue().getDateCreated())
                currentCapshotDateCreatedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(currentCapshotDateCreated);


                // Without a UiUtils the time-ago text stays null.
                if (utils != null) {
                    // read Utils.getTimeAgo(androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.currentCapshot.getValue().getDateCreated()))
                    timeAgoDateCreated = utils.getTimeAgo(currentCapshotDateCreatedUnboxed);
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.newCapshotsAvailable
                        newCapshotsAvailable = viewModel.getNewCapshotsAvailable();
                    }
                    updateLiveDataRegistration(5, newCapshotsAvailable);


                    if (newCapshotsAvailable != null) {
                        // read ViewModel.newCapshotsAvailable.getValue()
                        viewModelNewCapshotsAvailableGetValue = newCapshotsAvailable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.newCapshotsAvailable.getValue())
                    viewModelNewCapshotsAvailableJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNewCapshotsAvailableGetValue);
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelNewCapshotsAvailableJavaLangBooleanFalse) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // true gives VISIBLE for mboundView10, the view whose click calls loadLatest.
                    viewModelNewCapshotsAvailableJavaLangBooleanFalseViewGONEViewVISIBLE = ((viewModelNewCapshotsAvailableJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x10000 is only ever set in this pass's local copy, at the non-Chat branch above, so
        // canRespond(Reply) runs only for non-Chat decks.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (viewModelOcCapshotGetValue != null) {
                    // read ViewModel.ocCapshot.getValue().canRespond(LimitResponseBy.Reply)
                    ocCapshotCanRespondLimitResponseByReply = viewModelOcCapshotGetValue.canRespond(data.model.capshot.LimitResponseBy.Reply);
                }
        }

        if ((dirtyFlags & 0x640L) != 0) {

                // read ((ViewModel.deckType) != (DeckType.Chat)) ? (ViewModel.ocCapshot.getValue().canRespond(LimitResponseBy.Reply)) : (false)
                canBind = ((viewModelDeckTypeNotChat) ? (ocCapshotCanRespondLimitResponseByReply) : (false));
        }
        // The five setIfBool calls run only for a view model change or a full pass; a change to
        // the oc capshot alone recomputes the deck-type flag but does not apply it again here.
        if ((dirtyFlags & 0x600L) != 0) {

            util.BindingAdaptersKt.setIfBool(this.deckLikesCountContainer, viewModelDeckTypeNotChat);
            util.BindingAdaptersKt.setIfBool(this.likeBtn, viewModelDeckTypeNotChat);
            util.BindingAdaptersKt.setIfBool(this.mboundView13, viewModelDeckTypeNotChat);
            util.BindingAdaptersKt.setIfBool(this.mboundView28, viewModelDeckTypeNotChat);
            util.BindingAdaptersKt.setIfBool(this.replyBtn, viewModelDeckTypeNotChat);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // These listeners are attached only when 0x400 is set, which is the constructor's
            // invalidateAll; because they read mViewModel at click time, a new view model does not
            // need them attached again.
            this.deckNoneFilter.setOnClickListener(mCallback37);
            this.deckRemixesFilter.setOnClickListener(mCallback35);
            this.deckRepliesFilter.setOnClickListener(mCallback36);
            this.mboundView10.setOnClickListener(mCallback33);
            this.mboundView12.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            // optConfig may be null, for example before setOptConfig has been called.
            this.horizontalScroll.setConfig(optConfig);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The raw Boolean from the LiveData is passed unchanged, so it may be null.
            util.BindingAdaptersKt.setIfBool(this.mboundView1, viewModelIsLoadErrorGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Shown only while new capshots are available.
            this.mboundView10.setVisibility(viewModelNewCapshotsAvailableJavaLangBooleanFalseViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Shown only while the view model reports more capshots to load.
            this.mboundView12.setVisibility(viewModelIsThereMoreJavaLangBooleanFalseViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // Each value in this group comes from the current capshot or its user and was computed
            // in the 0x610 block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, currentCapshotLikesCountFormatted);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView24, currentCapshotIsLikedByMeReactionActiveColorMD32ViewMDrawableResReactionsActionViewMDrawableRes);
            // The profile image URL is null when the user or profile image is missing.
            util.BindingAdaptersKt.loadProfileImage(this.mboundView3, currentCapshotUserProfileImagePreviewImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, currentCapshotUserFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, currentCapshotUserUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, currentCapshotDesc);
            this.parentThumbBtn.setVisibility(currentCapshotParentThumbnailUrlTrueViewGONEViewVISIBLE);
            // loadUrl receives the same URL that decided parentThumbBtn's visibility, so it is
            // called with null when there is no parent.
            util.BindingAdaptersKt.loadUrl(this.parentThumbImage, currentCapshotParentThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyText, stringValueOfCurrentCapshotGetNoOfComments);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // The remix and reply containers and their lock icons all depend on the oc capshot;
            // the "remix" and "reply" keys tell setIsLocked which response kind the icon stands
            // for.
            util.BindingAdaptersKt.setIfBool(this.mboundView16, ocCapshotCanRespondLimitResponseByRemix);
            util.BindingAdaptersKt.setIfBool(this.mboundView19, canBind);
            util.BindingAdaptersKt.setIsLocked(this.remixIcon, viewModelOcCapshotGetValue, "remix");
            util.BindingAdaptersKt.setIsLocked(this.replyIcon, viewModelOcCapshotGetValue, "reply");
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // The focusing-content flag is passed as a raw Boolean, so it may be null.
            ui.editing.EditingBindingAdaptersKtKt.disappearWhen(this.mboundView2, viewModelIsFocusingContentGetValue);
        }
        if ((dirtyFlags & 0x690L) != 0) {

            // Runs on the 0x690 mask, so a new UiUtils refreshes this text without touching the
            // other capshot views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, timeAgoDateCreated);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Updated only for the remix count slot, the view model or a full pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remixText, viewModelNoOfRemixesGetValueToString);
        }
    }

    /**
     * sourceId is the id given to each listener in the constructor. With a null view model, any
     * click does nothing, and an id outside 1 to 5 matches no case and is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        ui.dedicated.DedicatedViewModel viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull4 = false;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull5 = false;

        switch(sourceId) {
            // From mCallback33 on mboundView10, which is shown only when new capshots are
            // available.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                        // ViewModel.loadLatest()
                        viewModel.loadLatest();
                }
                break;
            }
            // From mCallback34 on mboundView12, which is shown only while there is more to load.
            case 2: {
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {

                        // ViewModel.loadBefore()
                        viewModel.loadBefore();
                }
                break;
            }
            // From mCallback35 on deckRemixesFilter.
            case 3: {
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {

                        // ViewModel.filterBy(DeckFilterType.Remix)
                        viewModel.filterBy(ui.dedicated.DeckFilterType.Remix);
                }
                break;
            }
            // From mCallback36 on deckRepliesFilter.
            case 4: {
                viewModelJavaLangObjectNull4 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull4) {

                        // ViewModel.filterBy(DeckFilterType.Reply)
                        viewModel.filterBy(ui.dedicated.DeckFilterType.Reply);
                }
                break;
            }
            // From mCallback37 on deckNoneFilter, which passes DeckFilterType.None.
            case 5: {
                viewModelJavaLangObjectNull5 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull5) {

                        // ViewModel.filterBy(DeckFilterType.None)
                        viewModel.filterBy(ui.dedicated.DeckFilterType.None);
                }
                break;
            }
        }
    }

}
