/*
 * Fills the list with the device's image files once the storage-read permission gate passes,
 * wrapping each returned file path in an Image tagged DeviceImages.
 */
package data.providers.image

import android.Manifest
import base.CoreActivity
import data.model.content.Image
import data.source.ImageDataSourceType
import data.util.ContentType
import util.AppServiceUtils

object DeviceImagesCapshotContentProvider : DeviceContentProvider() {
    override val type = ImageDataSourceType.DeviceImages

    override fun init(activity: CoreActivity) {
        val models = mutableListOf<Image>()
        // The list is published only inside the gate's callback, so an empty scan still publishes
        // an empty list, while a callback that never runs publishes nothing.
        activity.permissionGate(Manifest.permission.READ_EXTERNAL_STORAGE, {
            AppServiceUtils.getDeviceContent(activity, ContentType.Image).forEach { filePath ->
                val model = Image().apply {
                    url = filePath
                    sourceType = ImageDataSourceType.DeviceImages.value
                }
                models += model
            }
            contentList.value = models
        })
    }
}
