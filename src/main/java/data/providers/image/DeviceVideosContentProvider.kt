/*
 * Fills the list with the device's video files after the storage-read permission gate, turning
 * each returned file path into an Image tagged DeviceVideos.
 */
package data.providers.image

import android.Manifest
import base.CoreActivity
import data.model.content.Image
import data.source.ImageDataSourceType
import data.util.ContentType
import util.AppServiceUtils

object DeviceVideosContentProvider : DeviceContentProvider() {
    override val type = ImageDataSourceType.DeviceVideos

    override fun init(activity: CoreActivity) {
        val models = mutableListOf<Image>()
        // Publishing happens inside the callback, so the list changes only when the gate runs it;
        // no videos found yields an empty list.
        activity.permissionGate(Manifest.permission.READ_EXTERNAL_STORAGE, {
            AppServiceUtils.getDeviceContent(activity, ContentType.Video).forEach { filePath ->
                val model = Image().apply {
                    url = filePath
                    sourceType = ImageDataSourceType.DeviceVideos.value
                }
                models += model
            }
            contentList.value = models
        })
    }
}
