/*
 * Fetches sound bytes from the content service without choosing between anonymous and
 * authenticated access, and hands the parsed images to the given SessionCachedContentProvider. The
 * single subscription lives in a shared field that cancelNetworkCalls disposes.
 */
package network.content

import data.model.content.Image
import data.model.network.content.SoundBytesResponse
import data.providers.audio.SessionCachedContentProvider
import io.reactivex.disposables.Disposable
import network.utils.NetworkService
import util.exts.subscribeNetworkCall

object SoundbytesService : NetworkService{
    var getSoundbytesNetworkCall: Disposable? = null

    fun getSoundBytes(contentProvider: SessionCachedContentProvider){
        getSoundbytesNetworkCall = CapshotContentService.service.getSoundBytes().subscribeNetworkCall(
            {soundBytesResponse: SoundBytesResponse ->
                contentProvider.contentLoaded(Image.parseSoundBytesResponse(soundBytesResponse))
            },
            {
                // Errors are not passed on to the provider. Disposal reads the field, so it
                // releases whichever call was stored last.
                getSoundbytesNetworkCall?.dispose()
            },
            {
                getSoundbytesNetworkCall?.dispose()
            }
        )
    }

    override fun cancelNetworkCalls(){
        getSoundbytesNetworkCall?.dispose()
    }
}
