/*
 * Typed handle for the start_tutorial layout, with no bindable variables. It exposes the title and
 * desc text views, the doneBtn text view, the tutorialPager ViewPager, and tutDotsContainer with
 * three tutPage dot views. A subclass passes every view to the protected constructor, which stores
 * each one in a final field. The inflate overloads build R.layout.start_tutorial and the bind
 * overloads wrap an existing root. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the ones that take it.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import belvalia.capshot.R;

public abstract class StartTutorialBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout tutDotsContainer;

  @NonNull
  public final View tutPage1Dot;

  @NonNull
  public final View tutPage2Dot;

  @NonNull
  public final View tutPage3Dot;

  @NonNull
  public final ViewPager tutorialPager;

  /**
   * The parameters follow field-name order, which differs from the slot order the subclass uses.
   * Each argument must therefore be cast from the slot matching its id.
   */
  protected StartTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desc, TextView doneBtn, TextView title, LinearLayout tutDotsContainer,
      View tutPage1Dot, View tutPage2Dot, View tutPage3Dot, ViewPager tutorialPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.doneBtn = doneBtn;
    this.title = title;
    this.tutDotsContainer = tutDotsContainer;
    this.tutPage1Dot = tutPage1Dot;
    this.tutPage2Dot = tutPage2Dot;
    this.tutPage3Dot = tutPage3Dot;
    this.tutorialPager = tutorialPager;
  }

  @NonNull
  public static StartTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to R.layout.start_tutorial, and root and attachToRoot decide whether
    // the inflated tree joins the given parent.
    return ViewDataBinding.<StartTutorialBinding>inflateInternal(inflater, R.layout.start_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static StartTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller receives a detached root and
    // adds it somewhere itself.
    return ViewDataBinding.<StartTutorialBinding>inflateInternal(inflater, R.layout.start_tutorial, null, false, component);
  }

  public static StartTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StartTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding by R.layout.start_tutorial and returns the general type,
    // which is cast here.
    return (StartTutorialBinding)bind(component, view, R.layout.start_tutorial);
  }
}
