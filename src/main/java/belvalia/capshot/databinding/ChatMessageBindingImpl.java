/*
 * Binds one ChatMessage to a chat bubble layout, and drives three included child bindings
 * (caption, note and rich links) from the same message. Each setter stores its variable and sets a
 * bit in mDirtyFlags. executeBindings later takes and clears those bits, reads the message fields
 * once, and pushes them to views through binding adapters. It then hands the message to each child
 * and runs the children's own bindings. invalidateAll sets only the 0x8 bit, which selects the
 * message block and also the one-time clip-to-outline setup.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import data.model.chat.ChatMessage;

import belvalia.capshot.R;

import ui.tabs.conversations.chat.ChatBindingAdaptersKt;
import ui.util.ScreenUtils;

import util.BindingAdaptersKt;

public class ChatMessageBindingImpl extends ChatMessageBinding  {

    /**
     * Each setIncludes call names the binding index of the parent view, the slot where the child
     * binding is stored, and the child's layout resource. For example, rich_links sits inside the
     * view at index 4, and its binding lands in slot 22, which the constructor casts to
     * RichLinksBinding.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that carry no binding tag to slots 23 through 35, so
     * mapBindings can still find them by id. The 36 slots in total cover indexes 0 to 35.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(36);
        sIncludes.setIncludes(4, 
            new String[] {"rich_links"},
            new int[] {22},
            new int[] {R.layout.rich_links});
        sIncludes.setIncludes(6, 
            new String[] {"chat_note"},
            new int[] {21},
            new int[] {R.layout.chat_note});
        sIncludes.setIncludes(15, 
            new String[] {"chat_caption_text"},
            new int[] {20},
            new int[] {R.layout.chat_caption_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView2, 23);
        sViewsWithIds.put(R.id.chatMessageImageContainer, 24);
        sViewsWithIds.put(R.id.isReplyRemixIcon, 25);
        sViewsWithIds.put(R.id.retryUploadBtn, 26);
        sViewsWithIds.put(R.id.playGifBtn, 27);
        sViewsWithIds.put(R.id.remixBtn, 28);
        sViewsWithIds.put(R.id.memifyBtn, 29);
        sViewsWithIds.put(R.id.responsesContainer, 30);
        sViewsWithIds.put(R.id.sticker, 31);
        sViewsWithIds.put(R.id.playStickerGifBtn, 32);
        sViewsWithIds.put(R.id.progressBar, 33);
        sViewsWithIds.put(R.id.doubleTickLeft, 34);
        sViewsWithIds.put(R.id.singleTickLeft, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout secondLayout;
    /**
     * Binding of the included chat_caption_text layout, from slot 20. It receives the message in
     * executeBindings and is rebound in the same pass.
     */
    private final belvalia.capshot.databinding.ChatCaptionTextBinding mboundView101;
    @NonNull
    private final FrameLayout captionFrame;
    @NonNull
    private final FrameLayout timeFrame;
    @NonNull
    private final android.widget.LinearLayout leftLayout;
    /**
     * Binding of the included chat_note layout, from slot 21. It is given the same message object
     * as the caption binding.
     */
    private final belvalia.capshot.databinding.ChatNoteBinding mboundView211;

    /**
     * mapBindings walks the inflated tree and fills a 36-element array with views and child
     * bindings, found by tag or through the id map. The private constructor then unpacks that
     * array.
     */
    public ChatMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ChatMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; local field 0 is the rich links binding,
        // handled in onFieldChange. Each cast pulls a view from its slot into the matching base
        // class field, so the argument order must follow the base constructor.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[2]
            , (belvalia.capshot.databinding.RichLinksBinding) bindings[22]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ProgressBar) bindings[33]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags that mapBindings used to find these views, so the views no longer carry
        // binding markers once they are mapped.
        this.chatContent.setTag(null);
        this.chatMainContent.setTag(null);
        this.chatMessageImage.setTag(null);
        this.chatProfileImageLeft.setTag(null);
        this.isVideoIcon.setTag(null);
        this.leftPadding.setTag(null);
        this.mainImageContainer.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondLayout = (android.widget.LinearLayout) bindings[10];
        this.secondLayout.setTag(null);
        this.captionFrame = (FrameLayout) bindings[15];
        this.captionFrame.setTag(null);
        this.mboundView101 = (belvalia.capshot.databinding.ChatCaptionTextBinding) bindings[20];
        // Registers the caption binding as a child so it follows this binding's rebinding; the
        // note binding is registered the same way below.
        setContainedBinding(this.mboundView101);
        this.timeFrame = (FrameLayout) bindings[17];
        this.timeFrame.setTag(null);
        this.leftLayout = (android.widget.LinearLayout) bindings[4];
        this.leftLayout.setTag(null);
        this.mboundView211 = (belvalia.capshot.databinding.ChatNoteBinding) bindings[21];
        setContainedBinding(this.mboundView211);
        this.reactionView.setTag(null);
        this.response1.setTag(null);
        this.response2.setTag(null);
        this.response3.setTag(null);
        this.response4.setTag(null);
        this.retryBtn.setTag(null);
        this.rightPadding.setTag(null);
        this.timestampText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x8 instead of ORing it in, dropping other pending bits, because the 0x8 pass
     * rereads everything. Since 0x8 lies within the 0xa mask, both the message block and the clip
     * setup run. The three children are invalidated too, so they rebind in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView101.invalidateAll();
        mboundView211.invalidateAll();
        linkView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or any of the three child bindings has dirty flags. The
     * children are checked outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView101.hasPendingBindings()) {
            return true;
        }
        if (mboundView211.hasPendingBindings()) {
            return true;
        }
        if (linkView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 91 routes to setChatMessage and id 26 to setScreenUtils. Any other id returns false,
     * telling the caller this layout does not declare it.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (91 == variableId) {
            setChatMessage((ChatMessage) variable);
        }
        else if (26 == variableId) {
            setScreenUtils((ScreenUtils) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x2, notifies observers of property 91, and schedules a rebind. Several calls
     * before the next frame collapse into a single executeBindings pass.
     */
    public void setChatMessage(@Nullable ChatMessage ChatMessage) {
        this.mChatMessage = ChatMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    /**
     * Only stores the value; it sets no flag and requests no rebind.
     */
    public void setScreenUtils(@Nullable ScreenUtils ScreenUtils) {
        this.mScreenUtils = ScreenUtils;
    }

    /**
     * Passes the owner to each child binding so any LiveData they observe follows the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView101.setLifecycleOwner(lifecycleOwner);
        mboundView211.setLifecycleOwner(lifecycleOwner);
        linkView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the rich links binding. Changes reported under any other local id return
     * false and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLinkView((belvalia.capshot.databinding.RichLinksBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets flag 0x1 and returns true; the true result makes the base class request
     * a rebind, which runs the child bindings again. Other field ids are ignored.
     */
    private boolean onChangeLinkView(belvalia.capshot.databinding.RichLinksBinding LinkView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock before any work. A setter called while binding
     * then sets fresh bits for the next pass instead of having them wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand for a null message: booleans false, numbers 0 and references null.
        // The one exception is isNotMine, which becomes true below.
        boolean chatMessageIsFailed = false;
        boolean chatMessageIsMine = false;
        boolean chatMessageIsNotMine = false;
        boolean chatMessageIsVideo = false;
        data.model.user.User chatMessageFromUser = null;
        data.model.chat.ChatMessage chatMessage = mChatMessage;
        long chatMessageSentAtSynced = 0;
        boolean chatMessageIsCapshot = false;
        boolean chatMessageIsSent = false;
        int chatMessageContentType = 0;
        int chatMessageReactionsSize = 0;
        data.model.content.Image chatMessageFromUserProfileImage = null;
        boolean chatMessageHasReactions = false;
        io.realm.RealmList<data.model.chat.EmojiReaction> chatMessageReactions = null;
        java.lang.String chatMessageFromUserProfileImagePreviewImageUrl = null;

        // Mask 0xa combines flag 0x2 (message set) and 0x8 (full invalidate). For example, after
        // setChatMessage the flags are 0x2, and 0x2 & 0xa is nonzero, so every value is read
        // again.
        if ((dirtyFlags & 0xaL) != 0) {

                // A null message keeps the defaults, so the bubble is treated as another user's
                // message with no reactions and no profile URL.
                if (chatMessage != null) {
                    // read chatMessage.isFailed
                    chatMessageIsFailed = chatMessage.isFailed();
                    // read chatMessage.isMine
                    chatMessageIsMine = chatMessage.isMine();
                    // read chatMessage.sentAtSynced
                    chatMessageSentAtSynced = chatMessage.getSentAtSynced();
                    // read chatMessage.contentType
                    chatMessageContentType = chatMessage.getContentType();
                    // read chatMessage.isSent
                    chatMessageIsSent = chatMessage.isSent();
                    // read chatMessage.reactions
                    chatMessageReactions = chatMessage.getReactions();
                    // read chatMessage.fromUser
                    chatMessageFromUser = chatMessage.getFromUser();
                    // read chatMessage.isCapshot
                    chatMessageIsCapshot = chatMessage.isCapshot();
                }

                // read !chatMessage.isMine
                chatMessageIsNotMine = !chatMessageIsMine;
                // read chatMessage.contentType == 2
                chatMessageIsVideo = (chatMessageContentType) == (2);
                // The video flag just above is true only for contentType 2, so contentType 2 gives
                // true and any other value false. A null reactions list counts as size 0, which
                // makes hasReactions false.
                if (chatMessageReactions != null) {
                    // read chatMessage.reactions.size()
                    chatMessageReactionsSize = chatMessageReactions.size();
                }
                // read chatMessage.reactions.size() > 0
                chatMessageHasReactions = (chatMessageReactionsSize) > (0);
                // The profile URL is reached through two null checks, so a missing user or a
                // missing image yields a null URL for loadProfileImage.
                if(chatMessageFromUser != null) {
                    // read chatMessage.fromUser.profileImage
                    chatMessageFromUserProfileImage = chatMessageFromUser.getProfileImage();


                    if (chatMessageFromUserProfileImage != null) {
                        // read chatMessage.fromUser.profileImage.previewImageUrl
                        chatMessageFromUserProfileImagePreviewImageUrl = chatMessageFromUserProfileImage.getPreviewImageUrl();
                    }
                }
        }

        // Applies the values read above. leftPadding and timeFrame are driven by isMine, while the
        // left profile image and rightPadding are driven by its negation.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdaptersKt.setLayoutGravityEndOrStart(this.chatMainContent, chatMessageIsMine);
            BindingAdaptersKt.setIfBool(this.chatProfileImageLeft, chatMessageIsNotMine);
            BindingAdaptersKt.loadProfileImage(this.chatProfileImageLeft, chatMessageFromUserProfileImagePreviewImageUrl);
            BindingAdaptersKt.setIfBool(this.isVideoIcon, chatMessageIsVideo);
            BindingAdaptersKt.setIfBool(this.leftPadding, chatMessageIsMine);
            // Each child binding receives the same message object, which sets that child's own
            // dirty flag. The children bind at the end of this method.
            this.linkView.setMesg(chatMessage);
            BindingAdaptersKt.setIfBool(this.mainImageContainer, chatMessageIsCapshot);
            BindingAdaptersKt.setIfBool(this.secondLayout, chatMessageIsSent);
            this.mboundView101.setChatMessage(chatMessage);
            BindingAdaptersKt.setIfBool(this.timeFrame, chatMessageIsMine);
            this.mboundView211.setChatMessage(chatMessage);
            // Builds the reaction views from the message first; the next call then toggles the
            // container by whether any reactions exist.
            ChatBindingAdaptersKt.addReactionsUi(this.reactionView, chatMessage);
            BindingAdaptersKt.setIfBool(this.reactionView, chatMessageHasReactions);
            BindingAdaptersKt.setIfBool(this.retryBtn, chatMessageIsFailed);
            BindingAdaptersKt.setIfBool(this.rightPadding, chatMessageIsNotMine);
            BindingAdaptersKt.dateText(this.timestampText, chatMessageSentAtSynced);
        }
        // Only invalidateAll sets flag 0x8. The clip-to-outline setup on the image and the four
        // response views therefore runs on the first bind and after later full invalidations, not
        // on every message change.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdaptersKt.setClipToOutline(this.chatMessageImage, true);
            BindingAdaptersKt.setClipToOutline(this.response1, true);
            BindingAdaptersKt.setClipToOutline(this.response2, true);
            BindingAdaptersKt.setClipToOutline(this.response3, true);
            BindingAdaptersKt.setClipToOutline(this.response4, true);
        }
        // Runs the children after their variables were set above, so caption, note and links
        // update in the same pass as this layout.
        executeBindingsOn(mboundView101);
        executeBindingsOn(mboundView211);
        executeBindingsOn(linkView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): linkView
        flag 1 (0x2L): chatMessage
        flag 3 (0x8L): null
    flag mapping end*/
}
