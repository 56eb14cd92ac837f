/*
 * Declares the binding for the chat_tutorial layout, which has no data variables and exposes only
 * two LinearLayouts: the root and the conversation container. The static methods inflate that
 * layout or attach to one that already exists, using either the default binding component or a
 * given one.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ChatTutorialBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout convContainer;

  @NonNull
  public final LinearLayout mainRoot;

  /**
   * Both layouts are passed in by the subclass, which takes them from the mapped view array.
   */
  protected ChatTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout convContainer, LinearLayout mainRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.convContainer = convContainer;
    this.mainRoot = mainRoot;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static ChatTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatTutorialBinding>inflateInternal(inflater, belvalia.capshot.R.layout.chat_tutorial, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root.
   */
  @NonNull
  public static ChatTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatTutorialBinding>inflateInternal(inflater, belvalia.capshot.R.layout.chat_tutorial, null, false, component);
  }

  /**
   * Binds a chat_tutorial view inflated earlier, using the default component.
   */
  public static ChatTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatTutorialBinding)bind(component, view, belvalia.capshot.R.layout.chat_tutorial);
  }
}
