/*
 * Shows one capshot full screen: Glide draws its image or GIF, and for video content an ExoPlayer
 * stream plays over it. The fragment takes its view model from the binding on the activity's
 * dedicatedParentView, so every page reads and replaces the same videoPlayer slot. When
 * onPageSettled emits this page's id, loadVideo releases the previous player and binds a new one
 * to this page's video view. onResume reloads the image and restarts playback if this capshot is
 * current and is a video, and onStop clears GIF drawables. The companion functions take the
 * binding and view model as parameters and keep no fragment state.
 */
package ui.dedicated

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import api.Glide.GlideApp

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.firebase.crashlytics.FirebaseCrashlytics

import data.dao.CapshotDao
import data.util.ContentType

import belvalia.capshot.R
import belvalia.capshot.databinding.DedicatedBinding
import belvalia.capshot.databinding.FullScreenContentBinding

import java.io.File

import ui.widgets.viewmodel.ContentViewingInterface

import util.Utils
import util.exts.fadeIn
import util.exts.getCapshotIdFromBundle
import util.performance.opthandlers.clearWithGlide

class ContentFragment : Fragment() {

    /**
     * Set in onCreateView; onResume and onStop read it, so they need the view to have been created
     * first.
     */
    private lateinit var binding: FullScreenContentBinding
    private lateinit var viewModel: DedicatedViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.full_screen_content, container, false)
        binding.lifecycleOwner = this@ContentFragment

        // Every !! throws if the fragment is detached, the parent view is absent, or its binding
        // or view model is unset; the resulting instance is shared by all pages.
        viewModel = (DataBindingUtil.getBinding<DedicatedBinding>(
            activity!!.findViewById<View>(R.id.dedicatedParentView)!!
        )!!).viewModel!!
        binding.viewModel = viewModel

        val capshotId = this@ContentFragment.getCapshotIdFromBundle()
        // All pages observe the same value, and only the page whose id matches starts video. For
        // example, if pages "a" and "b" exist and "b" is emitted, b loads its video while a hides
        // its video and spinner.
        viewModel.onPageSettled.observe(viewLifecycleOwner) { isCurrent ->
            if (isCurrent == capshotId) {
                loadVideo(context, viewModel, binding, capshotId)
            } else {
                binding.videoView.visibility = View.GONE
                binding.loadingView.visibility = View.GONE
            }
        }

        // The video view stays hidden until the player reaches STATE_READY, which fades it in.
        binding.videoView.visibility = View.GONE
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val capshotId = this@ContentFragment.getCapshotIdFromBundle()
        // The image is loaded again on each resume because onStop may have cleared a GIF.
        loadImage(capshotId, this@ContentFragment, binding)
        // An IllegalStateException here is sent to Crashlytics instead of ending the app.
        try {
            val current = viewModel.currentCapshot.value
            // The player belongs to whichever page last ran loadVideo, so playback resumes only
            // when this capshot is the current one and is a video.
            if (current?.id == capshotId)
                current?.let {
                    if (it.image?.contentType == ContentType.Video.value) {
                        viewModel.videoPlayer?.playWhenReady = true
                    }
                }
        } catch (ex: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }

    }

    override fun onStop() {
        super.onStop()
        // Only GIFs are cleared, which stops their animation; static drawables stay in the view.
        if (binding.mainImage.drawable is GifDrawable) {
            binding.mainImage.clearWithGlide(this@ContentFragment)
        }
    }

    companion object {
        fun loadVideo(
            context: Context?,
            viewModel: ContentViewingInterface,
            binding: FullScreenContentBinding,
            capshotId: String?,
            hideLoading: Boolean = false
        ) {
            // Without a context or a network connection it returns before releasing anything, so
            // any existing player is left as it is.
            if (context == null || !Utils.isNetworkConnected(context)) return
            if (capshotId.isNullOrBlank()) return
            val capshot = CapshotDao.getCapshotFromId(capshotId)
            if (capshot?.image?.contentType == ContentType.Video.value) {
                val path = capshot.image!!.url
                val uri = Uri.parse(path)
                // The old player is released and nulled before the new one is stored, so the
                // shared slot never holds a released player.
                viewModel.videoPlayer?.release()
                viewModel.videoPlayer = null

                viewModel.videoPlayer = SimpleExoPlayer.Builder(context).build()


                val dataSourceFactory: DataSource.Factory =
                    DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name)))

                // A progressive source reads the single file at the capshot's URL, and the
                // request's user agent carries the app name.
                val mediaSource: MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(uri)

                viewModel.videoPlayer?.prepare(mediaSource)
                viewModel.videoPlayer?.playWhenReady = true
                // With REPEAT_MODE_ALL the video loops with no end.
                viewModel.videoPlayer?.repeatMode = Player.REPEAT_MODE_ALL

                //adding an event listener
                viewModel.videoPlayer?.addListener(object : Player.EventListener {
                    // Buffering shows the spinner unless hideLoading is set, ready hides it and
                    // fades the video in, and any other state such as idle or ended hides it.
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        when (playbackState) {
                            Player.STATE_BUFFERING -> if (!hideLoading) binding.loadingView.visibility =
                                View.VISIBLE
                            Player.STATE_READY -> {
                                setLoaded(true, binding)
                                binding.loadingView.visibility = View.GONE
                                binding.videoView.fadeIn()
                            }
                            else -> binding.loadingView.visibility = View.GONE
                        }
                    }
                })

                // The spinner is shown before the first state callback unless hideLoading is set.
                if (!hideLoading) setLoaded(false, binding)

                // Playback fits inside the view without cropping, and the on-screen controls are
                // turned off.
                binding.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                binding.videoView.controllerAutoShow = false
                binding.videoView.useController = false
                binding.videoView.player = viewModel.videoPlayer

            }
        }

        fun setLoaded(isLoaded: Boolean, binding: FullScreenContentBinding) {
            // true hides the loading view and false shows it.
            binding.loadingView.visibility = if (isLoaded) View.GONE else View.VISIBLE
        }

        fun loadImage(
            capshotId: String?,
            glideWith: Fragment,
            binding: FullScreenContentBinding
        ) {
            if (capshotId.isNullOrBlank()) return

            val capshot = CapshotDao.getCapshotFromId(capshotId)

            val image = capshot?.image
            if (image != null) {

                // A path that exists as a local file is already on disk, so it is not cached
                // again; any other URL uses Glide's automatic disk cache.
                val cacheStrategy = if (File(image.url).exists()) DiskCacheStrategy.NONE
                else DiskCacheStrategy.AUTOMATIC

                GlideApp.with(glideWith)
                    .load(image.url)
                    .fitCenter()
                    .diskCacheStrategy(cacheStrategy)
                    .override(1024)
                    .into(object :
                        CustomViewTarget<ImageView, Drawable>(binding.mainImage) {

                        // On failure the view and spinner keep their current state.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                                /* no op.*/
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            binding.mainImage.setImageDrawable(resource)
                            // A CustomViewTarget does not start animated drawables by itself, so
                            // GIFs are started here.
                            if (resource is GifDrawable)
                                resource.start()
                            // For video content the spinner stays until the player reports ready,
                            // with the image shown underneath.
                            if (image.contentType != ContentType.Video.value) {
                                setLoaded(true, binding)
                            }
                        }

                        override fun onResourceCleared(placeholder: Drawable?) {
                            // When Glide clears the request, for example through clearWithGlide in
                            // onStop, the view drops the recycled drawable.
                            binding.mainImage.setImageDrawable(placeholder)
                        }
                    })

            }
        }
    }
}
