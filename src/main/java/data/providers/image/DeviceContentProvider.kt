/*
 * Base for device-media providers whose list is filled by init with an activity rather than by
 * load.
 */
package data.providers.image

import androidx.lifecycle.MutableLiveData
import base.CoreActivity
import data.model.content.Image
import data.providers.audio.SessionCachedContentProvider

abstract class DeviceContentProvider : SessionCachedContentProvider() {
    override var currentSearchQuery: String = ""
    override val contentList = MutableLiveData<List<Image>>()
    override fun load(searchQuery: String?) {
        // Reassigns the current value so active observers are notified again; the query is neither
        // applied nor stored, since super.load is not called.
        contentList.value = contentList.value
    }

    abstract fun init(activity: CoreActivity)
}
