/*
 * Gives typed access to the flix layout. It holds one final field for each view the layout exposes
 * and three bindable variables: the list configuration, the view model and the UI utilities. Their
 * setters are abstract, so a subclass applies the values to the views. Static factories inflate or
 * bind R.layout.flix through the data binding runtime and return the binding that the runtime
 * picks for that layout. A caller gets an instance from inflate or bind, then sets the variables.
 * The view fields are assigned once, in the constructor.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import belvalia.capshot.R;

import ui.tabs.flix.FlixViewModel;
import ui.util.UiUtils;
import ui.widgets.views.OptHorizontalScrollView;
import ui.widgets.views.OptimizedScrollView;

import util.performance.opthandlers.ListOptimizationConfig;

/**
 * Abstract because a subclass, FlixBindingImpl, evaluates the layout's expressions and updates the
 * views; this type only exposes the views and the variables.
 */
public abstract class FlixBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final OptHorizontalScrollView deckCardsScroll;

    @NonNull
    public final RelativeLayout deckContainer;

    @NonNull
    public final LinearLayout deckLikesCountContainer;

    @NonNull
    public final ImageView deckNoneFilter;

    @NonNull
    public final FrameLayout deckOcParent;

    @NonNull
    public final ImageView deckOptionsBtn;

    @NonNull
    public final LinearLayout deckParent;

    @NonNull
    public final LinearLayout deckRemixesFilter;

    @NonNull
    public final LinearLayout deckRepliesFilter;

    @NonNull
    public final RelativeLayout flixParentView;

    @NonNull
    public final LottieAnimationView likeAnim;

    @NonNull
    public final RelativeLayout likeBtn;

    @NonNull
    public final RelativeLayout parentThumbBtn;

    @NonNull
    public final ImageView parentThumbImage;

    @NonNull
    public final View referenceView;

    @NonNull
    public final RelativeLayout remixBtn;

    @NonNull
    public final ImageView remixIcon;

    @NonNull
    public final ImageView remixImage;

    @NonNull
    public final TextView remixText;

    @NonNull
    public final RelativeLayout replyBtn;

    @NonNull
    public final ImageView replyIcon;

    @NonNull
    public final ImageView replyImage;

    @NonNull
    public final TextView replyText;

    @NonNull
    public final OptimizedScrollView scrollView;

    @NonNull
    public final ImageView shareInternallyBtn;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final LinearLayout userWrapper;

    /**
     * Written only by the subclass setters; the getter below returns this field as it is, so it is
     * null until setListConfig has been called.
     */
    @Bindable
    protected ListOptimizationConfig mListConfig;

    /**
     * The view model whose LiveData sources the subclass observes; null until setViewModel is
     * called, and setting it to null clears the values derived from it on the next bind.
     */
    @Bindable
    protected FlixViewModel mViewModel;

    @Bindable
    protected UiUtils mUtils;

    /**
     * _localFieldCount is the number of observable slots the base class reserves for the subclass;
     * FlixBindingImpl passes 3, one for each LiveData it registers. Each view argument is stored
     * unchanged in the field of the same name.
     */
    protected FlixBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout container, OptHorizontalScrollView deckCardsScroll,
        RelativeLayout deckContainer, LinearLayout deckLikesCountContainer,
        ImageView deckNoneFilter, FrameLayout deckOcParent, ImageView deckOptionsBtn,
        LinearLayout deckParent, LinearLayout deckRemixesFilter, LinearLayout deckRepliesFilter,
        RelativeLayout flixParentView, LottieAnimationView likeAnim, RelativeLayout likeBtn,
        RelativeLayout parentThumbBtn, ImageView parentThumbImage, View referenceView,
        RelativeLayout remixBtn, ImageView remixIcon, ImageView remixImage, TextView remixText,
        RelativeLayout replyBtn, ImageView replyIcon, ImageView replyImage, TextView replyText,
        OptimizedScrollView scrollView, ImageView shareInternallyBtn,
        SwipeRefreshLayout swipeRefresh, LinearLayout userWrapper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.deckCardsScroll = deckCardsScroll;
        this.deckContainer = deckContainer;
        this.deckLikesCountContainer = deckLikesCountContainer;
        this.deckNoneFilter = deckNoneFilter;
        this.deckOcParent = deckOcParent;
        this.deckOptionsBtn = deckOptionsBtn;
        this.deckParent = deckParent;
        this.deckRemixesFilter = deckRemixesFilter;
        this.deckRepliesFilter = deckRepliesFilter;
        this.flixParentView = flixParentView;
        this.likeAnim = likeAnim;
        this.likeBtn = likeBtn;
        this.parentThumbBtn = parentThumbBtn;
        this.parentThumbImage = parentThumbImage;
        this.referenceView = referenceView;
        this.remixBtn = remixBtn;
        this.remixIcon = remixIcon;
        this.remixImage = remixImage;
        this.remixText = remixText;
        this.replyBtn = replyBtn;
        this.replyIcon = replyIcon;
        this.replyImage = replyImage;
        this.replyText = replyText;
        this.scrollView = scrollView;
        this.shareInternallyBtn = shareInternallyBtn;
        this.swipeRefresh = swipeRefresh;
        this.userWrapper = userWrapper;
    }

    /**
     * FlixBindingImpl stores the value, marks it dirty and requests a rebind, so the views change
     * on the next bind pass rather than during this call.
     */
    public abstract void setListConfig(@Nullable ListOptimizationConfig listConfig);

    @Nullable
    public ListOptimizationConfig getListConfig() {
        return mListConfig;
    }

    /**
     * Setting a view model makes the next bind re-read all of its LiveData sources and register
     * observers on them.
     */
    public abstract void setViewModel(@Nullable FlixViewModel viewModel);

    @Nullable
    public FlixViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setUtils(@Nullable UiUtils utils);

    @Nullable
    public UiUtils getUtils() {
        return mUtils;
    }

    /**
     * Same as the four-argument overload, using the default binding component.
     */
    @NonNull
    public static FlixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FlixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.flix under root; as with LayoutInflater.inflate, attachToRoot decides
        // whether the new tree is added to root or root only supplies layout parameters.
        return ViewDataBinding.<FlixBinding>inflateInternal(inflater, R.layout.flix, root, attachToRoot, component);
    }

    @NonNull
    public static FlixBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout's root element gets no layout parameters from a parent
        // until the caller adds the view somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FlixBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated tree stands alone.
        return ViewDataBinding.<FlixBinding>inflateInternal(inflater, R.layout.flix, null, false, component);
    }

    /**
     * For a view that was already inflated from the flix layout, for example by a fragment's own
     * inflater.
     */
    public static FlixBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FlixBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view came from R.layout.flix, because the runtime chooses the
        // binding class by that layout id.
        return (FlixBinding)bind(component, view, R.layout.flix);
    }
}
