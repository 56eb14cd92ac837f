/*
 * Gives typed, final references to the four views of splash_screen, one of them a
 * LottieAnimationView, and offers static factories that inflate the layout or wrap an existing
 * view. It declares no bindable variables. Every factory ends in a ViewDataBinding call keyed by
 * R.layout.splash_screen, which builds the concrete subclass and passes the views to the protected
 * constructor.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

/** Binding for splash_screen: the launch animation, tap hint and dev settings button. */
public abstract class SplashScreenBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView devSettingsBtn;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView splashAnim;
    @NonNull
    public final android.widget.RelativeLayout splashParentView;
    @NonNull
    public final android.widget.TextView splashTapToContinue;

    /**
     * devSettingsBtn and splashTapToContinue are both TextViews, so swapping them here compiles
     * unnoticed; a subclass must keep this parameter order.
     */
    protected SplashScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView devSettingsBtn
            , com.airbnb.lottie.LottieAnimationView splashAnim
            , android.widget.RelativeLayout splashParentView
            , android.widget.TextView splashTapToContinue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.devSettingsBtn = devSettingsBtn;
        this.splashAnim = splashAnim;
        this.splashParentView = splashParentView;
        this.splashTapToContinue = splashTapToContinue;
    }

    @NonNull
    public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; the view joins root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Takes the DataBindingComponent as Object to avoid a compile-time dependency. */
    @NonNull
    @Deprecated
    public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate chains end in inflateInternal with R.layout.splash_screen.
        return ViewDataBinding.<SplashScreenBinding>inflateInternal(inflater, R.layout.splash_screen, root, attachToRoot, component);
    }

    @NonNull
    public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with no attach returns a detached view that the caller must place, for
        // example through setContentView.
        return ViewDataBinding.<SplashScreenBinding>inflateInternal(inflater, R.layout.splash_screen, null, false, component);
    }

    public static SplashScreenBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding the base method builds; the cast narrows it to this
        // type.
        return (SplashScreenBinding) bind(component, view, R.layout.splash_screen);
    }
}
