package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import belvalia.capshot.R;

import ui.widgets.viewmodel.ViewPagerViewModel;

/**
 * EditingToolsTutorial screen flow is DataBinded.
 */
public abstract class EditingToolsTutBinding extends ViewDataBinding {

  /**
   * EditingToolsTutBindingImpl fills these five views from its binding slots 3, 5, 4, 1 and 2,
   * looked up by view id.
   */
  @NonNull
  public final LinearLayout dotsContainer;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final View slider;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RelativeLayout viewPagerDots;

  /**
   * Holds the ViewPagerViewModel most recently passed to setViewModel. It may be null.
   */
  @Bindable
  protected ViewPagerViewModel mViewModel;

  /**
   * The parameter order must match the cast order in EditingToolsTutBindingImpl's private
   * constructor. Swapping two arguments of the same type would silently swap the fields.
   */
  protected EditingToolsTutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dotsContainer, TextView nextBtn, View slider, ViewPager viewPager,
      RelativeLayout viewPagerDots) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsContainer = dotsContainer;
    this.nextBtn = nextBtn;
    this.slider = slider;
    this.viewPager = viewPager;
    this.viewPagerDots = viewPagerDots;
  }

  public abstract void setViewModel(@Nullable ViewPagerViewModel viewModel);

  @Nullable
  public ViewPagerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. Every overload here resolves R.layout.editing_tools_tut.
   */
  @NonNull
  public static EditingToolsTutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static EditingToolsTutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditingToolsTutBinding>inflateInternal(inflater, R.layout.editing_tools_tut, root, attachToRoot, component);
  }

  @NonNull
  public static EditingToolsTutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static EditingToolsTutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditingToolsTutBinding>inflateInternal(inflater, R.layout.editing_tools_tut, null, false, component);
  }

  @NonNull
  public static EditingToolsTutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @Deprecated
  public static EditingToolsTutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an editing_tools_tut layout for this cast to match.
    return (EditingToolsTutBinding)bind(component, view, R.layout.editing_tools_tut);
  }
}
