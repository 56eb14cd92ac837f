/*
 * Declares the binding for the quote_item layout, which holds a nullable quote String in mQuote
 * for the implementing class to display. The inflate overloads go through inflateInternal with
 * R.layout.quote_item, and bind goes through ViewDataBinding's bind with the same layout id. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public abstract class QuoteItemBinding extends ViewDataBinding {
  @Bindable
  protected String mQuote;

  protected QuoteItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setQuote(@Nullable String quote);

  @Nullable
  public String getQuote() {
    return mQuote;
  }

  @NonNull
  public static QuoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent; when false, parent only supplies
    // layout params.
    return ViewDataBinding.<QuoteItemBinding>inflateInternal(inflater, R.layout.quote_item, parent, attachToParent, component);
  }

  @NonNull
  public static QuoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the root view itself.
    return ViewDataBinding.<QuoteItemBinding>inflateInternal(inflater, R.layout.quote_item, null, false, component);
  }

  public static QuoteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuoteItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on bind returning the binding made for quote_item.
    return (QuoteItemBinding)bind(component, view, R.layout.quote_item);
  }
}
