/*
 * Binds the profile screen to a ProfileViewModel, a UiUtils and a UserRelationType, and passes the
 * last two on to an included follow toggle binding. Each setter and each LiveData observer ORs a
 * bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits
 * under the lock. It works out texts and visibility from the view model's user, isMe and
 * load-error state, adding branch bits to its local copy so later steps know which values to
 * compute, and writes only the views whose source bits are set. A click on the follow area reaches
 * _internalCallbackOnClick, which calls the view model's followClick.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belvalia.capshot.R;

import util.BindingAdaptersKt;

/**
 * Implementing the callback Listener lets the click listener built in the constructor call back
 * into _internalCallbackOnClick.
 */
public class ProfileFragmentBindingImpl extends ProfileFragmentBinding implements belvalia.capshot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 27 binding slots; slot 9 holds the follow_unfollow_toggle include, whose
        // binding object is stored at slot 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(9, 
            new String[] {"follow_unfollow_toggle"},
            new int[] {13},
            new int[] {R.layout.follow_unfollow_toggle});
        // Views that have an id but no expression get slots 14 to 26, so mapBindings can place
        // them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 14);
        sViewsWithIds.put(R.id.profileScrollView, 15);
        sViewsWithIds.put(R.id.capshotsCountBtn, 16);
        sViewsWithIds.put(R.id.followersBtn, 17);
        sViewsWithIds.put(R.id.followingBtn, 18);
        sViewsWithIds.put(R.id.previewCapshotsContainer, 19);
        sViewsWithIds.put(R.id.previewCapshot1, 20);
        sViewsWithIds.put(R.id.previewCapshot2, 21);
        sViewsWithIds.put(R.id.previewCapshot3, 22);
        sViewsWithIds.put(R.id.previewCapshot4, 23);
        sViewsWithIds.put(R.id.lastPreviewOverlay, 24);
        sViewsWithIds.put(R.id.capshotsCountText, 25);
        sViewsWithIds.put(R.id.profileOverlayFragment, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Binding of the included follow toggle; this class drives its variables, lifecycle owner,
     * invalidation and pending state.
     */
    @Nullable
    private final belvalia.capshot.databinding.FollowUnfollowToggleBinding mboundView9;
    /**
     * One shared click listener for the follow area; its source id 1 is passed back to
     * _internalCallbackOnClick, which does not use the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public ProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 27 views or included
        // bindings, indexed as set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields: slot 0 for isLoadError and slot 1 for the user
        // LiveData.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.ScrollView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Each bound view's tag is reset to null once the view has been taken from the bindings
        // array.
        this.backBtn.setTag(null);
        this.editBioBtn.setTag(null);
        this.followUi.setTag(null);
        this.inviteFriendsBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (belvalia.capshot.databinding.FollowUnfollowToggleBinding) bindings[13];
        // Marks the include as contained by this binding.
        setContainedBinding(this.mboundView9);
        this.profileImageView.setTag(null);
        this.userSettingsBtn.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback24 = new belvalia.capshot.generated.callback.OnClickListener(this, 1);
        // Starts with a full rebind, so the first executeBindings pass writes every view and
        // attaches the click listener, which is set only then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 instead of OR-ing is enough, because the masks 0xc3, 0xc2, 0xc0,
                // 0x88, 0x84 and 0x80 all include it, so every block runs.
                mDirtyFlags = 0x80L;
        }
        // The include keeps its own dirty state, so it has to be invalidated separately.
        mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending here.
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numeric id selects the variable; an unknown id changes nothing and returns false.
        if (9 == variableId) {
            setUtils((ui.util.UiUtils) variable);
        }
        else if (1 == variableId) {
            setRelationType((data.model.user.utils.UserRelationType) variable);
        }
        else if (13 == variableId) {
            setGridOptimizeHandler((util.performance.opthandlers.ListOptimizationConfig) variable);
        }
        else if (56 == variableId) {
            setBuddyListToolTipConfig((ui.util.configs.ToolTipConfig) variable);
        }
        else if (71 == variableId) {
            setViewModel((ui.tabs.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 only drives forwarding to the include.
     */
    public void setUtils(@Nullable ui.util.UiUtils Utils) {
        this.mUtils = Utils;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x8 only forwards the value to the include; no view in this layout reads it.
     */
    public void setRelationType(@Nullable data.model.user.utils.UserRelationType RelationType) {
        this.mRelationType = RelationType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Only stored: no dirty bit is set, no rebind is requested, and executeBindings never reads
     * this field.
     */
    public void setGridOptimizeHandler(@Nullable util.performance.opthandlers.ListOptimizationConfig GridOptimizeHandler) {
        this.mGridOptimizeHandler = GridOptimizeHandler;
    }
    /**
     * Only stored, like the grid handler; no view reads it.
     */
    public void setBuddyListToolTipConfig(@Nullable ui.util.configs.ToolTipConfig BuddyListToolTipConfig) {
        this.mBuddyListToolTipConfig = BuddyListToolTipConfig;
    }
    /**
     * Bit 0x40 is part of every view-model mask, so a new view model re-reads user, isMe and load
     * error and re-registers both LiveData observers.
     */
    public void setViewModel(@Nullable ui.tabs.profile.ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so the include's LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots used with updateLiveDataRegistration: 0 is isLoadError,
        // 1 is the user.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoadError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMutableUser((androidx.lifecycle.MutableLiveData<data.model.user.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoadError, int fieldId) {
        // Only fieldId 0 marks the binding dirty; returning true makes the base class schedule a
        // rebind, and false ignores the change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMutableUser(androidx.lifecycle.MutableLiveData<data.model.user.User> ViewModelMutableUser, int fieldId) {
        // A new user value sets 0x2, which selects the user blocks but not the isMe block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive while views are written
        // set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ui.util.UiUtils utils = mUtils;
        data.model.user.utils.UserRelationType relationType = mRelationType;
        ui.tabs.profile.ProfileViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoadError = null;
        boolean viewModelIsLoadErrorSafeUnbox = false;
        androidx.lifecycle.MutableLiveData<data.model.user.User> viewModelMutableUser = null;
        data.model.user.User viewModelMutableUserValue = null;
        java.lang.String viewModelMutableUserUserName = null;
        data.model.content.Image viewModelMutableUserProfileImage = null;
        java.lang.String viewModelMutableUserBio = null;
        java.lang.String viewModelMutableUserFullName = null;
        java.lang.String userNameText = null;
        java.lang.String profileImageUrl = null;
        boolean viewModelMutableUserBioIsEmpty = false;
        boolean viewModelIsMe = false;
        boolean viewModelIsNotMe = false;
        int userSettingsBtnVisibility = 0;
        int effNoOfCapshots = 0;
        boolean effNoOfCapshotsIsZero = false;
        int noOfFollowings = 0;
        boolean noOfFollowingsIsZero = false;
        int noOfFollowers = 0;
        boolean noOfFollowersIsZero = false;
        boolean showAddBioHint = false;
        java.lang.String effNoOfCapshotsText = null;
        java.lang.String noOfFollowingsText = null;
        java.lang.String noOfFollowersText = null;
        java.lang.String bioText = null;

        // Runs when load error, user, view model or full rebind is dirty.
        if ((dirtyFlags & 0xc3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoadError()
                    viewModelIsLoadError = viewModel.isLoadError();
                }
                // Registration also runs with null, so the observer on a previous view model's
                // LiveData is dropped.
                updateLiveDataRegistration(0, viewModelIsLoadError);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoadError().getValue())
                viewModelIsLoadErrorSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadError != null ? viewModelIsLoadError.getValue() : null);
            // after a load error the counters are checked for zero
            if (viewModelIsLoadErrorSafeUnbox) {
                    // With an error, bits 0x800, 0x80000 and 0x200000 ask for the followings,
                    // capshot and follower counts to be read in the block guarded by 0x280800.
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
            }

            // Skipped when only isLoadError changed, since nothing here depends on it.
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMutableUser()
                    viewModelMutableUser = viewModel.getMutableUser();
                }
                updateLiveDataRegistration(1, viewModelMutableUser);

                if (viewModelMutableUser != null) {
                    // read viewModel.getMutableUser().getValue()
                    viewModelMutableUserValue = viewModelMutableUser.getValue();
                }

                if (viewModelMutableUserValue != null) {
                    viewModelMutableUserUserName = viewModelMutableUserValue.getUserName();
                    viewModelMutableUserProfileImage = viewModelMutableUserValue.getProfileImage();
                    viewModelMutableUserBio = viewModelMutableUserValue.getBio();
                    viewModelMutableUserFullName = viewModelMutableUserValue.getFullName();
                }

                // A null user or user name gives the text "@null", because Java string
                // concatenation writes null that way.
                userNameText = ("@") + (viewModelMutableUserUserName);
                if (viewModelMutableUserProfileImage != null) {
                    profileImageUrl = viewModelMutableUserProfileImage.getUrl();
                }

                // A null bio counts as empty: its length is taken as 0, so a null bio and "" both
                // set 0x20000.
                viewModelMutableUserBioIsEmpty = ((viewModelMutableUserBio != null ? viewModelMutableUserBio.length() : 0)) == (0);
                if (viewModelMutableUserBioIsEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

            // isMe is a plain call, not observed LiveData, so it is re-read only for a new view
            // model or a full rebind.
            if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isMe()
                    viewModelIsMe = viewModel.isMe();
                }

                viewModelIsNotMe = !viewModelIsMe;
                dirtyFlags |= viewModelIsMe ? 0x8000L : 0x4000L;
                userSettingsBtnVisibility = (viewModelIsMe) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // Reached only after a load error, because only that branch sets these bits; the user is
        // read again because the block above is skipped when only isLoadError changed.
        if ((dirtyFlags & 0x280800L) != 0) {

                if (viewModel != null) {
                    viewModelMutableUser = viewModel.getMutableUser();
                }
                updateLiveDataRegistration(1, viewModelMutableUser);
                if (viewModelMutableUser != null) {
                    viewModelMutableUserValue = viewModelMutableUser.getValue();
                }

            if ((dirtyFlags & 0x80000L) != 0) {
                if (viewModelMutableUserValue != null) {
                    effNoOfCapshots = viewModelMutableUserValue.getEffNoOfCapshots();
                }
                // Example: a user with 0 effective capshots after a load error sets
                // effNoOfCapshotsIsZero, which later shows "-".
                effNoOfCapshotsIsZero = effNoOfCapshots == 0;
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (viewModelMutableUserValue != null) {
                    noOfFollowings = viewModelMutableUserValue.getNoOfFollowings();
                }
                noOfFollowingsIsZero = noOfFollowings == 0;
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                if (viewModelMutableUserValue != null) {
                    noOfFollowers = viewModelMutableUserValue.getNoOfFollowers();
                }
                noOfFollowersIsZero = noOfFollowers == 0;
            }
        }
        // When only the user changed, the isMe block was skipped and viewModelIsMe is still false,
        // so it is read here for the empty-bio hint.
        if ((dirtyFlags & 0x20000L) != 0 && viewModel != null) {
            viewModelIsMe = viewModel.isMe();
        }
        if ((dirtyFlags & 0xc3L) != 0) {
            // Without a load error the zero flags are forced false, so 0 followers show "0"; after
            // a load error they show "-".
            if (!viewModelIsLoadErrorSafeUnbox) {
                noOfFollowingsIsZero = false;
                effNoOfCapshotsIsZero = false;
                noOfFollowersIsZero = false;
            }
            // Each count gets either a zero bit or a text bit; the text bits 0x400000, 0x100 and
            // 0x1000 choose which counts are formatted below.
            if (noOfFollowingsIsZero) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
            if (effNoOfCapshotsIsZero) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            if (noOfFollowersIsZero) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // the hint is only shown on the own profile with an empty bio
            showAddBioHint = viewModelMutableUserBioIsEmpty && viewModelIsMe;
            dirtyFlags |= showAddBioHint ? 0x2000000L : 0x1000000L;
        }
        // Any count not marked zero is formatted, reading the user again so the current value is
        // used even when earlier blocks did not run.
        if ((dirtyFlags & 0x401100L) != 0) {

                if (viewModel != null) {
                    viewModelMutableUser = viewModel.getMutableUser();
                }
                updateLiveDataRegistration(1, viewModelMutableUser);
                if (viewModelMutableUser != null) {
                    viewModelMutableUserValue = viewModelMutableUser.getValue();
                }

            if ((dirtyFlags & 0x100L) != 0) {
                // With no user the local count is used, which is 0 unless it was read above, so
                // the text becomes "0".
                effNoOfCapshotsText = String.valueOf(viewModelMutableUserValue != null ? viewModelMutableUserValue.getEffNoOfCapshots() : effNoOfCapshots);
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                noOfFollowingsText = String.valueOf(viewModelMutableUserValue != null ? viewModelMutableUserValue.getNoOfFollowings() : noOfFollowings);
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                noOfFollowersText = String.valueOf(viewModelMutableUserValue != null ? viewModelMutableUserValue.getNoOfFollowers() : noOfFollowers);
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Own profile with an empty bio shows the prompt; otherwise the bio itself, which may
            // be null or empty.
            bioText = showAddBioHint ? "Tap to add bio" : viewModelMutableUserBio;
        }
        // After a load error, a zero count replaces any formatted text with "-".
        if ((dirtyFlags & 0xc3L) != 0) {
            if (effNoOfCapshotsIsZero) {
                effNoOfCapshotsText = "-";
            }
            if (noOfFollowersIsZero) {
                noOfFollowersText = "-";
            }
            if (noOfFollowingsIsZero) {
                noOfFollowingsText = "-";
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {

                // The back button follows isNotMe, the invite button and settings button follow
                // isMe, and mboundView8 gets isMe through setNotIfBool.
                BindingAdaptersKt.setIfBool(this.backBtn, viewModelIsNotMe);
                BindingAdaptersKt.setIfBool(this.inviteFriendsBtn, viewModelIsMe);
                BindingAdaptersKt.setNotIfBool(this.mboundView8, viewModelIsMe);
                this.userSettingsBtn.setVisibility(userSettingsBtnVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editBioBtn, bioText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelMutableUserFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, userNameText);
            BindingAdaptersKt.loadProfileImage(this.profileImageView, profileImageUrl);
        }
        // Attached only on a full rebind; the listener reads mViewModel at click time, so swapping
        // the view model needs no new listener.
        if ((dirtyFlags & 0x80L) != 0) {

            this.followUi.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            // Capshot, follower and following counts go to mboundView10, 11 and 12.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, effNoOfCapshotsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, noOfFollowersText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, noOfFollowingsText);
        }
        // Forwarded when relationType changed or on a full rebind.
        if ((dirtyFlags & 0x88L) != 0) {

                this.mboundView9.setRelationType(relationType);
        }
        if ((dirtyFlags & 0x84L) != 0) {

                this.mboundView9.setUtils(utils);
        }
        // Runs the include's pending bindings in the same pass, so both update together.
        executeBindingsOn(mboundView9);
    }

    /**
     * Without a view model a click does nothing; the source id and view are not used.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        ui.tabs.profile.ProfileViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.followClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.isLoadError()
        0x2L: viewModel.getMutableUser()
        0x4L: utils
        0x8L: relationType
        0x40L: viewModel
        0x80L: full rebind
    */
}
