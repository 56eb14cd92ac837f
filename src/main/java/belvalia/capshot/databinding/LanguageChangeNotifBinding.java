/*
 * Abstract binding type for language_change_notif, exposing the close ImageView, the prompt
 * LinearLayout and the settings TextView as final fields. Subclasses supply those views through
 * the protected constructor. Callers get an instance either from the static inflate overloads,
 * which inflate R.layout.language_change_notif through inflateInternal, or from bind on an
 * existing view. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

/**
 * Binding for language_change_notif: the prompt container and its two buttons.
 */
public abstract class LanguageChangeNotifBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout languagePromptContainer;

  @NonNull
  public final TextView settingsBtn;

  /**
   * The view parameters are positional, so a subclass that passes its slots in another order puts
   * a view into the wrong field.
   */
  protected LanguageChangeNotifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, LinearLayout languagePromptContainer, TextView settingsBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.languagePromptContainer = languagePromptContainer;
    this.settingsBtn = settingsBtn;
  }

  @NonNull
  public static LanguageChangeNotifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageChangeNotifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LanguageChangeNotifBinding>inflateInternal(inflater, R.layout.language_change_notif, root, attachToRoot, component);
  }

  @NonNull
  public static LanguageChangeNotifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanguageChangeNotifBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent (root null, attachToRoot false), so the caller attaches the
    // returned root view itself.
    return ViewDataBinding.<LanguageChangeNotifBinding>inflateInternal(inflater, R.layout.language_change_notif, null, false, component);
  }

  public static LanguageChangeNotifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanguageChangeNotifBinding bind(@NonNull View view, @Nullable Object component) {
    return (LanguageChangeNotifBinding)bind(component, view, R.layout.language_change_notif);
  }
}
