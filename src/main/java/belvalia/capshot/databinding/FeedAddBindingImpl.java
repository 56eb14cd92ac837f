/*
 * Fills a native ad view from a UnifiedNativeAd and a UiUtils helper. setUtils and setFeedAd store
 * their value and set bits 0x1 and 0x2 in mDirtyFlags. executeBindings takes and clears those
 * bits, reads the ad's headline, advertiser, icon, star rating and call to action, and writes them
 * to the views. The call-to-action text needs both inputs, so it is refreshed on any change. The
 * other views depend only on the ad and are skipped when only utils changed. No slot is observed,
 * so onFieldChange never asks for a rebind.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import belvalia.capshot.R;

import ui.util.UiUtils;
import ui.widgets.views.StarRating;

import util.BindingAdaptersKt;

public class FeedAddBindingImpl extends FeedAddBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // adChoicesView and mediaView carry ids but no expressions. Listing them here lets
        // mapBindings place them in slots 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adChoicesView, 6);
        sViewsWithIds.put(R.id.mediaView, 7);
    }

    public FeedAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 5 hold the views with expressions, and 6 and 7 hold the two views
        // listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FeedAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is watched, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.formats.AdChoicesView) bindings[6]
            , (com.google.android.gms.ads.formats.UnifiedNativeAdView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.gms.ads.formats.MediaView) bindings[7]
            , (StarRating) bindings[4]
            );
        // Only the six views with expressions are cleared here, because the two id-only views were
        // found by id.
        this.adView.setTag(null);
        this.advertiserView.setTag(null);
        this.callToActionView.setTag(null);
        this.headlineView.setTag(null);
        this.iconView.setTag(null);
        this.starRatingView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both masks 0x7 and 0x6, so a full invalidate refreshes every
                // bound view.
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
        // Id 9 sets utils and id 68 sets the ad, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false.
        if (9 == variableId) {
            setUtils((UiUtils) variable);
        }
        else if (68 == variableId) {
            setFeedAd((UnifiedNativeAd) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUtils(@Nullable UiUtils Utils) {
        this.mUtils = Utils;
        synchronized(this) {
            // A utils change sets 0x1, which only the 0x7 mask catches.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setFeedAd(@Nullable UnifiedNativeAd FeedAd) {
        this.mFeedAd = FeedAd;
        synchronized(this) {
            // An ad change sets 0x2, which both masks catch.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        UiUtils utils = mUtils;
        UnifiedNativeAd feedAd = mFeedAd;
        java.lang.String feedAdGetCallToAction = null;
        com.google.android.gms.ads.formats.NativeAd.Image feedAdGetIcon = null;
        java.lang.String feedAdGetHeadline = null;
        java.lang.String feedAdGetAdvertiser = null;
        java.lang.String utilsCapitaliseOnlyFirstLetterFeedAdGetCallToAction1 = null;
        double feedAdGetStarRatingUnbox = 0.0;
        java.lang.Double feedAdGetStarRating = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null ad all four values stay null, and safeUnbox turns the null
                    // rating into 0.0, so setStars later receives 0.0.
                    if (feedAd != null) {
                        // read feedAd.getIcon(), getHeadline(), getAdvertiser() and getStarRating()
                        feedAdGetIcon = feedAd.getIcon();
                        feedAdGetHeadline = feedAd.getHeadline();
                        feedAdGetAdvertiser = feedAd.getAdvertiser();
                        feedAdGetStarRating = feedAd.getStarRating();
                    }


                    // read safeUnbox(feedAd.getStarRating())
                    feedAdGetStarRatingUnbox = safeUnbox(feedAdGetStarRating);
            }

                if (feedAd != null) {
                    // read feedAd.getCallToAction()
                    feedAdGetCallToAction = feedAd.getCallToAction();
                }


                // With null utils the call-to-action text stays null even if the ad has one. With
                // a null ad, capitaliseOnlyFirstLetter receives null.
                if (utils != null) {
                    // read utils.capitaliseOnlyFirstLetter(feedAd.getCallToAction())
                    utilsCapitaliseOnlyFirstLetterFeedAdGetCallToAction1 = utils.capitaliseOnlyFirstLetter(feedAdGetCallToAction);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setUtils alone sets 0x1. Since 0x1 & 0x7 is nonzero, this text is
            // recomputed, but 0x1 & 0x6 is zero, so the block below does not run.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.callToActionView, utilsCapitaliseOnlyFirstLetterFeedAdGetCallToAction1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.advertiserView, feedAdGetAdvertiser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headlineView, feedAdGetHeadline);
            // The same icon value goes to both the image loader and the visibility adapter, so a
            // null icon reaches both calls.
            BindingAdaptersKt.loadNativeAdImage(this.iconView, feedAdGetIcon);
            BindingAdaptersKt.showIfNotNull(this.iconView, feedAdGetIcon);
            this.starRatingView.setStars(feedAdGetStarRatingUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): utils
        flag 1 (0x2L): feedAd
        flag 2 (0x4L): null
    flag mapping end*/
}
