/*
 * Navigation helpers that open app screens or outside apps. In-app targets are fragments that
 * receive their arguments through put...Bundle extension helpers and are then shown by
 * MainActivity as main or overlay fragments. Many methods cast the context to MainActivity and so
 * require one. The rest build system intents for the Play Store, a browser, the contacts editor
 * and the dialer. Remixing a video first downloads it through S3Service and then passes the local
 * path to the editor.
 */
package ui.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.util.Log
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import data.dao.UserDao
import data.model.capshot.Capshot
import data.model.capshot.LimitResponseBy
import data.model.user.User
import data.util.ContentExtra
import data.util.ContentType
import data.util.DeckType
import belvalia.capshot.R
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.realm.Realm
import java.io.File
import network.NetworkModule
import network.content.S3Service
import ui.dedicated.DedicatedFragment
import ui.editing.model.ContentIntent
import ui.main.MainActivity
import ui.onboarding.signup.UserInfoActivity
import ui.onboarding.signup.model.UserCompanion
import ui.tabs.discover.FeedFragment
import ui.tabs.profile.ProfileFragment
import ui.tabs.search.CollectionDetailFragment
import ui.widgets.fragment.CapshotsViewFragment
import ui.widgets.fragment.WebviewFragment
import util.CONTAINS_INFO_INTENT_ARGUMENT_KEY
import util.ErrorLog
import util.FileManager
import util.exts.putCapshotOrMessageIdBundle
import util.exts.putCapshotSharedWithToBundle
import util.exts.putCollectionIdToBundle
import util.exts.putDeckTypeBundle
import util.exts.putUiModeToBundle
import util.exts.putUrlToBundle
import util.exts.putUserIdBundle
import util.exts.showMainFragment
import util.exts.showOverlayFragment
import util.exts.startActivitySafe

object ScreenUtils {

    fun openUserUpdate(context: Context) {

        // If the current user is not found, this logs and returns without starting the activity.
        val user: User = UserDao.findMe() ?: let {
            Log.d("😋", "Cannot open update, I am null")
            return
        }

        Intent(context, UserInfoActivity::class.java).apply {
            putExtra(CONTAINS_INFO_INTENT_ARGUMENT_KEY, UserInfoActivity.UserInfoIntent.Update)
            // Writes a UserCompanion of the current user to the default Realm inside a transaction
            // before the activity starts; use closes the Realm instance afterwards.
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    it.copyToRealmOrUpdate(UserCompanion(user))
                }
            }
            context.startActivity(this)
        }

    }

    fun openUserProfile(context: Context?, userId: String) {
        // A null context passes this check and reaches the other overload as a null MainActivity.
        // Any other non-MainActivity context is only logged.
        if (context == null || context is MainActivity) {
            this.openUserProfile(context as MainActivity?, userId)
        } else {
            ErrorLog.e("🔵", "Cannot open user profile, context is not Main Activity")
        }
    }

    fun openUserProfile(mainActivity: MainActivity?, userId: String) {
        // The fragment and its user-id argument are created even when mainActivity is null; only
        // showing it is skipped.
        ProfileFragment().apply {
            putUserIdBundle(userId)
            mainActivity?.showMainFragment(this)
        }
    }

    fun openDedicated(
        mainActivity: MainActivity,
        capshotId: String,
        deckType: DeckType = DeckType.Post
    ) {
        DedicatedFragment().apply {
            // The deck-type bundle goes into putUiModeToBundle with Standalone mode, and that
            // result goes to putCapshotOrMessageIdBundle together with the id, so all three values
            // travel in one chain.
            putCapshotOrMessageIdBundle(
                capshotId,
                putUiModeToBundle(UiMode.Standalone, putDeckTypeBundle(deckType))
            )
            mainActivity.showMainFragment(this)
        }
    }

    /**
     * Forwards to the MainActivity overload with the default DeckType.Post. A null id or a context
     * that is not a MainActivity is only logged.
     */
    fun openDedicated(context: Context, capshotId: String?) {
        if (context is MainActivity && capshotId != null) {
            this.openDedicated(context, capshotId)
        } else {
            ErrorLog.e("🔵", "Error openDedicated")
        }
    }

    /**
     * The context must be a MainActivity, because both branches cast it.
     */
    fun replyCapshot(context: Context, capshot: Capshot) {
        // When the deck owner blocks replies, a pop-up is shown instead of the comments.
        if (!capshot.canRespond(LimitResponseBy.Reply)) {
            (context as MainActivity).showPopUpDialog(context.getString(R.string.replying_is_blocked_by_deck_owner))
            return
        }
        (context as MainActivity).showComments(capshot)
    }

    fun remixCapshot(context: Context?, capshot: Capshot) {
        if (context == null) return

        if (!capshot.canRespond(LimitResponseBy.Remix)) {
            (context as MainActivity).showPopUpDialog(context.getString(R.string.remixing_is_locked_by_deck_owner))
            return
        }

        // Video content is downloaded to a new capture file first; any other content passes its
        // URL straight to the editor.
        if (capshot.image != null && capshot.image!!.contentType == ContentType.Video.value) {

            ErrorLog.e("🔵", "Download started")

            val newCaptureVideoFile = FileManager.getNewCaptureVideoFile()
            // The download runs asynchronously. The editor opens in onNext with the file's
            // absolute path and a ContentExtra holding the capshot id, and a failed download only
            // logs.
            S3Service.downloadTo(capshot.image!!.url, newCaptureVideoFile, object : Observer<File> {
                override fun onComplete() {
                    ErrorLog.e("🔵", "Download ended")
                }

                override fun onSubscribe(d: Disposable) {}
                override fun onNext(it: File) {
                    (context as MainActivity).needToEditContent(
                        it.absolutePath, ContentType.Video,
                        ContentIntent.DeckRemixContent, ContentExtra(capshot.id)
                    )
                }

                override fun onError(e: Throwable) {
                    ErrorLog.e("🔵", "Error downloading video, ${e.printStackTrace()}")
                }
            })

        }

        else if (capshot.image != null) (context as MainActivity).needToEditContent(
            capshot.image!!.url,
            ContentType.fromInt(capshot.image!!.contentType)!!,
            ContentIntent.DeckRemixContent,
            ContentExtra(capshot.id)
        )
    }

    /**
     * Opens the terms link from NetworkModule in a WebviewFragment overlay; the context must be a
     * MainActivity.
     */
    fun showTnc(context: Context) {
        WebviewFragment().apply {
            this.putUrlToBundle(NetworkModule.tncLink)
            (context as MainActivity).showOverlayFragment(this)
        }
    }

    /**
     * Same as showTnc, but with the privacy policy link.
     */
    fun showPrivacyPolicy(context: Context) {
        WebviewFragment().apply {
            this.putUrlToBundle(NetworkModule.privacyPolcyLink)
            (context as MainActivity).showOverlayFragment(this)
        }
    }

    fun openHashtagCollection(mainActivity: MainActivity, hashTag: String) {
        val fragment: Fragment = CollectionDetailFragment()
        // The hashtag itself is passed as the collection id.
        fragment.putCollectionIdToBundle(hashTag)
        mainActivity.showMainFragment(fragment)
    }

    fun openUserCapshots(
        mainActivity: MainActivity,
        userId: String,
        type: FeedFragment.SharedWith = FeedFragment.SharedWith.Public
    ) {
        val fragment: Fragment = CapshotsViewFragment()
        // The shared-with value is written first, and its result is passed to putUserIdBundle so
        // that both values end up in the same arguments. The default is Public.
        fragment.putUserIdBundle(userId, fragment.putCapshotSharedWithToBundle(type))
        mainActivity.showMainFragment(fragment)
    }

    fun takeToPlayStorePage(context: Context?) {
        if (context == null) {
            return
        }
        val appPackageName: String = context.packageName
        // Tries the Play Store's market: URI first. If no activity handles it, the web details
        // page for the same package is opened instead.
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    fun openUrl(context: Context?, url: String) {
        val safeUrl = if (url.startsWith("http://") || url.startsWith("https://")) url
        else "https://$url"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(safeUrl))

        // With a null context nothing is started; a missing handler is reported to Crashlytics.
        context?.let {
            try {
                it.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    fun createOrEditContact(
        context: Context?,
        phoneNumber: String? = null,
        emailAddress: String? = null
    ) {
        if (context == null) return
        // Returns when the context is null or when both values are null. A blank value is not
        // added, so a phone of "  " with a null email still opens the editor with no extras.
        if (phoneNumber == null && emailAddress == null) return
        Intent(Intent.ACTION_INSERT_OR_EDIT).apply {
            type = ContactsContract.RawContacts.CONTENT_ITEM_TYPE
            if (emailAddress != null && emailAddress.isNotBlank()) {
                putExtra(ContactsContract.Intents.Insert.EMAIL, emailAddress)
            }

            if (phoneNumber != null && phoneNumber.isNotBlank()) {
                putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber)
            }
            context.startActivitySafe(this)
        }
    }

    fun openDialpad(context: Context?, number: String) {
        context?.let {
            Intent(Intent.ACTION_DIAL).apply {
                // The number is appended after "tel:" as given, so "12345" becomes "tel:12345".
                // ACTION_DIAL only fills in the dialer and does not place the call.
                data = Uri.parse("tel:$number")
                it.startActivitySafe(this)
            }
        }
    }
}
