/*
 * Connects the chat_details views to the view model's conversation and to a list optimization
 * config, updating views only for the inputs that changed. The constructor pulls 17 views out of
 * the tree, keeps them and requests a first full update. Change tracking lives in mDirtyFlags: 0x1
 * marks the config, 0x2 the view model and 0x4 everything. Each setter sets its bit under the
 * object's lock and calls requestRebind. executeBindings takes and clears the bits, reads the
 * conversation's group flag, name, cover image and participant count, and then applies only the
 * sections whose bits were set.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belvalia.capshot.R;

import ui.tabs.conversations.chat.details.ChatDetailsViewModel;
import ui.widgets.views.OptimizedScrollView;

import util.BindingAdaptersKt;
import util.performance.opthandlers.ListOptimizationConfig;

public class ChatDetailsBindingImpl extends ChatDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These four views carry ids but no bound expressions, so they get fixed slots 13 to 16 in
        // the bindings array that mapBindings fills.
        sViewsWithIds.put(R.id.backBtn, 13);
        sViewsWithIds.put(R.id.muteNotifications, 14);
        sViewsWithIds.put(R.id.notificationText, 15);
        sViewsWithIds.put(R.id.referenceView, 16);
    }
    // views
    @NonNull
    private final OptimizedScrollView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ChatDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 17-slot array using sViewsWithIds; sIncludes is null
        // because nothing here is an included layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ChatDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false. Slot 0, the root, becomes chatDetailsContainer.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            );
        // Once the views are mapped, their tags are cleared so the views don't keep the markers
        // used to find them.
        this.addGroupParticipantsBtn.setTag(null);
        this.blockBtn.setTag(null);
        this.chatDetailsContainer.setTag(null);
        this.convDisplayImage.setTag(null);
        this.groupNameEditText.setTag(null);
        this.leaveGroupBtn.setTag(null);
        this.mboundView1 = (OptimizedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.memberListContainer.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4 so the first pass fills every view from whatever variables have
        // been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, since both section masks in executeBindings (0x6 and 0x5)
                // include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and that includes the all-ones starting value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 5 and 71 are accepted. Any other id returns false so the caller knows this
        // layout lacks that variable; a value of the wrong type fails at the cast.
        if (5 == variableId) {
            setUserListOptConfig((ListOptimizationConfig) variable);
        }
        else if (71 == variableId) {
            setViewModel((ChatDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserListOptConfig(@Nullable ListOptimizationConfig UserListOptConfig) {
        this.mUserListOptConfig = UserListOptConfig;
        synchronized(this) {
            // Bit 0x1 reruns only the config section (mask 0x5), leaving the conversation-driven
            // views alone.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 5 are told first, then requestRebind schedules executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ChatDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 reruns every conversation-derived view (mask 0x6) but not the scroll view's
            // config.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes inside the view model or its conversation appear only
        // after setViewModel or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what get applied when the view model or conversation is null: not a
        // group, null texts and URL, and a count of 0.
        java.lang.String viewModelConversationNameTag = null;
        boolean viewModelConversationIsGroup = false;
        java.lang.String viewModelConversationCoverImagePreviewImageUrl = null;
        util.performance.opthandlers.ListOptimizationConfig userListOptConfig = mUserListOptConfig;
        ui.tabs.conversations.chat.details.ChatDetailsViewModel viewModel = mViewModel;
        int viewModelConversationParticipantsSize = 0;
        io.realm.RealmList<data.model.chat.ConversationParticipant> viewModelConversationParticipants = null;
        boolean viewModelConversationIsGroupVisibleViewInvisible = false;
        data.model.chat.Conversation viewModelConversation = null;
        data.model.content.Image viewModelConversationCoverImage = null;

        // Example: after only setViewModel the flags are 0x2. 0x2 & 0x6 = 0x2, so this section
        // runs, while 0x2 & 0x5 = 0, so the config section is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                // read viewModel.conversation
                viewModelConversation = (viewModel != null) ? viewModel.getConversation() : null;

                // With a null conversation, isGroup stays false, so every view is handled as in a
                // one-to-one chat.
                if (viewModelConversation != null) {
                    // read viewModel.conversation.isGroup
                    viewModelConversationIsGroup = viewModelConversation.isGroup();
                    // read viewModel.conversation.coverImage
                    viewModelConversationCoverImage = viewModelConversation.getCoverImage();
                    // read viewModel.conversation.participants
                    viewModelConversationParticipants = viewModelConversation.getParticipants();
                    // read viewModel.conversation.nameTag
                    viewModelConversationNameTag = viewModelConversation.getNameTag();
                }

                // read !viewModel.conversation.isGroup()
                viewModelConversationIsGroupVisibleViewInvisible = !viewModelConversationIsGroup;

                // A missing cover image leaves the URL null, and that null still goes to
                // loadCenterCropped.
                if(viewModelConversationCoverImage != null) {
                    // read viewModel.conversation.coverImage.previewImageUrl
                    viewModelConversationCoverImagePreviewImageUrl = viewModelConversationCoverImage.getPreviewImageUrl();
                }
                // Null participants give a count of 0 and not an exception.
                if (viewModelConversationParticipants != null) {
                    // read viewModel.conversation.participants.size()
                    viewModelConversationParticipantsSize = viewModelConversationParticipants.size();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
                // Group-only views get isGroup and one-to-one views get its negation. For a group
                // chat, addGroupParticipantsBtn, leaveGroupBtn and memberListContainer receive
                // true, while blockBtn, convDisplayImage and mboundView4 receive false.
                BindingAdaptersKt.setIfBool(this.addGroupParticipantsBtn, viewModelConversationIsGroup);
                BindingAdaptersKt.setIfBool(this.blockBtn, viewModelConversationIsGroupVisibleViewInvisible);
                BindingAdaptersKt.setIfBool(this.convDisplayImage, viewModelConversationIsGroupVisibleViewInvisible);
                BindingAdaptersKt.loadCenterCropped(
                this.convDisplayImage, viewModelConversationCoverImagePreviewImageUrl);
                BindingAdaptersKt.setIfBool(this.groupNameEditText, viewModelConversationIsGroup);
                // The same nameTag goes to both the editable group name and mboundView4, and the
                // group flag decides which of the two gets true.
                TextViewBindingAdapter.setText(this.groupNameEditText, viewModelConversationNameTag);
                BindingAdaptersKt.setIfBool(this.leaveGroupBtn, viewModelConversationIsGroup);
                BindingAdaptersKt.setIfBool(this.mboundView10, viewModelConversationIsGroup);
                // The participant count is passed as an int, so an empty or missing list shows 0.
                BindingAdaptersKt.anyText(
                this.mboundView11, viewModelConversationParticipantsSize);
                BindingAdaptersKt.setIfBool(this.mboundView2, viewModelConversationIsGroup);
                BindingAdaptersKt.setIfBool(this.mboundView4, viewModelConversationIsGroupVisibleViewInvisible);
                TextViewBindingAdapter.setText(this.mboundView4, viewModelConversationNameTag);
                BindingAdaptersKt.setIfBool(this.mboundView5, viewModelConversationIsGroup);
                BindingAdaptersKt.setIfBool(this.memberListContainer, viewModelConversationIsGroup);
        }
        // Runs for 0x1 (config set) or 0x4 (invalidateAll), handing the possibly null config to
        // the scroll view.
        if ((dirtyFlags & 0x5L) != 0) {
                this.mboundView1.setConfig(userListOptConfig);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
