/*
 * Saves a downloaded video file through AVUtils.handleSave, using the runnable's muxing view, and
 * reports the result to the runnable's OnMediaSaved. MuxContentRunnable passes this observer to
 * S3Service.download, so onNext runs with the finished file. In each save outcome the activity's
 * blocking task is cleared before the runnable's callback is called.
 */
package ui.main

import android.view.View
import android.widget.ImageView

import data.util.ContentType
import data.util.RenderParams

import java.io.File

import network.utils.NetworkObserver

import ui.handlers.OnMediaSaved

import util.AVUtils

class MuxContentFileObserver(private val runnable: MuxContentRunnable) :
    NetworkObserver<File>() {

    override fun onNext(res: File) {
        AVUtils.handleSave(
            RenderParams.Normal,
            AVUtils.SaveIntent.OriginalContentType,
            runnable.muxingRoot,
            ImageView(runnable.activity),
            emptyList(),
            0,
            emptyList(),
            false,
            object : OnMediaSaved {
                override fun success(savedUri: String, contentType: ContentType) {
                    runnable.activity.setCurrentBlockingTask(null)
                    // The muxing view is hidden only after a successful save; after a failed save
                    // it keeps its current visibility.
                    runnable.muxingRoot.visibility = View.GONE
                    runnable.onMediaSaved.success(savedUri, contentType)
                }

                override fun failure() {
                    runnable.activity.setCurrentBlockingTask(null)
                    runnable.onMediaSaved.failure()
                }
            },
            null,
            null,
            res,
            null,
            null
        )
    }

    /**
     * A download error goes straight to failure() without clearing the activity's blocking task,
     * unlike the save-failure path above.
     */
    override fun onError(e: Throwable) {
        runnable.onMediaSaved.failure()
    }
}
