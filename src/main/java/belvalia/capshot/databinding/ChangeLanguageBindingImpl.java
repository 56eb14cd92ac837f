/*
 * Binds the language picker to a LanguageLocale. Eleven tick images, one per language row, are
 * shown or hidden so that only the tick matching the current language is visible. The constructor
 * maps 26 views, passes the fourteen found by id to ChangeLanguageBinding, keeps the root and the
 * eleven ticks itself, then invalidates. setCurrentLanguage stores the value, sets a dirty bit and
 * requests a rebind. executeBindings reapplies all eleven visibilities whenever either the
 * language bit or the refresh bit is set.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public class ChangeLanguageBindingImpl extends ChangeLanguageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views found by id take slots 12 to 25, after the root in slot 0 and the eleven tick images
    // in slots 1 to 11, which are found by tag.
    sViewsWithIds.put(R.id.backBtn, 12);
    sViewsWithIds.put(R.id.deviceLanguageBtn, 13);
    sViewsWithIds.put(R.id.defaultLanguageTick, 14);
    sViewsWithIds.put(R.id.englishBtn, 15);
    sViewsWithIds.put(R.id.arabicBtn, 16);
    sViewsWithIds.put(R.id.gujaratiBtn, 17);
    sViewsWithIds.put(R.id.tamilBtn, 18);
    sViewsWithIds.put(R.id.kannadaBtn, 19);
    sViewsWithIds.put(R.id.marathiBtn, 20);
    sViewsWithIds.put(R.id.punjabiBtn, 21);
    sViewsWithIds.put(R.id.hindiBtn, 22);
    sViewsWithIds.put(R.id.malayalamBtn, 23);
    sViewsWithIds.put(R.id.teluguBtn, 24);
    sViewsWithIds.put(R.id.bengaliBtn, 25);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Slots 1 to 11 pair with English, Arabic, Gujarati, Tamil, Kannada, Marathi, Punjabi, Hindi,
   * Malayalam, Telugu and Bengali, in that order, as applied in executeBindings.
   */
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView2;
  @NonNull
  private final android.widget.ImageView mboundView3;
  @NonNull
  private final android.widget.ImageView mboundView4;
  @NonNull
  private final android.widget.ImageView mboundView5;
  @NonNull
  private final android.widget.ImageView mboundView6;
  @NonNull
  private final android.widget.ImageView mboundView7;
  @NonNull
  private final android.widget.ImageView mboundView8;
  @NonNull
  private final android.widget.ImageView mboundView9;
  @NonNull
  private final android.widget.ImageView mboundView10;
  @NonNull
  private final android.widget.ImageView mboundView11;

  public ChangeLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private ChangeLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot goes to the parameter of the same name; for example, slot 16 (arabicBtn) is first
    // and slot 12 (backBtn) is second.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.RelativeLayout) bindings[25]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[22]
        , (android.widget.RelativeLayout) bindings[19]
        , (android.widget.RelativeLayout) bindings[23]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.RelativeLayout) bindings[21]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[24]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Each tick found by tag has that tag cleared once it is stored in its field.
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.ImageView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.ImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.ImageView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.ImageView) bindings[9];
    this.mboundView9.setTag(null);
    this.mboundView10 = (android.widget.ImageView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.widget.ImageView) bindings[11];
    this.mboundView11.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the refresh bit; with 0x3 as the mask, it makes the first pass set every tick
        // even when no language is set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 81 is the only one accepted; any other id returns false.
    if (81 == variableId) {
      setCurrentLanguage((util.Utils.LanguageLocale) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCurrentLanguage(@Nullable util.Utils.LanguageLocale CurrentLanguage) {
    this.mCurrentLanguage = CurrentLanguage;
    synchronized(this) {
      // Bit 0x1 records a language change; setting the same value again still triggers a full pass
      // over the ticks.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(81);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and zeroed under the lock, so a setCurrentLanguage call during the
      // pass keeps its bit for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    util.Utils.LanguageLocale currentLanguage = mCurrentLanguage;
    // Example: after setCurrentLanguage(Hindi), dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so
    // mboundView8 becomes VISIBLE and the other ten become INVISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
      // INVISIBLE keeps each tick's space in its row, so the row layout does not shift with the
      // choice; a null language hides all eleven.
      this.mboundView1.setVisibility(currentLanguage == util.Utils.LanguageLocale.English ? View.VISIBLE : View.INVISIBLE);
      this.mboundView2.setVisibility(currentLanguage == util.Utils.LanguageLocale.Arabic ? View.VISIBLE : View.INVISIBLE);
      this.mboundView3.setVisibility(currentLanguage == util.Utils.LanguageLocale.Gujarati ? View.VISIBLE : View.INVISIBLE);
      this.mboundView4.setVisibility(currentLanguage == util.Utils.LanguageLocale.Tamil ? View.VISIBLE : View.INVISIBLE);
      this.mboundView5.setVisibility(currentLanguage == util.Utils.LanguageLocale.Kannada ? View.VISIBLE : View.INVISIBLE);
      this.mboundView6.setVisibility(currentLanguage == util.Utils.LanguageLocale.Marathi ? View.VISIBLE : View.INVISIBLE);
      this.mboundView7.setVisibility(currentLanguage == util.Utils.LanguageLocale.Punjabi ? View.VISIBLE : View.INVISIBLE);
      this.mboundView8.setVisibility(currentLanguage == util.Utils.LanguageLocale.Hindi ? View.VISIBLE : View.INVISIBLE);
      this.mboundView9.setVisibility(currentLanguage == util.Utils.LanguageLocale.Malayalam ? View.VISIBLE : View.INVISIBLE);
      this.mboundView10.setVisibility(currentLanguage == util.Utils.LanguageLocale.Telugu ? View.VISIBLE : View.INVISIBLE);
      // defaultLanguageTick is not part of this pass, so its visibility stays whatever the layout
      // or the caller sets.
      this.mboundView11.setVisibility(currentLanguage == util.Utils.LanguageLocale.Bengali ? View.VISIBLE : View.INVISIBLE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): currentLanguage
      flag 1 (0x2L): null
  flag mapping end*/
}
