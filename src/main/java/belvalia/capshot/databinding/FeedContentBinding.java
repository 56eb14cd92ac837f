/*
 * Declares the feed_content layout's image view, Lottie progress animation and ExoPlayer
 * PlayerView, plus a bindable video Uri and a bindable image string whose setters a subclass
 * implements. The constructor only stores the three views, and the getters return what the setters
 * stored. Every inflate and bind overload goes through ViewDataBinding with R.layout.feed_content,
 * and the overloads without a component pass DataBindingUtil's default.
 */
package belvalia.capshot.databinding;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import belvalia.capshot.R;

public abstract class FeedContentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mainImage;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView progressBar;
    @NonNull
    public final PlayerView videoView;
    @Bindable
    protected Uri mVideoUri;
    /**
     * Stored as a String while the video is a Uri, and the two are set independently of each
     * other.
     */
    @Bindable
    protected String mImageUri;

    /**
     * The subclass supplies the views already cast, and this constructor only stores them.
     */
    protected FeedContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView mainImage, com.airbnb.lottie.LottieAnimationView progressBar, PlayerView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainImage = mainImage;
        this.progressBar = progressBar;
        this.videoView = videoView;
    }

    public abstract void setVideoUri(@Nullable Uri VideoUri);

    @Nullable
    public Uri getVideoUri() {
        return mVideoUri;
    }

    public abstract void setImageUri(@Nullable String ImageUri);

    @Nullable
    public String getImageUri() {
        return mImageUri;
    }

    @NonNull
    public static FeedContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true and a non-null root, the inflated view is added to root.
        return (FeedContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.feed_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FeedContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // There is no parent, so the returned view is detached.
        return (FeedContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.feed_content, null, false, bindingComponent);
    }
    @NonNull
    public static FeedContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedContentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast expects a view that was inflated from feed_content.
        return (FeedContentBinding)bind(bindingComponent, view, R.layout.feed_content);
    }
}
