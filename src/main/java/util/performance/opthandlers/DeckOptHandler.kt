/*
 * Shows a horizontal deck of capshots in a grid handler whose cell and container sizes come from
 * the companion helpers. Each time an index becomes visible, the capshot at that index in the live
 * data is bound to a view by setDeckCapshotUi, which loads the images and sets the response-type
 * icon, the click listener and the tag. clearData releases the two Glide image loads before the
 * base cleanup. resetTo swaps the live data source, invalidates every cell and refreshes from the
 * new list size. Binding failures are caught and recorded to Crashlytics rather than thrown.
 */
package util.performance.opthandlers

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import api.Glide.GlideApp
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.crashlytics.FirebaseCrashlytics
import data.dao.ChatMessageDao
import data.model.capshot.Capshot
import data.util.CapshotResponseType
import data.util.DeckType
import belvalia.capshot.R
import belvalia.capshot.databinding.DeckItemBinding
import kotlin.collections.listOf
import util.exts.lazyBind
import util.exts.px
import util.exts.getDrawableCompat
import util.loadProfileImage
import util.setClipToOutline
import util.performance.optmanager.UiCell

class DeckOptHandler(
    private val viewGroup: ViewGroup,
    var deckMut: MutableLiveData<List<Capshot>>,
    private val onViewVisibleCallback: (index: Int, view: View) -> Unit,
    private val onItemClick: (capshot: Capshot, view: View) -> Unit,
    private val glideWith: Fragment
): GridOptHandler(
    cells = listOf(UiCell(R.layout.deck_item, getWidth(viewGroup.context))),
    container = viewGroup,
    width = getHeight(viewGroup),
    spacing = viewGroup.context.resources.getDimension(R.dimen.eightDp),
    horizontal = true
)
{

    /**
     * Visible indices are kept in a hash set owned by this handler.
     */
    override val visible_cells = HashSet<Int>()

    companion object {

        fun getWidth(context: Context): Float {
            return context.resources.getDimension(R.dimen.deck_capshot_width) +
                context.resources.getDimension(R.dimen.eightDp)
        }

        fun getHeight(viewGroup: ViewGroup): Int {
            return viewGroup.context.resources.getDimension(R.dimen.deck_height).toInt()
        }

        fun setDeckCapshotUi(
            container: ViewGroup,
            capshot: Capshot,
            view: View,
            glideWith: Fragment,
            itemClick: (capshot: Capshot, view: View) -> Unit
        ) {

            // set-bind ui
            view.lazyBind<DeckItemBinding>().apply {
                // The binding uses the fragment as its lifecycle owner, so bound LiveData follows
                // the fragment's lifecycle.
                lifecycleOwner = glideWith
            }

            val context = container.context!!
            view.findViewById<ImageView>(R.id.deckProfileImage)!!.apply {
                loadProfileImage(this, capshot.user?.profileImage?.previewImageUrl)
            }
            view.findViewById<TextView>(R.id.userName)!!.apply {
                text = capshot.user?.userName
            }
            view.findViewById<ImageView>(R.id.deckThumb)!!.apply {
                val width = context.px(80f)
                // The thumbnail keeps an 80:120 ratio, so an 80dp width that converts to 240 px
                // gives a 360 px height.
                val height = (width * 120f / 80f).toInt()

                GlideApp.with(glideWith)
                    .asBitmap()
                    .load(capshot.image?.previewImageUrl)
                    .override(width, height)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(this)

                this.background = context.getDrawableCompat(R.drawable.rounded_8)
                setClipToOutline(this, true)
            }
            view.findViewById<ImageView>(R.id.responseTypeImage)!!.apply {
                when(capshot.deckType) {
                    DeckType.Chat.value -> {

                        // A chat capshot must exist in the chat message store. If findById returns
                        // null, the !! throws, and onViewVisible catches the exception and records
                        // it to Crashlytics.
                        val capshotRef = ChatMessageDao.findById(capshot.id)!!
                        when (capshotRef.responseType) {
                            CapshotResponseType.Reply.value -> {
                                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.reply_count_inactive))
                            }
                            CapshotResponseType.Remix.value -> {
                                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_remix_oval_large))
                            }
                            else -> {
                                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.og_capshot))
                            }
                        }

                    }
                    // Deck types other than Chat and Post leave the icon image as it was.
                    DeckType.Post.value -> {
                        setImageDrawable(capshot.getTypeIcon(context))
                    }
                }
            }

            // set on click listener
            view.setOnClickListener {
                itemClick(capshot, it)
            }

            // set capshot id as tag
            view.tag = capshot.id
        }
    }

    override fun onViewVisible(index: Int, shouldAnimate: Boolean) {
        Log.d("Deck List", "Child Count: ${container.childCount}")
        try {
            // A null list, or an index at or past its size, binds nothing. shouldAnimate is passed
            // on to getUnhandledView, and the visible callback runs only after the view is bound.
            deckMut.value?.let{ list ->
                if (list.size > index) {
                    val capshot = list[index]
                    getUnhandledView(index, shouldAnimate)?.let{ view ->
                        setDeckCapshotUi(viewGroup, capshot, view, glideWith, onItemClick)
                        onViewVisibleCallback(index, view)
                    }
                }
            }
        } catch (e: Exception) { FirebaseCrashlytics.getInstance().recordException(e) }
    }

    override fun clearData(view: View?) {
        // Both Glide targets are cleared through the fragment-scoped manager before the base
        // cleanup runs.
        view?.let { it.findViewById<ImageView>(R.id.deckThumb)?.let { image ->
            image.clearWithGlide(glideWith)
        } }
        view?.let { it.findViewById<ImageView>(R.id.deckProfileImage)?.let { image ->
            image.clearWithGlide(glideWith)
        } }
        super.clearData(view)
    }

    fun resetTo(newCapshots: MutableLiveData<List<Capshot>>, unscrolledCount: Int = 8, minLoadCount: Int? = null) {
        deckMut = newCapshots
        // The new value is read before invalidateAll. A null list refreshes with a size of zero;
        // for example, unscrolledCount 8 and a null list gives refreshVisible(0, 8, null).
        val current = deckMut.value
        invalidateAll()
        super.refreshVisible(
            current?.size ?: 0,
            unscrolledCount,
            minLoadCount
        )
    }
}
