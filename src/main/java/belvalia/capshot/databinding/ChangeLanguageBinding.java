/*
 * Declares the handles for the change_language screen: a back button, a device-language row with
 * its own tick, and one RelativeLayout row for each listed language. It also holds a bindable
 * LanguageLocale for the current choice. The concrete subclass implements setCurrentLanguage and
 * uses the value to show or hide one tick per language row. The static inflate and bind overloads
 * add DataBindingUtil's default component when none is given, and end in inflateInternal or bind
 * with R.layout.change_language.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import util.Utils.LanguageLocale;

public abstract class ChangeLanguageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout arabicBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RelativeLayout bengaliBtn;

  /**
   * Tick for the device-language row; the subclass's executeBindings never changes its visibility.
   */
  @NonNull
  public final ImageView defaultLanguageTick;

  @NonNull
  public final RelativeLayout deviceLanguageBtn;

  @NonNull
  public final RelativeLayout englishBtn;

  @NonNull
  public final RelativeLayout gujaratiBtn;

  @NonNull
  public final RelativeLayout hindiBtn;

  @NonNull
  public final RelativeLayout kannadaBtn;

  @NonNull
  public final RelativeLayout malayalamBtn;

  @NonNull
  public final RelativeLayout marathiBtn;

  @NonNull
  public final RelativeLayout punjabiBtn;

  @NonNull
  public final RelativeLayout tamilBtn;

  @NonNull
  public final RelativeLayout teluguBtn;

  /**
   * The subclass compares this by identity with each LanguageLocale constant; null matches none
   * and hides every per-language tick.
   */
  @Bindable
  protected LanguageLocale mCurrentLanguage;

  /**
   * The fourteen views arrive in alphabetical parameter order, which differs from their slot order
   * in the subclass.
   */
  protected ChangeLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout arabicBtn, ImageView backBtn, RelativeLayout bengaliBtn, ImageView defaultLanguageTick, RelativeLayout deviceLanguageBtn, RelativeLayout englishBtn, RelativeLayout gujaratiBtn, RelativeLayout hindiBtn, RelativeLayout kannadaBtn, RelativeLayout malayalamBtn, RelativeLayout marathiBtn, RelativeLayout punjabiBtn, RelativeLayout tamilBtn, RelativeLayout teluguBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arabicBtn = arabicBtn;
    this.backBtn = backBtn;
    this.bengaliBtn = bengaliBtn;
    this.defaultLanguageTick = defaultLanguageTick;
    this.deviceLanguageBtn = deviceLanguageBtn;
    this.englishBtn = englishBtn;
    this.gujaratiBtn = gujaratiBtn;
    this.hindiBtn = hindiBtn;
    this.kannadaBtn = kannadaBtn;
    this.malayalamBtn = malayalamBtn;
    this.marathiBtn = marathiBtn;
    this.punjabiBtn = punjabiBtn;
    this.tamilBtn = tamilBtn;
    this.teluguBtn = teluguBtn;
  }

  /**
   * The subclass stores the value, sets its dirty bit and requests a rebind.
   */
  public abstract void setCurrentLanguage(@Nullable LanguageLocale currentLanguage);

  @Nullable
  public LanguageLocale getCurrentLanguage() {
    return mCurrentLanguage;
  }

  @NonNull
  public static ChangeLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated screen is added to the given parent, following
    // LayoutInflater's rules.
    return ViewDataBinding.<ChangeLanguageBinding>inflateInternal(inflater, R.layout.change_language, root, attachToRoot, component);
  }

  @NonNull
  public static ChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and does not attach, so the caller places the returned root.
    return ViewDataBinding.<ChangeLanguageBinding>inflateInternal(inflater, R.layout.change_language, null, false, component);
  }

  @NonNull
  public static ChangeLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from change_language.
    return (ChangeLanguageBinding)bind(component, view, R.layout.change_language);
  }
}
