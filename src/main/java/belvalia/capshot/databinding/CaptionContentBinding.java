/*
 * Exposes the nine id'd views of the caption_content layout as public final fields, among them an
 * EditText, image views and layout containers. It also holds one bindable CaptionContentViewModel
 * with an abstract setter and a plain getter. Callers get an instance through the static inflate
 * overloads for R.layout.caption_content or through bind on an existing view. The overloads
 * without a component use DataBindingUtil's default.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import data.model.chat.CaptionContentViewModel;

import belvalia.capshot.R;

public abstract class CaptionContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backBtn;

  @NonNull
  public final RelativeLayout captionBtn;

  @NonNull
  public final ImageView closeSendNoteBtn;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final ImageView convUserAvatar;

  @NonNull
  public final EditText noteEditText;

  @NonNull
  public final ImageView sendBtn;

  @NonNull
  public final RelativeLayout sendNoteBtn;

  @NonNull
  public final LinearLayout sendNoteContainer;

  /**
   * Holds whatever value the subclass setter stores. getViewModel returns it as is, null included.
   */
  @Bindable
  protected CaptionContentViewModel mViewModel;

  /**
   * The views are assigned in the order they are passed. _localFieldCount sets how many observable
   * sources the subclass may register.
   */
  protected CaptionContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backBtn, RelativeLayout captionBtn, ImageView closeSendNoteBtn,
      ImageView contentImage, ImageView convUserAvatar, EditText noteEditText, ImageView sendBtn,
      RelativeLayout sendNoteBtn, LinearLayout sendNoteContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.captionBtn = captionBtn;
    this.closeSendNoteBtn = closeSendNoteBtn;
    this.contentImage = contentImage;
    this.convUserAvatar = convUserAvatar;
    this.noteEditText = noteEditText;
    this.sendBtn = sendBtn;
    this.sendNoteBtn = sendNoteBtn;
    this.sendNoteContainer = sendNoteContainer;
  }

  /**
   * Abstract, so the concrete binding decides how a new view model reaches the views.
   */
  public abstract void setViewModel(@Nullable CaptionContentViewModel viewModel);

  @Nullable
  public CaptionContentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CaptionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true, the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaptionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding attached to it, typed
    // by the explicit type argument.
    return ViewDataBinding.<CaptionContentBinding>inflateInternal(inflater, R.layout.caption_content, root, attachToRoot, component);
  }

  @NonNull
  public static CaptionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaptionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the view detached, without layout params from a parent.
    return ViewDataBinding.<CaptionContentBinding>inflateInternal(inflater, R.layout.caption_content, null, false, component);
  }

  public static CaptionContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaptionContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated caption_content view and casts the result to this type.
    return (CaptionContentBinding)bind(component, view, R.layout.caption_content);
  }
}
