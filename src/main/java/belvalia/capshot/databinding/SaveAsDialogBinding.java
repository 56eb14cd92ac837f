/*
 * Declares the typed face of the save_as_dialog layout, which exposes its two option text views
 * and has no bindable variables. The static inflate and bind methods create or attach the
 * generated subclass for that layout. Callers use the view fields directly, for example to attach
 * click handlers.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public abstract class SaveAsDialogBinding extends ViewDataBinding {
  /**
   * Both fields are set once in the constructor from the views the subclass finds by id.
   */
  @NonNull
  public final TextView saveAsGif;

  @NonNull
  public final TextView saveAsVideo;

  /**
   * The subclass passes the two text views in this order, gif option first, then video option.
   */
  protected SaveAsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView saveAsGif, TextView saveAsVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveAsGif = saveAsGif;
    this.saveAsVideo = saveAsVideo;
  }

  @NonNull
  public static SaveAsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SaveAsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.save_as_dialog with the given parent and attach choice and
    // returns its binding.
    return ViewDataBinding.<SaveAsDialogBinding>inflateInternal(inflater, R.layout.save_as_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SaveAsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SaveAsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates unattached with no parent, so the caller adds the root, for example as dialog
    // content.
    return ViewDataBinding.<SaveAsDialogBinding>inflateInternal(inflater, R.layout.save_as_dialog, null, false, component);
  }

  public static SaveAsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SaveAsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a save_as_dialog layout for the cast to succeed.
    return (SaveAsDialogBinding)bind(component, view, R.layout.save_as_dialog);
  }
}
