/*
 * Declares the typed handle for the chat layout. It has one public final field per view with an
 * ID, plus two @Bindable variables, a ChatViewModel and a ListOptimizationConfig, whose setters a
 * subclass supplies. Static factories either inflate R.layout.chat or attach to a view that is
 * already inflated. The subclass builds the view array and passes it up through the protected
 * constructor; callers then reach views through the fields and feed data through the setters.
 * Overloads without a binding component use DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import belvalia.capshot.R;

import ui.tabs.conversations.chat.ChatViewModel;
import ui.widgets.views.GestureLayout;
import ui.widgets.views.OptimizedScrollView;

import util.performance.opthandlers.ListOptimizationConfig;

public abstract class ChatBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout approveBtn;
    @NonNull
    public final FrameLayout backBtn;
    @NonNull
    public final RelativeLayout blockingProgressBar;
    @NonNull
    public final ImageView captureBtn;
    @NonNull
    public final RelativeLayout chatMessageContainer;
    @NonNull
    public final RelativeLayout chatParentView;
    @NonNull
    public final OptimizedScrollView chatScrollContainer;
    @NonNull
    public final ImageView closeRecievedNoteBtn;
    @NonNull
    public final ImageView closeSendNoteBtn;
    @NonNull
    public final ImageView convUserAvatar;
    @NonNull
    public final LinearLayout convWithContainer;
    @NonNull
    public final RelativeLayout declineBtn;
    @NonNull
    public final FrameLayout detailsBtn;
    @NonNull
    public final FrameLayout emptyStateFragmentContainer;
    /**
     * gestureView, chatScrollContainer and loadingView are typed as GestureLayout,
     * OptimizedScrollView and LottieAnimationView. The layout must declare those exact classes, or
     * the casts in the subclass fail.
     */
    @NonNull
    public final GestureLayout gestureView;
    @NonNull
    public final LottieAnimationView loadingView;
    @NonNull
    public final RelativeLayout noteBtn;
    @NonNull
    public final ImageView noteByProfileImage;
    @NonNull
    public final TextView noteByTextView;
    @NonNull
    public final EditText noteEditText;
    @NonNull
    public final TextView noteTextView;
    @NonNull
    public final FrameLayout overlayFragment;
    @NonNull
    public final RelativeLayout quickMemeBtn;
    @NonNull
    public final LinearLayout receiveNoteContainer;
    /**
     * referenceView is typed only as View, so any view class in the layout fits it.
     */
    @NonNull
    public final View referenceView;
    @NonNull
    public final RelativeLayout sendNoteBtn;
    @NonNull
    public final LinearLayout sendNoteContainer;
    @NonNull
    public final RelativeLayout stickersBtn;
    @NonNull
    public final RelativeLayout unblockBtn;
    /**
     * The bindable fields are protected so the subclass setters can assign them; the getters below
     * return them with no copy or check.
     */
    @Bindable
    protected ChatViewModel mViewModel;
    /**
     * The name listCOnfig, with its capital O, is spelled the same way in the getter, the setter
     * and setVariable.
     */
    @Bindable
    protected ListOptimizationConfig mListCOnfig;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. The 29 view
     * arguments must arrive in exactly this order, because each one is assigned to the field of
     * the same name.
     */
    protected ChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout approveBtn, FrameLayout backBtn, RelativeLayout blockingProgressBar,
        ImageView captureBtn, RelativeLayout chatMessageContainer, RelativeLayout chatParentView,
        OptimizedScrollView chatScrollContainer, ImageView closeRecievedNoteBtn,
        ImageView closeSendNoteBtn, ImageView convUserAvatar, LinearLayout convWithContainer,
        RelativeLayout declineBtn, FrameLayout detailsBtn, FrameLayout emptyStateFragmentContainer,
        GestureLayout gestureView, LottieAnimationView loadingView, RelativeLayout noteBtn,
        ImageView noteByProfileImage, TextView noteByTextView, EditText noteEditText,
        TextView noteTextView, FrameLayout overlayFragment, RelativeLayout quickMemeBtn,
        LinearLayout receiveNoteContainer, View referenceView, RelativeLayout sendNoteBtn,
        LinearLayout sendNoteContainer, RelativeLayout stickersBtn, RelativeLayout unblockBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approveBtn = approveBtn;
        this.backBtn = backBtn;
        this.blockingProgressBar = blockingProgressBar;
        this.captureBtn = captureBtn;
        this.chatMessageContainer = chatMessageContainer;
        this.chatParentView = chatParentView;
        this.chatScrollContainer = chatScrollContainer;
        this.closeRecievedNoteBtn = closeRecievedNoteBtn;
        this.closeSendNoteBtn = closeSendNoteBtn;
        this.convUserAvatar = convUserAvatar;
        this.convWithContainer = convWithContainer;
        this.declineBtn = declineBtn;
        this.detailsBtn = detailsBtn;
        this.emptyStateFragmentContainer = emptyStateFragmentContainer;
        this.gestureView = gestureView;
        this.loadingView = loadingView;
        this.noteBtn = noteBtn;
        this.noteByProfileImage = noteByProfileImage;
        this.noteByTextView = noteByTextView;
        this.noteEditText = noteEditText;
        this.noteTextView = noteTextView;
        this.overlayFragment = overlayFragment;
        this.quickMemeBtn = quickMemeBtn;
        this.receiveNoteContainer = receiveNoteContainer;
        this.referenceView = referenceView;
        this.sendNoteBtn = sendNoteBtn;
        this.sendNoteContainer = sendNoteContainer;
        this.stickersBtn = stickersBtn;
        this.unblockBtn = unblockBtn;
    }

    /**
     * ChatBindingImpl stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable ChatViewModel viewModel);

    /**
     * Returns null until setViewModel has been called with a model.
     */
    @Nullable
    public ChatViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setListCOnfig(@Nullable ListOptimizationConfig listCOnfig);

    @Nullable
    public ListOptimizationConfig getListCOnfig() {
        return mListCOnfig;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root. Root may be null, in which case
     * no parent supplies layout params.
     */
    @NonNull
    public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts whatever inflateInternal returns for R.layout.chat. The given component replaces the
     * default one when binding adapters are looked up.
     */
    @Deprecated
    @NonNull
    public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ChatBinding)inflateInternal(inflater, R.layout.chat, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ChatBinding)inflateInternal(inflater, R.layout.chat, null, false, bindingComponent);
    }

    /**
     * The view must come from R.layout.chat, because the result is cast to ChatBinding.
     */
    public static ChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ChatBinding)bind(bindingComponent, view, R.layout.chat);
    }
}
