/*
 * Session-cached provider whose load ignores the search query and hands itself to
 * SoundbytesService to fetch sound bytes.
 */
package data.providers.audio

import data.source.ImageDataSourceType
import network.content.SoundbytesService

object SoundBytesProvider : SessionCachedContentProvider() {

    override fun load(searchQuery: String?) {
        SoundbytesService.getSoundBytes(this)
    }

    override val type: ImageDataSourceType
        get() = ImageDataSourceType.SoundBytes

    override fun cutNetworkCalls() {
        SoundbytesService.cancelNetworkCalls();
    }
}
