/*
 * Declares what a playback holder exposes: observable state, a ValueAnimator, its animated float
 * value as LiveData, and a playback time.
 */
package ui.state

import android.animation.ValueAnimator

import androidx.lifecycle.MutableLiveData

interface MediaPlayback {

    val playbackState: MutableLiveData<PlaybackState>
    val playbackValueAnimation : ValueAnimator
    val playbackAnimationValue: MutableLiveData<Float>
    val playBackTime : Int


}
