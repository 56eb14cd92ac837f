/*
 * Declares the eight views and two bindable inputs of the feed_add native-ad layout, plus the
 * static factories that create a binding for it. A subclass passes the views to the constructor
 * and implements the abstract setters. The getters return whatever those setters stored. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.feed_add, and the overloads without a component supply DataBindingUtil's default one.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.formats.AdChoicesView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import belvalia.capshot.R;

import ui.util.UiUtils;
import ui.widgets.views.StarRating;

public abstract class FeedAddBinding extends ViewDataBinding {
    @NonNull
    public final AdChoicesView adChoicesView;
    @NonNull
    public final UnifiedNativeAdView adView;
    @NonNull
    public final TextView advertiserView;
    @NonNull
    public final TextView callToActionView;
    @NonNull
    public final TextView headlineView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final MediaView mediaView;
    @NonNull
    public final StarRating starRatingView;
    /**
     * Written only by a subclass's setFeedAd. It is read back by getFeedAd and by the subclass
     * during a binding pass.
     */
    @Bindable
    protected UnifiedNativeAd mFeedAd;
    @Bindable
    protected UiUtils mUtils;

    /**
     * _localFieldCount is the number of observable slots the subclass needs and goes straight to
     * ViewDataBinding. The views are stored in the order the subclass passes them.
     */
    protected FeedAddBinding(Object _bindingComponent, View _root, int _localFieldCount, AdChoicesView adChoicesView, UnifiedNativeAdView adView, TextView advertiserView, TextView callToActionView, TextView headlineView, ImageView iconView, MediaView mediaView, StarRating starRatingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adChoicesView = adChoicesView;
        this.adView = adView;
        this.advertiserView = advertiserView;
        this.callToActionView = callToActionView;
        this.headlineView = headlineView;
        this.iconView = iconView;
        this.mediaView = mediaView;
        this.starRatingView = starRatingView;
    }

    public abstract void setFeedAd(@Nullable UnifiedNativeAd FeedAd);

    @Nullable
    public UnifiedNativeAd getFeedAd() {
        return mFeedAd;
    }

    public abstract void setUtils(@Nullable UiUtils Utils);

    @Nullable
    public UiUtils getUtils() {
        return mUtils;
    }

    @NonNull
    public static FeedAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root, and a null root leaves
        // it detached. The cast relies on feed_add mapping to a FeedAddBinding subclass.
        return (FeedAddBinding)ViewDataBinding.inflateInternal(inflater, R.layout.feed_add, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FeedAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Works like the four-argument form with no parent and attachToRoot false, so no parent
        // supplies layout params.
        return (FeedAddBinding)ViewDataBinding.inflateInternal(inflater, R.layout.feed_add, null, false, bindingComponent);
    }
    @NonNull
    public static FeedAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedAddBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects a view that was inflated from feed_add.
        return (FeedAddBinding)bind(bindingComponent, view, R.layout.feed_add);
    }
}
