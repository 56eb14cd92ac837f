/*
 * Binding for the conversations screen. It exposes the parent layout, the convsBtn and
 * messageReqBtn containers, the loading animation, the start-conversation button and a view pager.
 * It also holds a ConversationsViewModel whose counts the subclass writes into the layout's text
 * views. The inflate and bind helpers all delegate to ViewDataBinding with the
 * conversations_fragment layout id.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import ui.tabs.conversations.ConversationsViewModel;
import ui.widgets.views.NonSwipeableViewPager;

public abstract class ConversationsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout conversationParentView;

  @NonNull
  public final LinearLayout convsBtn;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final LinearLayout messageReqBtn;

  @NonNull
  public final RelativeLayout startConversationBtn;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  /**
   * Stores the last model passed to setViewModel and stays null until then; a null model makes the
   * subclass show zero counts.
   */
  @Bindable
  protected ConversationsViewModel mViewModel;

  /**
   * The views are stored as passed; the subclass fills them from fixed slots of its bindings
   * array, for example viewPager from slot 6.
   */
  protected ConversationsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout conversationParentView, LinearLayout convsBtn,
      LottieAnimationView loadingView, LinearLayout messageReqBtn,
      RelativeLayout startConversationBtn, NonSwipeableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationParentView = conversationParentView;
    this.convsBtn = convsBtn;
    this.loadingView = loadingView;
    this.messageReqBtn = messageReqBtn;
    this.startConversationBtn = startConversationBtn;
    this.viewPager = viewPager;
  }

  /**
   * The implementation stores the model and requests a rebind, so the counts on screen change only
   * on the next binding pass.
   */
  public abstract void setViewModel(@Nullable ConversationsViewModel viewModel);

  @Nullable
  public ConversationsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ConversationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component from DataBindingUtil and forwards root and attachToRoot
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates conversations_fragment under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ConversationsFragmentBinding>inflateInternal(inflater, belvalia.capshot.R.layout.conversations_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConversationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root has no container layout parameters.
    return ViewDataBinding.<ConversationsFragmentBinding>inflateInternal(inflater, belvalia.capshot.R.layout.conversations_fragment, null, false, component);
  }

  public static ConversationsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for a view already holding conversations_fragment and casts it to this
    // type.
    return (ConversationsFragmentBinding)bind(component, view, belvalia.capshot.R.layout.conversations_fragment);
  }
}
