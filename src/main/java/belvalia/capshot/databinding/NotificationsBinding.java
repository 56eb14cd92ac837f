/*
 * Gives typed access to the notifications layout: six views exposed as final fields, plus two
 * bindable inputs, a list of ListOptimizationConfig and a NotificationViewModel, that a subclass
 * applies to the views. Each setter is abstract here and each getter returns the stored field as
 * is. The inflate overloads call inflateInternal with R.layout.notifications, and the bind
 * overloads attach to an existing view. The overloads without a component use DataBindingUtil's
 * default component.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import belvalia.capshot.R;

import java.util.List;
import ui.tabs.notification.NotificationViewModel;
import util.performance.opthandlers.ListOptimizationConfig;

/**
 * Binding for notifications: the follow and general lists, refresh and banner views.
 */
public abstract class NotificationsBinding extends ViewDataBinding {
  /**
   * These six references come from the subclass's view array at construction and, being final,
   * stay the same for the life of the binding.
   */
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout enableNotificationsContainer;

  @NonNull
  public final RelativeLayout followContainer;

  @NonNull
  public final RelativeLayout generalContainer;

  @NonNull
  public final TextView showFollowRequestsBtn;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Stored by setListOptConfigs and handed to the scroll view on the next binding pass; it is null
   * until set.
   */
  @Bindable
  protected List<ListOptimizationConfig> mListOptConfigs;

  /**
   * Stored by setViewModel; the subclass reads the model's isEmpty LiveData from it when binding.
   */
  @Bindable
  protected NotificationViewModel mViewModel;

  /**
   * Takes the views in the order backBtn, enableNotificationsContainer, followContainer,
   * generalContainer, showFollowRequestsBtn, swipeRefresh. The subclass must pass its slots in
   * that order, because types alone do not tell the two RelativeLayouts apart.
   */
  protected NotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, LinearLayout enableNotificationsContainer, RelativeLayout followContainer,
      RelativeLayout generalContainer, TextView showFollowRequestsBtn,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.enableNotificationsContainer = enableNotificationsContainer;
    this.followContainer = followContainer;
    this.generalContainer = generalContainer;
    this.showFollowRequestsBtn = showFollowRequestsBtn;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setListOptConfigs(@Nullable List<ListOptimizationConfig> listOptConfigs);

  @Nullable
  public List<ListOptimizationConfig> getListOptConfigs() {
    return mListOptConfigs;
  }

  public abstract void setViewModel(@Nullable NotificationViewModel viewModel);

  @Nullable
  public NotificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationsBinding>inflateInternal(inflater, R.layout.notifications, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached for the caller to place.
    return ViewDataBinding.<NotificationsBinding>inflateInternal(inflater, R.layout.notifications, null, false, component);
  }

  public static NotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotificationsBinding)bind(component, view, R.layout.notifications);
  }
}
