/*
 * Builds notification rows in a grid, one per item of a LiveData list, binding each row when the
 * GridOptHandler base reports it visible. The message is parsed from HTML and split into two
 * clickable spans: the sender's name opens their profile, and the text after the name runs the
 * same action as tapping the row. That action, in handleOnBodyClick, depends on the notification
 * type: it opens either the post or the sender's profile, then cancels the matching system
 * notification and marks the item resolved through NotificationDao. Follow requests also get a
 * follow toggle, and each row ends by calling the optional onViewVisible callback.
 */
package util.performance.opthandlers

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData

import api.Glide.GlideApp

import data.dao.NotificationDao
import data.model.notification.CapshotNotification
import data.model.notification.NotificationType

import belvalia.capshot.R
import belvalia.capshot.databinding.FollowUnfollowToggleBinding
import belvalia.capshot.databinding.NotificationItemBinding

import ui.handlers.NotificationClickHandler
import ui.main.MainActivity
import ui.util.ScreenUtils
import ui.util.UiUtils

import util.ErrorLog
import util.GlideUtils
import util.Utils
import util.exts.lazyBind
import util.performance.optmanager.UiCell

/**
 * Row navigation casts context to MainActivity, so the default container context has to be that
 * activity for post and profile opening to work.
 */
class NotificationsOptHandler(container: ViewGroup,
                              private var notifications: MutableLiveData<out List<CapshotNotification>>,
                              private val context: Context = container.context,
                              private val clickHandler : NotificationClickHandler? = null,
                              private val onViewVisible: ((view: View, index: Int) -> Unit)? = null) :
		GridOptHandler(cells = listOf(UiCell(R.layout.notification_item, container.context.resources.getDimension(R.dimen.notification_item_height))),
				container = container, width = Utils.getDeviceScreenWidth()) {

	override fun onViewVisible(index: Int, shouldAnimate: Boolean) {
		if (notifications.value == null) return
		// An index beyond the current list is ignored, so extra grid cells stay empty.
		if (notifications.value!!.size <= index) return
		getUnhandledView(index, viaLazyBind = false)?.let {
			val notification = notifications.value!![index]
			val binding = it.lazyBind<NotificationItemBinding>()
			binding.utils = UiUtils
			binding.notif = notification

			val message : String = notification.getMessageString(context)

			// fromHtml removes the markup first, so the name search and span offsets work on the
			// visible text only.
			val styleString = SpannableString(Html.fromHtml(message))
			val userName : String = notification.userFrom?.userName ?: ""
			// indexOf gives -1 when the name is absent, and the coercion moves the span start to
			// 0. For "alex liked your post" with name "alex", the name span covers 0 to 4.
			val nameStart : Int = styleString.toString().indexOf(userName).coerceAtLeast(0)
			val nameEnd : Int = userName.length + nameStart
			styleString.setSpan(object : ClickableSpan() {
				override fun onClick(widget: View) {
					notification.userFrom?.let { user ->
						ScreenUtils.openUserProfile(context, user.userId)
					}
				}

				override fun updateDrawState(ds: TextPaint) {
					super.updateDrawState(ds)
					ds.isUnderlineText = false
					ds.color = Color.BLACK
					// The name is drawn black in the semibold font without an underline,
					// overriding the default link styling.
					ds.typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.work_sans_semibold), Typeface.NORMAL)
				}
			}, nameStart, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			styleString.setSpan(object: ClickableSpan() {
				override fun onClick(widget: View) {
					handleOnBodyClick(notification)
				}

				override fun updateDrawState(ds: TextPaint) {
					super.updateDrawState(ds)
					ds.isUnderlineText = false
					ds.color = Color.BLACK
				}
			}, nameEnd, styleString.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			binding.messageText.text = styleString
			binding.root.setOnClickListener { handleOnBodyClick(notification) }
			// Without LinkMovementMethod the ClickableSpans would not receive taps.
			binding.messageText.movementMethod = LinkMovementMethod.getInstance()

			// A follow request row must contain socialInteractionWrapper, because of the non-null
			// assertion. The toggle is wired only when the sender is known; otherwise the missing
			// sender is logged and the toggle does nothing.
			if (notification.type == NotificationType.FollowRequest.value) {
				binding.root.findViewById<View>(R.id.socialInteractionWrapper)!!.lazyBind<FollowUnfollowToggleBinding>().let { followUnfollow ->
					if (notification.userFrom != null) {
						followUnfollow.root.setOnClickListener {
							clickHandler?.onFollowClick(binding.root, notification)
						}
					} else ErrorLog.e("\uD83D\uDD35", "User from is null in followRequest notification")
				}
			}

			// load preview image
			notification.userFrom?.profileImage?.previewUrl?.let { url ->
				GlideApp.with(container)
						.load(url)
						.centerCrop()
						.override(100)
						.apply(GlideUtils.circleTransform)
						.into(binding.profileImageView)
			} ?: run {
				// The default picture is used when the sender, their profile image, or its preview
				// URL is null.
				GlideApp.with(container)
						.load(R.drawable.user_defaultpic_100)
						.centerCrop()
						.override(100)
						.apply(GlideUtils.circleTransform)
						.into(binding.profileImageView)
			}

			binding.notificationIcon.setImageDrawable(
					ContextCompat.getDrawable(container.context, notification.getTypeIcon()))

			binding.profileImageView
					.setOnClickListener {
						// Does nothing for notifications without a sender.
						if (notification.userFrom != null) ScreenUtils.openUserProfile(context as MainActivity, notification.userFrom!!.userId)
					}

			// Runs after all binding, so the callback sees a fully filled row.
			onViewVisible?.invoke(binding.root, index)
		}
	}

	/**
	 * Types other than those matched below do nothing on a body tap. The two-argument cancel
	 * treats notification.id as the tag, so it removes the system notification posted under that
	 * tag with numeric id 0.
	 */
	private fun handleOnBodyClick(notification: CapshotNotification) {
		when (notification.type) {
			NotificationType.Like.value,
			NotificationType.Remix.value,
			NotificationType.Reply.value -> {
				// open post
				if (notification.capshotId != null) {
					// The post is opened before the item is resolved. When capshotId is null, only
					// an error is logged and the notification stays unresolved.
					ScreenUtils.openDedicated(context as MainActivity, notification.capshotId!!)
									// mark the notification as resolved
									NotificationManagerCompat.from(context).cancel(notification.id, 0)
									NotificationDao.markResolved(notification)
				} else ErrorLog.e("\uD83D\uDD35", "Cannot open dedicated, capshot id is null")
			}
			NotificationType.UserFollowingMe.value -> {
				// A missing sender leaves the notification unresolved and logs nothing.
				if (notification.userFrom != null) {
					ScreenUtils.openUserProfile(context as MainActivity, notification.userFrom!!.userId)
					// mark the notification as resolved
					NotificationManagerCompat.from(context).cancel(notification.id, 0)
					NotificationDao.markResolved(notification)
				}
			}
		}
	}

	fun resetTo(notifs: MutableLiveData<out List<CapshotNotification>>) {
		this.notifications = notifs
		invalidateAll()
		// The refresh uses the new list's size, or 0 when the LiveData is empty.
		refreshVisible(notifications.value?.size ?: 0, 20, null)
	}
}
