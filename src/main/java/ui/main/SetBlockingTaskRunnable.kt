/*
 * Updates the main activity's posting progress UI for one blocking-task stage: the progress bar
 * advances by stage and the preview image is loaded or cleared. A null task dismisses the preview
 * by clearing the image. In every case postBarUi is then queued on the progress bar to run
 * afterwards.
 */
package ui.main

import android.view.View
import api.Glide.GlideApp
import com.bumptech.glide.load.engine.DiskCacheStrategy

class SetBlockingTaskRunnable(val activity: MainActivity, private val blockingTask: CapshotPostBlockingTask?, val imageSrc: String?, val postBarUi: (() -> Unit)?): Runnable {

    override fun run() {
        if (blockingTask != null) {
            when (blockingTask) {
                // Preparing resets the bar and starts it at 25%, while Uploading and Posting move
                // it to 50% and 75%.
                CapshotPostBlockingTask.Preparing -> {
                    activity.binding.progressLineBar.init()
                    activity.binding.progressLineBar.setProgress(0.25f)
                }
                CapshotPostBlockingTask.Uploading -> activity.binding.progressLineBar.setProgress(0.5f)
                CapshotPostBlockingTask.Posting -> activity.binding.progressLineBar.setProgress(0.75f)
                else -> {}
            }
            if (imageSrc == null) {
                GlideApp.with(activity).clear(activity.binding.progressImage)
                activity.binding.progressImage.visibility = View.GONE
            } else {
                GlideApp.with(activity).clear(activity.binding.progressImage)
                activity.binding.progressImage.visibility = View.VISIBLE
                // The preview skips both disk and memory caching, so the same source string is
                // fetched fresh each time.
                GlideApp.with(activity)
                        .load(imageSrc)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(activity.binding.progressImage)
            }
        } else { // Dismiss blocking task
            GlideApp.with(activity).clear(activity.binding.progressImage)
        }
        activity.binding.progressLineBar.post(SetBlockingTaskPostRunnable(this))
    }
}
