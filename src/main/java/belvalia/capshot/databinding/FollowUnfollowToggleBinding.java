/*
 * Binding base for follow_unfollow_toggle: a LinearLayout container holding a TextView and an
 * ImageView. It carries two bindable inputs, the UserRelationType and a UiUtils used to build the
 * label text. The subclass must implement both setters; the getters here return the stored fields.
 * All inflate overloads load R.layout.follow_unfollow_toggle through
 * ViewDataBinding.inflateInternal, and those without a component argument use DataBindingUtil's
 * default; bind(View) forwards to the deprecated bind, which casts the binding found for the view.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import data.model.user.utils.UserRelationType;

import belvalia.capshot.R;

import ui.util.UiUtils;

public abstract class FollowUnfollowToggleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout followContainer;
    @NonNull
    public final TextView followText;
    @NonNull
    public final ImageView plusImage;
    /**
     * Drives the container background, text colour and plus image in the subclass; null equals
     * neither NoRelation nor ThisIsFollowingMe, so it styles as not highlighted.
     */
    @Bindable
    protected UserRelationType mRelationType;
    /**
     * Supplies the action text; while it is null the text binding receives null.
     */
    @Bindable
    protected UiUtils mUtils;

    /**
     * The three views arrive from the subclass, already cast from its bindings array.
     */
    protected FollowUnfollowToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          LinearLayout followContainer, TextView followText, ImageView plusImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followContainer = followContainer;
        this.followText = followText;
        this.plusImage = plusImage;
    }

    public abstract void setRelationType(@Nullable UserRelationType relationType);

    @Nullable
    public UserRelationType getRelationType() {
        return mRelationType;
    }

    public abstract void setUtils(@Nullable UiUtils utils);

    @Nullable
    public UiUtils getUtils() {
        return mUtils;
    }

    @NonNull
    public static FollowUnfollowToggleBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowUnfollowToggleBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<FollowUnfollowToggleBinding>inflateInternal(inflater, R.layout.follow_unfollow_toggle, root, attachToRoot, component);
    }

    @NonNull
    public static FollowUnfollowToggleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FollowUnfollowToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the caller must attach the returned root.
        return ViewDataBinding.<FollowUnfollowToggleBinding>inflateInternal(inflater, R.layout.follow_unfollow_toggle, null, false, component);
    }

    public static FollowUnfollowToggleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static FollowUnfollowToggleBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by this layout's id; the cast assumes the view came from
        // follow_unfollow_toggle.
        return (FollowUnfollowToggleBinding) bind(component, view, R.layout.follow_unfollow_toggle);
    }
}
