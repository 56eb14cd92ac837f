/*
 * Extension functions on Fragment that write single values into its arguments Bundle under fixed
 * keys and read them back, plus a few helpers that reach resources through the fragment's context.
 * Each put helper writes one entry into the bundle it is given, or into a fresh one, and then
 * assigns that bundle as the fragment's arguments, so a caller who needs several values must pass
 * the same bundle to each put call. Getters read from arguments and return null when the fragment
 * has no arguments at all. A value only survives the round trip when the put and get helpers share
 * a key.
 */
package util.exts

import android.graphics.drawable.Drawable
import android.os.Bundle

import androidx.fragment.app.Fragment

import data.model.capshot.CapshotMediaType
import data.source.ImageDataSourceType
import data.util.ContentType
import data.util.DeckType
import data.util.SortOption
import data.util.UserDataSourceType

import ui.editing.model.ContentIntent
import ui.editing.tools.layout.LayoutType
import ui.tabs.conversations.ConversationsViewModel
import ui.tabs.discover.DiscoverViewModel
import ui.tabs.discover.FeedFragment
import ui.tabs.profile.settings.PrivacyOption
import ui.tabs.profile.settings.VerificationUi
import ui.util.ClickIntent
import ui.util.StyleDefs
import ui.util.UiMode

import util.CAPSHOT_ID_ARGUMENT_KEY
import util.CHAT_MESSAGE_ID_ARG_KEY
import util.CLICK_INTENT_ARGUMENT_KEY
import util.COLLECTION_ID_ARG_KEY
import util.CONTENT_ID_ARGUMENT_KEY
import util.CONTENT_TYPE_ARGUMENT_KEY
import util.CONVERSATION_ID_ARGUMENT_KEY
import util.CONV_TYPE_ARGYEMTN_KEY
import util.DECK_ID_ARGUMENT_KEY
import util.DECK_TYPE_ARGUMENT_KEY
import util.FEED_TYPE_ARGUMENT_KEY
import util.FRAGMENT_NAME_ARG_KEY
import util.GENERIC_BOOL_ARGUMENT_KEY
import util.GENERIC_INT_ARGUMENT_KEY
import util.GROUP_ID_ARGUMENT_KEY
import util.IMAGE_DATA_SOURCE_ARGUMENT_KEY
import util.JSON_STRING_ARG_KEY
import util.LAYOUT_TYPE_ARG_KEY
import util.MAX_AUDIO_LENGTH
import util.MEDIA_TYPE_ARGUMENT_KEY
import util.MESSAGE_STRING_ARG_KEY
import util.PAGE_INDEX_ARGUMENT_KEY
import util.PRIVACY_OPT_ARGUMENT_KEY
import util.SEND_MODE_ARGUMENT_KEY
import util.SHARED_WITH_ARGUMENT_KEY
import util.SHOULD_ANIMATE_ARG_KEY
import util.SORT_OPTION_ARG_KEY
import util.STYLE_DEF_ARGUMENT_KEY
import util.TITLE_STRING_ARG_KEY
import util.UI_MODE_ARGUMENT_KEY
import util.URI_ARGUMENT_KEY
import util.USER_DATA_SOURCE_ARGUMENT_KEY
import util.USER_ID_ARGUMENT_KEY
import util.VERIFICATION_UI_ARG_KEY
import util.WEB_URL_ARGUMENT_KEY

/**
 * Returns nothing, unlike most put helpers, so to add more values alongside the user id the caller
 * must pass in and keep its own bundle.
 */
fun Fragment.putUserIdBundle(userId: String, bundle: Bundle = Bundle()) {
    bundle.putString(USER_ID_ARGUMENT_KEY, userId)
    arguments = bundle
}

/**
 * Replaces the fragment's arguments with this bundle; a later put call that uses its default fresh
 * Bundle would discard the uri, so chain by passing the returned bundle on.
 */
inline fun Fragment.putUriToBundle(uri: String, bundle: Bundle = Bundle()): Bundle {
    bundle.putString(URI_ARGUMENT_KEY, uri)
    arguments = bundle
    return bundle
}

inline fun Fragment.containsUserIdInBundle(): Boolean {
    // Checks only that the key is present, so a stored null user id still counts as present.
    return arguments?.containsKey(USER_ID_ARGUMENT_KEY) == true
}

inline fun Fragment.getUriFromBundle(): String? {
    return arguments?.getString(URI_ARGUMENT_KEY)
}

inline fun Fragment.getUserIdFromArguments(): String? {
    // Reads the entry untyped and casts it, so a non-String value under this key fails the cast
    // instead of yielding null.
    return arguments?.get(USER_ID_ARGUMENT_KEY) as String?
}

inline fun Fragment.getCapshotIdFromBundle(): String? {
    return arguments?.getString(CAPSHOT_ID_ARGUMENT_KEY)
}

inline fun Fragment.getConversationIdFromBundle(): String? {
    return arguments?.getString(CONVERSATION_ID_ARGUMENT_KEY)
}

inline fun Fragment.putCapshotIdBundle(capshotId: String, bundle: Bundle = Bundle()): Bundle {
    bundle.putString(CAPSHOT_ID_ARGUMENT_KEY, capshotId)
    arguments = bundle
    return bundle
}

inline fun Fragment.getContentIdFromBundle(): String? {
    return arguments?.getString(CONTENT_ID_ARGUMENT_KEY)
}

inline fun Fragment.putContentIdBundle(contentId: String, bundle: Bundle = Bundle()): Bundle {
    bundle.putString(CONTENT_ID_ARGUMENT_KEY, contentId)
    arguments = bundle
    return bundle
}

inline fun Fragment.getCapshotOrMessageIdFromBundle(): String? {
    // Reads the DECK_ID key, the same one putCapshotOrMessageIdBundle writes, so capshot and
    // message ids share one slot and cannot both be stored.
    return arguments?.getString(DECK_ID_ARGUMENT_KEY)
}

inline fun Fragment.putCapshotOrMessageIdBundle(deckId: String, bundle: Bundle = Bundle()): Bundle {
    bundle.putString(DECK_ID_ARGUMENT_KEY, deckId)
    arguments = bundle
    return bundle
}

inline fun Fragment.getDeckTypeFromBundle(): DeckType? {
    return arguments?.getSerializable(DECK_TYPE_ARGUMENT_KEY) as DeckType?
}

inline fun Fragment.putUiModeToBundle(mode: UiMode, bundle: Bundle = Bundle()): Bundle {
    bundle.putSerializable(UI_MODE_ARGUMENT_KEY, mode)
    arguments = bundle
    return bundle
}

inline fun Fragment.getUiModeBundle(): UiMode? {
    return arguments?.getSerializable(UI_MODE_ARGUMENT_KEY) as UiMode?
}

inline fun Fragment.putDeckTypeBundle(deckType: DeckType, bundle: Bundle = Bundle()): Bundle {
    bundle.putSerializable(DECK_TYPE_ARGUMENT_KEY, deckType)
    arguments = bundle
    return bundle
}

inline fun Fragment.putContentIntentBundle(sendMode: ContentIntent, bundle: Bundle = Bundle()): Bundle {
    bundle.putSerializable(SEND_MODE_ARGUMENT_KEY, sendMode)
    arguments = bundle
    return bundle
}

inline fun Fragment.getContentIntentFromBundle(): ContentIntent? {
    return arguments?.getSerializable(SEND_MODE_ARGUMENT_KEY) as ContentIntent?
}

/**
 * Writes the key read by getConversationIdFromBundle.
 */
inline fun Fragment.putConversationId(conversationId: String, bundle: Bundle = Bundle()): Bundle {
    bundle.putString(CONVERSATION_ID_ARGUMENT_KEY, conversationId)
    arguments = bundle
    return bundle
}

inline fun Fragment.putChatMessageId(chatMessageId: String, bundle: Bundle = Bundle()): Bundle {
    bundle.putString(CHAT_MESSAGE_ID_ARG_KEY, chatMessageId)
    arguments = bundle
    return bundle
}

inline fun Fragment.getChatMessageIdFromBundle(): String? {
    return arguments?.getString(CHAT_MESSAGE_ID_ARG_KEY)
}

inline fun Fragment.getUserDataSource(): UserDataSourceType {
    // The cast is to a non-null type, so this throws when arguments are null or the key was never
    // set; putUserDataSourceBundle must run before this is read.
    return arguments?.getSerializable(USER_DATA_SOURCE_ARGUMENT_KEY) as UserDataSourceType
}

/**
 * Returns nothing, so further values can only join this one if the caller supplies the bundle.
 */
inline fun Fragment.putUserDataSourceBundle(type: UserDataSourceType, bundle: Bundle = Bundle()) {
    bundle.putSerializable(USER_DATA_SOURCE_ARGUMENT_KEY, type)
    arguments = bundle
}

inline fun Fragment.putImageDataSourceBundle(type: ImageDataSourceType, bundle: Bundle = Bundle()): Bundle {
    bundle.putSerializable(IMAGE_DATA_SOURCE_ARGUMENT_KEY, type)
    arguments = bundle
    return bundle
}

inline fun Fragment.putPageIndexToBundle(pageIndex: Int, bundle: Bundle = Bundle()): Bundle {
    bundle.putInt(PAGE_INDEX_ARGUMENT_KEY, pageIndex)
    arguments = bundle
    return bundle
}

inline fun Fragment.getPageIndexFromBundle(): Int? {
    // Bundle.getInt returns 0 for a missing key, so this yields null only when there are no
    // arguments; with arguments but no page index it returns 0, not null.
    return arguments?.getInt(PAGE_INDEX_ARGUMENT_KEY)
}

inline fun Fragment.getImageDataSourceType(): ImageDataSourceType {
    // Like getUserDataSource, the non-null cast throws when the key or the arguments are missing,
    // so putImageDataSourceBundle is a precondition.
    return arguments?.getSerializable(IMAGE_DATA_SOURCE_ARGUMENT_KEY) as ImageDataSourceType
}

/**
 * Stores under the shared generic int key, so any other writer of GENERIC_INT_ARGUMENT_KEY on the
 * same bundle overwrites the resource id.
 */
inline fun Fragment.putResourceIdToBundle(resourceId: Int, bundle: Bundle = Bundle()): Bundle {
    bundle.putInt(GENERIC_INT_ARGUMENT_KEY, resourceId)
    arguments = bundle
    return bundle
}

inline fun Fragment.getResourceIdFromBundle(): Int? {
    // Returns 0 rather than null when arguments exist but the key is absent, since getInt defaults
    // to 0.
    return arguments?.getInt(GENERIC_INT_ARGUMENT_KEY)
}

/**
 * A null length stores nothing, yet the bundle still replaces the arguments, so earlier arguments
 * are dropped even when no value is written.
 */
inline fun Fragment.putMaxAudioLengthToBundle(audioLengthSeconds: Float?, bundle: Bundle = Bundle()): Bundle {
    audioLengthSeconds?.let { bundle.putFloat(MAX_AUDIO_LENGTH, it) }
    arguments = bundle
    return bundle
}

inline fun Fragment.getMaxAudioLengthFromBundle(): Float? {
    // Gives 0f, not null, when the key is absent; getMaxAudioLength below maps that 0f to null.
    return arguments?.getFloat(MAX_AUDIO_LENGTH)
}

inline fun Fragment.putStyleDefToBundle(styleDefs: StyleDefs, bundle: Bundle = Bundle()): Bundle {
    bundle.putSerializable(STYLE_DEF_ARGUMENT_KEY, styleDefs)
    arguments = bundle
    return bundle
}

inline fun Fragment.getStyleDefFromBundle(): StyleDefs? {
    return arguments?.getSerializable(STYLE_DEF_ARGUMENT_KEY) as StyleDefs?
}

inline fun Fragment.putMediaTypeBundle(mediaType: CapshotMediaType, bundle: Bundle = Bundle()): Bundle {
    bundle.putSerializable(MEDIA_TYPE_ARGUMENT_KEY, mediaType)
    arguments = bundle
    return bundle
}

inline fun Fragment.getMediaTypeFromBundle(): CapshotMediaType? {
    return arguments?.getSerializable(MEDIA_TYPE_ARGUMENT_KEY) as CapshotMediaType?
}

inline fun Fragment.putClickIntentToBudle(clickIntent: ClickIntent, bundle: Bundle = Bundle()): Bundle {
    bundle.putSerializable(CLICK_INTENT_ARGUMENT_KEY, clickIntent)
    arguments = bundle
    return bundle
}

inline fun Fragment.getClickIntentFromBundle(): ClickIntent? {
    return arguments?.getSerializable(CLICK_INTENT_ARGUMENT_KEY) as ClickIntent?
}

inline fun Fragment.putPrivacyOptionBundle(option: PrivacyOption, bundle: Bundle = Bundle()): Bundle {
    bundle.putSerializable(PRIVACY_OPT_ARGUMENT_KEY, option)
    arguments = bundle
    return bundle
}

inline fun Fragment.getPrivacyOptionFromBundle(): PrivacyOption? {
    return arguments?.getSerializable(PRIVACY_OPT_ARGUMENT_KEY) as PrivacyOption?
}

inline fun Fragment.getGroupIdFromBundle(): Int? {
    // A missing group id reads back as 0 while arguments exist, so 0 cannot be told apart from no
    // group.
    return arguments?.getInt(GROUP_ID_ARGUMENT_KEY)
}

/**
 * Despite the name this writes the group id; it is the counterpart of getGroupIdFromBundle.
 */
inline fun Fragment.putGroupIdFromBundle(groupId: Int, bundle: Bundle = Bundle()): Bundle {
    bundle.putInt(GROUP_ID_ARGUMENT_KEY, groupId)
    arguments = bundle
    return bundle
}

inline fun Fragment.getUrlFromBundle(): String? {
    return arguments?.getString(WEB_URL_ARGUMENT_KEY)
}

inline fun Fragment.putUrlToBundle(url: String, bundle: Bundle = Bundle()): Bundle {
    bundle.putSerializable(WEB_URL_ARGUMENT_KEY, url)
    arguments = bundle
    return bundle
}

inline fun Fragment.getVerificationScreenTypeFromBundle(): VerificationUi? {
    return arguments?.getSerializable(VERIFICATION_UI_ARG_KEY) as VerificationUi?
}

inline fun Fragment.putVerificationUiBundle(verificationUi: VerificationUi, bundle: Bundle = Bundle()): Bundle {
    bundle.putSerializable(VERIFICATION_UI_ARG_KEY, verificationUi)
    arguments = bundle
    return bundle
}

inline fun Fragment.getSortOptionFromBundle(): SortOption? {
    return arguments?.getSerializable(SORT_OPTION_ARG_KEY) as SortOption?
}

/**
 * A null sort option is stored as a null entry, and getSortOptionFromBundle then returns null
 * exactly as if nothing had been set.
 */
inline fun Fragment.putSortOptionToBundle(sortOption: SortOption?, bundle: Bundle = Bundle()): Bundle {
    bundle.putSerializable(SORT_OPTION_ARG_KEY, sortOption)
    arguments = bundle
    return bundle
}

inline fun Fragment.putCollectionIdToBundle(id: String, bundle: Bundle = Bundle()): Bundle {
    bundle.putString(COLLECTION_ID_ARG_KEY, id)
    arguments = bundle
    return bundle
}

inline fun Fragment.getCollectionIdFromBundle(): String? {
    return arguments?.getString(COLLECTION_ID_ARG_KEY)
}

inline fun Fragment.getLayoutTypeFromBundle(): LayoutType? {
    return arguments?.getSerializable(LAYOUT_TYPE_ARG_KEY) as LayoutType?
}

inline fun Fragment.putLayoutTypeToBundle(layoutType: LayoutType, bundle: Bundle = Bundle()): Bundle {
    bundle.putSerializable(LAYOUT_TYPE_ARG_KEY, layoutType)
    arguments = bundle
    return bundle
}

inline fun Fragment.putContentTypeToBundle(contentType: ContentType, bundle: Bundle = Bundle()): Bundle {
    bundle.putSerializable(CONTENT_TYPE_ARGUMENT_KEY, contentType)
    arguments = bundle
    return bundle
}

inline fun Fragment.getContentTypeFromBundle(): ContentType? {
    return arguments?.getSerializable(CONTENT_TYPE_ARGUMENT_KEY) as ContentType?
}

/**
 * Returns nothing; pass a shared bundle if the feed type must sit alongside other arguments.
 */
inline fun Fragment.putFeedTypeToBundle(feedType: DiscoverViewModel.FeedType, bundle: Bundle = Bundle()) {
    bundle.putSerializable(FEED_TYPE_ARGUMENT_KEY, feedType)
    arguments = bundle
}

inline fun Fragment.getFeedTypeFromBundle(): DiscoverViewModel.FeedType? {
    return arguments?.getSerializable(FEED_TYPE_ARGUMENT_KEY) as DiscoverViewModel.FeedType?
}

/**
 * Writes the same MAX_AUDIO_LENGTH key as putMaxAudioLengthToBundle but takes a non-null length
 * and returns nothing, so either setter feeds both audio-length getters.
 */
inline fun Fragment.putMaxAudioLengthToIntent(audioLengthSeconds: Float, bundle: Bundle = Bundle()) {
    bundle.putFloat(MAX_AUDIO_LENGTH, audioLengthSeconds)
    arguments = bundle
}

/**
 * Treats a stored 0f as no limit, so a missing key, an explicit 0f and absent arguments all return
 * null; for example a stored 30f comes back as 30f.
 */
inline fun Fragment.getMaxAudioLength(): Float? {
    // getFloat returns 0f for a missing key, which is why the zero check below is needed to report
    // absence.
    val maxTime = arguments?.getFloat(MAX_AUDIO_LENGTH)
    return if (maxTime == null || maxTime == 0f) {
        null
    } else {
        maxTime
    }
}

/**
 * A null message is stored as a null entry and reads back as null through getJsonStringFromBundle.
 */
inline fun Fragment.putJsonStringToBundle(message: String?, bundle: Bundle = Bundle()) {
    bundle.putString(JSON_STRING_ARG_KEY, message)
    arguments = bundle
}

inline fun Fragment.getJsonStringFromBundle(): String? {
    return arguments?.getString(JSON_STRING_ARG_KEY)
}

inline fun Fragment.putShouldAnimateBundle(shouldAnimate: Boolean, bundle: Bundle = Bundle()): Bundle {
    bundle.putBoolean(SHOULD_ANIMATE_ARG_KEY, shouldAnimate)
    arguments = bundle
    return bundle
}

inline fun Fragment.getShouldAnimateFromBundle(): Boolean {
    // Falls back to false both when arguments are null and, through getBoolean's default, when the
    // key is missing.
    return arguments?.getBoolean(SHOULD_ANIMATE_ARG_KEY) ?: false
}

/**
 * Stores a name that getOpenWithFragmentToBundle reads back unchanged; null is allowed and reads
 * back as null.
 */
inline fun Fragment.putOpenWithFragmentToBundle(fragmentName: String?, bundle: Bundle = Bundle()) {
    bundle.putString(FRAGMENT_NAME_ARG_KEY, fragmentName)
    arguments = bundle
}

inline fun Fragment.getOpenWithFragmentToBundle(): String? {
    return arguments?.getString(FRAGMENT_NAME_ARG_KEY)
}

/**
 * Returns nothing, so to pair the message with a title pass the bundle returned by
 * putTitleStringToBundle, or the reverse order with a shared bundle.
 */
inline fun Fragment.putMessageStringToBundle(message: String, bundle: Bundle = Bundle()) {
    bundle.putString(MESSAGE_STRING_ARG_KEY, message)
    arguments = bundle
}

inline fun Fragment.putTitleStringToBundle(title: String, bundle: Bundle = Bundle()): Bundle {
    bundle.putString(TITLE_STRING_ARG_KEY, title)
    arguments = bundle
    return bundle
}

inline fun Fragment.getMessageStringFromBundle(): String? {
    return arguments?.getString(MESSAGE_STRING_ARG_KEY)
}

inline fun Fragment.getTitleStringFromBundle(): String? {
    return arguments?.getString(TITLE_STRING_ARG_KEY)
}

inline fun Fragment.putCapshotSharedWithToBundle(sharedWith: FeedFragment.SharedWith, bundle: Bundle = Bundle()): Bundle {
    bundle.putSerializable(SHARED_WITH_ARGUMENT_KEY, sharedWith)
    arguments = bundle
    return bundle
}

inline fun Fragment.getCapshotSharedWithFromBundle(): FeedFragment.SharedWith? {
    return arguments?.getSerializable(SHARED_WITH_ARGUMENT_KEY) as FeedFragment.SharedWith?
}

inline fun Fragment.px(dp: Float): Int {
    // Returns 0 when the fragment has no context, for example before attach or after detach, so
    // callers get a zero size instead of a crash.
    return context?.px(dp) ?: 0
}

inline fun Fragment.getDrawable(id: Int): Drawable? {
    // Returns null when the fragment is not attached to a context.
    return context?.getDrawableCompat(id)
}

inline fun Fragment.string(id: Int): String? {
    return context?.getString(id)
}

inline fun Fragment.getStringSafe(resId: Int): String? {
    // Fragment.getString throws when the fragment is not attached, so the context check turns that
    // case into a null result.
    return if (context != null) getString(resId) else null
}

/**
 * Returns the arguments just assigned, which are this same bundle, typed as nullable because it
 * reads the arguments property.
 */
inline fun Fragment.putGenericBoolean(isTextStoryCapshot: Boolean, bundle: Bundle = Bundle()): Bundle? {
    bundle.putBoolean(GENERIC_BOOL_ARGUMENT_KEY, isTextStoryCapshot)
    arguments = bundle
    return arguments
}

inline fun Fragment.getGenericBool(): Boolean? {
    // Null only when there are no arguments; with arguments but no key the explicit default gives
    // false.
    return arguments?.getBoolean(GENERIC_BOOL_ARGUMENT_KEY, false)
}

/**
 * Writes the key that getCOnvTypeFormBundle reads; both helpers must keep using the same constant.
 */
inline fun Fragment.putConvTypeToBundle(convType: ConversationsViewModel.ConvType, bundle: Bundle = Bundle()): Bundle {
    bundle.putSerializable(CONV_TYPE_ARGYEMTN_KEY, convType)
    arguments = bundle
    return bundle
}

inline fun Fragment.getCOnvTypeFormBundle(): ConversationsViewModel.ConvType? {
    return arguments?.getSerializable(CONV_TYPE_ARGYEMTN_KEY) as ConversationsViewModel.ConvType?
}
