package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.widgets.views.SpeechBubbleEditTextView;
import ui.widgets.views.SpeechBubbleTextView;

/**
 * EditingTextView screen flow is DataBinded.
 */
public abstract class EditingTextViewBinding extends ViewDataBinding {

  /**
   * The view fields are assigned once in the constructor from the inflated editing_text_view
   * layout and are never reassigned.
   */
  @NonNull
  public final LinearLayout editTextContainer;

  @NonNull
  public final SpeechBubbleEditTextView editTextView;

  @NonNull
  public final SpeechBubbleTextView textView;

  /**
   * Only the subclass setter writes this field, and that setter also marks it dirty. The getter
   * just returns the last value, which may be null.
   */
  @Bindable
  protected Boolean mIsSpeechBubble;

  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   * EditingTextViewBindingImpl passes 0, so it registers no field listeners.
   */
  protected EditingTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout editTextContainer, SpeechBubbleEditTextView editTextView,
      SpeechBubbleTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextContainer = editTextContainer;
    this.editTextView = editTextView;
    this.textView = textView;
  }

  public abstract void setIsSpeechBubble(@Nullable Boolean isSpeechBubble);

  @Nullable
  public Boolean getIsSpeechBubble() {
    return mIsSpeechBubble;
  }

  /**
   * Uses the default binding component. All inflate and bind overloads resolve the same layout,
   * R.layout.editing_text_view.
   */
  @NonNull
  public static EditingTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static EditingTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditingTextViewBinding>inflateInternal(inflater, R.layout.editing_text_view, root, attachToRoot, component);
  }

  @NonNull
  public static EditingTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and attachToRoot false, so the caller must add the returned root
    // view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @NonNull
  @Deprecated
  public static EditingTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditingTextViewBinding>inflateInternal(inflater, R.layout.editing_text_view, null, false, component);
  }

  @NonNull
  public static EditingTextViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   */
  @Deprecated
  public static EditingTextViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an editing_text_view layout for this cast to match.
    return (EditingTextViewBinding)bind(component, view, R.layout.editing_text_view);
  }
}
