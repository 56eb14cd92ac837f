/*
 * Binds the flix screen's views to a view model, a list configuration and a UI utilities object.
 * It keeps a bit mask of dirty flags in which each input has its own bit. A setter or a LiveData
 * change sets a bit and requests a rebind. executeBindings then reads and clears the mask and
 * recomputes only the values whose inputs changed: the author line, likes, parent thumbnail, deck
 * counters and whether the overlays are shown. It also re-registers observers on the view model's
 * three LiveData sources: focus state, current capshot and current deck. Three filter views get
 * click listeners that call the view model's filterBy through _internalCallbackOnClick. The mask
 * is shared state and every access to it is guarded by synchronized(this).
 */
package belvalia.capshot.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import data.model.capshot.Capshot;
import data.model.capshot.Deck;
import data.model.capshot.LimitResponseBy;
import data.model.content.Image;
import data.model.user.User;

import belvalia.capshot.BR;
import belvalia.capshot.R;
import belvalia.capshot.generated.callback.OnClickListener;

import java.text.NumberFormat;

import ui.dedicated.DeckFilterType;
import ui.editing.EditingBindingAdaptersKtKt;
import ui.tabs.flix.FlixViewModel;
import ui.util.UiUtils;

import util.BindingAdaptersKt;
import util.performance.opthandlers.ListOptimizationConfig;

/**
 * Implements OnClickListener.Listener so that each listener object created in the constructor can
 * call back into this binding with its own source id.
 */
public class FlixBindingImpl extends FlixBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that have an id but no bound expression, each with a fixed slot in the
        // bindings array. Slots 22 to 38 hold these views, and slots 0 to 21 hold views that carry
        // expressions. For example, R.id.swipeRefresh goes to slot 22, which the constructor
        // passes on as swipeRefresh.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 22);
        // This id comes from the Material Components library's R class, not the app's, so the
        // layout's container view reuses that id name.
        sViewsWithIds.put(com.google.android.material.R.id.container, 23);
        sViewsWithIds.put(R.id.referenceView, 24);
        sViewsWithIds.put(R.id.userWrapper, 25);
        sViewsWithIds.put(R.id.deckParent, 26);
        sViewsWithIds.put(R.id.deckOcParent, 27);
        sViewsWithIds.put(R.id.deckCardsScroll, 28);
        sViewsWithIds.put(R.id.deckContainer, 29);
        sViewsWithIds.put(R.id.deckLikesCountContainer, 30);
        sViewsWithIds.put(R.id.remixImage, 31);
        sViewsWithIds.put(R.id.replyImage, 32);
        sViewsWithIds.put(R.id.likeBtn, 33);
        sViewsWithIds.put(R.id.likeAnim, 34);
        sViewsWithIds.put(R.id.remixBtn, 35);
        sViewsWithIds.put(R.id.replyBtn, 36);
        sViewsWithIds.put(R.id.shareInternallyBtn, 37);
        sViewsWithIds.put(R.id.deckOptionsBtn, 38);
    }
    // views
    private final android.widget.LinearLayout mboundView10;
    /**
     * Views that carry expressions but are not exposed on FlixBinding; the number in each name is
     * the view's slot in the bindings array.
     */
    private final android.widget.TextView mboundView11;
    private final android.widget.FrameLayout mboundView12;
    private final android.widget.FrameLayout mboundView15;
    private final android.widget.ImageView mboundView19;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.ImageView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Created once and kept for the binding's lifetime. mCallback28 has source id 1, mCallback29
     * has 2 and mCallback30 has 3, and _internalCallbackOnClick switches on these ids.
     */
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback29;

    /**
     * mapBindings walks the tree under root and fills a 39-slot array (slots 0 to 38); it places
     * the id-only views through sViewsWithIds and the expression views by their tags.
     */
    public FlixBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FlixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots: 0 is focus state, 1 is the current capshot and 2 is the current
        // deck; updateLiveDataRegistration and onFieldChange use these numbers. Slot 0 is the
        // layout root, passed as flixParentView.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[23]
            , (ui.widgets.views.OptHorizontalScrollView) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[34]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[24]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (ui.widgets.views.OptimizedScrollView) bindings[1]
            , (android.widget.ImageView) bindings[37]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            );
        // Clears the tags the expression views carried for mapping, so the views keep no binding
        // marker and a tag set later by app code is not mixed up with one.
        this.deckNoneFilter.setTag(null);
        this.deckRemixesFilter.setTag(null);
        this.deckRepliesFilter.setTag(null);
        this.flixParentView.setTag(null);
        // These fields belong to this class, so they can only be assigned after the super
        // constructor has returned.
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (android.widget.FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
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
        this.replyIcon.setTag(null);
        this.replyText.setTag(null);
        this.scrollView.setTag(null);
        // Attaches this binding to the root view so that the runtime can find it again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 3);
        mCallback28 = new OnClickListener(this, 1);
        mCallback29 = new OnClickListener(this, 2);
        // Schedules the first full bind so that every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask instead of OR-ing into it. The 0x40 bit alone passes every
                // mask tested in executeBindings (0x61, 0x6a, 0x62, 0x64 and 0x50 all contain it),
                // so the next pass recomputes everything and also runs the setup that happens only
                // on a full bind.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some input changed since the last executeBindings cleared the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setUtils((ui.util.UiUtils) variable);
        }
        else if (67 == variableId) {
            setListConfig((util.performance.opthandlers.ListOptimizationConfig) variable);
        }
        else if (71 == variableId) {
            setViewModel((ui.tabs.flix.FlixViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which only the 0x6a mask contains. Changing Utils alone therefore re-reads the
     * current capshot and rewrites only the time-ago text in mboundView6.
     */
    public void setUtils(@Nullable UiUtils Utils) {
        this.mUtils = Utils;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears only in mask 0x50, so a new config reaches scrollView.setConfig and nothing
     * else is recomputed.
     */
    public void setListConfig(@Nullable ListOptimizationConfig listConfig) {
        this.mListConfig = listConfig;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in masks 0x61, 0x6a, 0x62 and 0x64. A new view model therefore causes every
     * derived value to be recomputed and its three LiveData sources to be registered in place of
     * the previous model's.
     */
    public void setViewModel(@Nullable FlixViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFocusingContent((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentCapshot((androidx.lifecycle.MutableLiveData<data.model.capshot.Capshot>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentDeck((androidx.lifecycle.MutableLiveData<data.model.capshot.Deck>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsFocusingContent(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFocusingContent, int fieldId) {
        // A LiveData change arrives as a whole-object notification (BR._all). Setting bit 0x1 and
        // returning true makes the runtime schedule a rebind that redoes the focus-dependent
        // block.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentCapshot(androidx.lifecycle.MutableLiveData<data.model.capshot.Capshot> ViewModelCurrentCapshot, int fieldId) {
        // Bit 0x2 reruns the capshot blocks (masks 0x6a and 0x62); any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentDeck(androidx.lifecycle.MutableLiveData<data.model.capshot.Deck> ViewModelCurrentDeck, int fieldId) {
        // Bit 0x4 reruns only the deck block (mask 0x64).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is read and cleared under the lock. A change that arrives while this pass runs
        // sets a new bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies, so that a setter called on another thread cannot swap a variable halfway
        // through the pass.
        UiUtils Utils = mUtils;
        ListOptimizationConfig listConfig = mListConfig;
        FlixViewModel ViewModel = mViewModel;
        // These defaults (null, false, 0) are what the views receive when the chain breaks, for
        // example when there is no view model or no current capshot.
        MutableLiveData<Boolean> ViewModelIsFocusingContent = null;
        Boolean viewModelIsFocusingContentGetValue = null;
        MutableLiveData<Capshot> ViewModelCurrentCapshot = null;
        Capshot viewModelCurrentCapshotGetValue = null;
        Long viewModelCurrentCapshotGetValueGetDateCreated = null;
        String utilsGetTimeAgo = null;
        boolean viewModelCurrentCapshotGetValueIsLikedByMe = false;
        Drawable likeBackground = null;
        String viewModelCurrentCapshotGetValueGetParentThumbnailUrl = null;
        int parentThumbVisibility = 0;
        User viewModelCurrentCapshotGetValueGetUser = null;
        String viewModelCurrentCapshotGetValueGetDesc = null;
        long viewModelCurrentCapshotGetValueGetLikesCount = 0;
        String likesCountText = null;
        String userGetFullName = null;
        String userGetUserName = null;
        Image userGetProfileImage = null;
        String profileImageGetPreviewImageUrl = null;
        MutableLiveData<Deck> ViewModelCurrentDeck = null;
        Deck viewModelCurrentDeckGetValue = null;
        Capshot viewModelCurrentDeckGetValueOriginalCapshot = null;
        Integer viewModelCurrentDeckGetValueGetNoOfRemixes = null;
        Integer viewModelCurrentDeckGetValueGetNoOfReplies = null;
        boolean originalCapshotCanRespondRemix = false;
        boolean originalCapshotCanRespondReply = false;
        String remixesText = null;
        String repliesText = null;

        // Runs on a full bind (0x40), a new view model (0x20) or a change in the focus LiveData
        // (0x1).
        if ((dirtyFlags & 0x61L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.isFocusingContent()
                    ViewModelIsFocusingContent = ViewModel.isFocusingContent();
                }
                // Replaces whatever was observed in slot 0 with this source, so later focus
                // changes come back through onFieldChange case 0.
                updateLiveDataRegistration(0, ViewModelIsFocusingContent);

                if (ViewModelIsFocusingContent != null) {
                    // read ViewModel.isFocusingContent().getValue()
                    viewModelIsFocusingContentGetValue = ViewModelIsFocusingContent.getValue();
                }
            }
        // Mask 0x6a also includes Utils (0x8), because the time-ago text needs both Utils and the
        // capshot's creation date.
        if ((dirtyFlags & 0x6aL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.getCurrentCapshot()
                    ViewModelCurrentCapshot = ViewModel.getCurrentCapshot();
                }
                // Registers the current capshot LiveData in slot 1, so a new capshot value sets
                // bit 0x2 and triggers a rebind.
                updateLiveDataRegistration(1, ViewModelCurrentCapshot);

                if (ViewModelCurrentCapshot != null) {
                    // read ViewModel.getCurrentCapshot().getValue()
                    viewModelCurrentCapshotGetValue = ViewModelCurrentCapshot.getValue();
                }

                if (viewModelCurrentCapshotGetValue != null) {
                    // read ViewModel.getCurrentCapshot().getValue().getDateCreated()
                    viewModelCurrentCapshotGetValueGetDateCreated = viewModelCurrentCapshotGetValue.getDateCreated();
                }
                // safeUnbox turns a missing creation date into 0 before getTimeAgo is called; when
                // Utils is null the time-ago text stays null.
                if (Utils != null) {
                    // read Utils.getTimeAgo(safeUnbox(ViewModel.getCurrentCapshot().getValue().getDateCreated()))
                    utilsGetTimeAgo = Utils.getTimeAgo(ViewDataBinding.safeUnbox(viewModelCurrentCapshotGetValueGetDateCreated));
                }
            }
            // Every bit of 0x62 is also in 0x6a, so whenever this block runs the capshot value has
            // already been read above.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModelCurrentCapshotGetValue != null) {
                        // read ViewModel.getCurrentCapshot().getValue().isLikedByMe()
                        viewModelCurrentCapshotGetValueIsLikedByMe = viewModelCurrentCapshotGetValue.isLikedByMe();
                        // read ViewModel.getCurrentCapshot().getValue().getParentThumbnailUrl()
                        viewModelCurrentCapshotGetValueGetParentThumbnailUrl = viewModelCurrentCapshotGetValue.getParentThumbnailUrl();
                        // read ViewModel.getCurrentCapshot().getValue().getUser()
                        viewModelCurrentCapshotGetValueGetUser = viewModelCurrentCapshotGetValue.getUser();
                        // read ViewModel.getCurrentCapshot().getValue().getDesc()
                        viewModelCurrentCapshotGetValueGetDesc = viewModelCurrentCapshotGetValue.getDesc();
                        // read ViewModel.getCurrentCapshot().getValue().getLikesCount()
                        viewModelCurrentCapshotGetValueGetLikesCount = viewModelCurrentCapshotGetValue.getLikesCount();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelCurrentCapshotGetValueIsLikedByMe) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read isLikedByMe() ? @drawable/ic_reaction_active_color_32 : @drawable/reactions_action
                likeBackground = getDrawableFromResource(mboundView19, viewModelCurrentCapshotGetValueIsLikedByMe ? R.drawable.ic_reaction_active_color_32 : R.drawable.reactions_action);

                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModelCurrentCapshotGetValueGetParentThumbnailUrl == null) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read NumberFormat.getNumberInstance().format(ViewModel.getCurrentCapshot().getValue().getLikesCount())
                likesCountText = NumberFormat.getNumberInstance().format(viewModelCurrentCapshotGetValueGetLikesCount);

                // With no user, the full name, username and profile image stay null, so those
                // views are cleared.
                if (viewModelCurrentCapshotGetValueGetUser != null) {
                    // read ViewModel.getCurrentCapshot().getValue().getUser().getFullName()
                    userGetFullName = viewModelCurrentCapshotGetValueGetUser.getFullName();
                    // read ViewModel.getCurrentCapshot().getValue().getUser().getUserName()
                    userGetUserName = viewModelCurrentCapshotGetValueGetUser.getUserName();
                    // read ViewModel.getCurrentCapshot().getValue().getUser().getProfileImage()
                    userGetProfileImage = viewModelCurrentCapshotGetValueGetUser.getProfileImage();
                }

                // The parent thumbnail button shows only when the capshot has a parent thumbnail
                // URL; a null URL, or no capshot, hides it with GONE so it takes no space.
                parentThumbVisibility = viewModelCurrentCapshotGetValueGetParentThumbnailUrl == null ? android.view.View.GONE : android.view.View.VISIBLE;

                if (userGetProfileImage != null) {
                    // read ViewModel.getCurrentCapshot().getValue().getUser().getProfileImage().getPreviewImageUrl()
                    profileImageGetPreviewImageUrl = userGetProfileImage.getPreviewImageUrl();
                }
            }
        // Runs on a full bind, a new view model or a change in the current deck (0x4).
        if ((dirtyFlags & 0x64L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.getCurrentDeck()
                    ViewModelCurrentDeck = ViewModel.getCurrentDeck();
                }
                // Slot 2 now observes this deck LiveData; replacing the view model moves the
                // observer to the new model's deck.
                updateLiveDataRegistration(2, ViewModelCurrentDeck);

                if (ViewModelCurrentDeck != null) {
                    // read ViewModel.getCurrentDeck().getValue()
                    viewModelCurrentDeckGetValue = ViewModelCurrentDeck.getValue();
                }

                // With no deck, the counts stay null and the texts built below read "null Remixes"
                // and "null Replies". A deck with 5 remixes gives "5 Remixes".
                if (viewModelCurrentDeckGetValue != null) {
                    // read ViewModel.getCurrentDeck().getValue().getOriginalCapshot()
                    viewModelCurrentDeckGetValueOriginalCapshot = viewModelCurrentDeckGetValue.getOriginalCapshot();
                    // read ViewModel.getCurrentDeck().getValue().getNoOfRemixes()
                    viewModelCurrentDeckGetValueGetNoOfRemixes = viewModelCurrentDeckGetValue.getNoOfRemixes();
                    // read ViewModel.getCurrentDeck().getValue().getNoOfReplies()
                    viewModelCurrentDeckGetValueGetNoOfReplies = viewModelCurrentDeckGetValue.getNoOfReplies();
                }

                // Without an original capshot, both respond flags stay false and the remix and
                // reply frames get false.
                if (viewModelCurrentDeckGetValueOriginalCapshot != null) {
                    // read ViewModel.getCurrentDeck().getValue().getOriginalCapshot().canRespond(LimitResponseBy.Remix)
                    originalCapshotCanRespondRemix = viewModelCurrentDeckGetValueOriginalCapshot.canRespond(LimitResponseBy.Remix);
                    // read ViewModel.getCurrentDeck().getValue().getOriginalCapshot().canRespond(LimitResponseBy.Reply)
                    originalCapshotCanRespondReply = viewModelCurrentDeckGetValueOriginalCapshot.canRespond(LimitResponseBy.Reply);
                }

                // read ViewModel.getCurrentDeck().getValue().getNoOfRemixes() + " Remixes"
                remixesText = (viewModelCurrentDeckGetValueGetNoOfRemixes) + " Remixes";

                // read ViewModel.getCurrentDeck().getValue().getNoOfReplies() + " Replies"
                repliesText = (viewModelCurrentDeckGetValueGetNoOfReplies) + " Replies";
            }
        // Only invalidateAll sets bit 0x40, so the filter listeners and the fling setting are
        // applied on a full bind and not on each data change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.deckNoneFilter.setOnClickListener(mCallback30);
            this.deckRemixesFilter.setOnClickListener(mCallback28);
            this.deckRepliesFilter.setOnClickListener(mCallback29);
            this.scrollView.setDisableFling(true);
        }
        // Both views receive the raw Boolean, which is null when there is no view model or the
        // LiveData holds no value.
        if ((dirtyFlags & 0x61L) != 0) {
            EditingBindingAdaptersKtKt.disappearWhen(this.mboundView10, viewModelIsFocusingContentGetValue);
            EditingBindingAdaptersKtKt.disappearWhen(this.mboundView2, viewModelIsFocusingContentGetValue);
        }
        // Writes every value derived from the current capshot in one step, so the author, likes,
        // description and parent thumbnail always come from the same capshot.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, likesCountText);
            ViewBindingAdapter.setBackground(this.mboundView19, likeBackground);
            BindingAdaptersKt.loadProfileImage(this.mboundView3, profileImageGetPreviewImageUrl);
            TextViewBindingAdapter.setText(this.mboundView4, userGetFullName);
            TextViewBindingAdapter.setText(this.mboundView5, userGetUserName);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelCurrentCapshotGetValueGetDesc);
            this.parentThumbBtn.setVisibility(parentThumbVisibility);
            BindingAdaptersKt.loadUrl(this.parentThumbImage, viewModelCurrentCapshotGetValueGetParentThumbnailUrl);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Each frame gets the result of canRespond for its kind of response, and each icon
            // gets the original capshot with a key string: "remix" or "reply".
            BindingAdaptersKt.setIfBool(this.mboundView12, originalCapshotCanRespondRemix);
            BindingAdaptersKt.setIfBool(this.mboundView15, originalCapshotCanRespondReply);
            BindingAdaptersKt.setIsLocked(this.remixIcon, viewModelCurrentDeckGetValueOriginalCapshot, "remix");
            TextViewBindingAdapter.setText(this.remixText, remixesText);
            BindingAdaptersKt.setIsLocked(this.replyIcon, viewModelCurrentDeckGetValueOriginalCapshot, "reply");
            TextViewBindingAdapter.setText(this.replyText, repliesText);
        }
        // Uses the wider 0x6a mask so that a change to Utils alone still refreshes this text.
        if ((dirtyFlags & 0x6aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, utilsGetTimeAgo);
        }
        // Bit 0x10 (new config) or a full bind passes listConfig to the scroll view, even when it
        // is null.
        if ((dirtyFlags & 0x50L) != 0) {
            this.scrollView.setConfig(listConfig);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // ViewModel
        FlixViewModel ViewModel = mViewModel;

        // sourceId is the id given to the listener in the constructor. 1 filters by Remix, 2 by
        // Reply and 3 by None.
        switch(sourceId) {
            case 3: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                // A click that arrives while no view model is set is ignored.
                if (viewModelJavaLangObjectNull) {
                    ViewModel.filterBy(DeckFilterType.None);
                }
                break;
            }
            case 1: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                // Source id 1 comes from mCallback28, which is attached to deckRemixesFilter.
                if (viewModelJavaLangObjectNull) {
                    ViewModel.filterBy(DeckFilterType.Remix);
                }
                break;
            }
            case 2: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                // Source id 2 comes from mCallback29, which is attached to deckRepliesFilter.
                if (viewModelJavaLangObjectNull) {
                    ViewModel.filterBy(DeckFilterType.Reply);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.isFocusingContent()
        flag 1 (0x2L): ViewModel.getCurrentCapshot()
        flag 2 (0x4L): ViewModel.getCurrentDeck()
        flag 3 (0x8L): Utils
        flag 4 (0x10L): listConfig
        flag 5 (0x20L): ViewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): !ViewModel.getCurrentCapshot().getValue().isLikedByMe()
        flag 8 (0x100L): ViewModel.getCurrentCapshot().getValue().isLikedByMe()
        flag 9 (0x200L): ViewModel.getCurrentCapshot().getValue().getParentThumbnailUrl() != null
        flag 10 (0x400L): ViewModel.getCurrentCapshot().getValue().getParentThumbnailUrl() == null
    flag mapping end*/
}
