/*
 * Turns an inflated layout's root view into its matching binding object. A layout resource id is
 * first mapped to a dense internal number from 1 to 195. That number picks one of four switch
 * methods, one for each block of fifty, and the chosen case checks the root view's tag string
 * before it constructs the binding class. Three static tables must agree for this to work: the
 * resource-id-to-number array, the cases in the helper switches, and the tag-to-resource-id map
 * used for reverse lookups. An unknown layout id gives null, while a known id whose view has a
 * missing or wrong tag throws.
 */
package belvalia.capshot;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.databinding.AddGroupBindingImpl;
import belvalia.capshot.databinding.AllToolsTutBindingImpl;
import belvalia.capshot.databinding.AudioClipItemBindingImpl;
import belvalia.capshot.databinding.AudioMarkerBindingImpl;
import belvalia.capshot.databinding.AudioPickerBindingImpl;
import belvalia.capshot.databinding.AudioTrimmingBindingImpl;
import belvalia.capshot.databinding.BadgesFragmentBindingImpl;
import belvalia.capshot.databinding.BirthdayScreenBindingImpl;
import belvalia.capshot.databinding.BitmapCutoutBindingImpl;
import belvalia.capshot.databinding.BlackFramedTemplateBindingImpl;
import belvalia.capshot.databinding.BlackSearchBindingImpl;
import belvalia.capshot.databinding.BlankMemeTemplateBindingImpl;
import belvalia.capshot.databinding.BlockedListBindingImpl;
import belvalia.capshot.databinding.BlueToolTipBindingImpl;
import belvalia.capshot.databinding.BsDeckOptionsBindingImpl;
import belvalia.capshot.databinding.BsDeckSortOptionsBindingImpl;
import belvalia.capshot.databinding.BsNotificationsBindingImpl;
import belvalia.capshot.databinding.BsPasswordBindingImpl;
import belvalia.capshot.databinding.BsReactionsBindingImpl;
import belvalia.capshot.databinding.BsUserOptionsBindingImpl;
import belvalia.capshot.databinding.BuddiesListScreenBindingImpl;
import belvalia.capshot.databinding.BuddyListTutBindingImpl;
import belvalia.capshot.databinding.BuddyListsBindingImpl;
import belvalia.capshot.databinding.BuddyTutAddNameBindingImpl;
import belvalia.capshot.databinding.BuddyTutAllSetBindingImpl;
import belvalia.capshot.databinding.BuddyTutFollowersBindingImpl;
import belvalia.capshot.databinding.BuddyTutIntroBindingImpl;
import belvalia.capshot.databinding.BuddyUKnowItemBindingImpl;
import belvalia.capshot.databinding.BuddyUKnowListBindingImpl;
import belvalia.capshot.databinding.CapshotCollectionBindingImpl;
import belvalia.capshot.databinding.CapshotsViewBindingImpl;
import belvalia.capshot.databinding.CaptionContentBindingImpl;
import belvalia.capshot.databinding.ChangeLanguageBindingImpl;
import belvalia.capshot.databinding.ChangeLanguageNotifBindingImpl;
import belvalia.capshot.databinding.ChangePasswordBindingImpl;
import belvalia.capshot.databinding.ChatBindingImpl;
import belvalia.capshot.databinding.ChatCaptionTextBindingImpl;
import belvalia.capshot.databinding.ChatDetailsBindingImpl;
import belvalia.capshot.databinding.ChatEmptyStateBindingImpl;
import belvalia.capshot.databinding.ChatMessageBindingImpl;
import belvalia.capshot.databinding.ChatNoteBindingImpl;
import belvalia.capshot.databinding.ChatTutorialBindingImpl;
import belvalia.capshot.databinding.ChatUserBindingImpl;
import belvalia.capshot.databinding.ChatUsersBindingImpl;
import belvalia.capshot.databinding.CommentItemBindingImpl;
import belvalia.capshot.databinding.CommentListBindingImpl;
import belvalia.capshot.databinding.CommentTextBindingImpl;
import belvalia.capshot.databinding.CommentsBindingImpl;
import belvalia.capshot.databinding.ConfirmationDialogBindingImpl;
import belvalia.capshot.databinding.ContentCaptureBindingImpl;
import belvalia.capshot.databinding.ContentEditingBindingImpl;
import belvalia.capshot.databinding.ContentPickerBindingImpl;
import belvalia.capshot.databinding.ConvListBindingImpl;
import belvalia.capshot.databinding.ConversationListItemBindingImpl;
import belvalia.capshot.databinding.ConversationTypeSelectBindingImpl;
import belvalia.capshot.databinding.ConversationsEmptyStateBindingImpl;
import belvalia.capshot.databinding.ConversationsFragmentBindingImpl;
import belvalia.capshot.databinding.CountryCodeListBindingImpl;
import belvalia.capshot.databinding.CreateConversationGroupBindingImpl;
import belvalia.capshot.databinding.DeckItemBindingImpl;
import belvalia.capshot.databinding.DeckItemCommentBindingImpl;
import belvalia.capshot.databinding.DedicatedBindingImpl;
import belvalia.capshot.databinding.DedicatedViewPagerBindingImpl;
import belvalia.capshot.databinding.DeleteNotchBindingImpl;
import belvalia.capshot.databinding.DevSettingsBindingImpl;
import belvalia.capshot.databinding.DiscoverFragmentBindingImpl;
import belvalia.capshot.databinding.EditGroupBindingImpl;
import belvalia.capshot.databinding.EditingTextViewBindingImpl;
import belvalia.capshot.databinding.EditingToolsTutBindingImpl;
import belvalia.capshot.databinding.EmailphoneScreenBindingImpl;
import belvalia.capshot.databinding.ErrorLayoutBindingImpl;
import belvalia.capshot.databinding.FeedAddBindingImpl;
import belvalia.capshot.databinding.FeedContentBindingImpl;
import belvalia.capshot.databinding.FeedListBindingImpl;
import belvalia.capshot.databinding.FeedListItemBindingImpl;
import belvalia.capshot.databinding.FeedTagItemBindingImpl;
import belvalia.capshot.databinding.FeedTagsBindingImpl;
import belvalia.capshot.databinding.FlixBindingImpl;
import belvalia.capshot.databinding.FlixItemBindingImpl;
import belvalia.capshot.databinding.FlixListItemBindingImpl;
import belvalia.capshot.databinding.FollowUnfollowToggleBindingImpl;
import belvalia.capshot.databinding.FollowersTabFragmentBindingImpl;
import belvalia.capshot.databinding.FollowingTabFragmentBindingImpl;
import belvalia.capshot.databinding.FontSelectBindingImpl;
import belvalia.capshot.databinding.FontTutBindingImpl;
import belvalia.capshot.databinding.ForceUpdateUiBindingImpl;
import belvalia.capshot.databinding.FourSquareLayoutBindingImpl;
import belvalia.capshot.databinding.FullScreenContentBindingImpl;
import belvalia.capshot.databinding.FullnameScreenBindingImpl;
import belvalia.capshot.databinding.GifStreamBindingImpl;
import belvalia.capshot.databinding.HorizontalSplitLayoutBindingImpl;
import belvalia.capshot.databinding.ImagePickerBindingImpl;
import belvalia.capshot.databinding.ImagePickerFragmentContainerBindingImpl;
import belvalia.capshot.databinding.ImagesGridBindingImpl;
import belvalia.capshot.databinding.InterestItemBindingImpl;
import belvalia.capshot.databinding.InviteBtnBindingImpl;
import belvalia.capshot.databinding.InviteContactsBindingImpl;
import belvalia.capshot.databinding.InviteFriendDialogBindingImpl;
import belvalia.capshot.databinding.InvitePromptBindingImpl;
import belvalia.capshot.databinding.LanguageChangeNotifBindingImpl;
import belvalia.capshot.databinding.LayoutTemplateBindingImpl;
import belvalia.capshot.databinding.LegalBindingImpl;
import belvalia.capshot.databinding.LoginScreenBindingImpl;
import belvalia.capshot.databinding.MainActivityBindingImpl;
import belvalia.capshot.databinding.MediaSelectionBindingImpl;
import belvalia.capshot.databinding.MemePreviewBindingImpl;
import belvalia.capshot.databinding.MemeTemplatePagerBindingImpl;
import belvalia.capshot.databinding.MemeTemplatePickerBindingImpl;
import belvalia.capshot.databinding.MemeTextBindingImpl;
import belvalia.capshot.databinding.MemifyCategoryBindingImpl;
import belvalia.capshot.databinding.MessagesRequestBindingImpl;
import belvalia.capshot.databinding.NeatlyAlignedImagesBindingImpl;
import belvalia.capshot.databinding.NeatlyAlignedImagesPageBindingImpl;
import belvalia.capshot.databinding.NoneLayoutBindingImpl;
import belvalia.capshot.databinding.NotificationDialogBindingImpl;
import belvalia.capshot.databinding.NotificationErrorBindingImpl;
import belvalia.capshot.databinding.NotificationItemBindingImpl;
import belvalia.capshot.databinding.NotificationMessageBindingImpl;
import belvalia.capshot.databinding.NotificationSettingsBindingImpl;
import belvalia.capshot.databinding.NotificationsBindingImpl;
import belvalia.capshot.databinding.NotifyAppUpdateUiBindingImpl;
import belvalia.capshot.databinding.OnboardingScreenBindingImpl;
import belvalia.capshot.databinding.PasswordScreenBindingImpl;
import belvalia.capshot.databinding.PeopleTabFragmentBindingImpl;
import belvalia.capshot.databinding.PickChatActionBindingImpl;
import belvalia.capshot.databinding.PickCommentActionBindingImpl;
import belvalia.capshot.databinding.PickInterestsBindingImpl;
import belvalia.capshot.databinding.PickVerifyByBindingImpl;
import belvalia.capshot.databinding.PopUpDialogBindingImpl;
import belvalia.capshot.databinding.PostCapshotFormBindingImpl;
import belvalia.capshot.databinding.PostFailDialogBindingImpl;
import belvalia.capshot.databinding.PostGroupItemBindingImpl;
import belvalia.capshot.databinding.PrivacySettingsBindingImpl;
import belvalia.capshot.databinding.ProfileFragmentBindingImpl;
import belvalia.capshot.databinding.ProgressBarBindingImpl;
import belvalia.capshot.databinding.QuoteItemBindingImpl;
import belvalia.capshot.databinding.QuotePickerBindingImpl;
import belvalia.capshot.databinding.RateAppBindingImpl;
import belvalia.capshot.databinding.ReactionEmojiBindingImpl;
import belvalia.capshot.databinding.ReactionTextBindingImpl;
import belvalia.capshot.databinding.RemixReplyTutorialBindingImpl;
import belvalia.capshot.databinding.RichLinkBindingImpl;
import belvalia.capshot.databinding.RichLinksBindingImpl;
import belvalia.capshot.databinding.SaveAsDialogBindingImpl;
import belvalia.capshot.databinding.SearchFragmentBindingImpl;
import belvalia.capshot.databinding.SelectProfilePicBindingImpl;
import belvalia.capshot.databinding.SelectToggleBindingImpl;
import belvalia.capshot.databinding.SessionExpiredNotifBindingImpl;
import belvalia.capshot.databinding.SharedToUsersBindingImpl;
import belvalia.capshot.databinding.SignupPromptBindingImpl;
import belvalia.capshot.databinding.SignupScreenBindingImpl;
import belvalia.capshot.databinding.SixPacksLayoutBindingImpl;
import belvalia.capshot.databinding.SocialFragmentBindingImpl;
import belvalia.capshot.databinding.SoundbytesTutBindingImpl;
import belvalia.capshot.databinding.SpecificNotificationsBindingImpl;
import belvalia.capshot.databinding.SplashScreenBindingImpl;
import belvalia.capshot.databinding.StarImageBindingImpl;
import belvalia.capshot.databinding.StartConversationBindingImpl;
import belvalia.capshot.databinding.StartTutorialBindingImpl;
import belvalia.capshot.databinding.StickerPickerBindingImpl;
import belvalia.capshot.databinding.StickerSelectionBindingImpl;
import belvalia.capshot.databinding.SubtitleToolBindingImpl;
import belvalia.capshot.databinding.SubtitlesTutBindingImpl;
import belvalia.capshot.databinding.SuperstarItemBindingImpl;
import belvalia.capshot.databinding.SuperstarListBindingImpl;
import belvalia.capshot.databinding.TagListFragmentBindingImpl;
import belvalia.capshot.databinding.TagTabFragmentBindingImpl;
import belvalia.capshot.databinding.TextEditBindingImpl;
import belvalia.capshot.databinding.TextTutBindingImpl;
import belvalia.capshot.databinding.TitleBarBindingImpl;
import belvalia.capshot.databinding.TopBottomTemplateBindingImpl;
import belvalia.capshot.databinding.TutorialSlideBindingImpl;
import belvalia.capshot.databinding.TwitterPostTemplateBindingImpl;
import belvalia.capshot.databinding.TwoDownOneUpLayoutBindingImpl;
import belvalia.capshot.databinding.TwoLeftOneRightLayoutBindingImpl;
import belvalia.capshot.databinding.TwoRightOneLeftLayoutBindingImpl;
import belvalia.capshot.databinding.TwoUpOneDownLayoutBindingImpl;
import belvalia.capshot.databinding.UserAddedViewBindingImpl;
import belvalia.capshot.databinding.UserFeedbackDialogBindingImpl;
import belvalia.capshot.databinding.UserListBindingImpl;
import belvalia.capshot.databinding.UserListFragmentBindingImpl;
import belvalia.capshot.databinding.UserListItemBindingImpl;
import belvalia.capshot.databinding.UserPictureBindingImpl;
import belvalia.capshot.databinding.UserSettingsBindingImpl;
import belvalia.capshot.databinding.UsernameScreenBindingImpl;
import belvalia.capshot.databinding.VerificationPlainScreenBindingImpl;
import belvalia.capshot.databinding.VerificationScreenBindingImpl;
import belvalia.capshot.databinding.VerticalSplitLayoutBindingImpl;
import belvalia.capshot.databinding.VideoStreamBindingImpl;
import belvalia.capshot.databinding.VideoTrimBindingImpl;
import belvalia.capshot.databinding.ViewCodeFragmentBindingImpl;
import belvalia.capshot.databinding.VoiceOverBindingImpl;
import belvalia.capshot.databinding.VoiceOverTutBindingImpl;
import belvalia.capshot.databinding.WatermarkBindingImpl;
import belvalia.capshot.databinding.WhiteTickBtnBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state lives in static tables that are filled once, so instances hold no fields of their own
 * and every instance shares the same lookups. Adding a layout means changing four places together:
 * a new LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper whose block
 * of fifty holds the new number, and a tag entry in InnerLayoutIdLookup. If any one of these is
 * missing, that layout either binds to null or throws on a tag mismatch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats a result that is not above 0 as "not one of these layouts". The
   * numbers must stay unique and contiguous, because the helper method is chosen by dividing the
   * number, not by looking it up in a table.
   */
  private static final int LAYOUT_ADDGROUP = 1;

  private static final int LAYOUT_ALLTOOLSTUT = 2;

  private static final int LAYOUT_AUDIOCLIPITEM = 3;

  private static final int LAYOUT_AUDIOMARKER = 4;

  private static final int LAYOUT_AUDIOPICKER = 5;

  private static final int LAYOUT_AUDIOTRIMMING = 6;

  private static final int LAYOUT_BADGESFRAGMENT = 7;

  private static final int LAYOUT_BIRTHDAYSCREEN = 8;

  private static final int LAYOUT_BITMAPCUTOUT = 9;

  private static final int LAYOUT_BLACKFRAMEDTEMPLATE = 10;

  private static final int LAYOUT_BLACKSEARCH = 11;

  private static final int LAYOUT_BLANKMEMETEMPLATE = 12;

  private static final int LAYOUT_BLOCKEDLIST = 13;

  private static final int LAYOUT_BLUETOOLTIP = 14;

  private static final int LAYOUT_BSDECKOPTIONS = 15;

  private static final int LAYOUT_BSDECKSORTOPTIONS = 16;

  private static final int LAYOUT_BSNOTIFICATIONS = 17;

  private static final int LAYOUT_BSPASSWORD = 18;

  private static final int LAYOUT_BSREACTIONS = 19;

  private static final int LAYOUT_BSUSEROPTIONS = 20;

  /**
   * The numbers follow the sorted order of the layout file names. That is why buddies_list_screen
   * gets 21 and buddy_list_tut gets 22: "buddies" sorts ahead of "buddy" at the fifth letter. If a
   * new name is inserted in the middle, every later number moves up by one. Any entry that sat at
   * 50, 100 or 150 then crosses into the next helper method, and its case must move with it.
   */
  private static final int LAYOUT_BUDDIESLISTSCREEN = 21;

  private static final int LAYOUT_BUDDYLISTTUT = 22;

  private static final int LAYOUT_BUDDYLISTS = 23;

  private static final int LAYOUT_BUDDYTUTADDNAME = 24;

  private static final int LAYOUT_BUDDYTUTALLSET = 25;

  private static final int LAYOUT_BUDDYTUTFOLLOWERS = 26;

  private static final int LAYOUT_BUDDYTUTINTRO = 27;

  private static final int LAYOUT_BUDDYUKNOWITEM = 28;

  private static final int LAYOUT_BUDDYUKNOWLIST = 29;

  private static final int LAYOUT_CAPSHOTCOLLECTION = 30;

  private static final int LAYOUT_CAPSHOTSVIEW = 31;

  private static final int LAYOUT_CAPTIONCONTENT = 32;

  private static final int LAYOUT_CHANGELANGUAGE = 33;

  private static final int LAYOUT_CHANGELANGUAGENOTIF = 34;

  private static final int LAYOUT_CHANGEPASSWORD = 35;

  private static final int LAYOUT_CHAT = 36;

  private static final int LAYOUT_CHATCAPTIONTEXT = 37;

  private static final int LAYOUT_CHATDETAILS = 38;

  private static final int LAYOUT_CHATEMPTYSTATE = 39;

  private static final int LAYOUT_CHATMESSAGE = 40;

  private static final int LAYOUT_CHATNOTE = 41;

  private static final int LAYOUT_CHATTUTORIAL = 42;

  /**
   * CHATUSER (43) and CHATUSERS (44) differ by one letter, as do RICHLINK and RICHLINKS and
   * COMMENTS and COMMENTTEXT further on. They are separate layouts with separate tags. When a put
   * or a case is copied from one to make the other, the constant, the R.layout field and the tag
   * literal must all be changed together.
   */
  private static final int LAYOUT_CHATUSER = 43;

  private static final int LAYOUT_CHATUSERS = 44;

  private static final int LAYOUT_COMMENTITEM = 45;

  private static final int LAYOUT_COMMENTLIST = 46;

  private static final int LAYOUT_COMMENTTEXT = 47;

  private static final int LAYOUT_COMMENTS = 48;

  private static final int LAYOUT_CONFIRMATIONDIALOG = 49;

  /**
   * 50 is the last number handled by internalGetViewDataBinding0, because (50 - 1) / 50 = 0 under
   * integer division.
   */
  private static final int LAYOUT_CONTENTCAPTURE = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1, so its case has to live in
   * internalGetViewDataBinding1. A case for it left in the first helper would never be reached.
   */
  private static final int LAYOUT_CONTENTEDITING = 51;

  private static final int LAYOUT_CONTENTPICKER = 52;

  private static final int LAYOUT_CONVLIST = 53;

  private static final int LAYOUT_CONVERSATIONLISTITEM = 54;

  private static final int LAYOUT_CONVERSATIONTYPESELECT = 55;

  private static final int LAYOUT_CONVERSATIONSEMPTYSTATE = 56;

  private static final int LAYOUT_CONVERSATIONSFRAGMENT = 57;

  private static final int LAYOUT_COUNTRYCODELIST = 58;

  private static final int LAYOUT_CREATECONVERSATIONGROUP = 59;

  private static final int LAYOUT_DECKITEM = 60;

  private static final int LAYOUT_DECKITEMCOMMENT = 61;

  private static final int LAYOUT_DEDICATED = 62;

  private static final int LAYOUT_DEDICATEDVIEWPAGER = 63;

  private static final int LAYOUT_DELETENOTCH = 64;

  private static final int LAYOUT_DEVSETTINGS = 65;

  private static final int LAYOUT_DISCOVERFRAGMENT = 66;

  private static final int LAYOUT_EDITGROUP = 67;

  private static final int LAYOUT_EDITINGTEXTVIEW = 68;

  private static final int LAYOUT_EDITINGTOOLSTUT = 69;

  private static final int LAYOUT_EMAILPHONESCREEN = 70;

  private static final int LAYOUT_ERRORLAYOUT = 71;

  private static final int LAYOUT_FEEDADD = 72;

  private static final int LAYOUT_FEEDCONTENT = 73;

  private static final int LAYOUT_FEEDLIST = 74;

  private static final int LAYOUT_FEEDLISTITEM = 75;

  private static final int LAYOUT_FEEDTAGITEM = 76;

  private static final int LAYOUT_FEEDTAGS = 77;

  private static final int LAYOUT_FLIX = 78;

  private static final int LAYOUT_FLIXITEM = 79;

  private static final int LAYOUT_FLIXLISTITEM = 80;

  private static final int LAYOUT_FOLLOWUNFOLLOWTOGGLE = 81;

  private static final int LAYOUT_FOLLOWERSTABFRAGMENT = 82;

  private static final int LAYOUT_FOLLOWINGTABFRAGMENT = 83;

  private static final int LAYOUT_FONTSELECT = 84;

  private static final int LAYOUT_FONTTUT = 85;

  private static final int LAYOUT_FORCEUPDATEUI = 86;

  private static final int LAYOUT_FOURSQUARELAYOUT = 87;

  private static final int LAYOUT_FULLSCREENCONTENT = 88;

  /**
   * The constant names drop underscores, which hides why FULLSCREENCONTENT (88) comes before
   * FULLNAMESCREEN (89). The underlying names are full_screen_content and fullname_screen, and an
   * underscore sorts below any lowercase letter, so "full_" precedes "fulln".
   */
  private static final int LAYOUT_FULLNAMESCREEN = 89;

  private static final int LAYOUT_GIFSTREAM = 90;

  private static final int LAYOUT_HORIZONTALSPLITLAYOUT = 91;

  private static final int LAYOUT_IMAGEPICKER = 92;

  private static final int LAYOUT_IMAGEPICKERFRAGMENTCONTAINER = 93;

  private static final int LAYOUT_IMAGESGRID = 94;

  private static final int LAYOUT_INTERESTITEM = 95;

  private static final int LAYOUT_INVITEBTN = 96;

  private static final int LAYOUT_INVITECONTACTS = 97;

  private static final int LAYOUT_INVITEFRIENDDIALOG = 98;

  private static final int LAYOUT_INVITEPROMPT = 99;

  /**
   * 100 is the last number in the second block: (100 - 1) / 50 = 99 / 50, which truncates to 1.
   */
  private static final int LAYOUT_LANGUAGECHANGENOTIF = 100;

  /**
   * 101 starts the third block: (101 - 1) / 50 = 2, so its case is in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_LAYOUTTEMPLATE = 101;

  private static final int LAYOUT_LEGAL = 102;

  private static final int LAYOUT_LOGINSCREEN = 103;

  private static final int LAYOUT_MAINACTIVITY = 104;

  private static final int LAYOUT_MEDIASELECTION = 105;

  private static final int LAYOUT_MEMEPREVIEW = 106;

  private static final int LAYOUT_MEMETEMPLATEPAGER = 107;

  private static final int LAYOUT_MEMETEMPLATEPICKER = 108;

  private static final int LAYOUT_MEMETEXT = 109;

  private static final int LAYOUT_MEMIFYCATEGORY = 110;

  private static final int LAYOUT_MESSAGESREQUEST = 111;

  private static final int LAYOUT_NEATLYALIGNEDIMAGES = 112;

  private static final int LAYOUT_NEATLYALIGNEDIMAGESPAGE = 113;

  private static final int LAYOUT_NONELAYOUT = 114;

  private static final int LAYOUT_NOTIFICATIONDIALOG = 115;

  private static final int LAYOUT_NOTIFICATIONERROR = 116;

  private static final int LAYOUT_NOTIFICATIONITEM = 117;

  private static final int LAYOUT_NOTIFICATIONMESSAGE = 118;

  private static final int LAYOUT_NOTIFICATIONSETTINGS = 119;

  /**
   * The notification_ layouts (115 to 119) come before notifications (120) in this numbering,
   * since the underscore after "notification" sorts before the letter "s".
   */
  private static final int LAYOUT_NOTIFICATIONS = 120;

  private static final int LAYOUT_NOTIFYAPPUPDATEUI = 121;

  private static final int LAYOUT_ONBOARDINGSCREEN = 122;

  private static final int LAYOUT_PASSWORDSCREEN = 123;

  private static final int LAYOUT_PEOPLETABFRAGMENT = 124;

  private static final int LAYOUT_PICKCHATACTION = 125;

  private static final int LAYOUT_PICKCOMMENTACTION = 126;

  private static final int LAYOUT_PICKINTERESTS = 127;

  private static final int LAYOUT_PICKVERIFYBY = 128;

  private static final int LAYOUT_POPUPDIALOG = 129;

  private static final int LAYOUT_POSTCAPSHOTFORM = 130;

  private static final int LAYOUT_POSTFAILDIALOG = 131;

  private static final int LAYOUT_POSTGROUPITEM = 132;

  private static final int LAYOUT_PRIVACYSETTINGS = 133;

  private static final int LAYOUT_PROFILEFRAGMENT = 134;

  private static final int LAYOUT_PROGRESSBAR = 135;

  private static final int LAYOUT_QUOTEITEM = 136;

  private static final int LAYOUT_QUOTEPICKER = 137;

  private static final int LAYOUT_RATEAPP = 138;

  private static final int LAYOUT_REACTIONEMOJI = 139;

  private static final int LAYOUT_REACTIONTEXT = 140;

  private static final int LAYOUT_REMIXREPLYTUTORIAL = 141;

  private static final int LAYOUT_RICHLINK = 142;

  private static final int LAYOUT_RICHLINKS = 143;

  private static final int LAYOUT_SAVEASDIALOG = 144;

  private static final int LAYOUT_SEARCHFRAGMENT = 145;

  private static final int LAYOUT_SELECTPROFILEPIC = 146;

  private static final int LAYOUT_SELECTTOGGLE = 147;

  private static final int LAYOUT_SESSIONEXPIREDNOTIF = 148;

  private static final int LAYOUT_SHAREDTOUSERS = 149;

  /**
   * 150 closes the third block: 149 / 50 truncates to 2.
   */
  private static final int LAYOUT_SIGNUPPROMPT = 150;

  /**
   * 151 begins the last block: (151 - 1) / 50 = 3, which routes it to internalGetViewDataBinding3.
   */
  private static final int LAYOUT_SIGNUPSCREEN = 151;

  private static final int LAYOUT_SIXPACKSLAYOUT = 152;

  private static final int LAYOUT_SOCIALFRAGMENT = 153;

  private static final int LAYOUT_SOUNDBYTESTUT = 154;

  private static final int LAYOUT_SPECIFICNOTIFICATIONS = 155;

  private static final int LAYOUT_SPLASHSCREEN = 156;

  private static final int LAYOUT_STARIMAGE = 157;

  private static final int LAYOUT_STARTCONVERSATION = 158;

  private static final int LAYOUT_STARTTUTORIAL = 159;

  private static final int LAYOUT_STICKERPICKER = 160;

  private static final int LAYOUT_STICKERSELECTION = 161;

  private static final int LAYOUT_SUBTITLETOOL = 162;

  private static final int LAYOUT_SUBTITLESTUT = 163;

  private static final int LAYOUT_SUPERSTARITEM = 164;

  private static final int LAYOUT_SUPERSTARLIST = 165;

  private static final int LAYOUT_TAGLISTFRAGMENT = 166;

  private static final int LAYOUT_TAGTABFRAGMENT = 167;

  private static final int LAYOUT_TEXTEDIT = 168;

  private static final int LAYOUT_TEXTTUT = 169;

  private static final int LAYOUT_TITLEBAR = 170;

  private static final int LAYOUT_TOPBOTTOMTEMPLATE = 171;

  private static final int LAYOUT_TUTORIALSLIDE = 172;

  private static final int LAYOUT_TWITTERPOSTTEMPLATE = 173;

  private static final int LAYOUT_TWODOWNONEUPLAYOUT = 174;

  private static final int LAYOUT_TWOLEFTONERIGHTLAYOUT = 175;

  private static final int LAYOUT_TWORIGHTONELEFTLAYOUT = 176;

  private static final int LAYOUT_TWOUPONEDOWNLAYOUT = 177;

  private static final int LAYOUT_USERADDEDVIEW = 178;

  private static final int LAYOUT_USERFEEDBACKDIALOG = 179;

  private static final int LAYOUT_USERLIST = 180;

  private static final int LAYOUT_USERLISTFRAGMENT = 181;

  private static final int LAYOUT_USERLISTITEM = 182;

  private static final int LAYOUT_USERPICTURE = 183;

  private static final int LAYOUT_USERSETTINGS = 184;

  private static final int LAYOUT_USERNAMESCREEN = 185;

  private static final int LAYOUT_VERIFICATIONPLAINSCREEN = 186;

  private static final int LAYOUT_VERIFICATIONSCREEN = 187;

  private static final int LAYOUT_VERTICALSPLITLAYOUT = 188;

  private static final int LAYOUT_VIDEOSTREAM = 189;

  private static final int LAYOUT_VIDEOTRIM = 190;

  private static final int LAYOUT_VIEWCODEFRAGMENT = 191;

  private static final int LAYOUT_VOICEOVER = 192;

  private static final int LAYOUT_VOICEOVERTUT = 193;

  private static final int LAYOUT_WATERMARK = 194;

  /**
   * 195 is the highest number, and 194 / 50 = 3 keeps it in the last helper. A layout numbered 201
   * or higher would compute an index of 4. getDataBinder's switch has no case for that index, so
   * such a layout would get null until a fifth helper and a matching case are added.
   */
  private static final int LAYOUT_WHITETICKBTN = 195;

  /**
   * Maps resource ids from the R.layout class, which are large and scattered, to the dense numbers
   * above. It is filled in the outer class's static initializer, so it is complete before any
   * method here can run. SparseIntArray keeps its keys sorted and finds them by binary search.
   * With 195 keys, a lookup takes about eight comparisons. The initial capacity equals the number
   * of puts below, so the array does not have to grow while the block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(195);

  static {
    // put replaces any value already stored under the same key. Each resource id must therefore
    // appear only once here: a second put for the same layout would silently send it to the later
    // constant and to whichever helper that constant falls in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.add_group, LAYOUT_ADDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.all_tools_tut, LAYOUT_ALLTOOLSTUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.audio_clip_item, LAYOUT_AUDIOCLIPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.audio_marker, LAYOUT_AUDIOMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.audio_picker, LAYOUT_AUDIOPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.audio_trimming, LAYOUT_AUDIOTRIMMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.badges_fragment, LAYOUT_BADGESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.birthday_screen, LAYOUT_BIRTHDAYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.bitmap_cutout, LAYOUT_BITMAPCUTOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.black_framed_template, LAYOUT_BLACKFRAMEDTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.black_search, LAYOUT_BLACKSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.blank_meme_template, LAYOUT_BLANKMEMETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.blocked_list, LAYOUT_BLOCKEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.blue_tool_tip, LAYOUT_BLUETOOLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.bs_deck_options, LAYOUT_BSDECKOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.bs_deck_sort_options, LAYOUT_BSDECKSORTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.bs_notifications, LAYOUT_BSNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.bs_password, LAYOUT_BSPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.bs_reactions, LAYOUT_BSREACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.bs_user_options, LAYOUT_BSUSEROPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.buddies_list_screen, LAYOUT_BUDDIESLISTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.buddy_list_tut, LAYOUT_BUDDYLISTTUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.buddy_lists, LAYOUT_BUDDYLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.buddy_tut_add_name, LAYOUT_BUDDYTUTADDNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.buddy_tut_all_set, LAYOUT_BUDDYTUTALLSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.buddy_tut_followers, LAYOUT_BUDDYTUTFOLLOWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.buddy_tut_intro, LAYOUT_BUDDYTUTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.buddy_u_know_item, LAYOUT_BUDDYUKNOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.buddy_u_know_list, LAYOUT_BUDDYUKNOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.capshot_collection, LAYOUT_CAPSHOTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.capshots_view, LAYOUT_CAPSHOTSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.caption_content, LAYOUT_CAPTIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.change_language, LAYOUT_CHANGELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.change_language_notif, LAYOUT_CHANGELANGUAGENOTIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.change_password, LAYOUT_CHANGEPASSWORD);
    // Worked row: R.layout.chat maps to LAYOUT_CHAT, which is 36. getDataBinder then computes (36
    // - 1) / 50 = 0, and the case for 36 in the first helper requires the view tag "layout/chat_0"
    // before it builds ChatBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.chat, LAYOUT_CHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.chat_caption_text, LAYOUT_CHATCAPTIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.chat_details, LAYOUT_CHATDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.chat_empty_state, LAYOUT_CHATEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.chat_message, LAYOUT_CHATMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.chat_note, LAYOUT_CHATNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.chat_tutorial, LAYOUT_CHATTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.chat_user, LAYOUT_CHATUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.chat_users, LAYOUT_CHATUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.comment_item, LAYOUT_COMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.comment_list, LAYOUT_COMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.comment_text, LAYOUT_COMMENTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.comments, LAYOUT_COMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.confirmation_dialog, LAYOUT_CONFIRMATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.content_capture, LAYOUT_CONTENTCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.content_editing, LAYOUT_CONTENTEDITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.content_picker, LAYOUT_CONTENTPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.conv_list, LAYOUT_CONVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.conversation_list_item, LAYOUT_CONVERSATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.conversation_type_select, LAYOUT_CONVERSATIONTYPESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.conversations_empty_state, LAYOUT_CONVERSATIONSEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.conversations_fragment, LAYOUT_CONVERSATIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.country_code_list, LAYOUT_COUNTRYCODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.create_conversation_group, LAYOUT_CREATECONVERSATIONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.deck_item, LAYOUT_DECKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.deck_item_comment, LAYOUT_DECKITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.dedicated, LAYOUT_DEDICATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.dedicated_view_pager, LAYOUT_DEDICATEDVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.delete_notch, LAYOUT_DELETENOTCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.dev_settings, LAYOUT_DEVSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.discover_fragment, LAYOUT_DISCOVERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.edit_group, LAYOUT_EDITGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.editing_text_view, LAYOUT_EDITINGTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.editing_tools_tut, LAYOUT_EDITINGTOOLSTUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.emailphone_screen, LAYOUT_EMAILPHONESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.error_layout, LAYOUT_ERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.feed_add, LAYOUT_FEEDADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.feed_content, LAYOUT_FEEDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.feed_list, LAYOUT_FEEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.feed_list_item, LAYOUT_FEEDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.feed_tag_item, LAYOUT_FEEDTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.feed_tags, LAYOUT_FEEDTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.flix, LAYOUT_FLIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.flix_item, LAYOUT_FLIXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.flix_list_item, LAYOUT_FLIXLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.follow_unfollow_toggle, LAYOUT_FOLLOWUNFOLLOWTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.followers_tab_fragment, LAYOUT_FOLLOWERSTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.following_tab_fragment, LAYOUT_FOLLOWINGTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.font_select, LAYOUT_FONTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.font_tut, LAYOUT_FONTTUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.force_update_ui, LAYOUT_FORCEUPDATEUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.four_square_layout, LAYOUT_FOURSQUARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.full_screen_content, LAYOUT_FULLSCREENCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.fullname_screen, LAYOUT_FULLNAMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.gif_stream, LAYOUT_GIFSTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.horizontal_split_layout, LAYOUT_HORIZONTALSPLITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.image_picker, LAYOUT_IMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.image_picker_fragment_container, LAYOUT_IMAGEPICKERFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.images_grid, LAYOUT_IMAGESGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.interest_item, LAYOUT_INTERESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.invite_btn, LAYOUT_INVITEBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.invite_contacts, LAYOUT_INVITECONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.invite_friend_dialog, LAYOUT_INVITEFRIENDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.invite_prompt, LAYOUT_INVITEPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.language_change_notif, LAYOUT_LANGUAGECHANGENOTIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.layout_template, LAYOUT_LAYOUTTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.legal, LAYOUT_LEGAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.login_screen, LAYOUT_LOGINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.media_selection, LAYOUT_MEDIASELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.meme_preview, LAYOUT_MEMEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.meme_template_pager, LAYOUT_MEMETEMPLATEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.meme_template_picker, LAYOUT_MEMETEMPLATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.meme_text, LAYOUT_MEMETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.memify_category, LAYOUT_MEMIFYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.messages_request, LAYOUT_MESSAGESREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.neatly_aligned_images, LAYOUT_NEATLYALIGNEDIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.neatly_aligned_images_page, LAYOUT_NEATLYALIGNEDIMAGESPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.none_layout, LAYOUT_NONELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.notification_dialog, LAYOUT_NOTIFICATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.notification_error, LAYOUT_NOTIFICATIONERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.notification_item, LAYOUT_NOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.notification_message, LAYOUT_NOTIFICATIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.notification_settings, LAYOUT_NOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.notifications, LAYOUT_NOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.notify_app_update_ui, LAYOUT_NOTIFYAPPUPDATEUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.onboarding_screen, LAYOUT_ONBOARDINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.password_screen, LAYOUT_PASSWORDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.people_tab_fragment, LAYOUT_PEOPLETABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.pick_chat_action, LAYOUT_PICKCHATACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.pick_comment_action, LAYOUT_PICKCOMMENTACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.pick_interests, LAYOUT_PICKINTERESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.pick_verify_by, LAYOUT_PICKVERIFYBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.pop_up_dialog, LAYOUT_POPUPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.post_capshot_form, LAYOUT_POSTCAPSHOTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.post_fail_dialog, LAYOUT_POSTFAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.post_group_item, LAYOUT_POSTGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.privacy_settings, LAYOUT_PRIVACYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.progress_bar, LAYOUT_PROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.quote_item, LAYOUT_QUOTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.quote_picker, LAYOUT_QUOTEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.rate_app, LAYOUT_RATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.reaction_emoji, LAYOUT_REACTIONEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.reaction_text, LAYOUT_REACTIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.remix_reply_tutorial, LAYOUT_REMIXREPLYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.rich_link, LAYOUT_RICHLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.rich_links, LAYOUT_RICHLINKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.save_as_dialog, LAYOUT_SAVEASDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.search_fragment, LAYOUT_SEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.select_profile_pic, LAYOUT_SELECTPROFILEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.select_toggle, LAYOUT_SELECTTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.session_expired_notif, LAYOUT_SESSIONEXPIREDNOTIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.shared_to_users, LAYOUT_SHAREDTOUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.signup_prompt, LAYOUT_SIGNUPPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.signup_screen, LAYOUT_SIGNUPSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.six_packs_layout, LAYOUT_SIXPACKSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.social_fragment, LAYOUT_SOCIALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.soundbytes_tut, LAYOUT_SOUNDBYTESTUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.specific_notifications, LAYOUT_SPECIFICNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.splash_screen, LAYOUT_SPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.star_image, LAYOUT_STARIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.start_conversation, LAYOUT_STARTCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.start_tutorial, LAYOUT_STARTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.sticker_picker, LAYOUT_STICKERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.sticker_selection, LAYOUT_STICKERSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.subtitle_tool, LAYOUT_SUBTITLETOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.subtitles_tut, LAYOUT_SUBTITLESTUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.superstar_item, LAYOUT_SUPERSTARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.superstar_list, LAYOUT_SUPERSTARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.tag_list_fragment, LAYOUT_TAGLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.tag_tab_fragment, LAYOUT_TAGTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.text_edit, LAYOUT_TEXTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.text_tut, LAYOUT_TEXTTUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.title_bar, LAYOUT_TITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.top_bottom_template, LAYOUT_TOPBOTTOMTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.tutorial_slide, LAYOUT_TUTORIALSLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.twitter_post_template, LAYOUT_TWITTERPOSTTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.two_down_one_up_layout, LAYOUT_TWODOWNONEUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.two_left_one_right_layout, LAYOUT_TWOLEFTONERIGHTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.two_right_one_left_layout, LAYOUT_TWORIGHTONELEFTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.two_up_one_down_layout, LAYOUT_TWOUPONEDOWNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.user_added_view, LAYOUT_USERADDEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.user_feedback_dialog, LAYOUT_USERFEEDBACKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.user_list, LAYOUT_USERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.user_list_fragment, LAYOUT_USERLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.user_list_item, LAYOUT_USERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.user_picture, LAYOUT_USERPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.user_settings, LAYOUT_USERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.username_screen, LAYOUT_USERNAMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.verification_plain_screen, LAYOUT_VERIFICATIONPLAINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.verification_screen, LAYOUT_VERIFICATIONSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.vertical_split_layout, LAYOUT_VERTICALSPLITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.video_stream, LAYOUT_VIDEOSTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.video_trim, LAYOUT_VIDEOTRIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.view_code_fragment, LAYOUT_VIEWCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.voice_over, LAYOUT_VOICEOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.voice_over_tut, LAYOUT_VOICEOVERTUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.watermark, LAYOUT_WATERMARK);
    // Last row. There are 195 puts in all, one for each LAYOUT_ constant, and no constant is
    // mapped twice.
    INTERNAL_LAYOUT_ID_LOOKUP.put(belvalia.capshot.R.layout.white_tick_btn, LAYOUT_WHITETICKBTN);
  }

  /**
   * Builds the binding for a layout with a single root view. The resource id goes through
   * INTERNAL_LAYOUT_ID_LOOKUP to an internal number. The number selects a helper by block, and the
   * helper's case compares the tag and constructs the binding. The result is null for a layout
   * this table does not know, and an exception for a known layout whose view has no tag or a
   * different one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Gives 0 for any resource id that was never put in the static block, such as a layout that is
    // not listed here. The test on the next line filters out that 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The lookup is tested before the view is touched. An unknown layout therefore returns null at
    // once, and a view without a tag is only an error when this mapper claims the layout.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so each helper compares against the same object. It
      // is typed as Object, and the helpers call equals on their string literal, so a tag of any
      // other class never matches.
      final Object tag = view.getTag();
      // A null tag on a known layout stops here with a RuntimeException, before any helper runs.
      // The helpers therefore only ever receive a non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split across helper methods in groups of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked routing: numbers 1 to 50 give 0, 51 to 100 give 1, 101 to 150 give 2, and 151 to
      // 195 give 3. For example, LAYOUT_SIGNUPPROMPT is 150, giving 149 / 50 = 2, and
      // LAYOUT_SIGNUPSCREEN is 151, giving 150 / 50 = 3. Integer division truncates, so no
      // remainder handling is needed.
      switch(methodIndex) {
        case 0: {
          // The helper either returns a new binding or throws, and its result passes straight back
          // to the caller.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Second block, numbers 51 (content_editing) through 100 (language_change_notif).
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Third block, numbers 101 (layout_template) through 150 (signup_prompt).
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // Last block, numbers 151 (signup_screen) through 195 (white_tick_btn). It holds only 45
          // cases, so it has room for five more layouts before a fifth helper is needed.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the lookup gave 0. It would also be reached for a block index above 3, but no
    // number in the current table can produce one.
    return null;
  }

  /**
   * Handles numbers 1 to 50. Every case compares the tag with the one string expected for its
   * layout and then either returns a new binding or throws. No case falls through into the next,
   * because every branch ends in return or throw.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Java accepts these case labels because each LAYOUT_ constant is a private static final int
    // set to a literal, which makes it a compile-time constant.
    switch(localizedLayoutId) {
      case  LAYOUT_ADDGROUP: {
        // The comparison is exact. The "layout/" prefix, the name and the "_0" suffix must all
        // match. A tag that names another known layout, such as "layout/all_tools_tut_0" reaching
        // this case, still fails here.
        if ("layout/add_group_0".equals(tag)) {
          // Receives the component and the root view exactly as the caller passed them. The mapper
          // keeps no reference to the result, so each call builds a new binding. The return
          // compiles only because AddGroupBindingImpl is assignable to ViewDataBinding, and the
          // same holds for every other Impl class returned below.
          return new AddGroupBindingImpl(component, view);
        }
        // The exception is unchecked and propagates out of getDataBinder to whatever asked for the
        // binding. The message uses string concatenation, so a non-String tag appears through its
        // toString. A mismatched string tag gives, for example, "The tag for add_group is invalid.
        // Received: layout/chat_0".
        throw new IllegalArgumentException("The tag for add_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ALLTOOLSTUT: {
        if ("layout/all_tools_tut_0".equals(tag)) {
          return new AllToolsTutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_tools_tut is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDIOCLIPITEM: {
        if ("layout/audio_clip_item_0".equals(tag)) {
          return new AudioClipItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_clip_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDIOMARKER: {
        if ("layout/audio_marker_0".equals(tag)) {
          return new AudioMarkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_marker is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDIOPICKER: {
        if ("layout/audio_picker_0".equals(tag)) {
          return new AudioPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_AUDIOTRIMMING: {
        if ("layout/audio_trimming_0".equals(tag)) {
          return new AudioTrimmingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for audio_trimming is invalid. Received: " + tag);
      }
      case  LAYOUT_BADGESFRAGMENT: {
        if ("layout/badges_fragment_0".equals(tag)) {
          return new BadgesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for badges_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BIRTHDAYSCREEN: {
        if ("layout/birthday_screen_0".equals(tag)) {
          return new BirthdayScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for birthday_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_BITMAPCUTOUT: {
        if ("layout/bitmap_cutout_0".equals(tag)) {
          return new BitmapCutoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bitmap_cutout is invalid. Received: " + tag);
      }
      case  LAYOUT_BLACKFRAMEDTEMPLATE: {
        if ("layout/black_framed_template_0".equals(tag)) {
          return new BlackFramedTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for black_framed_template is invalid. Received: " + tag);
      }
      case  LAYOUT_BLACKSEARCH: {
        if ("layout/black_search_0".equals(tag)) {
          return new BlackSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for black_search is invalid. Received: " + tag);
      }
      case  LAYOUT_BLANKMEMETEMPLATE: {
        if ("layout/blank_meme_template_0".equals(tag)) {
          return new BlankMemeTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for blank_meme_template is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOCKEDLIST: {
        if ("layout/blocked_list_0".equals(tag)) {
          return new BlockedListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for blocked_list is invalid. Received: " + tag);
      }
      case  LAYOUT_BLUETOOLTIP: {
        if ("layout/blue_tool_tip_0".equals(tag)) {
          return new BlueToolTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for blue_tool_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_BSDECKOPTIONS: {
        if ("layout/bs_deck_options_0".equals(tag)) {
          return new BsDeckOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bs_deck_options is invalid. Received: " + tag);
      }
      case  LAYOUT_BSDECKSORTOPTIONS: {
        if ("layout/bs_deck_sort_options_0".equals(tag)) {
          return new BsDeckSortOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bs_deck_sort_options is invalid. Received: " + tag);
      }
      case  LAYOUT_BSNOTIFICATIONS: {
        if ("layout/bs_notifications_0".equals(tag)) {
          return new BsNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bs_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_BSPASSWORD: {
        if ("layout/bs_password_0".equals(tag)) {
          return new BsPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bs_password is invalid. Received: " + tag);
      }
      case  LAYOUT_BSREACTIONS: {
        if ("layout/bs_reactions_0".equals(tag)) {
          return new BsReactionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bs_reactions is invalid. Received: " + tag);
      }
      case  LAYOUT_BSUSEROPTIONS: {
        if ("layout/bs_user_options_0".equals(tag)) {
          return new BsUserOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bs_user_options is invalid. Received: " + tag);
      }
      // This case uses the plural buddies_list_screen, while its neighbours use the singular
      // "buddy". The tag literal, the constant and the R.layout field must keep the spelling used
      // in the static block.
      case  LAYOUT_BUDDIESLISTSCREEN: {
        if ("layout/buddies_list_screen_0".equals(tag)) {
          return new BuddiesListScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for buddies_list_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_BUDDYLISTTUT: {
        if ("layout/buddy_list_tut_0".equals(tag)) {
          return new BuddyListTutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for buddy_list_tut is invalid. Received: " + tag);
      }
      case  LAYOUT_BUDDYLISTS: {
        if ("layout/buddy_lists_0".equals(tag)) {
          return new BuddyListsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for buddy_lists is invalid. Received: " + tag);
      }
      case  LAYOUT_BUDDYTUTADDNAME: {
        if ("layout/buddy_tut_add_name_0".equals(tag)) {
          return new BuddyTutAddNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for buddy_tut_add_name is invalid. Received: " + tag);
      }
      case  LAYOUT_BUDDYTUTALLSET: {
        if ("layout/buddy_tut_all_set_0".equals(tag)) {
          return new BuddyTutAllSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for buddy_tut_all_set is invalid. Received: " + tag);
      }
      case  LAYOUT_BUDDYTUTFOLLOWERS: {
        if ("layout/buddy_tut_followers_0".equals(tag)) {
          return new BuddyTutFollowersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for buddy_tut_followers is invalid. Received: " + tag);
      }
      case  LAYOUT_BUDDYTUTINTRO: {
        if ("layout/buddy_tut_intro_0".equals(tag)) {
          return new BuddyTutIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for buddy_tut_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_BUDDYUKNOWITEM: {
        if ("layout/buddy_u_know_item_0".equals(tag)) {
          return new BuddyUKnowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for buddy_u_know_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BUDDYUKNOWLIST: {
        if ("layout/buddy_u_know_list_0".equals(tag)) {
          return new BuddyUKnowListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for buddy_u_know_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CAPSHOTCOLLECTION: {
        if ("layout/capshot_collection_0".equals(tag)) {
          return new CapshotCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for capshot_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_CAPSHOTSVIEW: {
        if ("layout/capshots_view_0".equals(tag)) {
          return new CapshotsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for capshots_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CAPTIONCONTENT: {
        if ("layout/caption_content_0".equals(tag)) {
          return new CaptionContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for caption_content is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANGELANGUAGE: {
        if ("layout/change_language_0".equals(tag)) {
          return new ChangeLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_language is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANGELANGUAGENOTIF: {
        if ("layout/change_language_notif_0".equals(tag)) {
          return new ChangeLanguageNotifBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_language_notif is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANGEPASSWORD: {
        if ("layout/change_password_0".equals(tag)) {
          return new ChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_password is invalid. Received: " + tag);
      }
      // This is the shortest tag in the table, "layout/chat_0". Because equals is exact,
      // "layout/chat_message_0" or "layout/chat_user_0" arriving here throws instead of matching
      // on the shared prefix.
      case  LAYOUT_CHAT: {
        if ("layout/chat_0".equals(tag)) {
          return new ChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATCAPTIONTEXT: {
        if ("layout/chat_caption_text_0".equals(tag)) {
          return new ChatCaptionTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_caption_text is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATDETAILS: {
        if ("layout/chat_details_0".equals(tag)) {
          return new ChatDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_details is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATEMPTYSTATE: {
        if ("layout/chat_empty_state_0".equals(tag)) {
          return new ChatEmptyStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATMESSAGE: {
        if ("layout/chat_message_0".equals(tag)) {
          return new ChatMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_message is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATNOTE: {
        if ("layout/chat_note_0".equals(tag)) {
          return new ChatNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_note is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATTUTORIAL: {
        if ("layout/chat_tutorial_0".equals(tag)) {
          return new ChatTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATUSER: {
        if ("layout/chat_user_0".equals(tag)) {
          return new ChatUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_user is invalid. Received: " + tag);
      }
      // The plural chat_users tag is checked separately from chat_user in the case above. A view
      // carrying one tag while its layout id maps to the other fails with the invalid-tag
      // exception.
      case  LAYOUT_CHATUSERS: {
        if ("layout/chat_users_0".equals(tag)) {
          return new ChatUsersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_users is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTITEM: {
        if ("layout/comment_item_0".equals(tag)) {
          return new CommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTLIST: {
        if ("layout/comment_list_0".equals(tag)) {
          return new CommentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTTEXT: {
        if ("layout/comment_text_0".equals(tag)) {
          return new CommentTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_text is invalid. Received: " + tag);
      }
      // The comments layout (48) and the comment_* layouts (45 to 47) are distinct cases. The
      // underscore sorting explained for the constants puts the three comment_ names first.
      case  LAYOUT_COMMENTS: {
        if ("layout/comments_0".equals(tag)) {
          return new CommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comments is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFIRMATIONDIALOG: {
        if ("layout/confirmation_dialog_0".equals(tag)) {
          return new ConfirmationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirmation_dialog is invalid. Received: " + tag);
      }
      // Number 50, the last case this helper holds, matching the truncation of 49 / 50 to 0.
      case  LAYOUT_CONTENTCAPTURE: {
        if ("layout/content_capture_0".equals(tag)) {
          return new ContentCaptureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_capture is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 1 to 50. getDataBinder's division never routes such a
    // number here, and if one did arrive, this path returns null rather than throwing.
    return null;
  }

  /**
   * Handles numbers 51 to 100, from content_editing to language_change_notif. Its cases follow the
   * same compare, construct or throw pattern as the first helper.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 51 is the first case here, because (51 - 1) / 50 = 1.
      case  LAYOUT_CONTENTEDITING: {
        if ("layout/content_editing_0".equals(tag)) {
          return new ContentEditingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_editing is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTPICKER: {
        if ("layout/content_picker_0".equals(tag)) {
          return new ContentPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_picker is invalid. Received: " + tag);
      }
      // conv_list (53) sorts before the conversation_ layouts because the underscore after "conv"
      // is below the letter "e". Its constant LAYOUT_CONVLIST is unrelated in spelling to the
      // LAYOUT_CONVERSATION constants that follow.
      case  LAYOUT_CONVLIST: {
        if ("layout/conv_list_0".equals(tag)) {
          return new ConvListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conv_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CONVERSATIONLISTITEM: {
        if ("layout/conversation_list_item_0".equals(tag)) {
          return new ConversationListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONVERSATIONTYPESELECT: {
        if ("layout/conversation_type_select_0".equals(tag)) {
          return new ConversationTypeSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_type_select is invalid. Received: " + tag);
      }
      case  LAYOUT_CONVERSATIONSEMPTYSTATE: {
        if ("layout/conversations_empty_state_0".equals(tag)) {
          return new ConversationsEmptyStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversations_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_CONVERSATIONSFRAGMENT: {
        if ("layout/conversations_fragment_0".equals(tag)) {
          return new ConversationsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversations_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COUNTRYCODELIST: {
        if ("layout/country_code_list_0".equals(tag)) {
          return new CountryCodeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for country_code_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATECONVERSATIONGROUP: {
        if ("layout/create_conversation_group_0".equals(tag)) {
          return new CreateConversationGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_conversation_group is invalid. Received: " + tag);
      }
      case  LAYOUT_DECKITEM: {
        if ("layout/deck_item_0".equals(tag)) {
          return new DeckItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deck_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DECKITEMCOMMENT: {
        if ("layout/deck_item_comment_0".equals(tag)) {
          return new DeckItemCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deck_item_comment is invalid. Received: " + tag);
      }
      // The tag must be exactly "layout/dedicated_0". A view tagged
      // "layout/dedicated_view_pager_0" belongs to the next case and fails here, even though both
      // tags begin with the same word.
      case  LAYOUT_DEDICATED: {
        if ("layout/dedicated_0".equals(tag)) {
          return new DedicatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dedicated is invalid. Received: " + tag);
      }
      case  LAYOUT_DEDICATEDVIEWPAGER: {
        if ("layout/dedicated_view_pager_0".equals(tag)) {
          return new DedicatedViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dedicated_view_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_DELETENOTCH: {
        if ("layout/delete_notch_0".equals(tag)) {
          return new DeleteNotchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delete_notch is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVSETTINGS: {
        if ("layout/dev_settings_0".equals(tag)) {
          return new DevSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dev_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERFRAGMENT: {
        if ("layout/discover_fragment_0".equals(tag)) {
          return new DiscoverFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITGROUP: {
        if ("layout/edit_group_0".equals(tag)) {
          return new EditGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_group is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITINGTEXTVIEW: {
        if ("layout/editing_text_view_0".equals(tag)) {
          return new EditingTextViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for editing_text_view is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITINGTOOLSTUT: {
        if ("layout/editing_tools_tut_0".equals(tag)) {
          return new EditingToolsTutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for editing_tools_tut is invalid. Received: " + tag);
      }
      case  LAYOUT_EMAILPHONESCREEN: {
        if ("layout/emailphone_screen_0".equals(tag)) {
          return new EmailphoneScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for emailphone_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ERRORLAYOUT: {
        if ("layout/error_layout_0".equals(tag)) {
          return new ErrorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDADD: {
        if ("layout/feed_add_0".equals(tag)) {
          return new FeedAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDCONTENT: {
        if ("layout/feed_content_0".equals(tag)) {
          return new FeedContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDLIST: {
        if ("layout/feed_list_0".equals(tag)) {
          return new FeedListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDLISTITEM: {
        if ("layout/feed_list_item_0".equals(tag)) {
          return new FeedListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDTAGITEM: {
        if ("layout/feed_tag_item_0".equals(tag)) {
          return new FeedTagItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_tag_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDTAGS: {
        if ("layout/feed_tags_0".equals(tag)) {
          return new FeedTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_FLIX: {
        if ("layout/flix_0".equals(tag)) {
          return new FlixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flix is invalid. Received: " + tag);
      }
      case  LAYOUT_FLIXITEM: {
        if ("layout/flix_item_0".equals(tag)) {
          return new FlixItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flix_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FLIXLISTITEM: {
        if ("layout/flix_list_item_0".equals(tag)) {
          return new FlixListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flix_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWUNFOLLOWTOGGLE: {
        if ("layout/follow_unfollow_toggle_0".equals(tag)) {
          return new FollowUnfollowToggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for follow_unfollow_toggle is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWERSTABFRAGMENT: {
        if ("layout/followers_tab_fragment_0".equals(tag)) {
          return new FollowersTabFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for followers_tab_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLLOWINGTABFRAGMENT: {
        if ("layout/following_tab_fragment_0".equals(tag)) {
          return new FollowingTabFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for following_tab_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FONTSELECT: {
        if ("layout/font_select_0".equals(tag)) {
          return new FontSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for font_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FONTTUT: {
        if ("layout/font_tut_0".equals(tag)) {
          return new FontTutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for font_tut is invalid. Received: " + tag);
      }
      case  LAYOUT_FORCEUPDATEUI: {
        if ("layout/force_update_ui_0".equals(tag)) {
          return new ForceUpdateUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for force_update_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_FOURSQUARELAYOUT: {
        if ("layout/four_square_layout_0".equals(tag)) {
          return new FourSquareLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for four_square_layout is invalid. Received: " + tag);
      }
      // full_screen_content (88) and fullname_screen (89) differ only by one underscore and one
      // letter. This is a place where a copied case can easily keep the wrong tag literal.
      case  LAYOUT_FULLSCREENCONTENT: {
        if ("layout/full_screen_content_0".equals(tag)) {
          return new FullScreenContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for full_screen_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FULLNAMESCREEN: {
        if ("layout/fullname_screen_0".equals(tag)) {
          return new FullnameScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fullname_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_GIFSTREAM: {
        if ("layout/gif_stream_0".equals(tag)) {
          return new GifStreamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gif_stream is invalid. Received: " + tag);
      }
      case  LAYOUT_HORIZONTALSPLITLAYOUT: {
        if ("layout/horizontal_split_layout_0".equals(tag)) {
          return new HorizontalSplitLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for horizontal_split_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEPICKER: {
        if ("layout/image_picker_0".equals(tag)) {
          return new ImagePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEPICKERFRAGMENTCONTAINER: {
        if ("layout/image_picker_fragment_container_0".equals(tag)) {
          return new ImagePickerFragmentContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_picker_fragment_container is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGESGRID: {
        if ("layout/images_grid_0".equals(tag)) {
          return new ImagesGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for images_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_INTERESTITEM: {
        if ("layout/interest_item_0".equals(tag)) {
          return new InterestItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for interest_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INVITEBTN: {
        if ("layout/invite_btn_0".equals(tag)) {
          return new InviteBtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for invite_btn is invalid. Received: " + tag);
      }
      case  LAYOUT_INVITECONTACTS: {
        if ("layout/invite_contacts_0".equals(tag)) {
          return new InviteContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for invite_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_INVITEFRIENDDIALOG: {
        if ("layout/invite_friend_dialog_0".equals(tag)) {
          return new InviteFriendDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for invite_friend_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_INVITEPROMPT: {
        if ("layout/invite_prompt_0".equals(tag)) {
          return new InvitePromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for invite_prompt is invalid. Received: " + tag);
      }
      // Number 100 is the final case of this block. 99 / 50 truncates to 1, so it stays here
      // rather than moving to the third helper.
      case  LAYOUT_LANGUAGECHANGENOTIF: {
        if ("layout/language_change_notif_0".equals(tag)) {
          return new LanguageChangeNotifBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for language_change_notif is invalid. Received: " + tag);
      }
    }
    // Returns null for a number outside 51 to 100, which the routing in getDataBinder does not
    // produce.
    return null;
  }

  /**
   * Handles numbers 101 to 150, from layout_template to signup_prompt.
   */
  private  ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // 101 is the first number of this block, because (101 - 1) / 50 = 2.
      case  LAYOUT_LAYOUTTEMPLATE: {
        if ("layout/layout_template_0".equals(tag)) {
          return new LayoutTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_template is invalid. Received: " + tag);
      }
      case  LAYOUT_LEGAL: {
        if ("layout/legal_0".equals(tag)) {
          return new LegalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for legal is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINSCREEN: {
        if ("layout/login_screen_0".equals(tag)) {
          return new LoginScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINACTIVITY: {
        if ("layout/main_activity_0".equals(tag)) {
          return new MainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIASELECTION: {
        if ("layout/media_selection_0".equals(tag)) {
          return new MediaSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMEPREVIEW: {
        if ("layout/meme_preview_0".equals(tag)) {
          return new MemePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meme_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMETEMPLATEPAGER: {
        if ("layout/meme_template_pager_0".equals(tag)) {
          return new MemeTemplatePagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meme_template_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMETEMPLATEPICKER: {
        if ("layout/meme_template_picker_0".equals(tag)) {
          return new MemeTemplatePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meme_template_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMETEXT: {
        if ("layout/meme_text_0".equals(tag)) {
          return new MemeTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meme_text is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMIFYCATEGORY: {
        if ("layout/memify_category_0".equals(tag)) {
          return new MemifyCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for memify_category is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGESREQUEST: {
        if ("layout/messages_request_0".equals(tag)) {
          return new MessagesRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for messages_request is invalid. Received: " + tag);
      }
      case  LAYOUT_NEATLYALIGNEDIMAGES: {
        if ("layout/neatly_aligned_images_0".equals(tag)) {
          return new NeatlyAlignedImagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for neatly_aligned_images is invalid. Received: " + tag);
      }
      case  LAYOUT_NEATLYALIGNEDIMAGESPAGE: {
        if ("layout/neatly_aligned_images_page_0".equals(tag)) {
          return new NeatlyAlignedImagesPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for neatly_aligned_images_page is invalid. Received: " + tag);
      }
      case  LAYOUT_NONELAYOUT: {
        if ("layout/none_layout_0".equals(tag)) {
          return new NoneLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for none_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONDIALOG: {
        if ("layout/notification_dialog_0".equals(tag)) {
          return new NotificationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONERROR: {
        if ("layout/notification_error_0".equals(tag)) {
          return new NotificationErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_error is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONITEM: {
        if ("layout/notification_item_0".equals(tag)) {
          return new NotificationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONMESSAGE: {
        if ("layout/notification_message_0".equals(tag)) {
          return new NotificationMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_message is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONSETTINGS: {
        if ("layout/notification_settings_0".equals(tag)) {
          return new NotificationSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_settings is invalid. Received: " + tag);
      }
      // The plural notifications (120) is a separate layout from notification_item and
      // notification_message. Its tag "layout/notifications_0" shares no exact match with theirs.
      case  LAYOUT_NOTIFICATIONS: {
        if ("layout/notifications_0".equals(tag)) {
          return new NotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFYAPPUPDATEUI: {
        if ("layout/notify_app_update_ui_0".equals(tag)) {
          return new NotifyAppUpdateUiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notify_app_update_ui is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGSCREEN: {
        if ("layout/onboarding_screen_0".equals(tag)) {
          return new OnboardingScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_PASSWORDSCREEN: {
        if ("layout/password_screen_0".equals(tag)) {
          return new PasswordScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for password_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_PEOPLETABFRAGMENT: {
        if ("layout/people_tab_fragment_0".equals(tag)) {
          return new PeopleTabFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for people_tab_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PICKCHATACTION: {
        if ("layout/pick_chat_action_0".equals(tag)) {
          return new PickChatActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pick_chat_action is invalid. Received: " + tag);
      }
      case  LAYOUT_PICKCOMMENTACTION: {
        if ("layout/pick_comment_action_0".equals(tag)) {
          return new PickCommentActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pick_comment_action is invalid. Received: " + tag);
      }
      case  LAYOUT_PICKINTERESTS: {
        if ("layout/pick_interests_0".equals(tag)) {
          return new PickInterestsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pick_interests is invalid. Received: " + tag);
      }
      case  LAYOUT_PICKVERIFYBY: {
        if ("layout/pick_verify_by_0".equals(tag)) {
          return new PickVerifyByBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pick_verify_by is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPDIALOG: {
        if ("layout/pop_up_dialog_0".equals(tag)) {
          return new PopUpDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_up_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_POSTCAPSHOTFORM: {
        if ("layout/post_capshot_form_0".equals(tag)) {
          return new PostCapshotFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_capshot_form is invalid. Received: " + tag);
      }
      case  LAYOUT_POSTFAILDIALOG: {
        if ("layout/post_fail_dialog_0".equals(tag)) {
          return new PostFailDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_fail_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_POSTGROUPITEM: {
        if ("layout/post_group_item_0".equals(tag)) {
          return new PostGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_group_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIVACYSETTINGS: {
        if ("layout/privacy_settings_0".equals(tag)) {
          return new PrivacySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for privacy_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEFRAGMENT: {
        if ("layout/profile_fragment_0".equals(tag)) {
          return new ProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSBAR: {
        if ("layout/progress_bar_0".equals(tag)) {
          return new ProgressBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_QUOTEITEM: {
        if ("layout/quote_item_0".equals(tag)) {
          return new QuoteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quote_item is invalid. Received: " + tag);
      }
      case  LAYOUT_QUOTEPICKER: {
        if ("layout/quote_picker_0".equals(tag)) {
          return new QuotePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quote_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_RATEAPP: {
        if ("layout/rate_app_0".equals(tag)) {
          return new RateAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rate_app is invalid. Received: " + tag);
      }
      case  LAYOUT_REACTIONEMOJI: {
        if ("layout/reaction_emoji_0".equals(tag)) {
          return new ReactionEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reaction_emoji is invalid. Received: " + tag);
      }
      case  LAYOUT_REACTIONTEXT: {
        if ("layout/reaction_text_0".equals(tag)) {
          return new ReactionTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reaction_text is invalid. Received: " + tag);
      }
      case  LAYOUT_REMIXREPLYTUTORIAL: {
        if ("layout/remix_reply_tutorial_0".equals(tag)) {
          return new RemixReplyTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remix_reply_tutorial is invalid. Received: " + tag);
      }
      // rich_link (142) and rich_links (143) are adjacent cases with tags one letter apart. Each
      // is checked on its own, so a view tagged for one and bound under the other's id throws.
      case  LAYOUT_RICHLINK: {
        if ("layout/rich_link_0".equals(tag)) {
          return new RichLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rich_link is invalid. Received: " + tag);
      }
      case  LAYOUT_RICHLINKS: {
        if ("layout/rich_links_0".equals(tag)) {
          return new RichLinksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rich_links is invalid. Received: " + tag);
      }
      case  LAYOUT_SAVEASDIALOG: {
        if ("layout/save_as_dialog_0".equals(tag)) {
          return new SaveAsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for save_as_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHFRAGMENT: {
        if ("layout/search_fragment_0".equals(tag)) {
          return new SearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTPROFILEPIC: {
        if ("layout/select_profile_pic_0".equals(tag)) {
          return new SelectProfilePicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_profile_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTTOGGLE: {
        if ("layout/select_toggle_0".equals(tag)) {
          return new SelectToggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_toggle is invalid. Received: " + tag);
      }
      case  LAYOUT_SESSIONEXPIREDNOTIF: {
        if ("layout/session_expired_notif_0".equals(tag)) {
          return new SessionExpiredNotifBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_expired_notif is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREDTOUSERS: {
        if ("layout/shared_to_users_0".equals(tag)) {
          return new SharedToUsersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shared_to_users is invalid. Received: " + tag);
      }
      // Number 150, the last case here: 149 / 50 truncates to 2.
      case  LAYOUT_SIGNUPPROMPT: {
        if ("layout/signup_prompt_0".equals(tag)) {
          return new SignupPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_prompt is invalid. Received: " + tag);
      }
    }
    // Returns null for a number outside 101 to 150, which getDataBinder does not route here.
    return null;
  }

  /**
   * Handles numbers 151 to 195, from signup_screen to white_tick_btn. It is the only block that is
   * not full.
   */
  private  ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // 151 is the first number of this block, because (151 - 1) / 50 = 3.
      case  LAYOUT_SIGNUPSCREEN: {
        if ("layout/signup_screen_0".equals(tag)) {
          return new SignupScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signup_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_SIXPACKSLAYOUT: {
        if ("layout/six_packs_layout_0".equals(tag)) {
          return new SixPacksLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for six_packs_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SOCIALFRAGMENT: {
        if ("layout/social_fragment_0".equals(tag)) {
          return new SocialFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for social_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SOUNDBYTESTUT: {
        if ("layout/soundbytes_tut_0".equals(tag)) {
          return new SoundbytesTutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soundbytes_tut is invalid. Received: " + tag);
      }
      case  LAYOUT_SPECIFICNOTIFICATIONS: {
        if ("layout/specific_notifications_0".equals(tag)) {
          return new SpecificNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for specific_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHSCREEN: {
        if ("layout/splash_screen_0".equals(tag)) {
          return new SplashScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_STARIMAGE: {
        if ("layout/star_image_0".equals(tag)) {
          return new StarImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for star_image is invalid. Received: " + tag);
      }
      case  LAYOUT_STARTCONVERSATION: {
        if ("layout/start_conversation_0".equals(tag)) {
          return new StartConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for start_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_STARTTUTORIAL: {
        if ("layout/start_tutorial_0".equals(tag)) {
          return new StartTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for start_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_STICKERPICKER: {
        if ("layout/sticker_picker_0".equals(tag)) {
          return new StickerPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sticker_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_STICKERSELECTION: {
        if ("layout/sticker_selection_0".equals(tag)) {
          return new StickerSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sticker_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBTITLETOOL: {
        if ("layout/subtitle_tool_0".equals(tag)) {
          return new SubtitleToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subtitle_tool is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBTITLESTUT: {
        if ("layout/subtitles_tut_0".equals(tag)) {
          return new SubtitlesTutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subtitles_tut is invalid. Received: " + tag);
      }
      case  LAYOUT_SUPERSTARITEM: {
        if ("layout/superstar_item_0".equals(tag)) {
          return new SuperstarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for superstar_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SUPERSTARLIST: {
        if ("layout/superstar_list_0".equals(tag)) {
          return new SuperstarListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for superstar_list is invalid. Received: " + tag);
      }
      case  LAYOUT_TAGLISTFRAGMENT: {
        if ("layout/tag_list_fragment_0".equals(tag)) {
          return new TagListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TAGTABFRAGMENT: {
        if ("layout/tag_tab_fragment_0".equals(tag)) {
          return new TagTabFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_tab_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TEXTEDIT: {
        if ("layout/text_edit_0".equals(tag)) {
          return new TextEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for text_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_TEXTTUT: {
        if ("layout/text_tut_0".equals(tag)) {
          return new TextTutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for text_tut is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLEBAR: {
        if ("layout/title_bar_0".equals(tag)) {
          return new TitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPBOTTOMTEMPLATE: {
        if ("layout/top_bottom_template_0".equals(tag)) {
          return new TopBottomTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_bottom_template is invalid. Received: " + tag);
      }
      case  LAYOUT_TUTORIALSLIDE: {
        if ("layout/tutorial_slide_0".equals(tag)) {
          return new TutorialSlideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tutorial_slide is invalid. Received: " + tag);
      }
      case  LAYOUT_TWITTERPOSTTEMPLATE: {
        if ("layout/twitter_post_template_0".equals(tag)) {
          return new TwitterPostTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for twitter_post_template is invalid. Received: " + tag);
      }
      // The four layouts numbered 174 to 177 have names that differ only in word order:
      // two_down_one_up, two_left_one_right, two_right_one_left and two_up_one_down. The tag
      // literal, the constant and the Impl class in each case must all use the same ordering.
      case  LAYOUT_TWODOWNONEUPLAYOUT: {
        if ("layout/two_down_one_up_layout_0".equals(tag)) {
          return new TwoDownOneUpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for two_down_one_up_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TWOLEFTONERIGHTLAYOUT: {
        if ("layout/two_left_one_right_layout_0".equals(tag)) {
          return new TwoLeftOneRightLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for two_left_one_right_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TWORIGHTONELEFTLAYOUT: {
        if ("layout/two_right_one_left_layout_0".equals(tag)) {
          return new TwoRightOneLeftLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for two_right_one_left_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TWOUPONEDOWNLAYOUT: {
        if ("layout/two_up_one_down_layout_0".equals(tag)) {
          return new TwoUpOneDownLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for two_up_one_down_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_USERADDEDVIEW: {
        if ("layout/user_added_view_0".equals(tag)) {
          return new UserAddedViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_added_view is invalid. Received: " + tag);
      }
      case  LAYOUT_USERFEEDBACKDIALOG: {
        if ("layout/user_feedback_dialog_0".equals(tag)) {
          return new UserFeedbackDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_feedback_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_USERLIST: {
        if ("layout/user_list_0".equals(tag)) {
          return new UserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_USERLISTFRAGMENT: {
        if ("layout/user_list_fragment_0".equals(tag)) {
          return new UserListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_USERLISTITEM: {
        if ("layout/user_list_item_0".equals(tag)) {
          return new UserListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPICTURE: {
        if ("layout/user_picture_0".equals(tag)) {
          return new UserPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_USERSETTINGS: {
        if ("layout/user_settings_0".equals(tag)) {
          return new UserSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_USERNAMESCREEN: {
        if ("layout/username_screen_0".equals(tag)) {
          return new UsernameScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for username_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFICATIONPLAINSCREEN: {
        if ("layout/verification_plain_screen_0".equals(tag)) {
          return new VerificationPlainScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verification_plain_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_VERIFICATIONSCREEN: {
        if ("layout/verification_screen_0".equals(tag)) {
          return new VerificationScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verification_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_VERTICALSPLITLAYOUT: {
        if ("layout/vertical_split_layout_0".equals(tag)) {
          return new VerticalSplitLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vertical_split_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOSTREAM: {
        if ("layout/video_stream_0".equals(tag)) {
          return new VideoStreamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_stream is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOTRIM: {
        if ("layout/video_trim_0".equals(tag)) {
          return new VideoTrimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_trim is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCODEFRAGMENT: {
        if ("layout/view_code_fragment_0".equals(tag)) {
          return new ViewCodeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_code_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VOICEOVER: {
        if ("layout/voice_over_0".equals(tag)) {
          return new VoiceOverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_over is invalid. Received: " + tag);
      }
      case  LAYOUT_VOICEOVERTUT: {
        if ("layout/voice_over_tut_0".equals(tag)) {
          return new VoiceOverTutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_over_tut is invalid. Received: " + tag);
      }
      case  LAYOUT_WATERMARK: {
        if ("layout/watermark_0".equals(tag)) {
          return new WatermarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for watermark is invalid. Received: " + tag);
      }
      // Number 195, the highest in the table and the last case any helper holds.
      case  LAYOUT_WHITETICKBTN: {
        if ("layout/white_tick_btn_0".equals(tag)) {
          return new WhiteTickBtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for white_tick_btn is invalid. Received: " + tag);
      }
    }
    // Returns null for a number outside 151 to 195, which the routing in getDataBinder does not
    // produce.
    return null;
  }

  /**
   * Overload for layouts whose content arrives as several root views. It uses the same resource-id
   * lookup and the same null-tag rule as the single-view version, but it reads the tag only from
   * the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup runs, so no tag is read and nothing is
    // thrown for that input.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload, so 0 again means the layout is not
    // one of the 195 listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. The tags of the other views in the array play no part in the
      // result.
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag throws the same RuntimeException as in the
      // single-view path.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Null here is also what an empty or null array produced above, so the return value alone does
    // not tell a caller which case it hit.
    return null;
  }

  /**
   * Reverse lookup from a tag string to the R.layout resource id. Worked chain: "layout/chat_0"
   * gives R.layout.chat, INTERNAL_LAYOUT_ID_LOOKUP turns that into 36, and the case for 36 accepts
   * exactly "layout/chat_0". The three tables close into a loop only while they stay in step.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away, without touching InnerLayoutIdLookup. A call with null
    // therefore never triggers that holder class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static block. The
    // 195-entry map is built once, on the first non-null call, and Java class initialization runs
    // it on a single thread even if several threads arrive together.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives 0, the same "not found" value used by INTERNAL_LAYOUT_ID_LOOKUP. A
    // present key is unboxed from Integer to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a small property id into its name through InnerBrLookup. It does no range check of its
   * own.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so any id outside 0 to 97 gives
    // null. The first call here initializes InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Returned as is, so callers receive null for an unknown id rather than an exception.
    return tmpVal;
  }

  /**
   * Supplies further mappers that the data binding runtime can consult next to this one. Here that
   * is a single mapper from the library's base adapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Creates a new dependency mapper on every call. Nothing here caches it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Returns a new mutable ArrayList each time, so a caller that changes its copy does not affect
    // later calls.
    return result;
  }

  /**
   * Holds the table of property ids and names in a nested class. Java initializes such a class
   * only on first use of its static field, so this table is not built until convertBrIdToString is
   * first called.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 97 with no gaps. SparseArray keeps them sorted and uses binary search, so
     * the order of the puts does not affect lookups.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(99);

    static {
      // Id 0 is stored and looked up like any other entry, so convertBrIdToString(0) returns
      // "_all".
      sKeys.put(0, "_all");
      sKeys.put(1, "relationType");
      sKeys.put(2, "handler");
      sKeys.put(3, "listCOnfig");
      // The ids are not in name order. For example, capshot1 is 4, capshot2 is 6 and capshot is
      // 15. An id has to be looked up here, not worked out from a name's position.
      sKeys.put(4, "capshot1");
      sKeys.put(5, "userListOptConfig");
      sKeys.put(6, "capshot2");
      sKeys.put(7, "quote");
      sKeys.put(8, "isSpeechBubble");
      sKeys.put(9, "utils");
      sKeys.put(10, "bitmap");
      sKeys.put(11, "listOptConfig");
      sKeys.put(12, "text");
      sKeys.put(13, "gridOptimizeHandler");
      sKeys.put(14, "setDelete");
      sKeys.put(15, "capshot");
      sKeys.put(16, "cutoutController");
      sKeys.put(17, "capshotContentProvider");
      sKeys.put(18, "fontStyle");
      sKeys.put(19, "editingController");
      sKeys.put(20, "listOptConfigs");
      sKeys.put(21, "uiUtils");
      sKeys.put(22, "isMine");
      sKeys.put(23, "noOfFollowers");
      sKeys.put(24, "soundBytesToolTip");
      // Several names are near duplicates with different ids, for example utils (9), uiUtils (21)
      // and screenUtils (26), or listOptConfig (11), listOptConfigs (20) and listOptCOnfig (31).
      // Each is matched by exact spelling, including its capital letters.
      sKeys.put(25, "initLeftPart");
      sKeys.put(26, "screenUtils");
      sKeys.put(27, "markerMinPercLimit");
      sKeys.put(28, "subtitleTip1Config");
      sKeys.put(29, "flix");
      sKeys.put(30, "trimMarkerListener");
      sKeys.put(31, "listOptCOnfig");
      sKeys.put(32, "watermarkText");
      sKeys.put(33, "videoUri");
      sKeys.put(34, "hastagListOptConfig");
      sKeys.put(35, "currentTabMutableInt");
      sKeys.put(36, "markerMaxPercLimit");
      sKeys.put(37, "reactionsTabAdapter");
      sKeys.put(38, "spechBubbleToolTip");
      sKeys.put(39, "arr");
      sKeys.put(40, "chatStatus");
      sKeys.put(41, "controller");
      sKeys.put(42, "feedViewModel");
      sKeys.put(43, "notif");
      sKeys.put(44, "mutableBoolean");
      sKeys.put(45, "config");
      sKeys.put(46, "viewPager");
      sKeys.put(47, "memeDesc");
      sKeys.put(48, "data");
      sKeys.put(49, "playbackConfig");
      sKeys.put(50, "memeTextDesc");
      sKeys.put(51, "quotesToolTip");
      sKeys.put(52, "userListConfig");
      sKeys.put(53, "imagePickerViewModel");
      sKeys.put(54, "countryCodeListOptConfig");
      sKeys.put(55, "me");
      sKeys.put(56, "buddyListToolTipConfig");
      sKeys.put(57, "contentType");
      sKeys.put(58, "selected");
      sKeys.put(59, "conversation");
      sKeys.put(60, "isChild");
      sKeys.put(61, "searchConfig");
      sKeys.put(62, "group");
      sKeys.put(63, "showDownArrow");
      sKeys.put(64, "mediaType");
      sKeys.put(65, "noOfCols");
      sKeys.put(66, "descriptionToolTipConfig");
      sKeys.put(67, "listConfig");
      sKeys.put(68, "feedAd");
      sKeys.put(69, "durationString");
      sKeys.put(70, "buddyListGalleryToolTipConfig");
      sKeys.put(71, "viewModel");
      sKeys.put(72, "dataSource");
      sKeys.put(73, "isUpdate");
      sKeys.put(74, "zoomTool");
      sKeys.put(75, "messageForTitle");
      sKeys.put(76, "optHandlerRight");
      sKeys.put(77, "customStickerToolTip");
      sKeys.put(78, "title");
      sKeys.put(79, "imageUri");
      sKeys.put(80, "uneditedToolTipConfig");
      sKeys.put(81, "currentLanguage");
      sKeys.put(82, "imageUrl");
      sKeys.put(83, "optHandlerLeft");
      sKeys.put(84, "backgroundToolTip");
      sKeys.put(85, "mesg");
      sKeys.put(86, "linkData");
      sKeys.put(87, "playbackCtrl");
      sKeys.put(88, "hasChanges");
      sKeys.put(89, "isEditing");
      sKeys.put(90, "message");
      sKeys.put(91, "chatMessage");
      sKeys.put(92, "initRightPart");
      sKeys.put(93, "optConfig");
      sKeys.put(94, "tabAdapter");
      sKeys.put(95, "positiveBtnText");
      sKeys.put(96, "comment");
      // The last entry, id 97, gives 98 names in all from 0 upward.
      sKeys.put(97, "user");
    }
  }

  /**
   * Holds the tag-to-resource map that getLayoutId reads. Like InnerBrLookup, it is built on first
   * access to its static field rather than when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string, and each value is an R.layout field boxed to Integer. It has
     * one entry for each layout that INTERNAL_LAYOUT_ID_LOOKUP maps.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(195);

    static {
      // Each key must be the same literal that the matching helper case compares against. If the
      // two drift apart, getLayoutId still returns the resource id, but binding a view with that
      // tag then throws the invalid-tag exception.
      sKeys.put("layout/add_group_0", belvalia.capshot.R.layout.add_group);
      sKeys.put("layout/all_tools_tut_0", belvalia.capshot.R.layout.all_tools_tut);
      sKeys.put("layout/audio_clip_item_0", belvalia.capshot.R.layout.audio_clip_item);
      sKeys.put("layout/audio_marker_0", belvalia.capshot.R.layout.audio_marker);
      sKeys.put("layout/audio_picker_0", belvalia.capshot.R.layout.audio_picker);
      sKeys.put("layout/audio_trimming_0", belvalia.capshot.R.layout.audio_trimming);
      sKeys.put("layout/badges_fragment_0", belvalia.capshot.R.layout.badges_fragment);
      sKeys.put("layout/birthday_screen_0", belvalia.capshot.R.layout.birthday_screen);
      sKeys.put("layout/bitmap_cutout_0", belvalia.capshot.R.layout.bitmap_cutout);
      sKeys.put("layout/black_framed_template_0", belvalia.capshot.R.layout.black_framed_template);
      sKeys.put("layout/black_search_0", belvalia.capshot.R.layout.black_search);
      sKeys.put("layout/blank_meme_template_0", belvalia.capshot.R.layout.blank_meme_template);
      sKeys.put("layout/blocked_list_0", belvalia.capshot.R.layout.blocked_list);
      sKeys.put("layout/blue_tool_tip_0", belvalia.capshot.R.layout.blue_tool_tip);
      sKeys.put("layout/bs_deck_options_0", belvalia.capshot.R.layout.bs_deck_options);
      sKeys.put("layout/bs_deck_sort_options_0", belvalia.capshot.R.layout.bs_deck_sort_options);
      sKeys.put("layout/bs_notifications_0", belvalia.capshot.R.layout.bs_notifications);
      sKeys.put("layout/bs_password_0", belvalia.capshot.R.layout.bs_password);
      sKeys.put("layout/bs_reactions_0", belvalia.capshot.R.layout.bs_reactions);
      sKeys.put("layout/bs_user_options_0", belvalia.capshot.R.layout.bs_user_options);
      sKeys.put("layout/buddies_list_screen_0", belvalia.capshot.R.layout.buddies_list_screen);
      sKeys.put("layout/buddy_list_tut_0", belvalia.capshot.R.layout.buddy_list_tut);
      sKeys.put("layout/buddy_lists_0", belvalia.capshot.R.layout.buddy_lists);
      sKeys.put("layout/buddy_tut_add_name_0", belvalia.capshot.R.layout.buddy_tut_add_name);
      sKeys.put("layout/buddy_tut_all_set_0", belvalia.capshot.R.layout.buddy_tut_all_set);
      sKeys.put("layout/buddy_tut_followers_0", belvalia.capshot.R.layout.buddy_tut_followers);
      sKeys.put("layout/buddy_tut_intro_0", belvalia.capshot.R.layout.buddy_tut_intro);
      sKeys.put("layout/buddy_u_know_item_0", belvalia.capshot.R.layout.buddy_u_know_item);
      sKeys.put("layout/buddy_u_know_list_0", belvalia.capshot.R.layout.buddy_u_know_list);
      sKeys.put("layout/capshot_collection_0", belvalia.capshot.R.layout.capshot_collection);
      sKeys.put("layout/capshots_view_0", belvalia.capshot.R.layout.capshots_view);
      sKeys.put("layout/caption_content_0", belvalia.capshot.R.layout.caption_content);
      sKeys.put("layout/change_language_0", belvalia.capshot.R.layout.change_language);
      sKeys.put("layout/change_language_notif_0", belvalia.capshot.R.layout.change_language_notif);
      sKeys.put("layout/change_password_0", belvalia.capshot.R.layout.change_password);
      // Completes the worked chain: "layout/chat_0" maps back to R.layout.chat, the same resource
      // that the static block maps to LAYOUT_CHAT.
      sKeys.put("layout/chat_0", belvalia.capshot.R.layout.chat);
      sKeys.put("layout/chat_caption_text_0", belvalia.capshot.R.layout.chat_caption_text);
      sKeys.put("layout/chat_details_0", belvalia.capshot.R.layout.chat_details);
      sKeys.put("layout/chat_empty_state_0", belvalia.capshot.R.layout.chat_empty_state);
      sKeys.put("layout/chat_message_0", belvalia.capshot.R.layout.chat_message);
      sKeys.put("layout/chat_note_0", belvalia.capshot.R.layout.chat_note);
      sKeys.put("layout/chat_tutorial_0", belvalia.capshot.R.layout.chat_tutorial);
      sKeys.put("layout/chat_user_0", belvalia.capshot.R.layout.chat_user);
      sKeys.put("layout/chat_users_0", belvalia.capshot.R.layout.chat_users);
      sKeys.put("layout/comment_item_0", belvalia.capshot.R.layout.comment_item);
      sKeys.put("layout/comment_list_0", belvalia.capshot.R.layout.comment_list);
      sKeys.put("layout/comment_text_0", belvalia.capshot.R.layout.comment_text);
      sKeys.put("layout/comments_0", belvalia.capshot.R.layout.comments);
      sKeys.put("layout/confirmation_dialog_0", belvalia.capshot.R.layout.confirmation_dialog);
      sKeys.put("layout/content_capture_0", belvalia.capshot.R.layout.content_capture);
      sKeys.put("layout/content_editing_0", belvalia.capshot.R.layout.content_editing);
      sKeys.put("layout/content_picker_0", belvalia.capshot.R.layout.content_picker);
      sKeys.put("layout/conv_list_0", belvalia.capshot.R.layout.conv_list);
      sKeys.put("layout/conversation_list_item_0", belvalia.capshot.R.layout.conversation_list_item);
      sKeys.put("layout/conversation_type_select_0", belvalia.capshot.R.layout.conversation_type_select);
      sKeys.put("layout/conversations_empty_state_0", belvalia.capshot.R.layout.conversations_empty_state);
      sKeys.put("layout/conversations_fragment_0", belvalia.capshot.R.layout.conversations_fragment);
      sKeys.put("layout/country_code_list_0", belvalia.capshot.R.layout.country_code_list);
      sKeys.put("layout/create_conversation_group_0", belvalia.capshot.R.layout.create_conversation_group);
      sKeys.put("layout/deck_item_0", belvalia.capshot.R.layout.deck_item);
      sKeys.put("layout/deck_item_comment_0", belvalia.capshot.R.layout.deck_item_comment);
      sKeys.put("layout/dedicated_0", belvalia.capshot.R.layout.dedicated);
      sKeys.put("layout/dedicated_view_pager_0", belvalia.capshot.R.layout.dedicated_view_pager);
      sKeys.put("layout/delete_notch_0", belvalia.capshot.R.layout.delete_notch);
      sKeys.put("layout/dev_settings_0", belvalia.capshot.R.layout.dev_settings);
      sKeys.put("layout/discover_fragment_0", belvalia.capshot.R.layout.discover_fragment);
      sKeys.put("layout/edit_group_0", belvalia.capshot.R.layout.edit_group);
      sKeys.put("layout/editing_text_view_0", belvalia.capshot.R.layout.editing_text_view);
      sKeys.put("layout/editing_tools_tut_0", belvalia.capshot.R.layout.editing_tools_tut);
      sKeys.put("layout/emailphone_screen_0", belvalia.capshot.R.layout.emailphone_screen);
      sKeys.put("layout/error_layout_0", belvalia.capshot.R.layout.error_layout);
      sKeys.put("layout/feed_add_0", belvalia.capshot.R.layout.feed_add);
      sKeys.put("layout/feed_content_0", belvalia.capshot.R.layout.feed_content);
      sKeys.put("layout/feed_list_0", belvalia.capshot.R.layout.feed_list);
      sKeys.put("layout/feed_list_item_0", belvalia.capshot.R.layout.feed_list_item);
      sKeys.put("layout/feed_tag_item_0", belvalia.capshot.R.layout.feed_tag_item);
      sKeys.put("layout/feed_tags_0", belvalia.capshot.R.layout.feed_tags);
      sKeys.put("layout/flix_0", belvalia.capshot.R.layout.flix);
      sKeys.put("layout/flix_item_0", belvalia.capshot.R.layout.flix_item);
      sKeys.put("layout/flix_list_item_0", belvalia.capshot.R.layout.flix_list_item);
      sKeys.put("layout/follow_unfollow_toggle_0", belvalia.capshot.R.layout.follow_unfollow_toggle);
      sKeys.put("layout/followers_tab_fragment_0", belvalia.capshot.R.layout.followers_tab_fragment);
      sKeys.put("layout/following_tab_fragment_0", belvalia.capshot.R.layout.following_tab_fragment);
      sKeys.put("layout/font_select_0", belvalia.capshot.R.layout.font_select);
      sKeys.put("layout/font_tut_0", belvalia.capshot.R.layout.font_tut);
      sKeys.put("layout/force_update_ui_0", belvalia.capshot.R.layout.force_update_ui);
      sKeys.put("layout/four_square_layout_0", belvalia.capshot.R.layout.four_square_layout);
      sKeys.put("layout/full_screen_content_0", belvalia.capshot.R.layout.full_screen_content);
      sKeys.put("layout/fullname_screen_0", belvalia.capshot.R.layout.fullname_screen);
      sKeys.put("layout/gif_stream_0", belvalia.capshot.R.layout.gif_stream);
      sKeys.put("layout/horizontal_split_layout_0", belvalia.capshot.R.layout.horizontal_split_layout);
      sKeys.put("layout/image_picker_0", belvalia.capshot.R.layout.image_picker);
      sKeys.put("layout/image_picker_fragment_container_0", belvalia.capshot.R.layout.image_picker_fragment_container);
      sKeys.put("layout/images_grid_0", belvalia.capshot.R.layout.images_grid);
      sKeys.put("layout/interest_item_0", belvalia.capshot.R.layout.interest_item);
      sKeys.put("layout/invite_btn_0", belvalia.capshot.R.layout.invite_btn);
      sKeys.put("layout/invite_contacts_0", belvalia.capshot.R.layout.invite_contacts);
      sKeys.put("layout/invite_friend_dialog_0", belvalia.capshot.R.layout.invite_friend_dialog);
      sKeys.put("layout/invite_prompt_0", belvalia.capshot.R.layout.invite_prompt);
      sKeys.put("layout/language_change_notif_0", belvalia.capshot.R.layout.language_change_notif);
      sKeys.put("layout/layout_template_0", belvalia.capshot.R.layout.layout_template);
      sKeys.put("layout/legal_0", belvalia.capshot.R.layout.legal);
      sKeys.put("layout/login_screen_0", belvalia.capshot.R.layout.login_screen);
      sKeys.put("layout/main_activity_0", belvalia.capshot.R.layout.main_activity);
      sKeys.put("layout/media_selection_0", belvalia.capshot.R.layout.media_selection);
      sKeys.put("layout/meme_preview_0", belvalia.capshot.R.layout.meme_preview);
      sKeys.put("layout/meme_template_pager_0", belvalia.capshot.R.layout.meme_template_pager);
      sKeys.put("layout/meme_template_picker_0", belvalia.capshot.R.layout.meme_template_picker);
      sKeys.put("layout/meme_text_0", belvalia.capshot.R.layout.meme_text);
      sKeys.put("layout/memify_category_0", belvalia.capshot.R.layout.memify_category);
      sKeys.put("layout/messages_request_0", belvalia.capshot.R.layout.messages_request);
      sKeys.put("layout/neatly_aligned_images_0", belvalia.capshot.R.layout.neatly_aligned_images);
      sKeys.put("layout/neatly_aligned_images_page_0", belvalia.capshot.R.layout.neatly_aligned_images_page);
      sKeys.put("layout/none_layout_0", belvalia.capshot.R.layout.none_layout);
      sKeys.put("layout/notification_dialog_0", belvalia.capshot.R.layout.notification_dialog);
      sKeys.put("layout/notification_error_0", belvalia.capshot.R.layout.notification_error);
      sKeys.put("layout/notification_item_0", belvalia.capshot.R.layout.notification_item);
      sKeys.put("layout/notification_message_0", belvalia.capshot.R.layout.notification_message);
      sKeys.put("layout/notification_settings_0", belvalia.capshot.R.layout.notification_settings);
      sKeys.put("layout/notifications_0", belvalia.capshot.R.layout.notifications);
      sKeys.put("layout/notify_app_update_ui_0", belvalia.capshot.R.layout.notify_app_update_ui);
      sKeys.put("layout/onboarding_screen_0", belvalia.capshot.R.layout.onboarding_screen);
      sKeys.put("layout/password_screen_0", belvalia.capshot.R.layout.password_screen);
      sKeys.put("layout/people_tab_fragment_0", belvalia.capshot.R.layout.people_tab_fragment);
      sKeys.put("layout/pick_chat_action_0", belvalia.capshot.R.layout.pick_chat_action);
      sKeys.put("layout/pick_comment_action_0", belvalia.capshot.R.layout.pick_comment_action);
      sKeys.put("layout/pick_interests_0", belvalia.capshot.R.layout.pick_interests);
      sKeys.put("layout/pick_verify_by_0", belvalia.capshot.R.layout.pick_verify_by);
      sKeys.put("layout/pop_up_dialog_0", belvalia.capshot.R.layout.pop_up_dialog);
      sKeys.put("layout/post_capshot_form_0", belvalia.capshot.R.layout.post_capshot_form);
      sKeys.put("layout/post_fail_dialog_0", belvalia.capshot.R.layout.post_fail_dialog);
      sKeys.put("layout/post_group_item_0", belvalia.capshot.R.layout.post_group_item);
      sKeys.put("layout/privacy_settings_0", belvalia.capshot.R.layout.privacy_settings);
      sKeys.put("layout/profile_fragment_0", belvalia.capshot.R.layout.profile_fragment);
      sKeys.put("layout/progress_bar_0", belvalia.capshot.R.layout.progress_bar);
      sKeys.put("layout/quote_item_0", belvalia.capshot.R.layout.quote_item);
      sKeys.put("layout/quote_picker_0", belvalia.capshot.R.layout.quote_picker);
      sKeys.put("layout/rate_app_0", belvalia.capshot.R.layout.rate_app);
      sKeys.put("layout/reaction_emoji_0", belvalia.capshot.R.layout.reaction_emoji);
      sKeys.put("layout/reaction_text_0", belvalia.capshot.R.layout.reaction_text);
      sKeys.put("layout/remix_reply_tutorial_0", belvalia.capshot.R.layout.remix_reply_tutorial);
      sKeys.put("layout/rich_link_0", belvalia.capshot.R.layout.rich_link);
      sKeys.put("layout/rich_links_0", belvalia.capshot.R.layout.rich_links);
      sKeys.put("layout/save_as_dialog_0", belvalia.capshot.R.layout.save_as_dialog);
      sKeys.put("layout/search_fragment_0", belvalia.capshot.R.layout.search_fragment);
      sKeys.put("layout/select_profile_pic_0", belvalia.capshot.R.layout.select_profile_pic);
      sKeys.put("layout/select_toggle_0", belvalia.capshot.R.layout.select_toggle);
      sKeys.put("layout/session_expired_notif_0", belvalia.capshot.R.layout.session_expired_notif);
      sKeys.put("layout/shared_to_users_0", belvalia.capshot.R.layout.shared_to_users);
      sKeys.put("layout/signup_prompt_0", belvalia.capshot.R.layout.signup_prompt);
      sKeys.put("layout/signup_screen_0", belvalia.capshot.R.layout.signup_screen);
      sKeys.put("layout/six_packs_layout_0", belvalia.capshot.R.layout.six_packs_layout);
      sKeys.put("layout/social_fragment_0", belvalia.capshot.R.layout.social_fragment);
      sKeys.put("layout/soundbytes_tut_0", belvalia.capshot.R.layout.soundbytes_tut);
      sKeys.put("layout/specific_notifications_0", belvalia.capshot.R.layout.specific_notifications);
      sKeys.put("layout/splash_screen_0", belvalia.capshot.R.layout.splash_screen);
      sKeys.put("layout/star_image_0", belvalia.capshot.R.layout.star_image);
      sKeys.put("layout/start_conversation_0", belvalia.capshot.R.layout.start_conversation);
      sKeys.put("layout/start_tutorial_0", belvalia.capshot.R.layout.start_tutorial);
      sKeys.put("layout/sticker_picker_0", belvalia.capshot.R.layout.sticker_picker);
      sKeys.put("layout/sticker_selection_0", belvalia.capshot.R.layout.sticker_selection);
      sKeys.put("layout/subtitle_tool_0", belvalia.capshot.R.layout.subtitle_tool);
      sKeys.put("layout/subtitles_tut_0", belvalia.capshot.R.layout.subtitles_tut);
      sKeys.put("layout/superstar_item_0", belvalia.capshot.R.layout.superstar_item);
      sKeys.put("layout/superstar_list_0", belvalia.capshot.R.layout.superstar_list);
      sKeys.put("layout/tag_list_fragment_0", belvalia.capshot.R.layout.tag_list_fragment);
      sKeys.put("layout/tag_tab_fragment_0", belvalia.capshot.R.layout.tag_tab_fragment);
      sKeys.put("layout/text_edit_0", belvalia.capshot.R.layout.text_edit);
      sKeys.put("layout/text_tut_0", belvalia.capshot.R.layout.text_tut);
      sKeys.put("layout/title_bar_0", belvalia.capshot.R.layout.title_bar);
      sKeys.put("layout/top_bottom_template_0", belvalia.capshot.R.layout.top_bottom_template);
      sKeys.put("layout/tutorial_slide_0", belvalia.capshot.R.layout.tutorial_slide);
      sKeys.put("layout/twitter_post_template_0", belvalia.capshot.R.layout.twitter_post_template);
      sKeys.put("layout/two_down_one_up_layout_0", belvalia.capshot.R.layout.two_down_one_up_layout);
      sKeys.put("layout/two_left_one_right_layout_0", belvalia.capshot.R.layout.two_left_one_right_layout);
      sKeys.put("layout/two_right_one_left_layout_0", belvalia.capshot.R.layout.two_right_one_left_layout);
      sKeys.put("layout/two_up_one_down_layout_0", belvalia.capshot.R.layout.two_up_one_down_layout);
      sKeys.put("layout/user_added_view_0", belvalia.capshot.R.layout.user_added_view);
      sKeys.put("layout/user_feedback_dialog_0", belvalia.capshot.R.layout.user_feedback_dialog);
      sKeys.put("layout/user_list_0", belvalia.capshot.R.layout.user_list);
      sKeys.put("layout/user_list_fragment_0", belvalia.capshot.R.layout.user_list_fragment);
      sKeys.put("layout/user_list_item_0", belvalia.capshot.R.layout.user_list_item);
      sKeys.put("layout/user_picture_0", belvalia.capshot.R.layout.user_picture);
      sKeys.put("layout/user_settings_0", belvalia.capshot.R.layout.user_settings);
      sKeys.put("layout/username_screen_0", belvalia.capshot.R.layout.username_screen);
      sKeys.put("layout/verification_plain_screen_0", belvalia.capshot.R.layout.verification_plain_screen);
      sKeys.put("layout/verification_screen_0", belvalia.capshot.R.layout.verification_screen);
      sKeys.put("layout/vertical_split_layout_0", belvalia.capshot.R.layout.vertical_split_layout);
      sKeys.put("layout/video_stream_0", belvalia.capshot.R.layout.video_stream);
      sKeys.put("layout/video_trim_0", belvalia.capshot.R.layout.video_trim);
      sKeys.put("layout/view_code_fragment_0", belvalia.capshot.R.layout.view_code_fragment);
      sKeys.put("layout/voice_over_0", belvalia.capshot.R.layout.voice_over);
      sKeys.put("layout/voice_over_tut_0", belvalia.capshot.R.layout.voice_over_tut);
      sKeys.put("layout/watermark_0", belvalia.capshot.R.layout.watermark);
      // The last entry, which gives 195 keys here, the same count as INTERNAL_LAYOUT_ID_LOOKUP and
      // the helper cases. HashMap.put replaces a duplicate key, so each tag may appear only once.
      sKeys.put("layout/white_tick_btn_0", belvalia.capshot.R.layout.white_tick_btn);
    }
  }
}
