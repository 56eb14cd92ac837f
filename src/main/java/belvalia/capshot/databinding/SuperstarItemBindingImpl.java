/*
 * Fills the superstar_item views from the bound user, follower count and two CapshotMin items, and
 * sends four click sources to ScreenUtils navigation. Each setter stores its value, ORs in its own
 * dirty bit and requests a rebind. executeBindings later takes a snapshot of the bits, clears them
 * and refreshes only the views whose inputs changed. Bit 0x40 stands for a full refresh and also
 * triggers the one-time setup of click listeners and outline clipping. Invalidation, pending
 * checks, the lifecycle owner and execution are all passed on to the included toggle binding.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import util.BindingAdaptersKt;

public class SuperstarItemBindingImpl extends SuperstarItemBinding implements belvalia.capshot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 slots: the root and six views at 0 to 6, plus the included toggle at 7, which sits
        // inside the FrameLayout at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(4, 
            new String[] {"follow_unfollow_toggle"},
            new int[] {7},
            new int[] {belvalia.capshot.R.layout.follow_unfollow_toggle});
        // No view is found by id; each view is reached only through its slot.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mClickCallback1;
    private final android.view.View.OnClickListener mClickCallback2;
    private final android.view.View.OnClickListener mClickCallback4;
    private final android.view.View.OnClickListener mClickCallback3;

    public SuperstarItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SuperstarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the included toggle binding, which onFieldChange handles as
        // field 0.
        super(bindingComponent, root, 1
            , (belvalia.capshot.databinding.FollowUnfollowToggleBinding) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's tag is cleared once its reference is held here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback1 = new belvalia.capshot.generated.callback.OnClickListener(this, 1);
        mClickCallback2 = new belvalia.capshot.generated.callback.OnClickListener(this, 2);
        mClickCallback4 = new belvalia.capshot.generated.callback.OnClickListener(this, 4);
        mClickCallback3 = new belvalia.capshot.generated.callback.OnClickListener(this, 3);
        // Runs after the listeners are created, so the first executeBindings pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, yet every mask in executeBindings (0x42, 0x48, 0x50, 0x60,
                // 0x40) includes 0x40, so a full refresh updates every view.
                mDirtyFlags = 0x40L;
        }
        // The toggle is invalidated too, so a full refresh also reaches the included layout.
        socialInteractionWrapper.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this binding too.
        if (socialInteractionWrapper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each variable id is matched to the setter it calls. An id matching none of them returns
        // false, and a value of the wrong type makes the cast throw ClassCastException.
        if (97 == variableId) {
            setUser((data.model.user.User) variable);
        }
        else if (26 == variableId) {
            setScreenUtils((ui.util.ScreenUtils) variable);
        }
        else if (23 == variableId) {
            setNoOfFollowers((java.lang.Integer) variable);
        }
        else if (4 == variableId) {
            setCapshot1((data.model.user.network.CapshotMin) variable);
        }
        else if (6 == variableId) {
            setCapshot2((data.model.user.network.CapshotMin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable data.model.user.User User) {
        this.mUser = User;
        synchronized(this) {
            // 0x2 marks user; executeBindings tests it through mask 0x42 for the name and profile
            // image.
            mDirtyFlags |= 0x2L;
        }
        // Reports the change with the same id that setVariable uses for user.
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setScreenUtils(@Nullable ui.util.ScreenUtils ScreenUtils) {
        this.mScreenUtils = ScreenUtils;
        synchronized(this) {
            // No block in executeBindings tests 0x4, because screenUtils is read only when a click
            // happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setNoOfFollowers(@Nullable java.lang.Integer NoOfFollowers) {
        this.mNoOfFollowers = NoOfFollowers;
        synchronized(this) {
            // 0x8 drives only the follower text, through mask 0x48.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setCapshot1(@Nullable data.model.user.network.CapshotMin Capshot1) {
        this.mCapshot1 = Capshot1;
        synchronized(this) {
            // 0x10 drives only the first thumbnail, through mask 0x50.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setCapshot2(@Nullable data.model.user.network.CapshotMin Capshot2) {
        this.mCapshot2 = Capshot2;
        synchronized(this) {
            // 0x20 drives only the second thumbnail, through mask 0x60.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        socialInteractionWrapper.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toggle binding, is tracked; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSocialInteractionWrapper((belvalia.capshot.databinding.FollowUnfollowToggleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSocialInteractionWrapper(belvalia.capshot.databinding.FollowUnfollowToggleBinding SocialInteractionWrapper, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets 0x1 and returns true; other field ids are ignored. No mask in
            // executeBindings tests 0x1, so the toggle is refreshed by the executeBindingsOn call
            // at the end of that method.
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
            // Bits set by a setter after this point are kept for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every view in this pass sees the same values.
        data.model.user.User user = mUser;
        ui.util.ScreenUtils screenUtils = mScreenUtils;
        java.lang.Integer noOfFollowers = mNoOfFollowers;
        data.model.user.network.CapshotMin capshot1 = mCapshot1;
        java.lang.String capshot1MediaThumbnailUrl = null;
        data.model.user.network.CapshotMin capshot2 = mCapshot2;
        java.lang.String userProfileImagePreviewImageUrl = null;
        java.lang.String userFullName = null;
        java.lang.String capshot2MediaThumbnailUrl = null;
        java.lang.String stringValueOf = null;
        data.model.content.Image userProfileImage = null;

        // Recomputed when user changed or on a full refresh. A null user leaves both name and
        // image URL null, and those nulls are still passed to the views below.
        if ((dirtyFlags & 0x42L) != 0) {



                if (user != null) {
                    // read user.profileImage
                    userProfileImage = user.getProfileImage();
                    // read user.fullName
                    userFullName = user.getFullName();
                }


                // A user without a profile image gives a null preview URL, not an exception.
                if (userProfileImage != null) {
                    // read user.profileImage.previewImageUrl
                    userProfileImagePreviewImageUrl = userProfileImage.getPreviewImageUrl();
                }
        }
        // With noOfFollowers 12 the text is "12 Followers"; with null it is "null Followers".
        if ((dirtyFlags & 0x48L) != 0) {



                // read (noOfFollowers) + (" Followers")
                stringValueOf = (noOfFollowers) + (" Followers");
        }
        if ((dirtyFlags & 0x50L) != 0) {



                // A null capshot leaves the URL null, and the null is passed to loadUrl.
                if (capshot1 != null) {
                    // read capshot1.mediaThumbnailUrl
                    capshot1MediaThumbnailUrl = capshot1.getMediaThumbnailUrl();
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {



                if (capshot2 != null) {
                    // read capshot2.mediaThumbnailUrl
                    capshot2MediaThumbnailUrl = capshot2.getMediaThumbnailUrl();
                }
        }
        // The first thumbnail reloads only when capshot1 changed or on a full refresh.
        if ((dirtyFlags & 0x50L) != 0) {

            BindingAdaptersKt.loadUrl(this.mboundView1, capshot1MediaThumbnailUrl);
        }
        // Listeners and clipping depend on no variable, so they are set only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {

            BindingAdaptersKt.setClipToOutline(this.mboundView1, true);
            this.mboundView1.setOnClickListener(mClickCallback1);
            BindingAdaptersKt.setClipToOutline(this.mboundView2, true);
            this.mboundView2.setOnClickListener(mClickCallback2);
            this.mboundView3.setOnClickListener(mClickCallback3);
            // The name text (source 4) and the profile image (source 3) both open the same
            // profile.
            this.mboundView5.setOnClickListener(mClickCallback4);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            BindingAdaptersKt.loadUrl(this.mboundView2, capshot2MediaThumbnailUrl);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // The profile image and the name text share mask 0x42 because both come from user.
            BindingAdaptersKt.loadProfileImage(this.mboundView3, userProfileImagePreviewImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, userFullName);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringValueOf);
        }
        // Always executes the toggle's pending bindings, whatever bits were set, so changes
        // flagged by onFieldChange reach it.
        executeBindingsOn(socialInteractionWrapper);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the listeners built in the constructor: 1 and 2 open the two capshots,
        // 3 and 4 open the user's profile. Each case reads the fields at click time, not values
        // captured when the views were bound.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // capshot1 != null
                boolean capshot1JavaLangObjectNull = false;
                // screenUtils != null
                boolean screenUtilsJavaLangObjectNull = false;
                // screenUtils
                ui.util.ScreenUtils screenUtils = mScreenUtils;
                // capshot1.id
                java.lang.String capshot1Id = null;
                // capshot1
                data.model.user.network.CapshotMin capshot1 = mCapshot1;


                capshot1JavaLangObjectNull = (capshot1) != (null);
                screenUtilsJavaLangObjectNull = (screenUtils) != (null);


                // Navigation needs both the capshot and screenUtils to be set; otherwise the click
                // is ignored.
                if ((capshot1JavaLangObjectNull) && (screenUtilsJavaLangObjectNull)) {


                    if (capshot1JavaLangObjectNull) {
                        // read capshot1.id
                        capshot1Id = capshot1.getId();
                    }

                    // Opens the capshot by its id, using the root view's context.
                    screenUtils.openDedicated(getRoot().getContext(), capshot1Id);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // capshot2 != null
                boolean capshot2JavaLangObjectNull = false;
                // screenUtils != null
                boolean screenUtilsJavaLangObjectNull = false;
                // screenUtils
                ui.util.ScreenUtils screenUtils = mScreenUtils;
                // capshot2.id
                java.lang.String capshot2Id = null;
                // capshot2
                data.model.user.network.CapshotMin capshot2 = mCapshot2;


                capshot2JavaLangObjectNull = (capshot2) != (null);
                screenUtilsJavaLangObjectNull = (screenUtils) != (null);


                // Same rule as source 1, applied to the second capshot.
                if ((capshot2JavaLangObjectNull) && (screenUtilsJavaLangObjectNull)) {


                    if (capshot2JavaLangObjectNull) {
                        // read capshot2.id
                        capshot2Id = capshot2.getId();
                    }

                    screenUtils.openDedicated(getRoot().getContext(), capshot2Id);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // user != null
                boolean userJavaLangObjectNull = false;
                // screenUtils != null
                boolean screenUtilsJavaLangObjectNull = false;
                // screenUtils
                ui.util.ScreenUtils screenUtils = mScreenUtils;
                // user.userId
                java.lang.String userUserId = null;
                // user
                data.model.user.User user = mUser;


                userJavaLangObjectNull = (user) != (null);
                screenUtilsJavaLangObjectNull = (screenUtils) != (null);


                // Both screenUtils and user must be non-null before the profile opens.
                if (screenUtilsJavaLangObjectNull) {


                    if (userJavaLangObjectNull) {
                        // read user.userId
                        userUserId = user.getUserId();

                        // Opens the profile by user id with the root view's context.
                        screenUtils.openUserProfile(getRoot().getContext(), userUserId);
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // user != null
                boolean userJavaLangObjectNull = false;
                // screenUtils != null
                boolean screenUtilsJavaLangObjectNull = false;
                // screenUtils
                ui.util.ScreenUtils screenUtils = mScreenUtils;
                // user.userId
                java.lang.String userUserId = null;
                // user
                data.model.user.User user = mUser;


                userJavaLangObjectNull = (user) != (null);
                screenUtilsJavaLangObjectNull = (screenUtils) != (null);


                // Same handling as source 3, fired from the name text.
                if (screenUtilsJavaLangObjectNull) {


                    if (userJavaLangObjectNull) {
                        // read user.userId
                        userUserId = user.getUserId();

                        screenUtils.openUserProfile(getRoot().getContext(), userUserId);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): socialInteractionWrapper
        flag 1 (0x2L): user
        flag 2 (0x4L): screenUtils
        flag 3 (0x8L): noOfFollowers
        flag 4 (0x10L): capshot1
        flag 5 (0x20L): capshot2
        flag 6 (0x40L): null
    flag mapping end*/
}
