/*
 * Lists the analytics events together with the exact event name string that is reported for each.
 */
package network.analytics

/**
 * Only value reaches Firebase, through AnalyticsService.logFirebaseEvent, so renaming a constant
 * is harmless but changing its string starts a new event name.
 */
enum class AnalyticsEvent(val value: String) {
    //User actions
    New_Capshot("new_capshot"),
    Remix("remix"),
    Reply("reply"),
    Like("like"),
    /**
     * The sent name is "saved_to_phone", not "save_to_phone", so searches must use the string.
     */
    Save_To_Phone("saved_to_phone"),
    Share_Externally("share_externally"),
    Share_Internally("share_internally"),
    Sign_up("sign_up"),
    Sign_up_Skipped("sign_up_skipped"),
    Invite_Friend("invite_friend"),
    /**
     * The word order differs from the constant name: this reports "buddy_list_created".
     */
    Create_Buddy_List("buddy_list_created"),

    //remix editing
    Meme_Template("edit_meme_template"),
    Layout("edit_layout"),
    Voice_Over("edit_voice"),
    EditingStickerAdded("edit_sticker"),
    SoundByte("edit_voice_sound_byte"),
    Text("edit_text"),
    Unedited("edit_unedited"),
    QuoteUsed("edit_quote_used"),
    SpeechBubble("edit_text_speech_bubble"),
    Draw("edit_draw_opened"),
    DrawUndo("edit_draw_undo"),
    DrawStrokeSize("edit_draw_stroke_size"),

    CapturePicTaken("capture_cam_pic"),
    CaptureVideoTaken("capture_cam_video"),
    CaptureContent("capture_content"),
    /**
     * This reports "edit_draw_eraser", so the string follows the draw events, not the constant's
     * spelling.
     */
    Erasor("edit_draw_eraser"),
    EditTextFont("edit_text_font"),

    AppRatingPlaystore("app_review_playstore_rating"),
    AppRatingFeedback("app_review_feedback"),
    /**
     * Both update prompts end their names in "_update", which marks the button chosen, as with the
     * "_quit" and "_later" names.
     */
    NotifyUpdatePlayStore("app_notify_update_update"),
    ForceUpdatePlayStore("app_force_update_update"),
    ForceUpdateQuit("app_force_update_quit"),
    NotifyUpdateLater("app_notify_update_later"),

    LogOut("log_out"),

    //Chat
    ChatNewContent("chat_new_content"),
    ChatRemix("chat_remix"),
    ChatReply("chat_reply"),
    ChatNote("chat_note"),
    ChatSticker("chat_sticker"),
    ChatOther("chat_send_other"),

    ChatBlock("chat_block"),
    ChatUnBlock("chat_unblock"),
    ChatClearConv("chat_clear_conv"),

    ChatAcceptMesgReq("chat_accept_mesg_req"),
    ChatDeclineMesgReq("chat_decline_mesg_req"),

    ChatMuteNotif("chat_mute_notif"),
    ChatUnMuteNotif("chat_unmute_notif"),

    ChatCreateGroup("chat_create_group"),

    ChatAddPart("chat_add_part"),
    /**
     * The reported name shortens group to "grp", unlike "chat_create_group".
     */
    ChatLeaveGroup("chat_leave_grp"),

    // user signup and settings events
    UserSignup("user_signup"),
    CategoryToggle("category_toggle"),
    FeedPageLoad("feed_page_load"),
    NotificationOff("notification_off"),
    UserFeedback("user_feedback"),
    PrivacyChanged("privacy_changed"),
    ChangePassword("change_password"),
    ChangeLanguage("change_language"),
    MemifyUsed("memify_used"),
    Comment("comment"),
    CommentLikeToggle("comment_like_toggle"),
    CommentReplyClicked("comment_reply_clicked"),
    /**
     * These three names start with a capital C, and Firebase event names are case-sensitive, so
     * they are counted apart from "comment" and the other lowercase comment events.
     */
    CommentDelete("Comment_delete"),
    CommentEdit("Comment_edit"),
    CommentReport("Comment_report"),
}
