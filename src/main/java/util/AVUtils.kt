/*
 * Builds ffmpeg-style argument arrays and runs each one through AvPipeline, for trimming, padding,
 * audio mixing, subtitle and gif overlays, gif export and thumbnails. Each step turns the
 * handler's success or failure callback into a File, a path or null for its caller. The public
 * handleSave chains the steps through nested callbacks: padFilter, then audioMuxFilter, then
 * videoTransformFilter, then the overload that picks the animated, audio or still renderer. The
 * OnMediaSaved wrappers for subtitles and gif export run only after that render succeeds. Overlays
 * are made by drawing a view tree into a Bitmap scaled to the output size and saving it as an
 * image that ffmpeg composites. Many steps write to a FileManager getNew* file and, on success,
 * report the matching get* file rather than the path put in the command.
 */
package util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.updateLayoutParams
import api.Glide.CustomGifDecoder
import api.Glide.GlideApp
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.crashlytics.FirebaseCrashlytics
import data.util.ContentType
import data.util.RenderParams
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import kotlin.math.abs
import ui.editing.tools.gifs.SubtitlesParentView
import ui.editing.tools.subtitles.SubtitleConfig
import ui.editing.tools.utils.gesture.ViewTransform
import ui.editing.tools.voice.AudioBit
import ui.handlers.OnMediaSaved
import util.av.AvPipeline
import util.av.FFmpegExecuteResponseHandler

/**
 * Video-only shortcut into trim; the callback gets the trimmed file, or null when the command
 * fails.
 */
internal fun File.trimVideo(context: Context, trimFromMilli: Int, trimToMilli: Int, success: (trimedVideoFile: File?) -> Unit) {
    trim(context, ContentType.Video, trimFromMilli, trimToMilli, success)
}

/**
 * Cuts the span from trimFromMilli to trimToMilli with stream copy (-c copy), so nothing is
 * re-encoded. Only Video and Audio are accepted; any other ContentType throws an Error before a
 * command is built.
 */
fun File.trim(context: Context, contentType: ContentType, trimFromMilli: Int, trimToMilli: Int, success: (trimedVideoFile: File?) -> Unit) {
    // Formatting a Date in UTC prints the millisecond offset as a time of day, e.g. 83500 ms
    // becomes 00:01:23.500; offsets of 24 hours or more wrap around because no day is printed.
    val formatter = SimpleDateFormat("HH:mm:ss.SSS").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    val trimFromTimeStamp = formatter.format(Date(trimFromMilli.toLong()))
    val trimToTimeStamp = formatter.format(Date(trimToMilli.toLong()))

    // Picks a fresh output file for the command; the success callback later reports
    // getTrimVideoFile() or getTrimAudioFile() rather than this path.
    val outputFileAbsolutePath: String = when (contentType) {
        ContentType.Video -> FileManager.getNewTrimVideoFile().absolutePath
        ContentType.Audio -> FileManager.getNewTrimAudioFile().absolutePath
        else -> throw java.lang.Error("Invalid content type, cannot trim")
    }

    // addInFile keeps the input path as one element, but the rest is split on spaces, so the
    // timestamps and the output path must hold no spaces.
    val cmd = arrayListOf<String>()
        .addInFile(absoluteFile)
        .appendArgs("-ss $trimFromTimeStamp -to $trimToTimeStamp -c copy $outputFileAbsolutePath")

    AvPipeline.getInstance().execute(cmd.toTypedArray(), object : FFmpegExecuteResponseHandler {
        override fun onFinish() { Log.d("🔵", "Finished trim video") }
        override fun onSuccess(message: String?) {
            success.invoke(
                when (contentType) {
                    ContentType.Video -> FileManager.getTrimVideoFile()
                    ContentType.Audio -> FileManager.getTrimAudioFile()
                    else -> throw java.lang.Error("Invalid state")
                }
            )
        }
        // A failure is handed on as a null file.
        override fun onFailure(message: String?) {
            Log.e("🔵", message ?: "")
            Log.e("🔵", "Could not trim video file")
            success.invoke(null)
        }
        override fun onStart() { Log.d("🎥", "Started trim video") }
        override fun onProgress(message: String?) {}
    })
}

/**
 * Keeps the first trimLengthMilli of the audio, starting at 00:00:00, and copies the audio stream
 * without re-encoding; e.g. 5000 becomes -to 00:00:05.000.
 */
internal fun File.trimAudio(context: Context, trimLengthMilli: Int, success: (trimedAudioFile: File?) -> Unit) {
    val formatter = SimpleDateFormat("HH:mm:ss.SSS").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    val trimLengthTimeStamp = formatter.format(Date(trimLengthMilli.toLong()))

    val outputFile = FileManager.getNewTrimAudioFile()
    // The whole command, input path included, is split on single spaces, so both file paths must
    // be free of spaces to stay single arguments.
    val cmdString = "-i $absolutePath -ss 00:00:00 -to $trimLengthTimeStamp -c:a copy $outputFile"


    AvPipeline.getInstance().execute(cmdString.split(" ").toTypedArray(), object : FFmpegExecuteResponseHandler {
        override fun onFinish() { Log.d("🎥", "Finished trim audio") }
        override fun onSuccess(message: String?) { success.invoke(FileManager.getTrimAudioFile()) }
        override fun onFailure(message: String?) { Log.e("🔵", "Could not trim audio file"); success.invoke(null) }
        override fun onStart() { Log.d("🎥", "Started trim audio") }
        override fun onProgress(message: String?) { }
    })
}

/**
 * Appends -i and the path as two elements without splitting, so a path with spaces stays one
 * argument; returns the same list for chaining.
 */
fun ArrayList<String>.addInFile(file: File): ArrayList<String> {
    add("-i")
    add(file.absolutePath)

    return this
}

/**
 * Splits on every single space, so two spaces in a row add an empty argument; returns the same
 * list for chaining.
 */
fun ArrayList<String>.appendArgs(args: String): ArrayList<String> {
    addAll(args.split(" ").toTypedArray())
    return this
}


object AVUtils {
    /**
     * Tolerance on width/height when padFilter checks for 9:16; see the worked example there.
     */
    private const val ALLOWED_CAPTURE_ASPECT_RATIO_DIFFERENCE = 0.002f

    /**
     * Single shared slot: each VideoTransformFilter.invoke replaces it and then hands it to
     * ContentView.loadGif.
     */
    internal var onResourceLoaded: ((Drawable) -> Unit)? = null

    /**
     * x264 settings for padFilter output at 24 fps. No argument in it contains a space, so
     * splitting keeps it intact.
     */
    private const val padArgs =
        "-preset ultrafast -vcodec libx264 -r 24 -profile:v baseline -threads 14 -pix_fmt yuv420p"
    /**
     * Same as padArgs except for 30 fps. It is used by the subtitle, animated, image-over-video
     * and audio-over-video renders.
     */
    private const val outVideoArgs =
        "-preset ultrafast -vcodec libx264 -r 30 -profile:v baseline -threads 14 -pix_fmt yuv420p"

    //Wraps the OnMediaSaved callback to convert the saved video to a gif when asked
    internal fun handleSaveIntent(
        saveIntent: SaveIntent,
        onMediaSaved: OnMediaSaved?,
    ): OnMediaSaved {
        return object : OnMediaSaved {
            override fun success(mediaSource: String, contentType: ContentType) {
                // The gif export here uses getGifFromVideo's default GifQuality.Video (15 fps, 320
                // px high), unlike SaveIntentHandler, which asks for GifQuality.Gif.
                when (saveIntent) {
                    // Success is reported only after the gif is written, and then with
                    // ContentType.Gif instead of the incoming type.
                    SaveIntent.SaveAsGif -> AVUtils.getGifFromVideo(File(mediaSource)) { gif ->
                        if (gif == null) onMediaSaved?.failure()
                        else onMediaSaved?.success(
                            gif.absolutePath,
                            ContentType.Gif
                        )
                    }
                    SaveIntent.OriginalContentType -> onMediaSaved?.success(mediaSource, contentType)
                }
            }

            override fun failure() {
                onMediaSaved?.failure()
            }
        }
    }

    /**
     * Wraps onMediaSaved so that a successful save is first overlaid with subtitles by
     * muxSubtitles. The result is always reported as ContentType.Video, whatever type came in, and
     * both failure paths end in onMediaSaved.failure().
     */
    internal fun handleSubtitlesMuxing(
        subtitleConfigs: List<SubtitleConfig>,
        subtitlesParentView: SubtitlesParentView,
        onMediaSaved: OnMediaSaved?,
    ): OnMediaSaved {
        return object : OnMediaSaved {
            override fun success(mediaSource: String, contentType: ContentType) {
                muxSubtitles(
                    mediaSource,
                    subtitleConfigs,
                    subtitlesParentView,
                    { subtitledVideoFilePath ->
                        onMediaSaved?.success(subtitledVideoFilePath, ContentType.Video)
                    },
                    {
                        onMediaSaved?.failure()
                    }
                )
            }

            override fun failure() {
                onMediaSaved?.failure()
            }
        }
    }

    /**
     * An empty list yields null, which the later steps read as no extra audio. Otherwise the bits
     * are mixed into one file, or null comes back if the command fails.
     */
    internal fun audioMuxFilter(
        audioBits: List<AudioBit>,
        playbackTime: Int,
        onSuccess: (audioFile: File?) -> Unit
    ) {
        if (audioBits.isEmpty()) {
            onSuccess(null)
            return
        }
        combineAudioBits(audioBits, playbackTime) { audioFile ->
            onSuccess(audioFile)
        }
    }

    /**
     * Builds one filter graph that delays each clip to its start point and then mixes them all.
     * Example: two bits with normalizedPlayAt 0.25 and 0.5 and playbackTime 10000 give
     * [0]adelay=2501|2501[a];[1]adelay=5001|5001[b];[a][b]amix=2:dropout_transition=0.
     */
    private fun combineAudioBits(
        audioBits: List<AudioBit>,
        playbackTime: Int,
        onSuccess: (audioFile: File?) -> Unit
    ) {
        var cmdInputFiles = arrayListOf<String>()
        // Intermediate labels count up from 'a' by character, one per bit, each paired with the
        // input index inputFileIndex.
        var filterComplexIndex = 'a'
        var inputFileIndex = 0
        var adelayIndex = ""
        var amixIndex = ""
        audioBits.forEach {
            cmdInputFiles.addInFile(File(it.config.audioClip))
            // The start offset in milliseconds; the +1 gives a bit at position 0 a delay of 1 ms.
            // The same value is used for both channels of adelay.
            val adelay = (it.config.normalizedPlayAt * playbackTime + 1).toInt()
            adelayIndex += "[$inputFileIndex]adelay=${adelay}|${adelay}[$filterComplexIndex];"
            amixIndex += "[${filterComplexIndex}]"
            inputFileIndex++
            filterComplexIndex++
        }
        // amix's first option is the input count, so it matches the number of labels built above.
        // The graph holds no spaces, so appendArgs keeps it as one argument.
        amixIndex += "amix=${audioBits.size}:dropout_transition=0"
        cmdInputFiles =
            cmdInputFiles.appendArgs("-filter_complex $adelayIndex$amixIndex ${FileManager.getNewAudioMuxFile().absolutePath}")
        AvPipeline.getInstance().execute(
            cmdInputFiles.toTypedArray(),
            object : FFmpegExecuteResponseHandler {
                override fun onFailure(output: String?) {
                    onSuccess.invoke(null)
                }

                override fun onSuccess(output: String?) {
                    onSuccess.invoke(FileManager.getAudioMuxFile())
                }

                override fun onProgress(message: String?) {}

                override fun onStart() {}

                override fun onFinish() {}
            }
        )
    }

    /**
     * Overlays "Subtitles-Layer" to input video
     */
    internal fun muxSubtitles(
        videoFile: String,
        subtitleConfigs: List<SubtitleConfig>,
        subtitlesParentView: SubtitlesParentView,
        onSuccess: (subtitledVideoFilePath: String) -> Unit,
        onFailure: () -> Unit
    ) {
        // Used only for filesDir, where the subtitle pngs are written.
        val context = subtitlesParentView.context

        // Both lookups are forced with !!, so an unreadable video throws here instead of reaching
        // onFailure.
        val videoDimens = MediaUtils.getVideoDimens(videoFile)!!
        val videoDuration = MediaUtils.getDurationMilli(videoFile)!!
        val width = videoDimens.first
        val height = videoDimens.second
        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Maps view coordinates onto video pixels, so the subtitle views, drawn at their on-screen
        // size, fill the whole frame; e.g. a 360x640 view into 1080x1920 scales by 3 both ways.
        canvas.scale(
            width.toFloat() / subtitlesParentView.width,
            height.toFloat() / subtitlesParentView.height
        )

        /** string for rendering pngs into ffmpeg*/
        var renderArgs = ""
        /** string for compositing rendered pngs into ffmpeg video*/
        var overlayArgs = ""

        // Made visible for drawing; handleSave set it to GONE before the pipeline started.
        subtitlesParentView.visibility = View.VISIBLE
        // One png per subtitle, each holding only that subtitle, so each can be switched on for
        // its own time range.
        subtitleConfigs.forEachIndexed { index, subtitleConfig ->
            //hide editing views
            for (i in 0 until subtitlesParentView.childCount) {
                subtitlesParentView.getChildAt(i).visibility = View.GONE
            }
            //show subtitle view, render and save its png
            subtitlesParentView.freeTransformTool!!.getById(subtitleConfig.editingTransformId)
                ?.view!!.visibility = View.VISIBLE

            // MULTIPLY with a fully transparent colour gives zero alpha and zero colour, which
            // clears the previous subtitle's pixels from the reused bitmap.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY)
            subtitlesParentView.draw(canvas)
            // Files are named by index in the same loop that builds the overlays, so png i lines
            // up with overlay i.
            val png = File(context.filesDir, "tempimg$index.png").also {
                FileManager.saveBitmapToFile(it, bitmap)
            }

            // Overlays chain with commas. Each one takes the previous result plus the next unused
            // input, which is the next png listed in renderArgs, so both strings are built in the
            // same loop order.
            if (overlayArgs.isNotEmpty()) overlayArgs += ","
            val startTime = subtitleConfig.startTime
            val duration = videoDuration.toFloat()
            // startTime and endTime are multiplied by the duration in ms and turned into seconds;
            // e.g. 0.2 and 0.5 on a 10000 ms video give between(t,2.0,5.0).
            overlayArgs += "overlay=0:0:enable='between(t," +
                    "${startTime * duration / 1000.0}," +
                    "${subtitleConfig.endTime * duration / 1000.0}" +
                    ")'"

            // The trailing space lets the command join renderArgs straight onto -filter_complex.
            renderArgs += "-i ${png.absolutePath} "
        }

        // Input 0 is the video and inputs 1..n are the pngs. Audio is copied and video is
        // re-encoded with outVideoArgs. The string is split on spaces, so no path or filter piece
        // may hold one.
        val cmd =
            "-i $videoFile $renderArgs-filter_complex $overlayArgs $outVideoArgs -c:a copy ${FileManager.getNewPostOutputVideoFile().absolutePath}"

        AvPipeline.getInstance().execute(
            cmd.split(" ").toTypedArray(),
            object : FFmpegExecuteResponseHandler {
                override fun onStart() {
                }

                override fun onFailure(output: String?) {
                    Log.e("\uD83D\uDD35", output ?: "")
                    onFailure()
                }

                override fun onProgress(message: String?) {
                    Log.d("\uD83D\uDD35", message ?: "")
                }

                override fun onSuccess(output: String?) {
                    onSuccess.invoke(FileManager.getPostOutputVideoFile().absolutePath)
                    Log.d("\uD83D\uDD35", output ?: "")
                }

                override fun onFinish() {
                }
            }
        )
    }

    /**
     * Letterboxes a video into MediaUtils.capshotOutputWidth x MediaUtils.outputHeight unless it
     * is already 9:16 or carries a transform. A failed command gives null.
     */
    private fun padFilter(
        videoFile: File?,
        renderParams: RenderParams,
        videoTransform: ViewTransform?,
        success: (paddedVideoFile: File?) -> Unit
    ) {
        // A null input passes straight through as null. If the dimensions cannot be read below,
        // the path is sent to Crashlytics and the code goes on to the transform check and padding.
        if (videoFile == null) {
            success(null)
            return
        }
        // Check if video already fits 9:16
        MediaUtils.getVideoDimens(videoFile.absolutePath, renderParams)?.let { (width, height) ->
            val videoAspectRatio = width.toFloat() / height
            // 0.5625 is 9/16. 1080x1920 and 720x1280 give exactly 0.5625 and skip padding;
            // 1088x1920 gives about 0.5667, which is off by 0.0042, so it is padded.
            if (abs(videoAspectRatio - 0.5625f) < ALLOWED_CAPTURE_ASPECT_RATIO_DIFFERENCE) {
                success(videoFile)
                return
            }
        } ?: FirebaseCrashlytics.getInstance().recordException(Throwable(videoFile.absolutePath))
        //Transformed videos are passed on without padding
        if (videoTransform != null) {
            success(videoFile)
            return
        }
        val newPadVideoFile = FileManager.getNewPadVideoFile()
        val width = MediaUtils.capshotOutputWidth
        val height = MediaUtils.outputHeight
        // force_original_aspect_ratio=1 shrinks the video to fit inside the frame and keeps its
        // shape, and pad centres it. For example, in a 1080x1920 frame a 1080x1440 video keeps its
        // size and gets (1920-1440)/2 = 240 rows above and below.
        val padVf = "scale=w=$width:h=$height:force_original_aspect_ratio=1," +
                "pad=$width:$height:(ow-iw)/2:(oh-ih)/2"

        // Audio is copied and video is re-encoded with padArgs at 24 fps.
        val cmd = arrayListOf<String>()
            .addInFile(videoFile.absoluteFile)
            .appendArgs(
                "-vf $padVf $padArgs -c:a copy " +
                        newPadVideoFile.absolutePath
            )
        AvPipeline.getInstance().execute(cmd.toTypedArray(), object : FFmpegExecuteResponseHandler {
            override fun onFailure(output: String?) {
                Log.e("\uD83D\uDD35", output ?: "")
                success(null)
            }

            override fun onSuccess(output: String?) {
                Log.d("\uD83D\uDD35", output ?: "")
                success(FileManager.getPadVideoFile())
            }

            override fun onStart() {}

            override fun onProgress(message: String?) {}

            override fun onFinish() {}
        })
    }

    /**
     * With a transform, the video is converted to a gif (default GifQuality.Video), and that gif,
     * or null if conversion fails, is passed on in place of the video. Without a transform both
     * inputs pass through unchanged. parentView is resized to the content frame times the
     * transform's scale; e.g. a 1080x1920 frame at scale 0.5 becomes 540x960. videoFile is forced
     * with !!, so null throws.
     */
    internal fun videoTransformFilter(
        parentView: View,
        videoTransform: ViewTransform?,
        videoFile: File?,
        videoContentFrame: ViewGroup?,
        imageGif: ImageView,
        isVideoAudioMuted: Boolean,
        intentAudixFilePath: File?,
        success: (videoFile: File?, audioCmd: File?) -> Unit
    ) {
        if (videoTransform != null) {
            assert(videoFile != null && videoFile.exists())
            getGifFromVideo(videoFile!!, transform = videoTransform,
                success = { gifFrames ->
                    parentView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        width = (videoContentFrame!!.width * videoTransform.scaleX).toInt()
                        height = (videoContentFrame.height * videoTransform.scaleY).toInt()
                    }
                    var audioOverImage: File? = null
                    videoFile.absolutePath.run {
                        // The given audio is passed on only when the video is not muted and has
                        // its own audio track; otherwise audioOverImage stays null.
                        if (!isVideoAudioMuted && MediaUtils.isVideoHaveAudioTrack(this)) {
                            audioOverImage = intentAudixFilePath
                        }
                    }
                    success(gifFrames, audioOverImage)
                }
            )
        } else {
            success(videoFile, intentAudixFilePath)
        }
    }

    /**
     * Mixes two audio files into one that lasts as long as the longer input. dropout_transition=0
     * renormalises the volume at once when the shorter input ends. Failure gives null.
     */
    internal fun getAudioOverAudio(
        audio: File,
        audio2: File,
        success: (audioOverAudioFile: File?) -> Unit
    ) {
        val cmd = "-i ${audio.absolutePath} -i ${audio2.absolutePath} -filter_complex " +
                "amix=inputs=2:duration=longest:dropout_transition=0 " +
                "${FileManager.getNewAudioOverAudioFile()}"
        AvPipeline.getInstance().execute(
            cmd.split(" ").toTypedArray(),
            object : FFmpegExecuteResponseHandler {
                override fun onStart() {}
                override fun onFailure(output: String?) { success(null) }
                override fun onProgress(message: String?) {}
                override fun onSuccess(output: String?) {
                    val outputFile = FileManager.getAudioOverAudioFile()
                    success(outputFile)
                }

                override fun onFinish() {}
            })
    }

    /**
     * Extracts the audio with no codec options, so ffmpeg picks the format from the output file's
     * name; failure gives null.
     */
    internal fun getAudioFromVideo(
        videoFile: File,
        success: (audioFile: File?) -> Unit
    ) {
        val cmd = "-i ${videoFile.absolutePath} ${FileManager.getNewAudioFromVideoFile()}"
        AvPipeline.getInstance().execute(cmd.split(" ").toTypedArray(), object : FFmpegExecuteResponseHandler {
            override fun onStart() {}
            override fun onFailure(output: String?) { success(null) }
            override fun onProgress(message: String?) {}
            override fun onSuccess(output: String?) {
                success(FileManager.getAudioFromVideoFile())
            }

            override fun onFinish() {}
        })
    }

    /**
     * Trims only when trimToMilli is above 0, and then trimFromMilli must be non-null or the !!
     * throws. The result pairs the trimmed video with one of three audios: the given audioFile
     * untouched when the trimmed video has no audio track, the video's own trimmed audio when
     * there is no audioFile, or a mix of both.
     */
    fun trimFilter(
        context: Context,
        videoFile: File?,
        audioFile: File?,
        trimFromMilli: Int?,
        trimToMilli: Int?,
        success: (videoFile: File?, audioCmd: File?) -> Unit
    ) {
        if (trimToMilli != null && trimToMilli > 0) {
            assert(videoFile != null && videoFile.exists())
            videoFile!!.trimVideo(
                context,
                trimFromMilli!!,
                trimToMilli
            ) { trimVideo ->
                // A failed trim hands on a null video, which the caller reports.
                if (trimVideo == null || !MediaUtils.isVideoHaveAudioTrack(trimVideo.absolutePath)) {
                    success(trimVideo, audioFile)
                    return@trimVideo
                }
                getAudioFromVideo(trimVideo) { trimmedAudio ->
                    if (audioFile != null) {
                        // The trimmed video's own audio comes first, and the given audio is mixed
                        // into it. A failed step fails the trim, as a null video.
                        if (trimmedAudio == null) return@getAudioFromVideo success(null, null)
                        getAudioOverAudio(trimmedAudio, audioFile) { audioOverAudio ->
                            success(audioOverAudio?.let { trimVideo }, audioOverAudio)
                        }
                    } else {
                        success(trimVideo, trimmedAudio)
                    }
                }
            }
        } else {
            success(videoFile, audioFile)
        }
    }

    /**
     * @param renderParams used to flip captured front cam video
     */
    fun handleSave(
        renderParams: RenderParams,
        saveIntent: SaveIntent,
        // View
        rootLayout: ViewGroup,
        imageGif: ImageView,
        gifImageViews: List<ImageView>,
        // Video
        playbackTime: Int,
        audioBits: List<AudioBit>,
        isVideoAudioMuted: Boolean,
        onMediaSaved: OnMediaSaved?,
        // Transform
        videoTransform: ViewTransform?,
        videoContentFrame: ViewGroup?,
        videoFile: File?,
        subtitleConfigs: List<SubtitleConfig>?,
        subtitlesParentView: SubtitlesParentView?
    ) {
        // Hidden while the other renders run; muxSubtitles sets it to VISIBLE again when it draws.
        subtitlesParentView?.visibility = View.GONE

        // The steps run strictly in order through nested callbacks: pad, then mix the audio bits,
        // then apply the transform, each step getting the previous step's result.
        padFilter(
            videoFile,
            renderParams,
            videoTransform
        ) { paddedVideoFile ->
            audioMuxFilter(audioBits, playbackTime) { audioFile ->
                videoTransformFilter(
                    imageGif,
                    videoTransform,
                    paddedVideoFile,
                    videoContentFrame,
                    imageGif,
                    isVideoAudioMuted,
                    audioFile
                ) { transformedVideoFile, audioOverVideoFile ->
                    // A video whose gif conversion failed comes back as null, so the save fails.
                    if (paddedVideoFile != null && transformedVideoFile == null) {
                        onMediaSaved?.failure()
                        return@videoTransformFilter
                    }
                    // The callbacks are wrapped inside-out. Subtitle muxing runs first on the
                    // rendered video, and its result goes to the gif conversion, when one is asked
                    // for, before onMediaSaved hears anything.
                    val intentCallback = handleSaveIntent(saveIntent, onMediaSaved)
                    val onSaved =
                        if (!subtitleConfigs.isNullOrEmpty() && subtitlesParentView != null) {
                            handleSubtitlesMuxing(subtitleConfigs, subtitlesParentView, intentCallback)
                        } else {
                            intentCallback
                        }
                    // transformedVideoFile is the gif when a transform was applied, otherwise the
                    // padded video.
                    handleSave(
                        gifImageViews,
                        saveIntent,
                        renderParams,
                        rootLayout,
                        playbackTime,
                        audioOverVideoFile?.absolutePath,
                        onSaved,
                        isVideoAudioMuted,
                        transformedVideoFile
                    )
                }
            }
        }

    }

    /**
     * @param videoFile with gif
     * @param renderParams flip
     */
    internal fun handleSave(
        gifImageViews: List<ImageView>,
        saveIntent: SaveIntent,
        renderParams: RenderParams,
        // View
        rootLayout: ViewGroup,
        audioTimeCalc: Int,
        currentAudioFilePath: String?,
        onMediaSaved: OnMediaSaved?,
        isVideoAudioMuted: Boolean,
        videoFile: File?
    ) {
        // Animated gif views take precedence. An audio path without gifs goes to the audio
        // renderer. Otherwise a still overlay is composited onto the video, or saved as an image
        // when there is no video.
        if (gifImageViews.isNotEmpty()) {
            handleSaveAnimated(
                renderParams,
                saveIntent,
                rootLayout,
                gifImageViews,
                audioTimeCalc,
                currentAudioFilePath,
                onMediaSaved,
                isVideoAudioMuted,
                videoFile
            )
        } else if (currentAudioFilePath != null) {
            handleSaveAudioOverMedia(
                renderParams,
                rootLayout,
                rootLayout.context,
                currentAudioFilePath,
                onMediaSaved,
                isVideoAudioMuted,
                videoFile
            )
        } else {
            handleSaveImageOverMedia(renderParams, rootLayout, onMediaSaved, videoFile)
        }

    }

    /**
     * @param videoFile with gif
     * @param renderParams flip
     */
    private fun handleSaveAnimated(
        renderParams: RenderParams,
        saveIntent: SaveIntent,
        // View
        rootLayout: ViewGroup,
        gifImageViews: List<ImageView>,
        audioTimeCalc: Int,
        currentAudioFilePath: String?,
        onMediaSaved: OnMediaSaved?,
        isVideoAudioMuted: Boolean,
        videoFile: File?
    ) {
        // Working copy: first the audio length that caps the gif timeline, later replaced by the
        // video length that the frames are looped to cover.
        var _audioTimeCalc = audioTimeCalc
        val context = rootLayout.context!!
        val startTime = System.currentTimeMillis()

        //Output takes the input video's size if there is one, else the computed output size
        val width: Int
        val height: Int
        if (videoFile != null && videoFile.exists()) {
            videoFile.absolutePath.run {
                // Forced with !!, so unreadable dimensions throw before anything is drawn.
                val videoDimens = MediaUtils.getVideoDimens(this)!!
                width = videoDimens.first
                height = videoDimens.second
            }
        } else {
            height = MediaUtils.outputHeight
            width = MediaUtils.getOutputWidth(rootLayout.width.toFloat(), rootLayout.height.toFloat())
        }
        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(
            width.toFloat() / rootLayout.width,
            height.toFloat() / rootLayout.height
        )

        FileManager.deleteAllTempFiles()
        /** ffmpeg -f concat input*/
        val input = File(context.filesDir, "tempinput.txt")
        /** List<Pair<Pair<ImageView, Pair<StandardGifDecoder, GifDrawable>>, Pair<Int, Int>>> */
        val frameInfos =
            arrayListOf<Pair<Pair<ImageView, Pair<StandardGifDecoder, GifDrawable>>, Pair<Int, Int>>>()
        val gifsInfos = arrayListOf<ImageView>()
        val initialDrawables = arrayListOf<Pair<ImageView, GifDrawable>>()
        /** duration of the longest gif, limited to the audio time */
        var timeCalc = 0
        // First pass: one loop of a gif lasts the sum of its frame delays, and timeCalc keeps the
        // longest. For example, a gif with delays 100,100,100 beside one with 150,150 gives 300
        // ms.
        gifImageViews.forEach { imageView ->
            val gifDrawable = imageView.drawable as GifDrawable
            val gifDecoder = CustomGifDecoder.get(gifDrawable, context)
            initialDrawables.add(Pair(imageView, gifDrawable))
            with(gifDecoder!!) {
                val gifTime = (0 until frameCount).sumOf { frameIndex ->
                    getDelay(frameIndex)
                }
                if (gifTime > timeCalc) {
                    timeCalc = gifTime
                }
            }
        }
        // A nonzero audio length that is shorter than the longest gif caps the timeline.
        if (_audioTimeCalc != 0 && _audioTimeCalc < timeCalc) timeCalc = _audioTimeCalc
        // Second pass lists each gif's frames with their delay and cumulative end time, cycling
        // through the frames by modulo. It stops at the first frame that would end past timeCalc,
        // and that frame is dropped.
        gifImageViews.forEach { imageView ->
            val gifDrawable = imageView.drawable as GifDrawable
            val gifDecoder = CustomGifDecoder.get(gifDrawable, context)
            var frameTime = 0
            var frameIndex = 0
            while (frameTime <= timeCalc) {
                val delay = gifDecoder!!.getDelay(frameIndex % gifDecoder.frameCount)
                frameTime += delay
                if (frameTime > timeCalc) break
                frameInfos.add(
                    Pair(
                        Pair(imageView, Pair(gifDecoder, gifDrawable)),
                        Pair(delay, frameTime)
                    )
                )
                frameIndex++
            }
            gifsInfos.add(imageView)
        }
        // Sorting by end time, then by delay, merges all gifs into one timeline. With gif A at
        // 100,100,100 and gif B at 150,150 the order is A@100, B@150, A@200, A@300, B@300.
        frameInfos.sortWith(compareBy({ it.second.second }, { it.second.first }))
        /** List<Pair<String, Pair<String, Int>>> [file input text, frame path, frame duration] */
        val inputTxt = arrayListOf<Pair<String, Pair<String, Int>>>()
        var renderArgs = ""
        var overlayArgs = ""
        var timeFromOverlayStart = 0
        var index = 0
        // Each pass renders one composite that covers the time since the previous frame end. In
        // the example the composites cover 0-100, 100-150, 150-200 and 200-300 ms; the last one
        // advances A and B together, so five frames yield four images.
        while (index < frameInfos.size) {
            val currentFrame_ = frameInfos[index]
            val frameEndTime = currentFrame_.second.second
            val frameDelay = frameEndTime - timeFromOverlayStart
            //advance every gif whose frame ends at the same time
            var frameNext = index
            var peekFrameTime = frameEndTime
            // Advances every gif whose frame ends at this same time and puts its decoded bitmap
            // into the view. frameNext stops at the first different end time and becomes the next
            // index.
            while (frameEndTime == peekFrameTime && frameNext < frameInfos.size) {
                peekFrameTime = frameInfos[frameNext].second.second
                if (peekFrameTime != frameEndTime) {
                    break
                }
                val current = frameInfos[frameNext]
                val frameDecoder = current.first.second.first
                frameDecoder.advance()
                current.first.first.setImageBitmap(frameDecoder.nextFrame)
                frameNext++
            }
            //create composition
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY)
            rootLayout.draw(canvas)
            val png: File
            // Without a video the frames are full pictures, so JPEG is used. Over a video they are
            // overlays and need PNG to keep transparency.
            if (videoFile == null || !videoFile.exists()) {
                png = File(context.filesDir, "tempimg$index.jpeg")
                FileManager.saveBitmapToFile(png, bitmap, Bitmap.CompressFormat.JPEG)
            } else {
                png = File(context.filesDir, "tempimg$index.png")
                FileManager.saveBitmapToFile(png, bitmap, Bitmap.CompressFormat.PNG)
            }
            //adding to input.txt
            if (overlayArgs.isNotEmpty()) overlayArgs += ","
            // Each image is enabled from the previous end time to its own, in seconds; e.g. 0.1 to
            // 0.15 for the second composite in the example.
            overlayArgs += "overlay=0:0:enable='between(t," +
                    "${timeFromOverlayStart / 1000.toDouble()}," +
                    "${(timeFromOverlayStart + frameDelay) / 1000.toDouble()}" +
                    ")'"
            timeFromOverlayStart += frameDelay
            // Each concat entry names the image and how long it is shown in seconds, e.g. duration
            // 0.05.
            inputTxt.add(
                Pair(
                    "file '${png.absolutePath}'\n" +
                            "duration ${frameDelay / 1000f}\n",
                    Pair(png.absolutePath, frameDelay)
                )
            )
            renderArgs += "-i ${png.absolutePath} "
            index = frameNext
        }
        // With a video, its length in ms becomes the target; without one, the audio length does. 0
        // means no looping.
        _audioTimeCalc =
            if (videoFile != null && videoFile.exists()) ContentUtils.getVideoTime(videoFile)
                .toInt() else if (_audioTimeCalc != 0) _audioTimeCalc else 0
        //repeat the frames in input.txt until the audio/video time is covered
        if (_audioTimeCalc != 0 && _audioTimeCalc > timeFromOverlayStart) {
            val originSize = inputTxt.size
            var repeatIndex = 0
            // Appends frames from the start again, in order, until the covered time reaches the
            // target, so the last one may run past it. Example: four frames of 100, 50, 50 and 100
            // ms (300 in all) with a target of 700 get five more frames of 100, 50, 50, 100 and
            // 100 ms.
            while (timeFromOverlayStart < _audioTimeCalc) {
                val lastFrame = inputTxt[repeatIndex % originSize]
                inputTxt.add(lastFrame)
                renderArgs += "-i ${lastFrame.second.first} "
                overlayArgs += ",overlay=0:0:enable='between(t," +
                        "${timeFromOverlayStart / 1000.toDouble()}," +
                        "${(timeFromOverlayStart + lastFrame.second.second) / 1000.toDouble()}" +
                        ")'"
                timeFromOverlayStart += lastFrame.second.second
                repeatIndex++
            }
        }
        var text = ""
        inputTxt.forEach {
            text += it.first
        }
        // The concat demuxer uses the last entry's duration only if that file is listed once more,
        // hence this extra line. An empty frame list makes the index -1, which throws.
        text += "file '${inputTxt[inputTxt.size - 1].second.first}'"
        FileOutputStream(input).run {
            write(text.toByteArray())
            close()
        }
        // The trailing space lets audioInput join straight onto the next piece of the command.
        val audioInput = if (currentAudioFilePath == null) "" else "-i " + currentAudioFilePath + " "
        val mapping: String;
        val chain: String
        // These options are used only when overlaying onto a video, where input 0 is the video and
        // input 1 is the audio file. With no audio file, audio is stream-copied. When muted, only
        // the audio file is mapped. A video with its own track has it (taken as stream 0:1) mixed
        // with the audio file. A silent video maps only the audio file.
        if (currentAudioFilePath == null) {
            mapping = "-codec:a copy"
            chain = ""
        } else if (isVideoAudioMuted) {
            mapping = "-map 1:a:0"
            chain = ""
        } else if (videoFile == null || MediaUtils.isVideoHaveAudioTrack(videoFile.absolutePath)) {
            mapping =
                "-map 0:0 -c:a aac -b:a 192k"
            chain = ";[0:1]amix=inputs=2:dropout_transition=0"
        } else {
            mapping =
                "-map 1:a:0"
            chain = ""
        }
        val cmd: String
        val outputPath = FileManager.getNewOutputVideoFile().absolutePath
        // Without a usable video, the concat list becomes the picture track and the audio file, if
        // any, is input 0. With a video, the frame images are overlaid on it at their times.
        if (videoFile == null || !videoFile.exists()) {
            cmd = audioInput +
                    "-f concat -safe 0 -i ${input.absolutePath} $outVideoArgs $outputPath"
        } else {
            // hflip takes input 0 ahead of the first overlay, so only the video is mirrored, not
            // the drawn frames.
            val flip =
                if (renderParams == RenderParams.WidthHeightInvertedAndFlipped) "hflip," else ""
            cmd =
                "-i ${videoFile.absolutePath} $audioInput" +
                        "$renderArgs-filter_complex $flip$overlayArgs$chain $outVideoArgs $mapping $outputPath"
        }
        AvPipeline.getInstance().execute(
            cmd.split(" ").toTypedArray(), object : FFmpegExecuteResponseHandler {
                override fun onStart() {}
                override fun onFailure(output: String?) {
                    Log.e("\uD83D\uDD35", output ?: "")
                    onMediaSaved?.failure()
                }

                override fun onProgress(message: String?) {
                    Log.d("\uD83D\uDD35", message ?: "")
                }

                override fun onSuccess(output: String?) {
                    Log.d("\uD83D\uDD35", output ?: "")
                    Log.e("ElapsedTimeFFmpeg", "${System.currentTimeMillis() - startTime}")
                        onMediaSaved?.success(outputPath, ContentType.Video)
                }

                override fun onFinish() {}
            }
        )
        // Restores the GifDrawables that setImageBitmap replaced during rendering. Every frame was
        // written before this point, so the restore does not wait for the command.
        initialDrawables.forEach {
            it.first.setImageDrawable(it.second)
        }
    }

    /**
     * Draws the layout once as a PNG at the computed output size and combines it with the audio
     * file. With no video the image is looped for the length of the audio; with a video it is
     * overlaid on that video.
     */
    internal fun handleSaveAudioOverMedia(
        renderParams: RenderParams?,
        // View
        rootLayout: ViewGroup,
        context: Context,
        currentAudioFilePath: String,
        onMediaSaved: OnMediaSaved?,
        isVideoAudioMuted: Boolean,
        videoFile: File?
    ) {
        Log.d("Edit Save: ", "Save AudioOverImage started...")

        val imageWidth = rootLayout.width
        val imageHeight = rootLayout.height
        val imageFile = File(context.filesDir, "audioOverVideo.png")
        val height = MediaUtils.outputHeight
        val width = MediaUtils.getOutputWidth(imageWidth.toFloat(), imageHeight.toFloat())
        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        canvas.scale(
            width.toFloat() / imageWidth,
            height.toFloat() / imageHeight
        )
        rootLayout.draw(canvas)
        imageFile.delete()
        FileOutputStream(imageFile).run {
            // PNG is lossless, so the quality value 80 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, this)
            close()
        }
        val cmd: String
        val startTime = System.currentTimeMillis()
        val outputPath = FileManager.getNewOutputVideoFile().absolutePath
        if (videoFile == null || !videoFile.exists()) {
            // The still image loops and -shortest ends the output when the audio ends.
            val cmd =
                "-loop 1 -i ${imageFile.absolutePath} -i $currentAudioFilePath " +
                        "-c:v libx264 -tune stillimage -c:a aac -b:a 192k -pix_fmt yuv420p -shortest $outputPath"

            AvPipeline.getInstance().execute(
                cmd.split(" ").toTypedArray(),
                object : FFmpegExecuteResponseHandler {
                    override fun onStart() {}

                    override fun onFailure(output: String?) {
                        Log.e("\uD83D\uDD35", output ?: "")
                        onMediaSaved?.failure()
                    }

                    override fun onProgress(message: String?) {
                        Log.d("\uD83D\uDD35", message ?: "")
                    }

                    override fun onSuccess(output: String?) {
                        Log.d("\uD83D\uDD35", output ?: "")
                            onMediaSaved?.success(outputPath, ContentType.Video)
                    }

                    override fun onFinish() {}
                }
            )
        } else {
            //Video audio over Image

            val isVideoHaveAudioTrack = MediaUtils.isVideoHaveAudioTrack(videoFile.absolutePath)
            val flip = if (renderParams == RenderParams.WidthHeightInvertedAndFlipped) "hflip," else ""
            // Inputs are 0 video, 1 audio file and 2 image, and the unlabeled overlay takes the
            // video and the image. When the video is not muted and has audio, its stream 0:1 is
            // mixed with the audio file. Otherwise the first video stream and the audio file's
            // first audio stream are mapped. The string also carries the -map options, so it comes
            // right after the overlay filter.
            val amix =
                if (!isVideoAudioMuted && isVideoHaveAudioTrack) ";[0:1]amix=inputs=2 -map 0:0 -c:a aac -b:a 192k" else " -map 0:v:0 -map 1:a:0"
            cmd = "-i ${videoFile.absolutePath} " +
                    "-i $currentAudioFilePath " +
                    "-i ${imageFile.absolutePath} " +
                    "-filter_complex $flip" +
                    "overlay=0:0$amix " +
                    "$outVideoArgs $outputPath"

            AvPipeline.getInstance().execute(
                cmd.split(" ").toTypedArray(),
                object : FFmpegExecuteResponseHandler {
                    override fun onStart() {}

                    override fun onFailure(output: String?) {
                        Log.e("\uD83D\uDD35", output ?: "")
                        onMediaSaved?.failure()
                    }

                    override fun onProgress(message: String?) {
                        Log.d("\uD83D\uDD35", message ?: "")
                    }

                    override fun onSuccess(output: String?) {
                        Log.d("\uD83D\uDD35", output ?: "")
                            onMediaSaved?.success(outputPath, ContentType.Video)
                    }

                    override fun onFinish() {}


                }
            )

        }
    }

    private fun doesVideoHaveAudio(
        context: Context,
        videoAudioMuted: Boolean,
        videoFile: File,
        onSuccess: (audioExist: Boolean) -> Unit
    ) {
        if (videoAudioMuted) {
            onSuccess(false)
            return
        }
        val cmd = arrayListOf<String>()
            .addInFile(videoFile)
            .appendArgs("ffprobe -show_streams -select_streams a -loglevel error")

        AvPipeline.getInstance().execute(
            cmd.toTypedArray(),
            object : FFmpegExecuteResponseHandler {
                override fun onFailure(output: String?) {
                    Log.e("\uD83D\uDD35", output ?: "")
                    onSuccess(false)
                }

                override fun onSuccess(output: String?) {
                    Log.d("\uD83D\uDD35", output ?: "")
                    onSuccess(!TextUtils.isEmpty(output))
                }

                override fun onStart() {}
                override fun onProgress(message: String?) {}
                override fun onFinish() {}
            }
        )
    }

    /**
     * With an existing video, draws the layout at the video's size into a PNG and overlays it for
     * the whole length, copying the audio. Without one, the layout is saved as a JPEG at its own
     * on-screen size with a UUID name and reported as ContentType.Image.
     */
    private fun handleSaveImageOverMedia(
        renderParams: RenderParams?,
        // Views
        rootLayout: ViewGroup,
        onMediaSaved: OnMediaSaved?,
        videoFile: File?
    ) {
        //Image over Video
        if (videoFile != null && videoFile.exists()) {
            val width: Int
            val height: Int
            videoFile.absolutePath.run {
                val videoDimens = MediaUtils.getVideoDimens(this)!!
                width = videoDimens.first
                height = videoDimens.second
            }

            Log.d("Edit Save: ", "Save Image started...")
            val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.scale(
                width.toFloat() / rootLayout.width,
                height.toFloat() / rootLayout.height
            )
            rootLayout.draw(canvas)
            val imageFile = File(FileManager.getFilesDir(), "tempImage.png")
            FileManager.saveBitmapToFile(imageFile, bitmap)
            val startTime = System.currentTimeMillis()
            val flip = if (renderParams == RenderParams.WidthHeightInvertedAndFlipped) "hflip," else ""
            val outputPath = FileManager.getNewOutputVideoFile().absolutePath
            val cmd = arrayListOf<String>()
                .addInFile(videoFile)
                .appendArgs(
                    "-i ${imageFile.absolutePath} " +
                            "-filter_complex $flip" +
                            "overlay=0:0 -c:a copy $outVideoArgs $outputPath"
                )

            val ffmpegCallback = object : FFmpegExecuteResponseHandler {
                override fun onStart() {}
                override fun onFailure(output: String?) {
                    Log.e("\uD83D\uDD35", output ?: "")
                    onMediaSaved?.failure()
                }

                override fun onProgress(message: String?) {
                    Log.d("\uD83D\uDD35", message ?: "")
                }

                override fun onSuccess(output: String?) {
                    Log.d("\uD83D\uDD35", output ?: "")
                        onMediaSaved?.success(outputPath, ContentType.Video)
                }

                override fun onFinish() {}
            }

            AvPipeline.getInstance().execute(
                cmd.toTypedArray(),
                ffmpegCallback
            )
        } else {
            val bitmap: Bitmap = Bitmap.createBitmap(
                rootLayout.width,
                rootLayout.height,
                Bitmap.Config.ARGB_8888
            )
            rootLayout.draw(Canvas(bitmap))
            // Any exception while saving is reported as failure instead of being thrown.
            try {
                val file =
                    File(FileManager.internalDirPath, "output_${UUID.randomUUID()}.jpeg")
                FileManager.saveBitmapToFile(file, bitmap, Bitmap.CompressFormat.JPEG)
                onMediaSaved?.success(file.absolutePath, ContentType.Image)
            } catch (e: Exception) {
                onMediaSaved?.failure()
            }
        }
    }


    /**
     * Needs at least one of isFrontCam or isThumb, or it fails at once. Front-camera images are
     * mirrored and then turned 90° clockwise (transpose=1), and thumbnails are scaled to 200 px
     * wide, keeping their aspect. With both flags the filter is hflip,transpose=1,scale=200:-1.
     */
    fun generateThumb(
        context: Context,
        isThumb: Boolean = false,
        isFrontCam: Boolean = false,
        picUrl: String,
        success: (outputPath: String) -> Unit,
        failure: () -> Unit
    ) {
        if (!isFrontCam && !isThumb) {
            Log.d("\uD83E\uDD37", "Cannot transform, you need to specify at least one param")
            failure()
            return
        }
        val newThumbImage = FileManager.getNewThumbImage()
        val flip = if (isFrontCam) "hflip,transpose=1" else ""
        val scale = if (isThumb) "scale=200:-1" else ""
        val outputPath = newThumbImage.absolutePath
        val cmdPart2 =
            "-filter_complex $flip${if (isFrontCam && isThumb) ",$scale" else scale}"
        var cmd = arrayListOf<String>()
        val cmdArgs = cmdPart2.split(" ").toTypedArray()

        // picUrl is added as one element, so it may hold spaces; only the filter part is split.
        cmd.add("-i")
        cmd.add(picUrl)
        cmd.addAll(cmdArgs)
        cmd.add(outputPath)

        AvPipeline.getInstance().execute(cmd.toTypedArray(), object : FFmpegExecuteResponseHandler {
            override fun onStart() {}

            override fun onFailure(output: String?) {
                Log.e("\uD83D\uDD35", output ?: "")
                failure()
            }

            override fun onProgress(message: String?) {
                Log.d("\uD83D\uDD35", message ?: "")
            }

            override fun onSuccess(output: String?) {
                Log.d("\uD83D\uDD35", output ?: "")
                success(FileManager.getThumbImage().absolutePath)
            }

            override fun onFinish() {}
        })
    }

    /**
     * Selects the gif settings in getGifFromVideo: Video gives 15 fps at 320 px high, and Gif
     * gives 10 fps at 640 px high.
     */
    enum class GifQuality {
        Video,
        Gif
    }

    fun getGifFromVideo(
        videoFile: File,
        gifQuality: GifQuality = GifQuality.Video,
        transform: ViewTransform? = null,
        success: (getGifFromVideoFile: File?) -> Unit
    ) {
        val cmd = arrayListOf<String>()
        val newOutputGifFile = FileManager.getNewOutputGifFile()
        // Makes a two-pass palette gif: split duplicates the scaled frames, palettegen builds a
        // palette from one copy, and paletteuse applies it to the other. -loop 0 makes the gif
        // repeat forever. Success reports newOutputGifFile itself, and failure gives null.
        val cmdArgs = when (gifQuality) {
            GifQuality.Video -> cmd.addInFile(videoFile)
                .appendArgs("-vf fps=15,scale=-1:320,split[s0][s1];[s0]palettegen[p];[s1][p]paletteuse -loop 0 ${newOutputGifFile.absolutePath} -hide_banner")
            GifQuality.Gif -> cmd.addInFile(videoFile)
                .appendArgs("-vf fps=10,scale=-1:640,split[s0][s1];[s0]palettegen[p];[s1][p]paletteuse -loop 0 ${newOutputGifFile.absolutePath} -hide_banner")
        }

        AvPipeline.getInstance().execute(
            cmdArgs.toTypedArray(),
            object : FFmpegExecuteResponseHandler {
                override fun onSuccess(output: String?) {
                    Log.d("\uD83D\uDD35", output ?: "")
                    success(newOutputGifFile)
                }

                override fun onFailure(output: String?) {
                    Log.e("\uD83D\uDD35", output ?: "")
                    success(null)
                }

                override fun onStart() {
                }

                override fun onProgress(message: String?) {
                    Log.d("\uD83D\uDD35", message ?: "")
                }

                override fun onFinish() {
                }
            }
        )
    }

    /**
     * Only Image and Video are handled; any other type is logged and onSuccess is never called.
     * Glide decodes the file (a frame, for video) down to 1x1 without the disk cache and reads
     * that pixel. isDark is 1 when the pixel's luminance, from 0 to 1, is below 0.5; e.g. pure
     * black, at 0.0, gives 1.
     */
    fun getDominantColor(
        context: Context,
        contentFile: File,
        contentType: ContentType,
        onSuccess: (dominantColor: Int, isDark: Int) -> Unit
    ) {
        when (contentType) {
            ContentType.Image, ContentType.Video -> {
                GlideApp.with(context)
                    .asBitmap()
                    .load(contentFile)
                    .override(1, 1)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            //the 1x1 scaled bitmap holds the average color
                            val dominantColor = resource.getPixel(0, 0)
                            val isDark = if (ColorUtils.calculateLuminance(dominantColor) < 0.5) 1 else 0
                            onSuccess(dominantColor, isDark)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
            else -> Log.e("\uD83D\uDD35", "Unhandled case exception in getPrimaryColor")
        }
    }

    /**
     * Tells handleSaveIntent and SaveIntentHandler whether the saved video is converted to a gif
     * or reported as it is.
     */
    enum class SaveIntent {
        SaveAsGif, OriginalContentType
    }
}
