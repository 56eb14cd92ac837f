/*
 * Declares the typed face of the rich_link layout: one exposed text view plus three bindable
 * inputs, a link preview, a screen helper and an ownership flag. Callers inflate or bind through
 * the static methods, which return the generated subclass. They then push data through the
 * abstract setters, which that subclass implements to schedule a rebind. The getters only return
 * what the last setter stored.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import data.model.content.LinkOgp;

import belvalia.capshot.R;

import ui.util.ScreenUtils;

public abstract class RichLinkBinding extends ViewDataBinding {
  @NonNull
  public final TextView noImageText;

  /**
   * The protected fields hold the last values given to the setters. Subclasses read them when
   * binding and on click.
   */
  @Bindable
  protected LinkOgp mLinkData;

  @Bindable
  protected ScreenUtils mScreenUtils;

  @Bindable
  protected Boolean mIsMine;

  /**
   * _localFieldCount is how many observable objects the subclass tracks, and it is passed straight
   * to ViewDataBinding.
   */
  protected RichLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noImageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noImageText = noImageText;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views change on
   * the next binding pass, not inside this call.
   */
  public abstract void setLinkData(@Nullable LinkOgp linkData);

  @Nullable
  public LinkOgp getLinkData() {
    return mLinkData;
  }

  public abstract void setScreenUtils(@Nullable ScreenUtils screenUtils);

  @Nullable
  public ScreenUtils getScreenUtils() {
    return mScreenUtils;
  }

  public abstract void setIsMine(@Nullable Boolean isMine);

  @Nullable
  public Boolean getIsMine() {
    return mIsMine;
  }

  @NonNull
  public static RichLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RichLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.rich_link and builds the binding registered for that
    // layout. If attachToRoot is true, the view is added to root.
    return ViewDataBinding.<RichLinkBinding>inflateInternal(inflater, R.layout.rich_link, root, attachToRoot, component);
  }

  @NonNull
  public static RichLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RichLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<RichLinkBinding>inflateInternal(inflater, R.layout.rich_link, null, false, component);
  }

  public static RichLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RichLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a rich_link layout. Otherwise the cast or the underlying lookup
    // fails.
    return (RichLinkBinding)bind(component, view, R.layout.rich_link);
  }
}
