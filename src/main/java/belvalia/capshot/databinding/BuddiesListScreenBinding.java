/*
 * Declares the typed binding for the buddies_list_screen layout. It exposes the layout's buttons,
 * progress bar, list container and reference view as final fields, and holds one bindable
 * ListOptimizationConfig. The inflate and bind factories all resolve to
 * R.layout.buddies_list_screen. Those without a component pass
 * DataBindingUtil.getDefaultComponent() on to the Object-typed variants. The concrete subclass
 * implements setListOptConfig, and getListOptConfig returns the stored config, or null before one
 * is set.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import util.performance.opthandlers.ListOptimizationConfig;

@SuppressWarnings("deprecation")
public abstract class BuddiesListScreenBinding extends ViewDataBinding {
    @NonNull
    public final TextView followAllBtn;
    @NonNull
    public final ProgressBar loadingBuddiesProgBar;
    /**
     * Null until setListOptConfig runs on the subclass.
     */
    @Bindable
    protected ListOptimizationConfig mListOptConfig;
    @NonNull
    public final View referenceView;
    @NonNull
    public final ImageView signupBackBtn;
    @NonNull
    public final TextView skipBtn;
    @NonNull
    public final RelativeLayout userListContainer;

    protected BuddiesListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView followAllBtn, ProgressBar loadingBuddiesProgBar,
                                       View referenceView, ImageView signupBackBtn, TextView skipBtn,
                                       RelativeLayout userListContainer) {
        // The six views arrive resolved from the inflated hierarchy, and parameter order matters.
        // followAllBtn and skipBtn are both TextViews, so swapping them at the call site would
        // still compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.followAllBtn = followAllBtn;
        this.loadingBuddiesProgBar = loadingBuddiesProgBar;
        this.referenceView = referenceView;
        this.signupBackBtn = signupBackBtn;
        this.skipBtn = skipBtn;
        this.userListContainer = userListContainer;
    }

    /**
     * Implemented by the concrete subclass, which decides how the config reaches the views.
     */
    public abstract void setListOptConfig(@Nullable ListOptimizationConfig listOptConfig);

    @Nullable
    public ListOptimizationConfig getListOptConfig() {
        return mListOptConfig;
    }

    @NonNull
    public static BuddiesListScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static BuddiesListScreenBinding  inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params and, if attachToRoot is true, also receives the inflated
        // view.
        return ViewDataBinding.<BuddiesListScreenBinding>inflateInternal(inflater, R.layout.buddies_list_screen, root, attachToRoot, component);
    }

    @NonNull
    public static BuddiesListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static BuddiesListScreenBinding  inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller adds the returned root to a hierarchy.
        return ViewDataBinding.<BuddiesListScreenBinding>inflateInternal(inflater, R.layout.buddies_list_screen, null, false, component);
    }

    public static BuddiesListScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static BuddiesListScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from R.layout.buddies_list_screen.
        return (BuddiesListScreenBinding)bind(component, view, R.layout.buddies_list_screen);
    }
}
