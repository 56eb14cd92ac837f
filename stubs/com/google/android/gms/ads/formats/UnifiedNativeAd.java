// Stand-in for Google Mobile Ads' UnifiedNativeAd; the stand-in loader never yields one.
package com.google.android.gms.ads.formats;

import android.os.Bundle;
import com.google.android.gms.ads.MediaContent;

/**
 * Declares fewer getters than Google's class, which also has getBody and getImages.
 */
public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract String getAdvertiser();

    public abstract String getCallToAction();

    public abstract Double getStarRating();

    public abstract NativeAd.Image getIcon();

    public abstract Bundle getExtras();

    public abstract MediaContent getMediaContent();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
