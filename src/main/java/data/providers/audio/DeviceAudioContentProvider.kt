/*
 * Gathers audio file paths from the device once read-storage permission passes the activity's
 * gate, wraps each as an Image and publishes them through the inherited session cache.
 */
package data.providers.audio

import android.Manifest
import base.CoreActivity
import data.model.content.Image
import data.providers.image.DeviceContentProvider
import data.source.ImageDataSourceType
import data.util.ContentType
import java.io.File
import util.AppServiceUtils

object DeviceAudioContentProvider : DeviceContentProvider() {
    override val type: ImageDataSourceType
        get() = ImageDataSourceType.DeviceAudio

    override fun init(activity: CoreActivity) {
        activity.permissionGate(Manifest.permission.READ_EXTERNAL_STORAGE, {
            val audios = AppServiceUtils.getDeviceContent(activity, ContentType.Audio)
            val imageList = ArrayList<Image>()
            // Each found path becomes an Image url tagged with the DeviceAudio source value.
            audios.forEach {
                val image = Image().apply {
                    url = it
                    // The title is the path's last segment, so "/music/a.mp3" gives "a.mp3", and
                    // query searches this title.
                    this.title = File(it).name
                    this.sourceType = ImageDataSourceType.DeviceAudio.value
                }
                imageList.add(image)
            }
            // Replaces the cached list and shows it unfiltered, even if a search phrase was
            // active.
            contentLoaded(imageList)
        })
    }

}
