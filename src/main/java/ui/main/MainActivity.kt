/*
 * Hosts the app's main screen: the bottom tab bar, the fragment back stack, and overlay containers
 * for urgent screens, tutorials, banners and editing. It also acts as a broker between screens. A
 * caller stores a one-shot lambda here and the activity shows a picker or dialog. The picker later
 * calls the matching activity method, which invokes the lambda and in most cases clears it.
 * Content editing hands its result back through a pending flag and a saved-content record. Upload
 * progress is shown through a single blocking bar, and the activity keeps at most one feed video
 * player alive. Chat and notification broadcasts are received only between onStart and onStop.
 */
package ui.main

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import api.Json.MoshiInstance

import base.CoreActivity
import base.CoreViewModel

import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics

import data.dao.ChatMessageDao
import data.dao.ContentDao
import data.dao.ConversationDao
import data.dao.InviteFlowDao
import data.dao.PrefsDao
import data.dao.TutorialDao
import data.dao.UserDao
import data.model.capshot.Capshot
import data.model.capshot.LimitResponseBy
import data.model.chat.ConversationType
import data.model.chat.MemeTemplateDesc
import data.model.content.Image
import data.model.file.SavedContentData
import data.model.network.notification.NotificationData
import data.model.notification.CapshotNotification
import data.model.socket.chat.ReceiveChatMessageSocketObject
import data.model.user.User
import data.model.utils.CountryCode
import data.util.Content
import data.util.ContentExtra
import data.util.ContentType
import data.util.DeckType
import data.util.RenderParams
import data.util.TutorialPlaces

import belvalia.capshot.R
import belvalia.capshot.databinding.MainActivityBinding

import io.reactivex.disposables.Disposable

import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import network.app.AppService

import review.AppReviewHelper

import ui.comments.CommentsBSDialog
import ui.dedicated.DeckResponse
import ui.dedicated.DedicatedFragment
import ui.dedicated.DialogType
import ui.dedicated.deckoptions.BSDeckOptionsFragment
import ui.editing.SavedContentMeta
import ui.editing.disappearWhen
import ui.editing.model.ContentIntent
import ui.editing.model.getResponseType
import ui.handlers.OnMediaSaved
import ui.main.model.Tab
import ui.notification.ContentNotification
import ui.onboarding.interests.PickInterestsFragment
import ui.onboarding.login.LoginActivity
import ui.onboarding.signup.UserInfoActivity
import ui.onboarding.signup.UserInfoViewModel
import ui.onboarding.signup.model.UserCompanion
import ui.tabs.conversations.ConversationTypeSelectorBSDialog
import ui.tabs.conversations.ConversationsFragment
import ui.tabs.conversations.StartGroupConversation
import ui.tabs.conversations.chat.ChatEngine
import ui.tabs.conversations.chat.ChatFragment
import ui.tabs.conversations.chat.PickChatActionDialog
import ui.tabs.discover.DiscoverFragment
import ui.tabs.discover.DiscoverViewModel
import ui.tabs.discover.FeedViewModel
import ui.tabs.flix.FlixFragment
import ui.tabs.mediacapture.streams.ContentCaptureFragment
import ui.tabs.notification.NotificationFragment
import ui.tabs.profile.InviteContactsFragment
import ui.tabs.profile.OpenProfileWithConfig
import ui.tabs.profile.ProfileFragment
import ui.tabs.profile.groups.CreateOrEditGroupMembersFragment
import ui.tabs.profile.settings.ChangePasswordFragment
import ui.tabs.profile.settings.PrivacyOption
import ui.tabs.profile.settings.PrivacyOptionsController
import ui.tabs.search.SearchFragment
import ui.tutorial.ChatTutorialFragment
import ui.tutorial.RemixReplyTutorialFragment
import ui.util.CapshotToast
import ui.util.ScreenUtils
import ui.util.ToastUtils
import ui.util.configs.BackStackEntryData
import ui.util.configs.CapshotWatermarkConfig
import ui.widgets.controller.CapshotPostData
import ui.widgets.controller.PostFailController
import ui.widgets.controller.UserInfoController
import ui.widgets.controller.VerificationController
import ui.widgets.fragment.ChooseVerifyByBSDialogFragment
import ui.widgets.fragment.InviteFriendDialog
import ui.widgets.fragment.MemeTemplatePickerDialog
import ui.widgets.fragment.NotificationMessage
import ui.widgets.fragment.PickCommentAction
import ui.widgets.fragment.PopupDialog
import ui.widgets.fragment.PostCapshotFragment
import ui.widgets.fragment.PostFailDialogFragment
import ui.widgets.fragment.QuickMemeBSDialog
import ui.widgets.fragment.QuotePickerFragment
import ui.widgets.fragment.ReplyContentPickerDialog
import ui.widgets.fragment.StickerPickerBSDialog
import ui.widgets.fragment.UserFeedbackDialog
import ui.widgets.viewmodel.DeckViewModel

import util.BROADCAST_EVENT_NAME
import util.CHAT_MESSAGE_ARG_KEY
import util.ErrorLog
import util.FileUtils
import util.JSON_STRING_ARG_KEY
import util.SendOutsideAppUtils
import util.exts.AnimType
import util.exts.fadeIn
import util.exts.gateAnimation
import util.exts.getCapshotIdFromIntent
import util.exts.getContentTypeFromIntent
import util.exts.getUriFromIntent
import util.exts.getDrawableCompat
import util.exts.handleBaseUi
import util.exts.observeFinal
import util.exts.toJson
import util.exts.showContentEditing
import util.exts.showMainFragment
import util.exts.putCapshotIdBundle
import util.exts.putChatMessageId
import util.exts.putConversationId
import util.exts.putContentIntentBundle
import util.exts.putGenericBoolean
import util.exts.putJsonStringToBundle
import util.exts.putMessageStringToBundle
import util.exts.putResourceIdToBundle
import util.exts.putTitleStringToBundle
import util.exts.putUriToBundle
import util.exts.containsUserIdInBundle

/**
 * Implements the chat engine listener and the privacy, user-info, verification and post-fail
 * controller interfaces. The controller members are the overridden properties and methods further
 * down, which fragments reach through this activity.
 */
class MainActivity : CoreActivity(),
        ChatEngine.ChatEngineListener,
        PrivacyOptionsController,
        UserInfoController,
        VerificationController,
        PostFailController {


    var lastOpenedMainFragmentName: String? = null
        internal set
    lateinit var binding: MainActivityBinding
    override lateinit var userInfoViewModel: UserInfoViewModel
    lateinit var mainViewModel: MainViewModel
    private lateinit var followingFeedViewModel: FeedViewModel
    private lateinit var discoverFeedViewModel: FeedViewModel
    /**
     * At most one feed player exists at a time. playFeedVideo releases the previous player before
     * building a new one, and releaseFeedVideo sets this back to null.
     */
    private var currentFeedVideoPlayer: ExoPlayer? = null

    /**
     * Holds the exact instance placed in urgentOverlay, so removeUrgentFrag can remove that same
     * fragment later.
     */
    private var currentUrgentFrag: Fragment? = null
    var userPictureDialog: BottomSheetDialogFragment? = null

    /**
     * Extras passed to needToCreateContent. setLastSavedContent merges later extras into them
     * before serializing everything into mSavedContentData.
     */
    private var mContentExtra: ContentExtra? = null
    private var mSavedContentData: SavedContentData? = null
    /**
     * Set by needToEditContent and needToCreateContent, and consumed by useLastSavedContent. While
     * false, any saved editing result is thrown away instead of being handed back.
     */
    private var needToUseContentEditingResult = false
    private var onContentPicked: ((Content?) -> Unit)? = null

    /**
     * One-shot result callbacks. Each is stored by a get/pick method that opens a dialog or
     * fragment, and is invoked by the matching handler method when that screen reports back. Most
     * handlers null their callback afterwards, so a repeated result does not fire twice.
     */
    private var onStickerChosenCallback: ((GifData?) -> Unit)? = null
    private var onQuickMemeCallback: ((Image) -> Unit)? = null
    private var onMemeTemplateSelected: ((MemeTemplateDesc) -> Unit)? = null
    private var onCommentAction: ((CommentsBSDialog.CommentAction?) -> Unit)? = null
    private var onUserImage: ((String) -> Unit)? = null
    private var onBuddyListCreatedSuccess: (() -> Unit)? = null
    private var onParticipantSelected: ((List<User>) -> Unit)? = null
    private var onChatActionCallback: ((ChatFragment.ChatAction) -> Unit)? = null
    private var conversationTypeCallback: ((ConversationType) -> Unit)? = null
    private var capshotPostDataCallback: ((CapshotPostData) -> Unit)? = null
    private var textQuoteCallback: ((String) -> Unit)? = null
    private var onVerifyBySuccess: ((ChangePasswordFragment.VerifyBy) -> Unit)? = null
    /**
     * Kept after postCapshot so the retry path in handlePostFail can post again with the same
     * success handler.
     */
    internal var postCapshotSuccessResponse: ((DeckResponse) -> Unit)? = null

    /**
     * Held so onReplyContentPicked can dismiss the picker that pickReplyContent opened.
     */
    private var replyContentPickerDialog: ReplyContentPickerDialog? = null


    /**
     * Controller state that the signup, verification and post-fail fragments read and write
     * through this activity.
     */
    override var userCompanion: UserCompanion = UserCompanion()
    override val countryCode = MutableLiveData<CountryCode>()
    override val verificationType = LoginActivity.VerificationType.ForgotPassword
    /**
     * Set to true by the post-fail dialog and observed in handlePostFail. clearPostFail nulls both
     * flags so an old true value cannot trigger a new failure's actions.
     */
    override val tryPostAgainMut: MutableLiveData<Boolean> = MutableLiveData()
    override val saveToPhoneMut: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Null means no blocking task. In that state setCurrentBlockingTask hides the progress bar.
     */
    private var currentBlockingTask: CapshotPostBlockingTask? = null


    /**
     * The initializer writes the field directly without running the setter. That matters because
     * the setter uses mainViewModel and the feed view models, which exist only after onCreate.
     * Each assignment is mirrored into currentFeedMut and resumes the peeked video of the selected
     * feed; assigning null only updates the mirror.
     */
    var currentFeed: DiscoverViewModel.FeedType? = DiscoverViewModel.FeedType.Discover
        set(value) {
            field = value
            mainViewModel.currentFeedMut.value = value
            when (value) {
                DiscoverViewModel.FeedType.Following -> followingFeedViewModel.playCurrentPeakedVideo()
                DiscoverViewModel.FeedType.Discover -> discoverFeedViewModel.playCurrentPeakedVideo()
                else -> {
                }
            }
        }

    /*
   Receives local broadcasts; the event names are
    1. CHAT - NEW_MESSAGE
    2. NOTIFICATION - NEW_NOTIFICATION
    3. NEW_NOTIFY_NOTIFICATION
    */
    private val messageReceiver = object : BroadcastReceiver() {
        // Dispatches on the BROADCAST_EVENT_NAME extra. A missing or unknown name falls through
        // every branch and does nothing.
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getStringExtra(BROADCAST_EVENT_NAME)) {
                "NEW_MESSAGE" -> {
                    val notifManager =
                            NotificationManagerCompat.from(context)
                    // Removes any system notification posted with tag NEW_MESSAGE and id 0. This
                    // happens whether or not the in-app banner below is shown.
                    notifManager.cancel("NEW_MESSAGE", 0)
                    // The in-app banner is skipped when the top back-stack entry is the
                    // conversation list or a chat. With an empty back stack getBackstackFragmentAt
                    // returns null, so the banner is shown.
                    if (getBackstackFragmentAt(0) != ConversationsFragment::class.java.name && getBackstackFragmentAt(
                                    0
                            ) != ChatFragment::class.java.name
                    ) {
                        // The message arrives as JSON under CHAT_MESSAGE_ARG_KEY and is parsed
                        // with Moshi. A missing extra or a null parse result leaves
                        // chatMessageData null, and that leads to the log branch.
                        val chatMessageData = intent
                                .getStringExtra(CHAT_MESSAGE_ARG_KEY)
                                ?.let { str ->
                                    MoshiInstance.getFromJson(
                                            ReceiveChatMessageSocketObject::class.java,
                                            str
                                    )
                                }

                        chatMessageData?.fromUserId?.let { fromUserId ->
                            val user = UserDao.findById(fromUserId)
                            val conversation = ConversationDao
                                    .findById(chatMessageData.conversationId)
                            // Falls back to OneOnOne when the conversation is not stored locally
                            // or its int type is unknown. For example, a null conversation
                            // supplies OneOnOne.value, which maps back to OneOnOne and so gives
                            // the plain "sent you a message" text.
                            val conversationType = ConversationType.fromInt(
                                    conversation?.type ?: ConversationType.OneOnOne.value
                            ) ?: ConversationType.OneOnOne

                            val userName = user?.userName
                            mainViewModel.showCapshotNotification(
                                    ContentNotification(
                                            imageUri = user?.profileImage?.previewUrl,
                                            message = when (conversationType) {
                                                // Only conversations of type RequestFromOther get
                                                // the message-request wording.
                                                ConversationType.RequestFromOther -> "$userName sent you a message request"
                                                else -> "$userName sent you a message"
                                            }
                                    )
                            )
                        } ?: run {
                            Log.e("\uD83D\uDCAC", "Could not parse chat message data from broadcast event")
                        }
                    }

                    // Every NEW_MESSAGE broadcast turns on the unread chat dot, including when a
                    // chat screen is on top.
                    setChatRead(false)
                }
                "NEW_NOTIFICATION" -> {
                    // Notifications are marked unseen before parsing. The JSON extra is required
                    // here because it is force-unwrapped.
                    setNotificationsSeenUi(false)
                    val notificationData = MoshiInstance.getFromJson(
                            NotificationData::class.java,
                            intent.getStringExtra(JSON_STRING_ARG_KEY)!!
                    )
                    notificationData?.let {
                        // Converts the raw network payload into a CapshotNotification, which
                        // supplies the message text and the type icon for the banner.
                        val notification = CapshotNotification.parse(it)
                        mainViewModel.showCapshotNotification(
                                ContentNotification(
                                        imageUri = notification.userFrom?.profileImage?.url ?: "",
                                        message = notification.getMessageString(this@MainActivity),
                                        iconDrawable = notification.getTypeIcon()
                                )
                        )
                        val notifManager = NotificationManagerCompat
                                .from(this@MainActivity)
                        // The matching system notification was posted with the notification's id
                        // as its tag and 0 as its id, so it is cancelled the same way.
                        notifManager.cancel(notificationData.notificationId, 0)
                    }
                }
                "NEW_NOTIFY_NOTIFICATION" -> {
                    val notifManager = NotificationManagerCompat
                            .from(this@MainActivity)
                    // This event only clears the system notification tagged notify; no in-app
                    // banner is shown.
                    notifManager.cancel("notify", 0)
                }
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Registered only while the activity is started. Broadcasts sent while it is stopped never
        // arrive, which is why onResume recounts unread chats.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(messageReceiver, IntentFilter("BROADCAST_INTENT"))

    }

    override fun onStop() {
        super.onStop()
        // Paired with the registration in onStart so the receiver is never left registered after
        // the activity stops.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)

    }

    override fun onResume() {
        super.onResume()
        // Recomputes the unread state from the local store. For example, 3 unread conversations
        // give setChatRead(false), which shows the dot, while 0 hides it.
        val chatUnread = ConversationDao.getUnreadNumber(true)
        setChatRead(chatUnread <= 0)
    }

    override val onPrivacyOptionSelection = MutableLiveData<PrivacyOption>()

    override fun clearPostFail() {
        // Resets both flags to null, which is neither true nor false, so the observers added in
        // handlePostFail see no pending choice.
        tryPostAgainMut.value = null
        saveToPhoneMut.value = null
    }

    override fun goNext(screenType: UserInfoActivity.ScreenType) {
        // Forwards the next verification screen to the view model, where the verification UI
        // observes it.
        mainViewModel.onVerificationNext.value = screenType
    }

    override fun onNewIntent(intent: Intent?) {
        // Replaces the stored intent so handleOpenWithIntent reads the new extras.
        // handleOpenWithIntent then nulls it, so each intent is acted on once.
        this.intent = intent
        handleOpenWithIntent()
    }

    /**
     * Depth 0 is the top of the back stack. Entry names are JSON-encoded BackStackEntryData, and
     * the result is their fragmentName. For example, with 3 entries depth 0 reads index 2 and
     * depth 3 gives index -1, which returns null. Unnamed or unparseable entries also give null.
     */
    fun getBackstackFragmentAt(depth: Int): String? {
        val index = supportFragmentManager.backStackEntryCount - 1 - depth
        if (index < 0 || index >= supportFragmentManager.backStackEntryCount) return null
        val backstate = supportFragmentManager.getBackStackEntryAt(index)
        return backstate
                .name
                ?.let { fragName -> MoshiInstance.getFromJson(BackStackEntryData::class.java, fragName) }
                ?.fragmentName
    }

    override fun onSocketDisconnected() {
        // Only logs; this listener method does not trigger any reconnect itself.
        ErrorLog.e("\uD83D\uDCAC", "Attempting to reconnect to socket")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super pops the top entry first. If that leaves the back stack empty, the activity
        // finishes instead of showing a screen with no fragment.
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        }
        removeAllToolTips()
    }

    fun removeAllToolTips() {
        // Tooltips are views added to toolTipParent, so clearing its children removes every
        // visible tooltip.
        if (binding.toolTipParent.childCount > 0) {
            binding.toolTipParent.removeAllViews()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A launcher intent that lands on top of an existing task must not create a second instance.
        if (!isTaskRoot()
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && intent.action != null
                && intent.action == Intent.ACTION_MAIN
        ) {
            // super.onCreate must still run before finish(), because Android requires it to be
            // called on every onCreate path.
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        ErrorLog.e("\uD83D\uDD35", "Creating Main Activity")
        super.onCreate(savedInstanceState)


        // The binding gets this activity as lifecycle owner so the LiveData expressions in the
        // layout update the views.
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity)
        binding.lifecycleOwner = this
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel::class.java)
        binding.viewModel = mainViewModel
        handleBaseUi(mainViewModel)
        // Shows the Discover tab as the first screen before any observers are attached.
        setMainTab(Tab.Discover)

        // HANDLING CORE VIEW MODEL EVENTS
        val coreViewMode = ViewModelProviders.of(this).get(CoreViewModel::class.java)
        // Obtained at activity scope, so fragments that request CoreViewModel from this activity
        // share this instance and its events reach the observers below.
        with(coreViewMode) {
            // API errors and general notifications are both serialized to JSON and shown in the
            // same banner fragment. Each new banner replaces the one currently shown.
            onApiError.observe(this@MainActivity, Observer { errorData ->
                errorData?.let {
                    val notifFrag = NotificationMessage()
                    notifFrag.putJsonStringToBundle(it.toJson().toString())
                    showNotification(notifFrag)
                }
            })

            capshotNotification.observe(this@MainActivity, Observer { notificationData ->
                notificationData?.let {
                    val notifFrag = NotificationMessage()
                    notifFrag.putJsonStringToBundle(it.toJson().toString())
                    showNotification(notifFrag)
                }
            })

            onVibrate.observe(this@MainActivity, Observer { execVibrate ->
                if (execVibrate == true) {
                    // Vibrates for 100 ms, and only when the event value is true.
                    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                    vibrator?.vibrate(100)
                }
            })

            toastMessage.observe(this@MainActivity, Observer { toastMesage ->
                toastMesage?.let {
                    CapshotToast.show(this@MainActivity, it)
                }
            })
        }


        with(mainViewModel) {
            // Every tab change rebuilds the tab fragment. The chat engine is switched off whenever
            // the new tab is not Chat.
            mutableCurrentTab.observe(this@MainActivity, Observer {
                setMainTab(it)
                if (it != Tab.Chat) {
                    ChatEngine.switchOff()
                }
            })
        }
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel::class.java)
        // Serves as the UserInfoController's view model, set up for the login-or-signup flow.
        userInfoViewModel.init(UserInfoActivity.UserInfoIntent.LoginOrSignup)

        // Posted to the root view's queue, so it runs after onCreate returns, by which time the
        // feed view models below already exist.
        binding.root.post {
            handleOpenWithIntent()
        }

        // Both feed models are created directly rather than through a provider, so each activity
        // instance gets new ones. handleBaseUi connects their shared UI events to this activity.
        discoverFeedViewModel = FeedViewModel()
        discoverFeedViewModel.init(DiscoverViewModel.FeedType.Discover)
        followingFeedViewModel = FeedViewModel()
        followingFeedViewModel.init(DiscoverViewModel.FeedType.Following)

        handleBaseUi(discoverFeedViewModel)
        handleBaseUi(followingFeedViewModel)

        handleAskForReview()

        // LANGUAGE PROMPT
        if (TutorialDao.isTutorialShown(TutorialPlaces.Remix)
                && !PrefsDao.useLocaleAsked(this)
        ) {
            mainViewModel.showLanguagePrompt.value = MainViewModel.LanguagePromptUiConfig(true, true)
        }

        // Starts with notifications marked as seen; broadcasts and notification intents switch
        // this to unseen.
        setNotificationsSeenUi(true)

        val user = UserDao.findMe()
        // A stored user who has not yet seen the interests screen gets the picker as an urgent
        // overlay. When no user is stored, nothing is shown.
        if (user != null && !user.interestsSeen) {
            setUrgentFrag(PickInterestsFragment())
        }
    }

    /**
     * Uses replace, so any earlier urgent fragment is swapped out. It is not added to the back
     * stack, so Back does not remove it; removeUrgentFrag does. commitAllowingStateLoss lets it
     * commit even after state has been saved.
     */
    private fun setUrgentFrag(frag: Fragment) {
        currentUrgentFrag = frag
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.urgentOverlay, currentUrgentFrag!!)
                .commitAllowingStateLoss()
    }

    /**
     * First routes by the OPEN_MAIN_WITH extra, then handles shared media, then consumes the
     * intent. For example, an extra equal to NotificationFragment's class name selects the
     * Notification tab and marks notifications unseen.
     */
    private fun handleOpenWithIntent() {
        val openMainWith = intent?.getStringExtra("OPEN_MAIN_WITH")
        if (openMainWith == NotificationFragment::class.java.name) {
            mainViewModel.onTabClick(Tab.Notification)
            setNotificationsSeenUi(false)
        } else if (openMainWith == DedicatedFragment::class.java.name) {
            // A capshot id in the intent opens the dedicated screen; without one, nothing is
            // opened.
            val capshotId = intent?.getCapshotIdFromIntent()
            capshotId?.let {
                ScreenUtils.openDedicated(this@MainActivity, it)
            }
        } else if (openMainWith == ConversationsFragment::class.java.name) {
            mainViewModel.onTabClick(Tab.Chat)
        }
        // Shared media needs both a uri and a content type. Images and gifs go straight to
        // editing, videos go through the capture fragment's video editor, and other types are
        // ignored. Both paths ask for storage read permission first.
        intent?.getUriFromIntent()?.let { uri ->
            intent?.getContentTypeFromIntent()?.let { contentType ->
                when (contentType) {
                    ContentType.Image, ContentType.Gif -> permissionGate(Manifest.permission.READ_EXTERNAL_STORAGE, {
                        val content = ContentDao.create(uri, contentType)!!
                        showContentEditing(content, ContentIntent.PostCreateContent)
                    })
                    ContentType.Video -> permissionGate(Manifest.permission.READ_EXTERNAL_STORAGE, {
                        ContentCaptureFragment.handleVideoContentEdit(
                                this,
                                uri,
                                ContentIntent.PostCreateContent
                        )
                    })
                    else -> {
                    }
                }

            }
        }
        // Clearing the intent makes repeated calls, such as the posted call from onCreate after
        // onNewIntent, find nothing to do.
        intent = null
    }

    private fun showNotification(notificationFragment: Fragment) {
        // The banner container holds one fragment at a time; replace drops whatever was shown
        // before.
        supportFragmentManager.beginTransaction().replace(
                R.id.notificationFragmentContainer,
                notificationFragment
        ).commitAllowingStateLoss()
    }

    /**
     * Builds a new fragment for the tab. The camera fragment gets the PostCreateContent intent,
     * and an optional jsonExtra goes into the same bundle. A null tab or an unlisted tab builds
     * nothing and shows nothing.
     */
    fun setMainTab(tab: Tab?, jsonExtra: String? = null) {
        var frag: Fragment? = null
        val bundle = Bundle()
        when (tab) {
            Tab.Profile -> frag = ProfileFragment()
            Tab.Discover -> frag = DiscoverFragment()
            Tab.Search -> frag = SearchFragment()
            Tab.Camera -> {
                frag = ContentCaptureFragment()
                frag.putContentIntentBundle(ContentIntent.PostCreateContent, bundle)
            }
            Tab.Chat -> frag = ConversationsFragment()
            Tab.Notification -> frag = NotificationFragment()
            else -> {
            }
        }
        frag?.let {
            jsonExtra?.let {
                frag.putJsonStringToBundle(it, bundle)
            }
            // A ProfileFragment or ChatFragment is not shown to anonymous users; the
            // login-required handling runs instead.
            if ((frag is ProfileFragment || frag is ChatFragment) && UserDao.isAnonymousUser()) {
                mainViewModel.handleUserNotLoggedIn()
                return@let
            }
            showMainFragment(it)
        }

    }

    /**
     * Merges the new extras into the pending ones from needToCreateContent, or into a fresh
     * ContentExtra when none are pending. It then records the result with the extras serialized as
     * a string. It only records the result; useLastSavedContent decides whether the result is
     * handed back.
     */
    fun setLastSavedContent(
            savedData: SavedContentMeta,
            contentIntent: ContentIntent,
            contentExtra: ContentExtra?
    ) {
        val uri = savedData.uri
        val contentType = savedData.contentType
        var prevContentExtra = mContentExtra ?: ContentExtra()
        if (contentExtra != null) prevContentExtra.append(contentExtra)
        mSavedContentData = SavedContentData(
                uri,
                contentType,
                contentIntent,
                savedData.primaryColor,
                savedData.secondaryColor,
                prevContentExtra.toString(),
                savedData.muxingTimeInSeconds
        )
    }

    fun getLastSavedIntent() = mSavedContentData?.intent
    fun getLastSavedUri() = mSavedContentData?.contentUri

    /**
     * Consumes the editing result once. If no screen asked for it, the saved data and pending
     * extras are discarded and null is returned. Otherwise the flag is reset and a copy is
     * returned. For example, needToCreateContent, then setLastSavedContent, then two calls give
     * the data first and null second.
     */
    fun useLastSavedContent(): SavedContentData? {
        if (!needToUseContentEditingResult) {
            mSavedContentData = null
            mContentExtra = null
            return null
        }
        needToUseContentEditingResult = false
        val saved = mSavedContentData
        return saved?.let {
            val data = SavedContentData(
                    it.contentUri,
                    it.contentType,
                    it.intent,
                    it.primaryColor,
                    it.secondaryColor,
                    it.jsonExtra,
                    it.muxingTimeInSeconds
            )
            mSavedContentData = null
            data
        }
    }

    /**
     * Raises the flag before opening the editor so the result is kept for the caller. When the
     * content cannot be created, only an error is logged.
     */
    fun needToEditContent(
            contentUri: String,
            contentType: ContentType,
            contentIntent: ContentIntent,
            contentExtra: ContentExtra
    ) {
        needToUseContentEditingResult = true
        val content = ContentDao.create(contentUri, contentType, RenderParams.Normal, contentExtra)
        content?.let {
            showContentEditing(content, contentIntent)
        } ?: ErrorLog.e(
                "Content Edit",
                "Cannot edit, content is null"
        )
    }

    fun needsToUseLastSavedContent(): Boolean {
        // Checks without consuming, so a later useLastSavedContent call still returns the data.
        return needToUseContentEditingResult && mSavedContentData != null
    }

    fun needToCreateContent(contentIntent: ContentIntent, contentExtra: ContentExtra? = null) {
        needToUseContentEditingResult = true
        // Replaces any earlier pending extras rather than merging them, so each creation flow
        // starts from its own extras.
        mContentExtra = contentExtra
        val contentCaptureFragment = ContentCaptureFragment()
        contentCaptureFragment.putContentIntentBundle(contentIntent)
        showMainFragment(contentCaptureFragment)
    }

    fun hideMainTabs() {
        // Both tab-bar toggles look the view up by id and force-unwrap it, so they need the main
        // layout to be set.
        findViewById<RelativeLayout>(R.id.mainTabsContainer)!!.visibility = View.GONE
    }

    fun showMainTabs() {
        findViewById<RelativeLayout>(R.id.mainTabsContainer)!!.visibility = View.VISIBLE
    }

    fun setNotificationsSeenUi(isSeen: Boolean) {
        mainViewModel.isNotificationSeen.value = isSeen
    }

    /**
     * Resets the feed, search and chat icons to grey and the profile ring to the grey circle, then
     * highlights the given tab. For example, Search turns only the search icon red. Tabs without a
     * case, such as Notification or Camera, leave everything grey.
     */
    fun setActiveTabUi(tab: Tab) = with(this) {
        val iconGrey = ContextCompat.getColor(this, R.color.greyCC)
        val iconRed = ContextCompat.getColor(this, R.color.capshot_red)
        binding.feedIcon.setColorFilter(iconGrey)
        binding.searchIcon.setColorFilter(iconGrey)
        binding.chatIcon.setColorFilter(iconGrey)
        binding.profileOuter.background = this.getDrawableCompat(R.drawable.grey_circle_cc)


        when (tab) {
            Tab.Profile -> {
                binding.profileOuter.background = this.getDrawableCompat(R.drawable.red_circle)
            }
            Tab.Discover -> binding.feedIcon.setColorFilter(iconRed)
            Tab.Search -> binding.searchIcon.setColorFilter(iconRed)
            Tab.Chat -> binding.chatIcon.setColorFilter(iconRed)
            else -> {
            }
        }
    }

    fun postCapshot(
            savedContentDataParam: SavedContentData,
            success: ((DeckResponse) -> Unit)
    ) {
        // Stored before uploading so a failure can retry with the same success handler.
        postCapshotSuccessResponse = success
        setCurrentBlockingTask(CapshotPostBlockingTask.Uploading, savedContentDataParam.contentUri)
        postResponseCapshot(savedContentDataParam)
    }

    private fun postResponseCapshot(savedContentData: SavedContentData) {
        // Uploads the media first. On success the response-post callback continues with the saved
        // data. On error the message is toasted and the post-fail dialog offers a retry or a save
        // to the phone.
        uploadToS3(
                contentType = savedContentData.contentType,
                contentUri = savedContentData.contentUri,
                onSuccess = PostResponseCapshotCallback(this, savedContentData),
                onError = {
                    CapshotToast.show(this, it)
                    handlePostFail(savedContentData)
                }
        )

    }

    fun postNewCapshot(
            savedContentMeta: SavedContentMeta,
            capshotPostData: CapshotPostData,
            unEditedGetUrl: String,
            onSuccess: () -> Unit
    ) {
        // Shows the Uploading bar with the content uri as its image. Unlike the response path, an
        // upload error here only toasts and hides the bar, with no post-fail dialog.
        setCurrentBlockingTask(CapshotPostBlockingTask.Uploading, savedContentMeta.uri)
        uploadToS3(
                contentType = savedContentMeta.contentType,
                contentUri = savedContentMeta.uri,
                onSuccess = PostNewCapshotFunction(
                        this,
                        savedContentMeta,
                        capshotPostData,
                        unEditedGetUrl,
                        onSuccess
                ),
                onError = {
                    CapshotToast.show(this, it)
                    setCurrentBlockingTask(null)
                }
        )
    }

    internal fun handleInviteFlow() {
        // Shows the invite dialog only when the invite-flow store says to ask.
        if (InviteFlowDao.shouldAsk(this)) {
            val dialog = InviteFriendDialog()
            dialog.show(supportFragmentManager, null)
        }
    }

    /**
     * Declared as a lambda property, but its body runs only when invoked. onCreate calls it after
     * mainViewModel is assigned, which its body depends on.
     */
    val handleAskForReview: () -> Unit = {
        mainViewModel.showAskForRating.value = AppReviewHelper.shouldAskForReview()
    }


    fun refreshFeed() {
        // Both feeds reload from their cached data.
        followingFeedViewModel.loadCached()
        discoverFeedViewModel.loadCached()
    }

    fun setBlockingTaskMesg(message: String?) {
        // Sets only the message line; each setCurrentBlockingTask call resets it to empty.
        binding.progressMesg.text = message
    }

    fun setCurrentBlockingTask(
            blockingTask: CapshotPostBlockingTask?,
            imageSrc: String? = null,
            postBarUi: (() -> Unit)? = null
    ) {
        // Null hides the bar, and any task shows it with the enum name as the tag. The rest of the
        // UI setup is posted to the bar's queue and runs after this call returns.
        currentBlockingTask = blockingTask
        binding.blockingProgressBar.visibility = when (blockingTask) {
            null -> View.GONE
            else -> View.VISIBLE
        }
        binding.progressTag.text = blockingTask?.name
        binding.progressMesg.text = ""
        binding.blockingProgressBar.post(
                SetBlockingTaskRunnable(this, blockingTask, imageSrc, postBarUi)
        )
    }

    fun getCurrentBlockingTask() = currentBlockingTask

    /**
     * Exhaustive over both feed types, so a new feed type would need its own branch here.
     */
    fun getFeedViewModel(feedType: DiscoverViewModel.FeedType) = when (feedType) {
        DiscoverViewModel.FeedType.Discover -> discoverFeedViewModel
        DiscoverViewModel.FeedType.Following -> followingFeedViewModel
    }

    fun getMeAQuote(callback: (String) -> Unit) {
        this.textQuoteCallback = callback

        try {
            // Adds the quote picker over the editing overlay on the back stack, so Back closes it.
            // If the commit throws IllegalStateException, the exception is reported and the
            // callback stays stored.
            supportFragmentManager.beginTransaction()
                    .add(R.id.editingOverlayFragment, QuotePickerFragment())
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun setQuote(quote: String) {
        // Calls the stored quote callback once and then drops it.
        this.textQuoteCallback?.invoke(quote)
        this.textQuoteCallback = null
    }

    fun handlePostFail(savedContentData: SavedContentData) {
        // Hides the blocking bar and resets both choice flags before the dialog can set them
        // again.
        setCurrentBlockingTask(null)
        clearPostFail()
        val postFailDialog = PostFailDialogFragment()
        val contentUri = savedContentData.contentUri
        val intent = savedContentData.intent
        val responseType = intent?.getResponseType()
        // The failure banner's icon depends on the response type derived from the saved content
        // intent. The banner is shown in the same container as other notifications.
        val icon = Capshot.getResponseTypeIcon(responseType?.value)
        val notificationData = ContentNotification(contentUri, "Upload Failed :(", icon)
        postFailDialog.putJsonStringToBundle(notificationData.toJson().toString())
        showNotification(postFailDialog)
        // These two observers wait for the dialog's choice: true on saveToPhoneMut saves the media
        // to the gallery, and true on tryPostAgainMut posts again. On the path through
        // postCapshot, the success callback used for the retry is already stored.
        saveToPhoneMut.observeFinal(this, Observer {
            if (it == true) {
                FileUtils.saveToGallery(
                        savedContentData.contentUri,
                        savedContentData.contentType, this
                )
            }
        })
        tryPostAgainMut.observeFinal(this, Observer {
            if (it == true) {
                postCapshot(savedContentData, postCapshotSuccessResponse!!)
            }
        })
    }

    fun pickVerificationMethod(onVerifyBySuccess: (ChangePasswordFragment.VerifyBy) -> Unit) {
        // Stores the callback, then opens the bottom sheet; verifyByChosen delivers the choice and
        // clears it.
        this.onVerifyBySuccess = onVerifyBySuccess
        val bsFrag = ChooseVerifyByBSDialogFragment()
        bsFrag.show(supportFragmentManager, null)
    }

    fun verifyByChosen(verifyBy: ChangePasswordFragment.VerifyBy) {
        onVerifyBySuccess?.invoke(verifyBy)
        onVerifyBySuccess = null
    }

    /**
     * Matches only the profile, discover, search and notification fragment names. Unlike
     * isMainFragment, it does not include the conversation list.
     */
    fun isTabFragment(fragmentName: String): Boolean {
        return fragmentName == ProfileFragment::class.java.name ||
                fragmentName == DiscoverFragment::class.java.name ||
                fragmentName == SearchFragment::class.java.name ||
                fragmentName == NotificationFragment::class.java.name
    }

    fun releaseFeedVideo() {
        // Release frees the player's resources; pauseFeedVideo only stops playback.
        currentFeedVideoPlayer?.release()
        currentFeedVideoPlayer = null
    }

    fun playFeedVideo(playerView: PlayerView, uri: Uri) {
        ErrorLog.e("\uD83D\uDD35", "playFeedVideo: $uri")
        // Any previous player is released before this one is built, so only one feed video plays
        // at a time.
        releaseFeedVideo()
        // The loader is looked up by id among the playerView's siblings and may be null, so every
        // use of it is null-safe.
        val loader: LottieAnimationView? = (playerView.parent as ViewGroup)
                .findViewById<LottieAnimationView>(R.id.feedProgressBar)

        val player = SimpleExoPlayer.Builder(this).build()

        // Feed videos start muted.
        player.volume = 0f

        val dataSourceFactory = DefaultDataSourceFactory(
                this,
                Util.getUserAgent(this, getString(R.string.app_name))
        )
        // Progressive loading from the uri, using a data source identified by the app name as user
        // agent.
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri)

        player.prepare(mediaSource)
        player.playWhenReady = true
        // Loops the video until the player is released.
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // Buffering shows and animates the loader. Ready hides it and fades the video in.
                // Every other state only hides the loader.
                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        loader?.visibility = View.VISIBLE
                        loader?.playAnimation()
                    }
                    Player.STATE_READY -> {
                        loader?.visibility = View.GONE
                        playerView.fadeIn()
                    }
                    else -> loader?.visibility = View.GONE
                }
            }
        })
        currentFeedVideoPlayer = player
        // Zoom fills the view and crops whatever part of the frame does not fit its aspect ratio.
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        playerView.player = player

    }


    fun showMainTutorial(tutorialPlaces: TutorialPlaces) {
        // Only the Remix and ChatMain tutorials are supported; any other value throws an Error.
        val tutorialFrag = when (tutorialPlaces) {
            TutorialPlaces.Remix -> RemixReplyTutorialFragment()
            TutorialPlaces.ChatMain -> ChatTutorialFragment()
            else -> throw Error("Invalid state")
        }
        // The tutorial is shown only when TutorialDao.useTutorialShown returns false. It goes on
        // the back stack so handleRemixReplyTutorialDone can pop it.
        if (!TutorialDao.useTutorialShown(tutorialPlaces)) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.tutorialOverlay, tutorialFrag)
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
        }
    }

    fun getCapshotPostData(
            savedContentUri: String,
            capshotPostDataCallback: (CapshotPostData) -> Unit
    ) {
        // Stores the callback, then opens the post sheet for the saved content uri;
        // setCapshotPostData delivers the result and clears it.
        this.capshotPostDataCallback = capshotPostDataCallback
        val postCapshotFragment = PostCapshotFragment()
        postCapshotFragment.putUriToBundle(savedContentUri)
        postCapshotFragment.show(supportFragmentManager, null)
    }

    fun setCapshotPostData(capshotPostData: CapshotPostData) {
        this.capshotPostDataCallback?.invoke(capshotPostData)
        this.capshotPostDataCallback = null
    }

    fun showPopUpDialog(message: String, title: String? = null) {
        val popUpDialog = PopupDialog()
        var bundle = Bundle()
        // When a title is given, the message is put into the bundle that the title call returned,
        // so the title and message end up together.
        title?.let {
            bundle = popUpDialog.putTitleStringToBundle(title)
        }
        popUpDialog.putMessageStringToBundle(message, bundle)
        popUpDialog.show(supportFragmentManager, null)
    }

    /**
     * A ProfileFragment counts as a main fragment only when its bundle holds no user id.
     */
    fun isMainFragment(fragment: Fragment): Boolean {
        return fragment is DiscoverFragment ||
                fragment is SearchFragment ||
                fragment is NotificationFragment ||
                fragment is ConversationsFragment ||
                (fragment is ProfileFragment && !fragment.containsUserIdInBundle())
    }

    fun getMainTabsInBackStackCount(): Int {
        // Reads every back-stack entry name, parses it as BackStackEntryData, and counts the
        // entries flagged isMainTab. For example, three entries where one has no name and one is a
        // main tab give 1.
        return (0 until supportFragmentManager.backStackEntryCount)
                .mapNotNull {
                    supportFragmentManager.getBackStackEntryAt(it).name
                }
                .mapNotNull {
                    MoshiInstance.getFromJson(BackStackEntryData::class.java, it)
                }
                .count { it.isMainTab }
    }


    fun pauseFeedVideo() {
        // Keeps the player so playback can resume; releaseFeedVideo is what frees it.
        currentFeedVideoPlayer?.playWhenReady = false
    }

    fun postUserFeedback() {
        val userFeedbackFragment = UserFeedbackDialog()
        userFeedbackFragment.show(supportFragmentManager, null)
    }

    fun onUserFeedbackGot(feedback: String) {
        // Logs the analytics event before sending. Only onNext shows a toast; onError, onSubscribe
        // and onComplete take no action.
        AnalyticsService.logFirebaseEvent(this, AnalyticsEvent.UserFeedback)
        AppService.postFeedback(
                feedback,
                object : io.reactivex.Observer<String> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: String) {
                        CapshotToast.show(
                                this@MainActivity,
                                "Successfully posted feedback"
                        )
                    }

                    override fun onError(e: Throwable) {
                    }
                }
        )
    }

    fun createBuddyList(
            parentFragManager: FragmentManager?,
            onBuddyListCreatedSuccess: () -> Unit
    ) {
        // Stored before navigating; handleBuddyListDone invokes it once and clears it.
        this.onBuddyListCreatedSuccess = onBuddyListCreatedSuccess

        // The activity's own manager goes through the main fragment path. Any other manager gets
        // the members screen in overlayFragment with a back-stack entry. A null manager shows
        // nothing.
        if (parentFragManager == supportFragmentManager) {
            showMainFragment(CreateOrEditGroupMembersFragment())
        } else {
            parentFragManager
                    ?.beginTransaction()
                    ?.replace(
                            R.id.overlayFragment,
                            CreateOrEditGroupMembersFragment()
                    )
                    ?.addToBackStack(null)
                    ?.commitAllowingStateLoss()
        }


    }

    fun handleBuddyListDone() {
        onBuddyListCreatedSuccess?.invoke()
        onBuddyListCreatedSuccess = null
    }

    fun handleLanguageNavToSettings() {
        // Closes the prompt, then opens the profile configured to show settings.
        closeLanguagePrompt()
        val profileFrag = ProfileFragment()
        profileFrag.putJsonStringToBundle(OpenProfileWithConfig(settings = true).toJson().toString())
        showMainFragment(profileFrag)
    }

    fun openInviteFriends() {
        showMainFragment(InviteContactsFragment())
    }

    fun closeLanguagePrompt() {
        // Passing false for both flags hides the language prompt.
        mainViewModel.showLanguagePrompt.value = MainViewModel.LanguagePromptUiConfig(false, false)
    }


    fun handleRemixReplyTutorialDone() {
        // Pops the tutorial, offers the language prompt if it has not yet been asked, tells the
        // discover feed, and then moves on to the chat tutorial.
        supportFragmentManager.popBackStack()
        if (!PrefsDao.useLocaleAsked(this)) {
            mainViewModel.showLanguagePrompt.value = MainViewModel.LanguagePromptUiConfig(true, false)
        }
        discoverFeedViewModel.handleRemixReplyTutorialDone()
        showMainTutorial(TutorialPlaces.ChatMain)
    }


    fun getGroupParticipant(
            conversationId: String,
            onParticipantSelected: (List<User>) -> Unit
    ) {
        // Stored callback for the group participant picker; handleChatUsersDone invokes it and
        // clears it.
        this.onParticipantSelected = onParticipantSelected

        val startConversationFrag = StartGroupConversation()
        startConversationFrag.putConversationId(conversationId)
        showMainFragment(startConversationFrag)
    }

    fun handleChatUsersDone(selectedUsers: List<User>) {
        onParticipantSelected?.invoke(selectedUsers)
        onParticipantSelected = null
    }

    fun getStartConversationType(callback: (ConversationType) -> Unit) {
        // Stored callback for the conversation type sheet; conversationTypeSelected invokes it and
        // clears it.
        this.conversationTypeCallback = callback
        val bsDialog = ConversationTypeSelectorBSDialog()
        bsDialog.show(supportFragmentManager, null)
    }

    fun conversationTypeSelected(conversationType: ConversationType) {
        conversationTypeCallback?.invoke(conversationType)
        conversationTypeCallback = null
    }


    fun getChatAction(
            chatMessageId: String,
            callback: (ChatFragment.ChatAction) -> Unit
    ) {
        // The chat message id goes into the action dialog's arguments; handleChatActionPicked
        // passes the chosen action to this callback.
        onChatActionCallback = callback
        val bsDialog = PickChatActionDialog()
        bsDialog.putChatMessageId(chatMessageId)
        bsDialog.show(supportFragmentManager, null)
    }

    fun handleChatActionPicked(chatAction: ChatFragment.ChatAction) {
        onChatActionCallback?.invoke(chatAction)
    }

    fun getMeAGif(callback: (GifData?) -> Unit) {
        // A null GifData can be delivered, and the callback must handle it.
        onStickerChosenCallback = callback
        val stickerPicker = StickerPickerBSDialog()
        stickerPicker.show(supportFragmentManager, null)
    }

    fun onGetSticker(gifData: GifData?) {
        onStickerChosenCallback?.invoke(gifData)
        onStickerChosenCallback = null
    }

    fun getMeAQuickMeme(callback: (Image) -> Unit) {
        // Stored callback for the quick meme dialog; onQuickMemeDone invokes it and clears it.
        onQuickMemeCallback = callback
        val memeDialog = QuickMemeBSDialog()
        memeDialog.show(supportFragmentManager, null)
    }

    fun onQuickMemeDone(image: Image) {
        onQuickMemeCallback?.invoke(image)
        onQuickMemeCallback = null
    }

    fun setChatRead(isRead: Boolean) {
        // The chatActive dot is visible while chats are unread and gone once they are read.
        if (isRead) binding.chatActive.visibility = View.GONE
        else binding.chatActive.visibility = View.VISIBLE
    }

    fun getMemeTemplate(onMemeTemplateSelected: (MemeTemplateDesc) -> Unit) {
        // Stored callback for the template picker; onMemeTemplatePicked invokes it and clears it.
        this.onMemeTemplateSelected = onMemeTemplateSelected
        val memeFrag = MemeTemplatePickerDialog()
        memeFrag.show(supportFragmentManager, null)
    }

    fun onMemeTemplatePicked(memeDesc: MemeTemplateDesc) {
        onMemeTemplateSelected?.invoke(memeDesc)
        onMemeTemplateSelected = null
    }

    fun removeUrgentFrag() {
        // Removes the instance stored by setUrgentFrag. When no urgent fragment was ever set, it
        // only logs.
        if (currentUrgentFrag != null) {
            supportFragmentManager.beginTransaction().remove(currentUrgentFrag!!)
                    .commitAllowingStateLoss()
        } else {
            Log.e("\uD83D\uDD35", "Trying to remove null urgent fragment")
        }
    }

    fun showFlix() {
        showMainFragment(FlixFragment())
    }

    fun setBottomTabsTheme(tabTheme: TabTheme) {
        when (tabTheme) {
            // Transparent lets content show behind the tab bar; White gives it a solid background.
            TabTheme.Trans -> binding.mainTabsContainer.background =
                    ContextCompat.getDrawable(this, R.color.transparent)
            TabTheme.White -> binding.mainTabsContainer.background =
                    ContextCompat.getDrawable(this, R.color.white)
        }
    }

    fun handleRemixCapshot(
            capshot: Capshot?,
            remixBtn: RelativeLayout,
            deckType: DeckType
    ) {
        // The deck owner's remix lock is checked before the animation, and only for a non-null
        // capshot.
        if (capshot != null && !capshot.canRespond(LimitResponseBy.Remix)) {
            showPopUpDialog(getString(R.string.remixing_is_locked_by_deck_owner))
            return
        }
        // Anonymous users are sent to login. For chat decks, the local message must exist, be sent
        // and have a media url, otherwise the error is logged and toasted. Other deck types go
        // through ScreenUtils. A null capshot does nothing after the animation.
        remixBtn.gateAnimation(AnimType.Remix, {
            if (UserDao.isAnonymousUser()) {
                mainViewModel.handleUserNotLoggedIn()
            } else {
                capshot?.let {
                    when (deckType) {
                        DeckType.Chat -> {
                            val chatMessage = ChatMessageDao.findById(it.id)
                            if (chatMessage == null || !chatMessage.isSent) {
                                ErrorLog.e("\uD83D\uDCAC", "Error, cannot remix, chat message is null")
                                ToastUtils.somethingWentWrong(this)
                                return@let
                            }
                            if (chatMessage.capshotMediaUrl == null) {
                                ErrorLog.e("\uD83D\uDCAC", "Error, cannot remix, media url is null")
                                ToastUtils.somethingWentWrong(this)
                                return@let
                            }
                            ChatEngine.needToEditContent(chatMessage, this)
                        }
                        else -> ScreenUtils.remixCapshot(this, capshot)
                    }
                }

            }
        })
    }

    fun handleReplyCapshot(
            capshot: Capshot?,
            replyBtn: RelativeLayout,
            deckType: DeckType
    ) {
        // Mirrors the remix flow but checks the Reply limit and starts content creation instead of
        // editing.
        if (capshot != null && !capshot.canRespond(LimitResponseBy.Reply)) {
            showPopUpDialog(getString(R.string.replying_is_blocked_by_deck_owner))
            return
        }
        // The same anonymous-user and chat-message checks as remix apply before a reply is
        // created.
        replyBtn.gateAnimation(AnimType.Reply, {
            if (UserDao.isAnonymousUser()) {
                mainViewModel.handleUserNotLoggedIn()
            } else {
                capshot?.let {
                    when (deckType) {
                        DeckType.Chat -> {
                            val chatMessage = ChatMessageDao.findById(it.id)
                            if (chatMessage == null || !chatMessage.isSent) {
                                ErrorLog.e("\uD83D\uDCAC", "Error, cannot reply, chat message is null")
                                ToastUtils.somethingWentWrong(this)
                                return@let
                            }
                            if (chatMessage.capshotMediaUrl == null) {
                                ErrorLog.e("\uD83D\uDCAC", "Error, cannot reply, media url is null")
                                ToastUtils.somethingWentWrong(this)
                                return@let
                            }
                            ChatEngine.needToCreateContent(chatMessage, this)
                        }

                        else -> ScreenUtils.replyCapshot(this, capshot)
                    }
                }
            }
        })
    }

    fun showDeckDialog(parentLayoutId: Int, dialogType: DialogType, capshotId: String?) {
        try {
            // Only DeckOptions opens a sheet, and only when a capshot id is given. An
            // IllegalStateException from showing it is turned into a toast.
            when (dialogType) {
                DialogType.DeckOptions -> {
                    val bsFragment = BSDeckOptionsFragment()
                    capshotId?.let {
                        var bundle = bsFragment.putCapshotIdBundle(it)
                        bundle = bsFragment.putResourceIdToBundle(parentLayoutId, bundle)
                        bsFragment.show(supportFragmentManager, null)
                    }

                }
                else -> {
                }

            }
        } catch (ex: IllegalStateException) {
            CapshotToast.show(this, "Select a capshot first")
        }
    }

    fun shareInternally(capshot: Capshot?) {
        // Anonymous users share outside the app directly. Other users confirm first, and
        // ShareInternallyAction runs on confirmation.
        if (UserDao.isAnonymousUser()) {
            SendOutsideAppUtils.shareCapshot(this, capshot!!)
        } else {
            val title = getString(R.string.share_capshot)
            val message = getString(R.string.share_to_let_all_your_followers_see_this)
            val positiveBtnLabel = getString(R.string.ok)
            getConfirmation(
                    title = title,
                    message = message,
                    positiveBtn = positiveBtnLabel,
                    onConfirm = ShareInternallyAction(this, capshot)
            )
        }

    }

    fun toggleLike(likeAnim: LottieAnimationView, deckViewModel: DeckViewModel) {
        // The Like event is logged only when the capshot is currently not liked, that is when this
        // tap likes it. The value logged is the capshot's image url. A null liked state logs
        // nothing.
        if (deckViewModel.currentCapshot.value?.isLikedByMe == false) {
            val capshotId = deckViewModel.currentCapshot.value?.image?.url
            AnalyticsService.logFirebaseEvent(this, AnalyticsEvent.Like, capshotId)
        }

        // The actual toggle and the animation update happen through the view model and
        // ToggleLikeCallback.
        mainViewModel.toggleLike(
                deckViewModel.currentCapshot.value,
                ToggleLikeCallback(deckViewModel, likeAnim)
        )
    }

    fun dissapearBottomTabs(shouldDissappear: Boolean) {
        binding.mainTabsContainer.disappearWhen(shouldDissappear)

    }

    /**
     * Restores full alpha as well as visibility, undoing any fade applied through
     * dissapearBottomTabs.
     */
    fun showBottomTabs() {
        binding.mainTabsContainer.apply {
            alpha = 1f;visibility = View.VISIBLE
        }
    }

    fun muxContent(
            memeDesc: MemeTemplateDesc?,
            watermark: CapshotWatermarkConfig? = null,
            uneditedUrl: String?,
            onMediaSaved: OnMediaSaved
    ) {
        val muxingRoot = binding.muxingRoot
        val muxImg = binding.muxImg
        // INVISIBLE keeps the muxing view laid out while hidden. The meme template and watermark
        // are applied, and the previous image is cleared.
        muxingRoot.visibility = View.INVISIBLE
        memeDesc?.let(muxingRoot::applyTemplateDesc)
        watermark?.let(muxingRoot::applyWatermark)
        muxImg.setImageDrawable(null)
        // A blank or null url reports failure before any blocking bar is shown, so there is
        // nothing to hide afterwards.
        if (uneditedUrl.isNullOrBlank()) {
            mainViewModel.showErrorNotif("Oops, something went wrong!")
            onMediaSaved.failure()
            return
        }
        setCurrentBlockingTask(CapshotPostBlockingTask.Preparing)
        // Muxing runs after the Preparing bar is shown, as a runnable posted to the muxing root's
        // queue.
        muxingRoot.post(MuxContentRunnable(this, uneditedUrl, muxingRoot, onMediaSaved, muxImg))
    }

    fun showComments(capshot: Capshot?) {
        // A null capshot or id is logged and no dialog is opened.
        val id = capshot?.id ?: run {
            Log.e("\uD83D\uDD35", "Cannot show comments, capshot id is null")
            return
        }
        val dialog = CommentsBSDialog()
        val config = CommentsBSDialog.Companion.Config(
                capshotId = id
        )
        dialog.putJsonStringToBundle(config.toJson().toString())
        dialog
                .show(
                        this.supportFragmentManager, null
                )
    }

    fun getCommentAction(isMine: Boolean, onCommentAction: (CommentsBSDialog.CommentAction?) -> Unit) {
        this.onCommentAction = onCommentAction
        // The isMine flag goes into the dialog's arguments; onCommentActionChosen delivers the
        // chosen action and clears the callback.
        PickCommentAction()
                .apply {
                    putGenericBoolean(isMine)
                }
                .show(this.supportFragmentManager, null)

    }

    fun onCommentActionChosen(commentAction: CommentsBSDialog.CommentAction?) {
        onCommentAction?.invoke(commentAction)
        onCommentAction = null
    }

    fun onUserPictureChosen(imageUrl: String) {
        // Delivers the url, then dismisses and forgets the picture dialog that another screen
        // stored in userPictureDialog.
        onUserImage?.invoke(imageUrl)
        userPictureDialog?.dismiss()
        userPictureDialog = null
        onUserImage = null


    }

    fun pickReplyContent(onContentPicked: (Content?) -> Unit) {
        this.onContentPicked = onContentPicked
        replyContentPickerDialog = ReplyContentPickerDialog()
        replyContentPickerDialog?.show(supportFragmentManager, null)
    }

    fun onReplyContentPicked(content: Content?) {
        // Delivers the picked content, then dismisses the picker.
        onContentPicked?.invoke(content)
        onContentPicked = null
        replyContentPickerDialog?.dismiss()
        replyContentPickerDialog = null
    }

    /**
     * Dismissal sends null, so the caller always gets one answer: the picked content or null.
     */
    fun handleReplyContentDismiss() {
        replyContentPickerDialog = null
        onContentPicked?.invoke(null)
        onContentPicked = null
    }

    /**
     * Background choices for the bottom tab bar used by setBottomTabsTheme.
     */
    enum class TabTheme {
        Trans, White
    }
}
