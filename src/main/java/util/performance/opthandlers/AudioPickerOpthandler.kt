/*
 * Binds audio clip rows in a grid of a single row layout spanning the device screen width: for
 * each visible index, the item of the current audioCLips list fills that row, and its play button
 * and row tap go to the supplied callbacks. resetTo swaps the list, then invalidates and
 * refreshes.
 */
package util.performance.opthandlers

import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.MutableLiveData
import data.model.content.Image
import belvalia.capshot.R
import belvalia.capshot.databinding.AudioClipItemBinding
import ui.util.UiUtils
import util.MediaUtils
import util.Utils
import util.exts.lazyBind
import util.performance.optmanager.UiCell
import util.trimString

class AudioPickerOpthandler(
    var audioCLips: MutableLiveData<List<Image>>,
    container: RelativeLayout,
    val onPlay: (ImageView, fileUri: String)-> Unit,
    val onClick: (audio: Image)-> Unit,
    val onViewVisibleCallback: (ImageView, fileUri: String)-> Unit
): GridOptHandler(0f, listOf(
    UiCell(R.layout.audio_clip_item, container.context.resources.getDimension(R.dimen.audio_clip_item_height))),
    container, Utils.getDeviceScreenWidth()
) {


    /**
     * Nothing is bound when the list is unset, the index is past its end, or getUnhandledView
     * gives no view; false is always passed there, so shouldAnimate is ignored.
     */
    override fun onViewVisible(index: Int, shouldAnimate: Boolean) {
        if(audioCLips.value == null) return

        if(index >= audioCLips.value!!.size) return
        val view = getUnhandledView(index, false) ?: return
        val audio = audioCLips.value!![index]
        val playBtn = view.findViewById<ImageView>(R.id.playBtn)!!
        // Receives the button and the same URL stored in its tag below.
        onViewVisibleCallback(playBtn, audio.url)
        view.lazyBind<AudioClipItemBinding>().let {
            it.title = trimString(50, audio.title)
            val duration = MediaUtils.getDurationMilli(audio.url)
            // A null duration shows as a zero duration instead of leaving the label unset.
            it.durationString = UiUtils.formatDuration(duration?.toLong() ?: 0L)

            it.playBtn.setOnClickListener {
                onPlay(it as ImageView, audio.url)
            }

            it.root.setOnClickListener {
                onClick(audio)
            }
            it.playBtn.tag = audio.url //Used for identifying views that has audio being listened to

        }
    }


    fun resetTo(list: MutableLiveData<List<Image>>){
        // The field is replaced before invalidating so the refresh reads the new list; a null
        // value refreshes with a count of 0.
        audioCLips = list
        invalidateAll()
        refreshVisible(audioCLips.value?.size ?: 0, 10, 10)
    }

}
