/*
 * Lets the user browse audio clips from either the device or the SoundBytes list, preview them,
 * and hand the chosen clip to the host activity. onCreateView reads the source type, builds click,
 * selection and icon callbacks for AudioPickerOpthandler, points the view model's clip list at the
 * matching provider, and resets the handler whenever that list emits. Search text goes through a
 * throttled watcher to the same provider's query, so results come back through that observer. A
 * SoundBytes clip is first downloaded into the app's files directory. Every picked path must yield
 * a duration before it reaches the activity. The lifecycle overrides pause and release the view
 * model's player and cut SoundBytes network calls.
 */
package ui.widgets.activity.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import base.CoreActivity

import com.google.firebase.crashlytics.FirebaseCrashlytics

import data.model.content.Image
import data.providers.audio.DeviceAudioContentProvider
import data.providers.audio.SoundBytesProvider
import data.source.ImageDataSourceType

import belvalia.capshot.R
import belvalia.capshot.databinding.AudioPickerBinding

import io.reactivex.disposables.Disposable

import java.io.File

import network.content.S3Service

import ui.util.CapshotToast
import ui.util.ThrottledTextWatcher
import ui.widgets.fragment.BlurFragment

import util.ErrorLog
import util.MediaUtils
import util.exts.getDrawableCompat
import util.exts.getImageDataSourceType
import util.exts.getMaxAudioLength
import util.exts.handleBaseUI
import util.exts.handleBaseUi
import util.performance.opthandlers.AudioPickerOpthandler
import util.performance.opthandlers.ListOptimizationConfig

class AudioClipPickerFragment : BlurFragment() {

    lateinit var binding: AudioPickerBinding

    lateinit var viewModel: AudioClipsPickerViewModel

    private var maxAudioLengthSeconds: Float? = null

    /**
     * Source string of the last clicked row, also used as that row's view tag so the next click
     * can find it and reset its icon.
     */
    private var lastPlayingAudioClip: String? = null

    lateinit var imageDataSourceType: ImageDataSourceType

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Read first because the callbacks and both when blocks below branch on this value.
        imageDataSourceType = this.getImageDataSourceType()
        binding = DataBindingUtil.inflate(inflater, R.layout.audio_picker, container, false)
        binding.setLifecycleOwner(this)
        viewModel = ViewModelProviders.of(this).get(AudioClipsPickerViewModel::class.java)
        this.handleBaseUI(viewModel)
        maxAudioLengthSeconds = getMaxAudioLength()

        val containerView = binding.container

        // The handler starts with the device provider's list whatever the source type; the
        // observer further down replaces it with resetTo.
        val contentList = DeviceAudioContentProvider.contentList

        /**
         * This function will update the play state icons on the bound images
         */
        val updateStateIcons: (imageView: ImageView, source: String) -> Unit = { imageView, source ->
            if (source == viewModel.currentPlayingAudioClip) {
                imageView.setImageDrawable(context?.getDrawableCompat(R.drawable.pause_button))
                imageView.background =
                    context?.getDrawableCompat(R.drawable.rounded_grey_selected_border)
            } else {
                imageView.setImageDrawable((context?.getDrawableCompat(R.drawable.play_button)))
                imageView.background =
                    context?.getDrawableCompat(R.drawable.tool_button_grounded_grey_circle)
            }
        }

        // First resets the previously clicked row to play state, then toggles the tapped one. For
        // example, with clip A playing and B tapped, A's row shows play, B starts and shows pause,
        // and lastPlayingAudioClip becomes B; tapping B again while it plays pauses it.
        val onItemClickedHandler = { view: ImageView, audioSource: String ->
            val initialStateDrawable = context?.getDrawableCompat(R.drawable.play_button)
            val initialStateBg = context?.getDrawableCompat(R.drawable.tool_button_grounded_grey_circle)

            val lastClickedView = binding.container.findViewWithTag<ImageView>(lastPlayingAudioClip)
            lastClickedView?.setImageDrawable(initialStateDrawable)
            lastClickedView?.background = initialStateBg

            if (viewModel.currentPlayingAudioClip == audioSource && viewModel.mediaPlayer?.isPlaying == true) {
                /**
                 *If the clicked view is the same as last playing and it is in playing mode
                 */
                viewModel.pauseCurrent()
                view.setImageDrawable(initialStateDrawable)
                view.background = initialStateBg
            } else {
                // Reached for a different clip, or for the same clip when it is not currently
                // playing.
                viewModel.playAudio(audioSource)
                view.setImageDrawable(context?.getDrawableCompat(R.drawable.pause_button))
                view.background =
                    context?.getDrawableCompat(R.drawable.rounded_grey_selected_border)
            }
            lastPlayingAudioClip = audioSource
        }

        // SoundBytes clips are fetched from their url into a local file named by title; other
        // sources pass their url straight to handleAudioClipSelected.
        val onAudioClipSelect = { audioClip: Image ->

            val targetFile = if (imageDataSourceType == ImageDataSourceType.SoundBytes) {
                // A null result, from an empty title or one resolving outside filesDir, leads to
                // the toast below instead of a download.
                resolveInside(context!!.filesDir, audioClip.title)
            } else {
                null
            }
            if (imageDataSourceType == ImageDataSourceType.SoundBytes && targetFile == null) {
                CapshotToast.show(context, "Invalid Audio File")
            } else if (imageDataSourceType == ImageDataSourceType.SoundBytes) {
                S3Service.downloadTo(
                    audioClip.url,
                    targetFile!!,
                    object : io.reactivex.Observer<File> {
                        override fun onComplete() {
                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: File) {
                            // The downloaded file's absolute path goes through the same duration
                            // check as device clips.
                            handleAudioClipSelected(t.absolutePath)
                        }

                        override fun onError(e: Throwable) {
                            ErrorLog.e("🔵", "Audio clip download failed: ${e.message}")
                            CapshotToast.show(context, "Could not download audio clip")
                        }
                    })
            } else {
                handleAudioClipSelected(audioClip.url)
            }
        }

        val handler = AudioPickerOpthandler(
            contentList,
            containerView, onItemClickedHandler, onAudioClipSelect, updateStateIcons
        )

        binding.listOptConfig = ListOptimizationConfig(handler, binding.container)

        // Must run before the observe call below, which subscribes to whichever LiveData
        // audioClips holds at that moment.
        when (imageDataSourceType) {
            ImageDataSourceType.DeviceAudio -> {
                DeviceAudioContentProvider.init(activity as CoreActivity)
                viewModel.audioClips = DeviceAudioContentProvider.contentList
            }
            ImageDataSourceType.SoundBytes -> {
                SoundBytesProvider.load()
                viewModel.audioClips = SoundBytesProvider.contentList
            }
            else -> {
                ErrorLog.e("🔵", "Invalid Content Provider for audio")
            }
        }

        viewModel.audioClips.observe(viewLifecycleOwner, object : Observer<List<Image>?> {
            override fun onChanged(t: List<Image>?) {
                if (t != null) {
                    // Passes the view model's LiveData rather than the emitted list t.
                    handler.resetTo(viewModel.audioClips)
                }
            }
        })

        binding.closeBtn.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }


        val query: (String) -> Unit = { queryString: String ->
            when (imageDataSourceType) {
                ImageDataSourceType.DeviceAudio -> {
                    DeviceAudioContentProvider.query(queryString)
                }
                ImageDataSourceType.SoundBytes -> {
                    SoundBytesProvider.query(queryString)
                }
                else -> {
                    ErrorLog.e("🔵", "Invalid State")
                }
            }
        }
        binding.searchBox.addTextChangedListener(object : ThrottledTextWatcher(query) {})
        binding.searchBox.handleBaseUi(binding.clearSearchBtn)

        val blur = binding.blurView
        // Requires a non-null container with at least two ancestors; a null container throws here.
        fadeBackground(blur, container!!.parent.parent as ViewGroup, false)
        return binding.root
    }

    /**
     * Canonicalizes both paths and accepts the target only if it lies strictly under base. With
     * base /data/files, "clip.mp3" gives /data/files/clip.mp3 and is accepted, while "../x.mp3"
     * gives /data/x.mp3 and returns null. A name resolving to base itself also returns null,
     * because its path lacks the trailing separator.
     */
    private fun resolveInside(base: File, name: String?): File? {
        if (name.isNullOrEmpty()) return null
        val baseDir = base.canonicalFile
        val target = File(baseDir, name).canonicalFile
        return if (target.path.startsWith(baseDir.path + File.separator)) target else null
    }

    internal fun handleAudioClipSelected(audioClip: String) {
        // A null duration is treated as an unreadable file, so the activity never receives it.
        val audioDuration = MediaUtils.getDurationMilli(audioClip)
        if (audioDuration == null) {
            CapshotToast.show(context, "Invalid Audio File")
        } else {
            finish(audioClip)
        }
    }

    /**
     * Stores the path on the host activity, then closes the picker. If popBackStack throws
     * IllegalStateException, for example after state has been saved, the exception is recorded
     * rather than thrown.
     */
    private fun finish(trimmedAudioClip: String) {
        val activity = activity as CoreActivity?
        activity?.setAudioClip(trimmedAudioClip)
        try {
            activity?.supportFragmentManager?.popBackStack()
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the preview when the fragment leaves the foreground; the player is kept for reuse
        // until onDestroy.
        if (viewModel.mediaPlayer?.isPlaying == true) {
            viewModel.mediaPlayer?.pause()
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs for either source type, so it also executes when the picker shows device audio.
        SoundBytesProvider.cutNetworkCalls()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.mediaPlayer?.release()
        // Nulling the player makes the null-safe checks in onPause and the click handler skip it
        // after release.
        viewModel.mediaPlayer = null
    }
}
