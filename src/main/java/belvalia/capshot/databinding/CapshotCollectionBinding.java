/*
 * Exposes the views of the capshot_collection layout as public final fields and holds three
 * bindable variables: a CapshotCollectionViewModel, a ListOptimizationConfig and a UiUtils. The
 * setters are abstract, so a concrete subclass stores each value and schedules a rebind, while the
 * getters here simply return the stored field. Callers get an instance from the static inflate
 * overloads, which inflate R.layout.capshot_collection, or from bind, which wraps a view that is
 * already inflated. The overloads that take no component fall back to DataBindingUtil's default
 * component.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.tabs.search.CapshotCollectionViewModel;
import ui.util.UiUtils;
import ui.widgets.views.OptimizedScrollView;

import util.performance.opthandlers.ListOptimizationConfig;

public abstract class CapshotCollectionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final OptimizedScrollView capshotsScrollView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView hashTagText;

  @NonNull
  public final RelativeLayout image;

  @NonNull
  public final View referenceView;

  @NonNull
  public final FrameLayout socialInteractionWrapper;

  /**
   * Null is allowed. CapshotCollectionBindingImpl assigns this field before marking it dirty, so
   * getViewModel returns the new value at once, even before the views update.
   */
  @Bindable
  protected CapshotCollectionViewModel mViewModel;

  @Bindable
  protected ListOptimizationConfig mListOptConfig;

  @Bindable
  protected UiUtils mUtils;

  /**
   * _localFieldCount tells ViewDataBinding how many observable sources the subclass may register
   * by local id. The views arrive already located and are stored as given.
   */
  protected CapshotCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backBtn, OptimizedScrollView capshotsScrollView, RelativeLayout container,
      TextView hashTagText, RelativeLayout image, View referenceView,
      FrameLayout socialInteractionWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.capshotsScrollView = capshotsScrollView;
    this.container = container;
    this.hashTagText = hashTagText;
    this.image = image;
    this.referenceView = referenceView;
    this.socialInteractionWrapper = socialInteractionWrapper;
  }

  /**
   * In CapshotCollectionBindingImpl this stores the value, sets its dirty bit and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable CapshotCollectionViewModel viewModel);

  @Nullable
  public CapshotCollectionViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListOptConfig(@Nullable ListOptimizationConfig listOptConfig);

  @Nullable
  public ListOptimizationConfig getListOptConfig() {
    return mListOptConfig;
  }

  public abstract void setUtils(@Nullable UiUtils utils);

  @Nullable
  public UiUtils getUtils() {
    return mUtils;
  }

  @NonNull
  public static CapshotCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true, the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CapshotCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding attached to it, typed
    // by the explicit type argument.
    return ViewDataBinding.<CapshotCollectionBinding>inflateInternal(inflater, R.layout.capshot_collection, root, attachToRoot, component);
  }

  @NonNull
  public static CapshotCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CapshotCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates a detached view without layout params from a parent.
    return ViewDataBinding.<CapshotCollectionBinding>inflateInternal(inflater, R.layout.capshot_collection, null, false, component);
  }

  public static CapshotCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CapshotCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from capshot_collection and casts the result to this
    // type.
    return (CapshotCollectionBinding)bind(component, view, R.layout.capshot_collection);
  }
}
