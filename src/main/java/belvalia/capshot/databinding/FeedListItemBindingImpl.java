/*
 * Binds one feed list item's views to a FeedItemViewModel and routes taps on them back to that
 * view model or to ScreenUtils. Setters and LiveData observers record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs are marked. The feed item's main capshot, its first four previews,
 * its feed type and its response count drive text, images, visibility and highlight drawables,
 * while three other LiveData values drive the like animation, the description's visibility and
 * video playback. Ten click listeners, tagged with source ids 1 to 10, all dispatch into
 * _internalCallbackOnClick, which reads the view model's current values at tap time.
 */
package belvalia.capshot.databinding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import data.model.capshot.Capshot;
import data.model.content.Image;
import data.model.feed.CapshotFeedItem;
import data.model.user.User;
import data.util.ContentType;

import belvalia.capshot.R;

import java.util.List;

import ui.tabs.discover.DiscoverViewModel;
import ui.tabs.discover.FeedBindingAdaptersKt;
import ui.tabs.discover.FeedItemViewModel;
import ui.util.ScreenUtils;
import ui.util.UiUtils;
import ui.util.configs.ToolTipConfig;

import util.BindingAdaptersKt;

/**
 * Implements the Listener interface so every OnClickListener built in the constructor calls back
 * into _internalCallbackOnClick with its own source id.
 */
public class FeedListItemBindingImpl extends FeedListItemBinding implements belvalia.capshot.generated.callback.OnClickListener.Listener {

    /**
     * This item includes no other layouts, so mapBindings receives null for the included-layout
     * table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 32 to 39 of the bindings array, e.g. R.id.likeBtn to slot 37; the
     * constructor hands those slots to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Filled once per class load and shared by every instance; the slot numbers must stay
        // below the 40 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 32);
        sViewsWithIds.put(R.id.feedProgressBar, 33);
        sViewsWithIds.put(R.id.previewContainer, 34);
        sViewsWithIds.put(R.id.followingDetailsContainer, 35);
        sViewsWithIds.put(R.id.bottomButtonsContainer, 36);
        sViewsWithIds.put(R.id.likeBtn, 37);
        sViewsWithIds.put(R.id.replyBtn, 38);
        sViewsWithIds.put(R.id.remixBtn, 39);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shows the main capshot's description; its text follows the feed item and its visibility
     * follows hideDesc.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.RelativeLayout mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView20;
    @NonNull
    private final android.widget.ImageView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    /**
     * Plain View whose visibility follows the feed type: GONE in the Following feed, VISIBLE
     * otherwise.
     */
    @NonNull
    private final android.view.View mboundView27;
    /**
     * Shows the like drawable chosen from the main capshot's isLikedByMe.
     */
    @NonNull
    private final android.widget.ImageView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback55;
    /**
     * Each callback wraps this binding with a fixed source id set in the constructor; the field
     * number and the source id differ, e.g. mCallback49 carries id 1 and mCallback58 carries id
     * 10.
     */
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback51;
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback58;

    /**
     * mapBindings walks the inflated tree once and fills a 40-slot array, indices 0 to 39, from
     * binding tags and from sViewsWithIds.
     */
    public FeedListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Takes that array, passes named views to the superclass, keeps untagged-by-name views in
     * mboundView fields, creates the click listeners and schedules the first full bind.
     */
    private FeedListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching registration slots 0 to 3 used
        // with updateLiveDataRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[33]
            , (android.widget.LinearLayout) bindings[35]
            , (com.airbnb.lottie.LottieAnimationView) bindings[29]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[7]
            );
        // The tags were needed only by mapBindings to find each view's slot; clearing them leaves
        // each view's tag free.
        this.descBtn.setTag(null);
        this.feedPreview1.setTag(null);
        this.feedPreview2.setTag(null);
        this.feedPreview3.setTag(null);
        this.likeAnim.setTag(null);
        this.mainImage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.view.View) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.ImageView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.cardview.widget.CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.moreText.setTag(null);
        this.previewImage4.setTag(null);
        this.remixIcon.setTag(null);
        this.replyIcon.setTag(null);
        this.videoBufferPerc.setTag(null);
        this.videoPlayerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback55 = new belvalia.capshot.generated.callback.OnClickListener(this, 7);
        mCallback56 = new belvalia.capshot.generated.callback.OnClickListener(this, 8);
        mCallback49 = new belvalia.capshot.generated.callback.OnClickListener(this, 1);
        mCallback52 = new belvalia.capshot.generated.callback.OnClickListener(this, 4);
        mCallback54 = new belvalia.capshot.generated.callback.OnClickListener(this, 6);
        mCallback53 = new belvalia.capshot.generated.callback.OnClickListener(this, 5);
        mCallback50 = new belvalia.capshot.generated.callback.OnClickListener(this, 2);
        mCallback51 = new belvalia.capshot.generated.callback.OnClickListener(this, 3);
        mCallback57 = new belvalia.capshot.generated.callback.OnClickListener(this, 9);
        mCallback58 = new belvalia.capshot.generated.callback.OnClickListener(this, 10);
        // Must run last, after every view and listener is assigned; it replaces the field's
        // all-ones start value with the single full-rebind bit 0x100.
        invalidateAll();
    }

    /**
     * Bit 0x100 is part of every mask tested in executeBindings, so one bit marks everything; it
     * overwrites the other bits instead of OR-ing them because a full pass covers them all.
     */
    @Override
    public void invalidateAll() {
        // Locking on this guards mDirtyFlags, since setters and LiveData callbacks may mark bits
        // while executeBindings snapshots and clears them.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit, whether from a setter, an observed LiveData or invalidateAll, means
     * executeBindings still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 26, 66, 21 and 71 reach the four setters. Any other id leaves the
     * value unused and returns false, telling the caller this layout has no such variable. A wrong
     * type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setScreenUtils((ScreenUtils) variable);
        }
        else if (66 == variableId) {
            setDescriptionToolTipConfig((ToolTipConfig) variable);
        }
        else if (21 == variableId) {
            setUiUtils((UiUtils) variable);
        }
        else if (71 == variableId) {
            setViewModel((FeedItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10, but no block in executeBindings tests that bit alone; the new value takes
     * effect at the next tap, when the click cases read mScreenUtils.
     */
    @Override
    public void setScreenUtils(@Nullable ScreenUtils ScreenUtils) {
        this.mScreenUtils = ScreenUtils;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners on this binding that variable 26 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in mask 0x120, so the next pass re-runs showToolTip on descBtn with the new
     * config and touches no other view.
     */
    @Override
    public void setDescriptionToolTipConfig(@Nullable ToolTipConfig DescriptionToolTipConfig) {
        this.mDescriptionToolTipConfig = DescriptionToolTipConfig;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    /**
     * Stores the value without setting a dirty bit, notifying or requesting a rebind, so no
     * binding pass follows from this call.
     */
    @Override
    public void setUiUtils(@Nullable UiUtils UiUtils) {
        this.mUiUtils = UiUtils;
    }
    /**
     * Bit 0x80 is in every view-model mask (0x181, 0x182, 0x184, 0x188), so a new view model
     * re-reads all four LiveData values, moves the observer registrations to the new LiveData
     * objects and rebinds every data-driven view.
     */
    @Override
    public void setViewModel(@Nullable FeedItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 mainChanged, 1 videoUri, 2
     * hideDesc, 3 feedItem. True tells the base class to schedule a rebind; an unknown slot
     * returns false and nothing happens.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMainChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVideoUri((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
            case 2 :
                return onChangeViewModelHideDesc((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelFeedItem((androidx.lifecycle.MutableLiveData<data.model.feed.CapshotFeedItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its slot's bit only when fieldId is 0, the id a LiveData value change
     * arrives with; e.g. a new feedItem value sets 0x8, which hits mask 0x188 and rebinds every
     * feed-item view.
     */
    private boolean onChangeViewModelMainChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMainChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoUri(androidx.lifecycle.MutableLiveData<android.net.Uri> ViewModelVideoUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHideDesc(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHideDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedItem(androidx.lifecycle.MutableLiveData<data.model.feed.CapshotFeedItem> ViewModelFeedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change arriving mid-pass sets fresh bits
     * and triggers another pass instead of being lost. Values are computed only inside blocks
     * whose masks hit, and the view writes below test the same masks, so a view is written only
     * when its inputs were just computed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScreenUtils screenUtils = mScreenUtils;
        ToolTipConfig descriptionToolTipConfig = mDescriptionToolTipConfig;
        FeedItemViewModel viewModel = mViewModel;
        // read ContentType.Video.value
        int videoContentType = ((dirtyFlags & 0x188L) != 0) ? ContentType.Video.getValue() : 0;
        int likeAnimVisibility = 0;
        Uri viewModelVideoUriGetValue = null;
        int viewModelHideDescViewGONEViewVISIBLE = 0;
        CapshotFeedItem viewModelFeedItemGetValue = null;
        DiscoverViewModel.FeedType feedType = null;
        Capshot main = null;
        Capshot preview0 = null;
        Capshot preview1 = null;
        Capshot preview2 = null;
        String preview1PreviewUrl = null;
        String preview2PreviewUrl = null;
        String preview3PreviewUrl = null;
        String mainImageUrl = null;
        String mainDesc = null;
        String userName = null;
        String profileImageUrl = null;
        String profileImagePreviewUrl = null;
        boolean previewsEmpty = false;
        int discoverVisibility = 0;
        int followingVisibility = 0;
        int notFollowingVisibility = 0;
        int moreTextVisibility = 0;
        int videoVisibility = 0;
        Drawable likeDrawable = null;
        Drawable descBtnDrawable = null;
        Drawable preview0Background = null;
        Drawable preview1Background = null;
        Drawable preview2Background = null;

        // 0x18f covers the full-rebind bit, the view-model bit and the four LiveData bits; a
        // tooltip-only or ScreenUtils-only change skips all model reads.
        if ((dirtyFlags & 0x18fL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {
                    MutableLiveData<Boolean> viewModelMainChanged = null;

                    if (viewModel != null) {
                        // read viewModel.mainChanged
                        viewModelMainChanged = viewModel.getMainChanged();
                    }
                    // Registering is needed even for null: it drops the observer on the previous
                    // view model's LiveData, so an old item can no longer mark this binding dirty.
                    updateLiveDataRegistration(0, viewModelMainChanged);

                    // read safeUnbox(viewModel.mainChanged.getValue())
                    boolean viewModelMainChangedGetValue = ViewDataBinding.safeUnbox(viewModelMainChanged != null ? viewModelMainChanged.getValue() : null);
                    if(viewModelMainChangedGetValue) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }

                    // The like animation ends up INVISIBLE whichever value mainChanged holds; that
                    // value only sets a branch bit in the local copy of the flags.
                    likeAnimVisibility = View.INVISIBLE;
            }

                if ((dirtyFlags & 0x182L) != 0) {
                        MutableLiveData<Uri> viewModelVideoUri = null;

                        if (viewModel != null) {
                            // read viewModel.videoUri
                            viewModelVideoUri = viewModel.getVideoUri();
                        }
                        updateLiveDataRegistration(1, viewModelVideoUri);


                        // With no view model or no videoUri LiveData the Uri stays null, and
                        // playUriExo receives null.
                        if (viewModelVideoUri != null) {
                            // read viewModel.videoUri.getValue()
                            viewModelVideoUriGetValue = viewModelVideoUri.getValue();
                        }
                }

                if ((dirtyFlags & 0x184L) != 0) {
                        MutableLiveData<Boolean> viewModelHideDesc = null;

                        if (viewModel != null) {
                            // read viewModel.hideDesc
                            viewModelHideDesc = viewModel.getHideDesc();
                        }
                        // Slot 2 ties hideDesc changes to bit 0x4 through
                        // onChangeViewModelHideDesc.
                        updateLiveDataRegistration(2, viewModelHideDesc);

                        // read safeUnbox(viewModel.hideDesc.getValue())
                        boolean viewModelHideDescGetValue = ViewDataBinding.safeUnbox(viewModelHideDesc != null ? viewModelHideDesc.getValue() : null);
                        if(viewModelHideDescGetValue) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }


                        // read safeUnbox(viewModel.hideDesc.getValue()) ? View.GONE : View.VISIBLE
                        viewModelHideDescViewGONEViewVISIBLE = ((viewModelHideDescGetValue) ? (View.GONE) : (View.VISIBLE));
                }

                // Every feed-item-derived value is computed in this one block, so all of them
                // refresh together whenever the feed item, the view model or everything changes.
                if ((dirtyFlags & 0x188L) != 0) {
                        MutableLiveData<CapshotFeedItem> viewModelFeedItem = null;

                        if (viewModel != null) {
                            // read viewModel.feedItem
                            viewModelFeedItem = viewModel.getFeedItem();
                        }
                        updateLiveDataRegistration(3, viewModelFeedItem);


                        if (viewModelFeedItem != null) {
                            // read viewModel.feedItem.getValue()
                            viewModelFeedItemGetValue = viewModelFeedItem.getValue();
                        }

                        int responseCount = 0;
                        List<Capshot> previews = null;
                        // With no feed item every derived value keeps its default: responseCount
                        // 0, feedType null, previews and main null.
                        if (viewModelFeedItemGetValue != null) {
                            // read viewModel.feedItem.getValue().getResponseCount()
                            responseCount = viewModelFeedItemGetValue.getResponseCount();
                            // read viewModel.feedItem.getValue().getPreviews()
                            previews = viewModelFeedItemGetValue.getPreviews();
                            // read viewModel.feedItem.getValue().getFeedType()
                            feedType = viewModelFeedItemGetValue.getFeedType();
                            // read viewModel.feedItem.getValue().getMain()
                            main = viewModelFeedItemGetValue.getMain();
                        }

                        // Example: responseCount 4 gives true and moreText VISIBLE; 3 or fewer,
                        // including the default 0, gives GONE.
                        boolean hasMoreResponses = responseCount > 3;
                        // A null feedType matches neither type, so the Discover-only container is
                        // GONE while descBtn and mboundView27 stay VISIBLE.
                        boolean isDiscover = feedType == DiscoverViewModel.FeedType.Discover;
                        boolean isFollowing = feedType == DiscoverViewModel.FeedType.Following;
                        if(hasMoreResponses) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                        if(isDiscover) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                        if(isFollowing) {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x20000000L;
                        }

                        Capshot preview3 = null;
                        int previewsSize = 0;
                        if (previews != null) {
                            // read collections.get(viewModel.feedItem.getValue().getPreviews(), n)
                            preview3 = getFromList(previews, 3);
                            preview0 = getFromList(previews, 0);
                            preview2 = getFromList(previews, 2);
                            previewsSize = previews.size();
                            preview1 = getFromList(previews, 1);
                        }

                        Image mainImageContent = null;
                        boolean mainLikedByMe = false;
                        User mainUser = null;
                        String mainId = null;
                        // Without a main capshot its fields stay null or false; mainLikedByMe
                        // false picks the reactions_action drawable.
                        if (main != null) {
                            mainImageContent = main.getImage();
                            mainDesc = main.getDesc();
                            mainLikedByMe = main.isLikedByMe();
                            mainUser = main.getUser();
                            mainId = main.getId();
                        }
                        if(mainLikedByMe) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }

                        moreTextVisibility = ((hasMoreResponses) ? (View.VISIBLE) : (View.GONE));
                        discoverVisibility = ((isDiscover) ? (View.VISIBLE) : (View.GONE));
                        notFollowingVisibility = ((isFollowing) ? (View.GONE) : (View.VISIBLE));
                        followingVisibility = ((isFollowing) ? (View.VISIBLE) : (View.GONE));
                        // A null or empty previews list both count as empty, which later makes the
                        // first preview slot show the main image.
                        previewsEmpty = previewsSize == 0;
                        // read viewModel.feedItem.getValue().getMain().isLikedByMe() ? @drawable/ic_reaction_active_color_32 : @drawable/reactions_action
                        likeDrawable = getDrawableFromResource(this.mboundView28,
                            mainLikedByMe ? R.drawable.ic_reaction_active_color_32 : R.drawable.reactions_action);
                        // Bit 0x200 set here is read below to decide whether preview 0's image URL
                        // is fetched.
                        if(previewsEmpty) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }

                        // Preview 3 needs only its image, since it gets no highlight background
                        // and so no id comparison.
                        Image preview3Image = preview3 != null ? preview3.getImage() : null;
                        String preview0Id = preview0 != null ? preview0.getId() : null;
                        String preview2Id = null;
                        Image preview2Image = null;
                        if (preview2 != null) {
                            preview2Id = preview2.getId();
                            preview2Image = preview2.getImage();
                        }
                        String preview1Id = null;
                        Image preview1Image = null;
                        if (preview1 != null) {
                            preview1Id = preview1.getId();
                            preview1Image = preview1.getImage();
                        }
                        int mainContentType = 0;
                        if (mainImageContent != null) {
                            mainContentType = mainImageContent.getContentType();
                            mainImageUrl = mainImageContent.getUrl();
                        }
                        // A null description has length 0, the same as an empty string, so both
                        // pick desc_hide.
                        int mainDescLength = mainDesc != null ? mainDesc.length() : 0;
                        Image profileImage = null;
                        if (mainUser != null) {
                            // read viewModel.feedItem.getValue().getMain().getUser().getUserName()
                            userName = mainUser.getUserName();
                            // read viewModel.feedItem.getValue().getMain().getUser().getProfileImage()
                            profileImage = mainUser.getProfileImage();
                        }
                        preview3PreviewUrl = preview3Image != null ? preview3Image.getPreviewUrl() : null;

                        // the preview showing the current main capshot gets a highlighted background
                        boolean preview0IsMain = preview0Id != null && preview0Id.equals(mainId);
                        if(preview0IsMain) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                        // Same test as for preview 0: both ids must be non-null and equal, so a
                        // null main id leaves every slot unhighlighted.
                        boolean preview2IsMain = preview2Id != null && preview2Id.equals(mainId);
                        if(preview2IsMain) {
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                        }
                        preview2PreviewUrl = preview2Image != null ? preview2Image.getPreviewUrl() : null;
                        boolean preview1IsMain = preview1Id != null && preview1Id.equals(mainId);
                        if(preview1IsMain) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                        preview1PreviewUrl = preview1Image != null ? preview1Image.getPreviewUrl() : null;
                        // Compares the main image's content type with ContentType.Video's value;
                        // when main has no image the type stays 0.
                        boolean mainIsVideo = mainContentType == videoContentType;
                        boolean mainDescEmpty = mainDescLength == 0;
                        if(mainIsVideo) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                        if(mainDescEmpty) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                        // Both profile URLs stay null without a profile image; mboundView2
                        // receives the preview URL and mboundView23 the full URL.
                        if (profileImage != null) {
                            profileImageUrl = profileImage.getUrl();
                            profileImagePreviewUrl = profileImage.getPreviewImageUrl();
                        }

                        // Only the first three slots get backgrounds. Example: if preview 1's id
                        // equals main's id, mboundView15 gets rounded_8_red while mboundView12 and
                        // mboundView18 get transparent.
                        preview0Background = preview0IsMain ? getDrawableFromResource(this.mboundView12, R.drawable.rounded_8_red)
                                : getDrawableFromResource(this.mboundView12, R.drawable.transparent);
                        preview2Background = preview2IsMain ? getDrawableFromResource(this.mboundView18, R.drawable.rounded_8_red)
                                : getDrawableFromResource(this.mboundView18, R.drawable.transparent);
                        preview1Background = preview1IsMain ? getDrawableFromResource(this.mboundView15, R.drawable.rounded_8_red)
                                : getDrawableFromResource(this.mboundView15, R.drawable.transparent);
                        // A video main shows both mboundView11 and videoBufferPerc; any other type
                        // hides them with GONE.
                        videoVisibility = ((mainIsVideo) ? (View.VISIBLE) : (View.GONE));
                        descBtnDrawable = getDrawableFromResource(this.descBtn,
                            mainDescEmpty ? R.drawable.desc_hide : R.drawable.desc_show);
                }
        }
        // batch finished

        String preview0PreviewUrl = null;
        // Bit 0x200 is set above only when previews is non-empty, so otherwise preview0PreviewUrl
        // stays null.
        if ((dirtyFlags & 0x200L) != 0) {

                Image preview0Image = null;
                if (preview0 != null) {
                    // read collections.get(viewModel.feedItem.getValue().getPreviews(), 0).getImage()
                    preview0Image = preview0.getImage();
                }
                if (preview0Image != null) {
                    preview0PreviewUrl = preview0Image.getPreviewUrl();
                }
        }

        String feedPreview1Url = null;
        // Example: with no feed item previewsEmpty is true and mainImageUrl null, so the first
        // slot gets null; with two previews it gets preview 0's preview URL.
        if ((dirtyFlags & 0x188L) != 0) {
            // without previews the first slot shows the main image
            feedPreview1Url = previewsEmpty ? mainImageUrl : preview0PreviewUrl;
        }
        // 0x120 is a full rebind or a new tooltip config; showToolTip always receives the current
        // config, which may be null.
        if ((dirtyFlags & 0x120L) != 0) {

                    BindingAdaptersKt.showToolTip(this.descBtn, descriptionToolTipConfig);
        }
        // Listeners are attached only on a full rebind; they carry no data and read mViewModel and
        // mScreenUtils when tapped, so data changes need no reattachment. Ids: mboundView1 1,
        // mboundView4 2, feedPreview1 to feedPreview3 3 to 5, previewImage4 6, moreText 7,
        // mboundView23 8, mboundView24 9, descBtn 10.
        if ((dirtyFlags & 0x100L) != 0) {

                this.descBtn.setOnClickListener(mCallback58);
                this.feedPreview1.setOnClickListener(mCallback51);
                this.feedPreview2.setOnClickListener(mCallback52);
                this.feedPreview3.setOnClickListener(mCallback53);
                this.mboundView1.setOnClickListener(mCallback49);
                this.mboundView23.setOnClickListener(mCallback56);
                this.mboundView24.setOnClickListener(mCallback57);
                this.mboundView4.setOnClickListener(mCallback50);
                this.moreText.setOnClickListener(mCallback55);
                this.previewImage4.setOnClickListener(mCallback54);
        }
        // All feed-item views share mask 0x188, so a new feed item value that differs only in
        // isLikedByMe still passes every image URL to the adapters again.
        if ((dirtyFlags & 0x188L) != 0) {

                ImageViewBindingAdapter.setImageDrawable(this.descBtn, descBtnDrawable);
                // descBtn and mboundView27 are hidden in the Following feed, mboundView9 is shown
                // only there, and mboundView1 only in Discover.
                this.descBtn.setVisibility(notFollowingVisibility);
                FeedBindingAdaptersKt.setPreviewImage(this.feedPreview1, feedPreview1Url, (Boolean) null);
                FeedBindingAdaptersKt.setPreviewImage(this.feedPreview2, preview1PreviewUrl, (Boolean) null);
                FeedBindingAdaptersKt.setPreviewImage(this.feedPreview3, preview2PreviewUrl, (Boolean) null);
                FeedBindingAdaptersKt.setFeedImage(this.mainImage, mainImageUrl);
                this.mboundView1.setVisibility(discoverVisibility);
                TextViewBindingAdapter.setText(this.mboundView10, mainDesc);
                this.mboundView11.setVisibility(videoVisibility);
                ViewBindingAdapter.setBackground(this.mboundView12, preview0Background);
                BindingAdaptersKt.setTypeIcon(this.mboundView14, preview0);
                ViewBindingAdapter.setBackground(this.mboundView15, preview1Background);
                BindingAdaptersKt.setTypeIcon(this.mboundView17, preview1);
                ViewBindingAdapter.setBackground(this.mboundView18, preview2Background);
                BindingAdaptersKt.loadProfileImage(this.mboundView2, profileImagePreviewUrl);
                BindingAdaptersKt.setTypeIcon(this.mboundView20, preview2);
                BindingAdaptersKt.loadProfileImage(this.mboundView23, profileImageUrl);
                TextViewBindingAdapter.setText(this.mboundView24, userName);
                // handleFollowingDesc receives the whole feed item, which is null when there is no
                // view model or value.
                FeedBindingAdaptersKt.handleFollowingDesc(this.mboundView25, viewModelFeedItemGetValue);
                this.mboundView27.setVisibility(notFollowingVisibility);
                ImageViewBindingAdapter.setImageDrawable(this.mboundView28, likeDrawable);
                TextViewBindingAdapter.setText(this.mboundView3, userName);
                // The card's corner radius follows the feed type, including the null type of an
                // absent feed item.
                FeedBindingAdaptersKt.setFeedCardCornerRadius(this.mboundView5, feedType);
                BindingAdaptersKt.setTypeIcon(this.mboundView9, main);
                this.mboundView9.setVisibility(followingVisibility);
                this.moreText.setVisibility(moreTextVisibility);
                // previewImage4 is the only preview slot passed true as the third argument; the
                // other three pass a null Boolean.
                FeedBindingAdaptersKt.setPreviewImage(this.previewImage4, preview3PreviewUrl, true);
                BindingAdaptersKt.setIsLocked(this.remixIcon, main, "remix");
                BindingAdaptersKt.setIsLocked(this.replyIcon, main, "reply");
                this.videoBufferPerc.setVisibility(videoVisibility);
        }
        // Mask 0x181 ties the like animation to mainChanged, the view model or a full rebind.
        if ((dirtyFlags & 0x181L) != 0) {

                this.likeAnim.setVisibility(likeAnimVisibility);
        }
        // Description visibility follows only hideDesc, so toggling it leaves the description text
        // and the other views untouched.
        if ((dirtyFlags & 0x184L) != 0) {

                this.mboundView10.setVisibility(viewModelHideDescViewGONEViewVISIBLE);
        }
        // playUriExo runs on any videoUri change, with null when the view model, its LiveData or
        // its value is null.
        if ((dirtyFlags & 0x182L) != 0) {

                FeedBindingAdaptersKt.playUriExo(this.videoPlayerView, viewModelVideoUriGetValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies fields into locals first, so a setter on another thread cannot swap
        // them between check and use. Every step of the chain is null-checked, so a tap with no
        // view model, feed item, main capshot or user does nothing.
        switch(sourceId) {
            // Id 1 from mboundView1, like ids 8 and 9, opens the main capshot's user profile and
            // needs both ScreenUtils and the view model.
            case 1: {
                // localize variables for thread safety
                ScreenUtils screenUtils = mScreenUtils;
                FeedItemViewModel viewModel = mViewModel;

                // screenUtils != null && viewModel != null
                if (screenUtils != null && viewModel != null) {
                    // read viewModel.feedItem
                    MutableLiveData<CapshotFeedItem> viewModelFeedItem = viewModel.getFeedItem();
                    if (viewModelFeedItem != null) {
                        CapshotFeedItem viewModelFeedItemGetValue = viewModelFeedItem.getValue();
                        if (viewModelFeedItemGetValue != null) {
                            Capshot main = viewModelFeedItemGetValue.getMain();
                            if (main != null) {
                                User mainUser = main.getUser();
                                if (mainUser != null) {
                                    screenUtils.openUserProfile(getRoot().getContext(), mainUser.getUserId());
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 2 from mboundView4, like id 7 from moreText, opens the dedicated screen for
            // main's id.
            case 2: {
                // localize variables for thread safety
                ScreenUtils screenUtils = mScreenUtils;
                FeedItemViewModel viewModel = mViewModel;

                // screenUtils != null && viewModel != null
                if (screenUtils != null && viewModel != null) {
                    // read viewModel.feedItem
                    MutableLiveData<CapshotFeedItem> viewModelFeedItem = viewModel.getFeedItem();
                    if (viewModelFeedItem != null) {
                        CapshotFeedItem viewModelFeedItemGetValue = viewModelFeedItem.getValue();
                        if (viewModelFeedItemGetValue != null) {
                            Capshot main = viewModelFeedItemGetValue.getMain();
                            if (main != null) {
                                screenUtils.openDedicated(getRoot().getContext(), main.getId());
                            }
                        }
                    }
                }
                break;
            }
            // Ids 3 to 6 make preview 0 to 3 the main capshot. getFromList yields null for a
            // missing index, so with an empty list tapping feedPreview1, which then shows the main
            // image, calls setMain(null).
            case 3: {
                // localize variables for thread safety
                FeedItemViewModel viewModel = mViewModel;

                // viewModel != null
                if (viewModel != null) {
                    // read viewModel.feedItem
                    MutableLiveData<CapshotFeedItem> viewModelFeedItem = viewModel.getFeedItem();
                    if (viewModelFeedItem != null) {
                        CapshotFeedItem viewModelFeedItemGetValue = viewModelFeedItem.getValue();
                        if (viewModelFeedItemGetValue != null) {
                            List<Capshot> previews = viewModelFeedItemGetValue.getPreviews();
                            if (previews != null) {
                                viewModel.setMain(getFromList(previews, 0));
                            }
                        }
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                FeedItemViewModel viewModel = mViewModel;

                // viewModel != null
                if (viewModel != null) {
                    // read viewModel.feedItem
                    MutableLiveData<CapshotFeedItem> viewModelFeedItem = viewModel.getFeedItem();
                    if (viewModelFeedItem != null) {
                        CapshotFeedItem viewModelFeedItemGetValue = viewModelFeedItem.getValue();
                        if (viewModelFeedItemGetValue != null) {
                            List<Capshot> previews = viewModelFeedItemGetValue.getPreviews();
                            if (previews != null) {
                                viewModel.setMain(getFromList(previews, 1));
                            }
                        }
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                FeedItemViewModel viewModel = mViewModel;

                // viewModel != null
                if (viewModel != null) {
                    // read viewModel.feedItem
                    MutableLiveData<CapshotFeedItem> viewModelFeedItem = viewModel.getFeedItem();
                    if (viewModelFeedItem != null) {
                        CapshotFeedItem viewModelFeedItemGetValue = viewModelFeedItem.getValue();
                        if (viewModelFeedItemGetValue != null) {
                            List<Capshot> previews = viewModelFeedItemGetValue.getPreviews();
                            if (previews != null) {
                                viewModel.setMain(getFromList(previews, 2));
                            }
                        }
                    }
                }
                break;
            }
            // Id 6 comes from previewImage4; with three or fewer previews index 3 is missing and
            // setMain receives null.
            case 6: {
                // localize variables for thread safety
                FeedItemViewModel viewModel = mViewModel;

                // viewModel != null
                if (viewModel != null) {
                    // read viewModel.feedItem
                    MutableLiveData<CapshotFeedItem> viewModelFeedItem = viewModel.getFeedItem();
                    if (viewModelFeedItem != null) {
                        CapshotFeedItem viewModelFeedItemGetValue = viewModelFeedItem.getValue();
                        if (viewModelFeedItemGetValue != null) {
                            List<Capshot> previews = viewModelFeedItemGetValue.getPreviews();
                            if (previews != null) {
                                viewModel.setMain(getFromList(previews, 3));
                            }
                        }
                    }
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                ScreenUtils screenUtils = mScreenUtils;
                FeedItemViewModel viewModel = mViewModel;

                // screenUtils != null && viewModel != null
                if (screenUtils != null && viewModel != null) {
                    // read viewModel.feedItem
                    MutableLiveData<CapshotFeedItem> viewModelFeedItem = viewModel.getFeedItem();
                    if (viewModelFeedItem != null) {
                        CapshotFeedItem viewModelFeedItemGetValue = viewModelFeedItem.getValue();
                        if (viewModelFeedItemGetValue != null) {
                            Capshot main = viewModelFeedItemGetValue.getMain();
                            if (main != null) {
                                screenUtils.openDedicated(getRoot().getContext(), main.getId());
                            }
                        }
                    }
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                ScreenUtils screenUtils = mScreenUtils;
                FeedItemViewModel viewModel = mViewModel;

                // screenUtils != null && viewModel != null
                if (screenUtils != null && viewModel != null) {
                    // read viewModel.feedItem
                    MutableLiveData<CapshotFeedItem> viewModelFeedItem = viewModel.getFeedItem();
                    if (viewModelFeedItem != null) {
                        CapshotFeedItem viewModelFeedItemGetValue = viewModelFeedItem.getValue();
                        if (viewModelFeedItemGetValue != null) {
                            Capshot main = viewModelFeedItemGetValue.getMain();
                            if (main != null) {
                                User mainUser = main.getUser();
                                if (mainUser != null) {
                                    screenUtils.openUserProfile(getRoot().getContext(), mainUser.getUserId());
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                ScreenUtils screenUtils = mScreenUtils;
                FeedItemViewModel viewModel = mViewModel;

                // screenUtils != null && viewModel != null
                if (screenUtils != null && viewModel != null) {
                    // read viewModel.feedItem
                    MutableLiveData<CapshotFeedItem> viewModelFeedItem = viewModel.getFeedItem();
                    if (viewModelFeedItem != null) {
                        CapshotFeedItem viewModelFeedItemGetValue = viewModelFeedItem.getValue();
                        if (viewModelFeedItemGetValue != null) {
                            Capshot main = viewModelFeedItemGetValue.getMain();
                            if (main != null) {
                                User mainUser = main.getUser();
                                if (mainUser != null) {
                                    screenUtils.openUserProfile(getRoot().getContext(), mainUser.getUserId());
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Id 10 from descBtn toggles the description through the view model alone and needs no
            // ScreenUtils.
            case 10: {
                // localize variables for thread safety
                FeedItemViewModel viewModel = mViewModel;

                // viewModel != null
                if (viewModel != null) {

                    // viewModel.toggleDescriptionShow()
                    viewModel.toggleDescriptionShow();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
