/*
 * Fills in ChatBinding for the chat layout and drives two included layouts, chat_note and
 * chat_caption_text, as child bindings. The constructor maps 36 slots, the two child bindings
 * among them, passes the views with fields to the base class and keeps the rest privately.
 * setListCOnfig and setViewModel set bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots those bits and reads the conversation from the view model only when the view-model bit
 * or the whole-layout bit is set. It then pushes text, an image URL and boolean flags into the
 * views. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings also forward to
 * both children.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;

import data.model.chat.Conversation;
import data.model.chat.ConversationType;
import data.model.content.Image;

import belvalia.capshot.R;

import ui.tabs.conversations.chat.ChatViewModel;
import ui.widgets.views.GestureLayout;
import ui.widgets.views.OptimizedScrollView;

import util.BindingAdaptersKt;
import util.performance.opthandlers.ListOptimizationConfig;

public class ChatBindingImpl extends ChatBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Reserves 36 slots. Both includes sit under slot 0, the root, and their bindings land in
        // slots 9 and 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(0, new String[] {"chat_note", "chat_caption_text"},
            new int[] {9, 10},
            new int[] {R.layout.chat_note, R.layout.chat_caption_text});

        // Slots 11 to 35 come from layout IDs. Slots 0 to 8 are views found by binding tags; of
        // these, 0, 1, 3 and 6 also become base-class fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyStateFragmentContainer, 11);
        sViewsWithIds.put(R.id.gestureView, 12);
        sViewsWithIds.put(R.id.chatMessageContainer, 13);
        sViewsWithIds.put(R.id.referenceView, 14);
        sViewsWithIds.put(R.id.backBtn, 15);
        sViewsWithIds.put(R.id.convWithContainer, 16);
        sViewsWithIds.put(R.id.captureBtn, 17);
        sViewsWithIds.put(R.id.noteBtn, 18);
        sViewsWithIds.put(R.id.quickMemeBtn, 19);
        sViewsWithIds.put(R.id.stickersBtn, 20);
        sViewsWithIds.put(R.id.approveBtn, 21);
        sViewsWithIds.put(R.id.declineBtn, 22);
        sViewsWithIds.put(R.id.unblockBtn, 23);
        sViewsWithIds.put(R.id.sendNoteContainer, 24);
        sViewsWithIds.put(R.id.noteEditText, 25);
        sViewsWithIds.put(R.id.sendNoteBtn, 26);
        sViewsWithIds.put(R.id.closeSendNoteBtn, 27);
        sViewsWithIds.put(R.id.receiveNoteContainer, 28);
        sViewsWithIds.put(R.id.noteTextView, 29);
        sViewsWithIds.put(R.id.noteByTextView, 30);
        sViewsWithIds.put(R.id.noteByProfileImage, 31);
        sViewsWithIds.put(R.id.closeRecievedNoteBtn, 32);
        sViewsWithIds.put(R.id.overlayFragment, 33);
        sViewsWithIds.put(R.id.blockingProgressBar, 34);
        sViewsWithIds.put(R.id.loadingView, 35);
    }
    // views
    @NonNull
    private final View mboundView2;
    /**
     * mboundView4 and mboundView5 receive the conversation's name tag and display subtext.
     * mboundView2, mboundView7 and mboundView8 receive boolean flags.
     */
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final FrameLayout mboundView8;
    // included layouts
    @NonNull
    private final ChatNoteBinding mboundView0;
    /**
     * mboundView0 holds the chat_note binding and mboundView01 holds the chat_caption_text
     * binding, taken from slots 9 and 10.
     */
    @NonNull
    private final ChatCaptionTextBinding mboundView01;

    public ChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes chatParentView and slot 1 becomes chatScrollContainer. The order of the
        // casts must match the ChatBinding constructor parameters one by one.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[21]
            , (FrameLayout) bindings[15]
            , (RelativeLayout) bindings[34]
            , (ImageView) bindings[17]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[0]
            , (OptimizedScrollView) bindings[1]
            , (ImageView) bindings[32]
            , (ImageView) bindings[27]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[16]
            , (RelativeLayout) bindings[22]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[11]
            , (GestureLayout) bindings[12]
            , (LottieAnimationView) bindings[35]
            , (RelativeLayout) bindings[18]
            , (ImageView) bindings[31]
            , (TextView) bindings[30]
            , (EditText) bindings[25]
            , (TextView) bindings[29]
            , (FrameLayout) bindings[33]
            , (RelativeLayout) bindings[19]
            , (LinearLayout) bindings[28]
            , (View) bindings[14]
            , (RelativeLayout) bindings[26]
            , (LinearLayout) bindings[24]
            , (RelativeLayout) bindings[20]
            , (RelativeLayout) bindings[23]
            );
        // Clears the binding tags on the base-class views that take bound values.
        this.chatParentView.setTag(null);
        this.chatScrollContainer.setTag(null);
        this.convUserAvatar.setTag(null);
        this.detailsBtn.setTag(null);
        this.mboundView0 = (ChatNoteBinding) bindings[9];
        // Registering the child routes any rebind it requests through this parent binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (ChatCaptionTextBinding) bindings[10];
        setContainedBinding(this.mboundView01);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the whole-layout bit 0x4, which satisfies both masks (0x5 and 0x6) in
                // executeBindings. Both children are then invalidated, so the first pass refreshes
                // them as well.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either child still has bits set, so a caller
            // waiting for it covers the whole chat screen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 3 and 71 select the setter; any other id returns false. A value of the wrong type
        // fails in the cast.
        boolean variableSet = true;
        // 3: listCOnfig, 71: viewModel
        if (3 == variableId) {
            setListCOnfig((util.performance.opthandlers.ListOptimizationConfig) variable);
        }
        else if (71 == variableId) {
            setViewModel((ui.tabs.conversations.chat.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListCOnfig(@Nullable util.performance.opthandlers.ListOptimizationConfig ListCOnfig) {
        this.mListCOnfig = ListCOnfig;
        synchronized(this) {
            // Bit 0x1 falls only under mask 0x5, so a new config is reapplied to the scroll
            // container without rereading the conversation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ui.tabs.conversations.chat.ChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls only under mask 0x6, so a new view model refreshes the conversation
            // views but not the list config.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Gives the same lifecycle owner to both children, so any lifecycle-aware values they bind
        // follow this screen.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor passed 0 local fields, so no observable field is
        // watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a setter call that races with this pass
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // listCOnfig
        ListOptimizationConfig listCOnfig = mListCOnfig;
        // viewModel
        ChatViewModel viewModel = mViewModel;
        // conversation.getType()
        int conversationType = 0;
        // conversation.isBlocked()
        boolean conversationIsBlocked = false;
        // viewModel.getConversation()
        Conversation viewModelConversation = null;
        // conversationIsBlocked || conversationType == conversationTypeRequestFromOtherGetValue
        boolean conversationIsBlockedOrRequestFromOther = false;
        // ConversationType.RequestFromOther.getValue()
        int conversationTypeRequestFromOtherGetValue = 0;
        // conversation.getDisplaySubtext()
        String conversationDisplaySubtext = null;
        // conversationType == conversationTypeRequestFromOtherGetValue
        boolean conversationTypeConversationTypeRequestFromOtherGetValue = false;
        // conversation.getCoverImage()
        Image conversationCoverImage = null;
        // conversation.getNameTag()
        String conversationNameTag = null;
        // !conversationIsBlocked
        boolean conversationIsNotBlocked = false;
        // conversationCoverImage.getPreviewImageUrl()
        String conversationCoverImagePreviewImageUrl = null;

        // Example: after setListCOnfig alone, dirtyFlags is 0x1, and 0x1 & 0x6 is 0. This block
        // and the conversation updates below are skipped, and only setConfig runs.
        if ((dirtyFlags & 0x6L) != 0) {
                // read ConversationType.RequestFromOther.getValue()
                conversationTypeRequestFromOtherGetValue = ConversationType.RequestFromOther.getValue();

                if (viewModel != null) {
                    // read viewModel.getConversation()
                    viewModelConversation = viewModel.getConversation();
                }

                // With a null view model or a null conversation, every derived value keeps its
                // default: null strings, type 0 and blocked false.
                if (viewModelConversation != null) {
                    // read conversation.getDisplaySubtext()
                    conversationDisplaySubtext = viewModelConversation.getDisplaySubtext();
                    // read conversation.getCoverImage()
                    conversationCoverImage = viewModelConversation.getCoverImage();
                    // read conversation.getType()
                    conversationType = viewModelConversation.getType();
                    // read conversation.isBlocked()
                    conversationIsBlocked = viewModelConversation.isBlocked();
                    // read conversation.getNameTag()
                    conversationNameTag = viewModelConversation.getNameTag();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(conversationIsBlocked) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // With no cover image, the URL stays null, and loadProfileImage receives that
                // null.
                if (conversationCoverImage != null) {
                    // read conversationCoverImage.getPreviewImageUrl()
                    conversationCoverImagePreviewImageUrl = conversationCoverImage.getPreviewImageUrl();
                }
                // read conversationType == conversationTypeRequestFromOtherGetValue
                conversationTypeConversationTypeRequestFromOtherGetValue = (conversationType) == (conversationTypeRequestFromOtherGetValue);
                // read !conversationIsBlocked
                conversationIsNotBlocked = !conversationIsBlocked;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Equals blocked || request-from-other: a blocked conversation gives true whatever
                // its type; otherwise the result follows the type comparison.
                conversationIsBlockedOrRequestFromOther = conversationIsBlocked ? true : conversationTypeConversationTypeRequestFromOtherGetValue;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // The config may be null and is passed as is.
            this.chatScrollContainer.setConfig(listCOnfig);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdaptersKt.loadProfileImage(this.convUserAvatar, conversationCoverImagePreviewImageUrl);
            // Example: when blocked is false, detailsBtn gets true and mboundView8 gets false, and
            // mboundView2 follows the type comparison.
            BindingAdaptersKt.setIfBool(this.detailsBtn, conversationIsNotBlocked);
            BindingAdaptersKt.setIfBool(this.mboundView2, conversationIsBlockedOrRequestFromOther);
            TextViewBindingAdapter.setText(this.mboundView4, conversationNameTag);
            TextViewBindingAdapter.setText(this.mboundView5, conversationDisplaySubtext);
            BindingAdaptersKt.setIfBool(this.mboundView7, conversationTypeConversationTypeRequestFromOtherGetValue);
            BindingAdaptersKt.setIfBool(this.mboundView8, conversationIsBlocked);
        }
        // batch finished
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listCOnfig
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): conversation.isBlocked() (false)
        flag 4 (0x10L): conversation.isBlocked() (true)
    flag mapping end*/
}
