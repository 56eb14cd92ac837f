/*
 * Contract that pairs an observable focus flag and an optional ExoPlayer with a way to toggle
 * focus.
 */
package ui.widgets.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.ExoPlayer

interface ContentViewingInterface {

    val isFocusingContent: MutableLiveData<Boolean>
    var videoPlayer: ExoPlayer?

    fun toggleContentFocus()

}
