/*
 * Renders a Capshot as a deck tile: its preview image, its user's profile image and name, a type
 * icon, and a border that depends on the selected flag. Both setters record their bits in
 * mDirtyFlags under the object's lock and then request a rebind. executeBindings snapshots and
 * clears the flags and walks the chain from capshot to image and user to profile image, checking
 * for null at each step. It touches only the views whose bits are set, and clip-to-outline on the
 * thumbnail is applied only on a full bind.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import data.model.capshot.Capshot;
import data.model.content.Image;
import data.model.user.User;

import belvalia.capshot.R;

public class DeckItemBindingImpl extends DeckItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is mapped by id alone; all six slots are filled from tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DeckItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeckItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Each tagged view has its marker tag cleared once the binding holds it.
        this.container.setTag(null);
        this.deckProfileImage.setTag(null);
        this.deckThumb.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.responseTypeImage.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-bind bit, and only this method sets it, so setClipToOutline
                // runs only after construction or an explicit invalidateAll.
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
        if (15 == variableId) {
            setCapshot((Capshot) variable);
        }
        else if (58 == variableId) {
            // A non-Boolean value makes this cast throw before mSelected changes.
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCapshot(@Nullable Capshot Capshot) {
        this.mCapshot = Capshot;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // capshot
        Capshot capshot = mCapshot;
        // selected value
        Boolean selectedValue = mSelected;
        // selected ? @drawable/rounded_soft_selected_border : @drawable/rounded_soft_grey_border
        android.graphics.drawable.Drawable selectedContainerAndroidDrawableRoundedSoftSelectedBorderContainerAndroidDrawableRoundedSoftGreyBorder = null;
        // capshot.image
        Image capshotImage = null;
        String imagePreviewImageUrl = null;
        // capshot.user
        User capshotUser = null;
        // capshot.user.profileImage
        Image capshotUserProfileImage = null;
        String capshotUserProfileImagePreviewImageUrl = null;
        // capshot.user.userName
        String capshotUserUserName = null;
        boolean selectedValueSafeUnbox = false;

        // Mask 0x5 recomputes only when the capshot changed or on a full bind; a null capshot,
        // image, user or profile image leaves the matching strings null, and those nulls are
        // passed on to the adapters.
        if ((dirtyFlags & 0x5L) != 0) {

                if (capshot != null) {
                    // read capshot.image
                    capshotImage = capshot.getImage();
                    // read capshot.user
                    capshotUser = capshot.getUser();
                }


                if (capshotImage != null) {
                    // read capshot.image.previewImageUrl
                    imagePreviewImageUrl = capshotImage.getPreviewImageUrl();
                }


                if (capshotUser != null) {
                    // read capshot.user.profileImage
                    capshotUserProfileImage = capshotUser.getProfileImage();
                    // read capshot.user.userName
                    capshotUserUserName = capshotUser.getUserName();
                }


                if (capshotUserProfileImage != null) {
                    // read capshot.user.profileImage.previewImageUrl
                    capshotUserProfileImagePreviewImageUrl = capshotUserProfileImage.getPreviewImageUrl();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
                selectedValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(selectedValue);
            // These bits go only into the local copy and record which branch was chosen;
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0x6L) != 0) {
                if(selectedValueSafeUnbox) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(selected) ? @drawable/rounded_soft_selected_border : @drawable/rounded_soft_grey_border
                selectedContainerAndroidDrawableRoundedSoftSelectedBorderContainerAndroidDrawableRoundedSoftGreyBorder = ((selectedValueSafeUnbox) ? (getDrawableFromResource(this.container, R.drawable.rounded_soft_selected_border)) : (getDrawableFromResource(this.container, R.drawable.rounded_soft_grey_border)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, selectedContainerAndroidDrawableRoundedSoftSelectedBorderContainerAndroidDrawableRoundedSoftGreyBorder);
        }
        // For example, setSelected alone sets 0x2, so this block is skipped and the images and
        // name stay as they were; setCapshot sets 0x1 and reruns all four calls.
        if ((dirtyFlags & 0x5L) != 0) {

            util.BindingAdaptersKt.loadProfileImage(this.deckProfileImage, capshotUserProfileImagePreviewImageUrl);
            ui.dedicated.DedicatedBindingAdaptersKt.setThumbImage(this.deckThumb, imagePreviewImageUrl);
            // setTypeIcon receives the capshot itself, which may be null, not a field derived from
            // it.
            util.BindingAdaptersKt.setTypeIcon(this.responseTypeImage, capshot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, capshotUserUserName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only when bit 0x4 is present, so later capshot or selection updates do not
            // reapply the clipping.
            util.BindingAdaptersKt.setClipToOutline(this.deckThumb, true);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the Capshot do not trigger a rebind;
        // only setCapshot, setSelected or invalidateAll do.
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): capshot
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(selected) == false
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(selected) == true
    flag mapping end*/
}
