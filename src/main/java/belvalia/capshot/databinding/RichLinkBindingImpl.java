/*
 * Renders one link preview card. setIsMine picks the card colors, setLinkData fills the image,
 * title and domain, and a tap opens the link through the screen helper. Each setter sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes the flags under the lock and
 * updates only the views whose inputs changed. The screen helper has a bit but updates no view. It
 * is read only when the card is tapped.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import data.model.content.LinkOgp;

import belvalia.capshot.R;

import ui.util.ScreenUtils;

import util.BindingAdaptersKt;

public class RichLinkBindingImpl extends RichLinkBinding implements belvalia.capshot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is found by its binding tag, not by id. The 6 slots are root,
     * 1, noImageText at 2, and 3 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback31;

    public RichLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RichLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.noImageText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new belvalia.capshot.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the "invalidate all" bit. The masks 0x9 and 0xc in executeBindings
                // include it, so a full pass recomputes every view.
                mDirtyFlags = 0x8L;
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
        // The numbers are the generated ids for isMine, screenUtils and linkData. Any other id
        // returns false and leaves the binding unchanged.
        if (22 == variableId) {
            setIsMine((Boolean) variable);
        }
        else if (26 == variableId) {
            setScreenUtils((ScreenUtils) variable);
        }
        else if (86 == variableId) {
            setLinkData((LinkOgp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsMine(@Nullable Boolean IsMine) {
        this.mIsMine = IsMine;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setScreenUtils(@Nullable ScreenUtils ScreenUtils) {
        this.mScreenUtils = ScreenUtils;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setLinkData(@Nullable LinkOgp LinkData) {
        this.mLinkData = LinkData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked (local field count 0), so no field change ever forces
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setter that runs during the pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isMine = mIsMine;
        android.graphics.drawable.Drawable drawableNoImageBackground = null;
        LinkOgp linkData = mLinkData;
        java.lang.String linkDataDomain = null;
        int isMineBoolTextView3000Color = 0;
        ui.util.ScreenUtils screenUtils = mScreenUtils;
        java.lang.String linkDataImage = null;
        boolean linkDataImageNotNull = false;

        // 0x9 is the isMine bit or the full-refresh bit. For example, after setLinkData alone the
        // flags are 0x4, 0x4 & 0x9 is 0, and the colors are left as they were.
        if ((dirtyFlags & 0x9L) != 0) {



                // read isMine
                boolean isMineBool = ViewDataBinding.safeUnbox(isMine);


                // read isMine ? @drawable/rounded_6_blue : @drawable/rounded_6_light_pink
                drawableNoImageBackground = ((isMineBool) ? (getDrawableFromResource(noImageText, R.drawable.rounded_6_blue)) : (getDrawableFromResource(noImageText, R.drawable.rounded_6_light_pink)));
                // read isMine ? @color/white : @color/black
                isMineBoolTextView3000Color = ((isMineBool) ? (getColorFromResource(noImageText, R.color.white)) : (getColorFromResource(noImageText, R.color.black)));
            if((dirtyFlags & 0x9L) != 0) {
                if(isMineBool) {
                        dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                }
            }
        }
        // 0xc is the linkData bit or the full-refresh bit. A null linkData leaves the domain and
        // image null, so linkDataImageNotNull is false.
        if ((dirtyFlags & 0xcL) != 0) {



                if (linkData != null) {
                    // read linkData.domain
                    linkDataDomain = linkData.getDomain();
                    // read linkData.image
                    linkDataImage = linkData.getImage();
                }


                // read linkData.image != null
                linkDataImageNotNull = (linkDataImage) != (null);
        }
        // The listener and outline clipping depend on no variable, so they are applied only on a
        // full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback31);
            BindingAdaptersKt.setClipToOutline(this.mboundView3, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The image view's visibility follows whether an image URL exists, and the title
            // adapter receives the whole linkData, which may be null.
            BindingAdaptersKt.setIfBool(this.mboundView3, linkDataImageNotNull);
            BindingAdaptersKt.loadFitCenter(this.mboundView3, linkDataImage, 72);
            BindingAdaptersKt.setLinkTitle(this.mboundView4, linkData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, linkDataDomain);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // This applies only under the isMine or full-refresh bits, reusing the drawable and
            // color chosen above.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.noImageText, drawableNoImageBackground);
            this.noImageText.setTextColor(isMineBoolTextView3000Color);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        ui.util.ScreenUtils screenUtils = mScreenUtils;
        LinkOgp linkData = mLinkData;
        // screenUtils != null
        boolean screenUtilsJavaLangObjectNull = false;

        screenUtilsJavaLangObjectNull = (screenUtils) != (null);
        if (screenUtilsJavaLangObjectNull) {
            if (callbackArg_0 != null) {
                if (linkData != null) {
                    screenUtils.openUrl(callbackArg_0.getContext(), linkData.getLink());
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isMine
        flag 1 (0x2L): screenUtils
        flag 2 (0x4L): linkData
        flag 3 (0x8L): null
    flag mapping end*/
}
