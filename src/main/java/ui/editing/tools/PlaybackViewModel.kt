/*
 * Drives synchronized playback of a main video or main audio track plus timed secondary audio
 * clips from one 0-to-1 ValueAnimator. The init block observes playbackState forever, and the
 * observer pauses, seeks or resets the animator and every audio player for each state. The
 * animator's update listener starts each audio bit once the animated fraction reaches that bit's
 * normalizedPlayAt. Public controls set playbackState and then publish a fresh PlaybackConfig
 * through updateUi. onDestroy releases the players and surface and detaches the observer and
 * animator listeners.
 */
package ui.editing.tools

import android.animation.ValueAnimator
import android.view.Surface
import android.view.TextureView
import android.view.animation.LinearInterpolator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import base.BaseViewModel

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlin.math.max

import ui.editing.tools.text.model.AudioBitConfig
import ui.editing.tools.voice.AudioBit
import ui.editing.tools.voice.PlaybackConfig
import ui.state.MediaPlayback
import ui.state.PlaybackState

import util.CapshotMediaPlayer
import util.ErrorLog

open class PlaybackViewModel : BaseViewModel(), MediaPlayback {

  override val playbackState: MutableLiveData<PlaybackState> = MutableLiveData()
  /**
   * Normalized timeline progress; its duration in ms is set from playBackTime on each Restart.
   */
  override val playbackValueAnimation: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

  override val playbackAnimationValue: MutableLiveData<Float> = MutableLiveData()

  /**
   * Keyed by config id; the MAIN_PLAYER_ID entry is the main audio track.
   */
  val audioBits = HashMap<String, AudioBit>()
  val playbackConfig = MutableLiveData<PlaybackConfig>()

  var mainVideoPlayer: CapshotMediaPlayer? = null

  private var videoSurface: Surface? = null

  private val playbackStateObserver = Observer<PlaybackState> {
    when (it) {
      // Restart pauses the animator, rewinds the bits and recomputes the duration so a new video
      // or audio length applies; restart() then moves straight to Started.
      PlaybackState.Restart -> {
        playbackValueAnimation.pause()
        resetAudioBits()
        playbackValueAnimation.duration = playBackTime.toLong()
      }
      PlaybackState.Started -> {
        playbackValueAnimation.start()
        // This is set after start() so progress lines up with real media time, e.g. a video at
        // 3000 ms of 10000 ms resumes the animator at 0.3.
        playbackValueAnimation.currentPlayTime = currentPlaybackPosition
        resetAudioBitsPausedAt()
      }
      PlaybackState.Paused -> {
        playbackValueAnimation.pause()
        pauseAudioBits()
      }
      // Stoped rewinds the animator to 0 as well as every bit.
      PlaybackState.Stoped -> {
        playbackValueAnimation.pause()
        playbackValueAnimation.currentPlayTime = 0L
        resetAudioBits()
      }
      else -> {}
    }
  }

  init {
    playbackValueAnimation.interpolator = LinearInterpolator()
    playbackValueAnimation.addUpdateListener {
      val animVal = it.animatedValue as Float
      playbackAnimationValue.value = animVal
      // hasPlayed makes each bit start at most once per pass. For example, normalizedPlayAt 0.25
      // on an 8000 ms timeline fires at about 2000 ms, and the main bit (play-at 0f) fires on the
      // first frame.
      audioBits.values.forEach {
        if (it.config.normalizedPlayAt <= animVal) {
          // animation played for enough time to play the bit
          val player = it.player!!
          if (!player.isPlaying && !it.hasPlayed) {
            player.start()
            it.hasPlayed = true
          }
        }
      }
    }
    playbackState.observeForever(playbackStateObserver)
  }

  /**
   * Only the main bit is paused and rewound here; the secondary pass skips pause and seek for it
   * but still clears hasPlayed and pausedAt on all bits.
   */
  private fun resetAudioBits() {
    val mainAudioBit = audioBits[MAIN_PLAYER_ID]
    if (mainAudioBit != null) {
      mainAudioBit.player!!.pause()
      mainAudioBit.player!!.seekTo(0)
      mainAudioBit.hasPlayed = false
      mainAudioBit.pausedAt = 0
    }
    resetSecondaryAudioBits()
  }

  private fun resetSecondaryAudioBits() {
    audioBits.values.forEach {
      if (it.config.id != MAIN_PLAYER_ID) {
        it.player!!.pause()
        it.player!!.seekTo(0)
      }
      it.hasPlayed = false
      it.pausedAt = 0
    }
  }

  private fun resetAudioBitsPausedAt() {
    audioBits.values.forEach {
      it.pausedAt = 0
    }
  }

  /**
   * Falls back from the video position to the main audio's pausedAt, then to 0, so audio-only
   * playback paused at 4200 ms resumes the animator at 4200.
   */
  private val currentPlaybackPosition: Long
    get() {
      return mainVideoPlayer?.currentPosition?.toLong()
          ?: mainAudioBit?.pausedAt?.toLong()
          ?: 0L
    }

  /**
   * A bit still playing gets hasPlayed cleared, so the update listener calls start() on it again
   * after resume; bits that already ended stay played.
   */
  private fun pauseAudioBits() {
    audioBits.values.forEach {
      val player = it.player!!
      it.pausedAt = player.currentPosition
      if (player.isPlaying) {
        it.hasPlayed = false
      }
      it.player!!.pause()
    }
  }

  /**
   * Prefers the video's duration over the main audio's, and clamps negative durations to 0.
   */
  override val playBackTime: Int get() {
    val playerToUse: CapshotMediaPlayer? = mainVideoPlayer ?: mainAudioPlayer
    return max(playerToUse?.duration ?: 0, 0)
  }

  fun playPauseClicked() {
    // Restart or an unset state is not toggled and is only logged.
    when (playbackState.value) {
      PlaybackState.Started -> pause()
      PlaybackState.Stoped, PlaybackState.Paused -> start()
      else -> {
        ErrorLog.e("\ud83d\udd35", "cannot playPauseClicked, invalid state")
      }
    }
  }

  fun pause() {
    mainVideoPlayer?.pause()
    playbackState.value = PlaybackState.Paused
    updateUi()
  }

  fun start() {
    mainVideoPlayer?.start()
    playbackState.value = PlaybackState.Started
    updateUi()
  }

  fun stop() {
    mainVideoPlayer?.stop()
    playbackState.value = PlaybackState.Stoped
    updateUi()
  }

  fun isVideoMuted(): Boolean? {
    return mainVideoPlayer?.isMuted
  }

  /**
   * Both the animator and the player take milliseconds, so one value keeps them aligned.
   */
  fun seekVideoTo(seek: Int) {
    playbackValueAnimation.currentPlayTime = seek.toLong()
    mainVideoPlayer?.seekTo(seek)
  }

  private fun updateUi() {
    playbackConfig.value = PlaybackConfig(this)
  }

  fun playVideo(videoUri: String, textureView: TextureView) {
    // The previous player and surface are released before being replaced.
    mainVideoPlayer?.release()
    videoSurface?.release()
    val newPlayer = CapshotMediaPlayer(videoUri)
    val surface = Surface(textureView.surfaceTexture)
    videoSurface = surface
    newPlayer.setSurface(surface)
    try {
      newPlayer.prepare()
      newPlayer.setOnCompletionListener {
        // if the main video completes, restart the playback experience
        restart()
      }
    } catch (ex: Exception) {
      FirebaseCrashlytics.getInstance().recordException(ex)
      ErrorLog.e("\ud83d\udd35", ex)
      showErrorNotif("Could not play video")
    }
    // The new player is installed and restart() runs whether or not prepare succeeded.
    mainVideoPlayer = newPlayer
    restart()
  }

  /**
   * The first call creates the main bit at play-at 0; later calls keep its config and swap the
   * clip and player.
   */
  open fun setMainAudio(audioUri: String) {
    if (audioBits[MAIN_PLAYER_ID] == null) {
      val audioBitConfig = AudioBitConfig(MAIN_PLAYER_ID, audioUri, 0f)
      val audioPlayer = CapshotMediaPlayer(audioUri)
      audioPlayer.prepare()
      audioPlayer.setOnCompletionListener {
        // Audio loops itself only without a video; otherwise the video's completion listener
        // restarts playback.
        if (mainVideoPlayer == null) {
          restart()
        }
      }
      val bit = AudioBit(audioBitConfig, audioPlayer)
      audioBits[MAIN_PLAYER_ID] = bit
    } else {
      audioBits[MAIN_PLAYER_ID]!!.apply {
        config.audioClip = audioUri
        player!!.release()
        val audioPlayer = CapshotMediaPlayer(audioUri)
        audioPlayer.prepare()
        audioPlayer.setOnCompletionListener {
          if (mainVideoPlayer == null) {
            restart()
          }
        }
        player = audioPlayer
      }
    }
    hardRestart()
  }

  private fun restart() {
    // Restart must be set before start() so the observer recomputes the duration and rewinds the
    // bits before Started runs the animator.
    playbackState.value = PlaybackState.Restart
    start()
  }

  fun releaseAudios() {
    audioBits.values.forEach {
      it.player?.release()
      it.player = null
    }
    // With the map empty, playBackTime depends only on the video.
    audioBits.clear()
    updateUi()
  }

  fun toggleVideoMute() {
    // With no video, isMuted is null, so the else branch runs and its safe call does nothing.
    if (mainVideoPlayer?.isMuted == true) {
      mainVideoPlayer?.setVolume(1f)
    } else {
      mainVideoPlayer?.setVolume(0f)
    }
    updateUi()
  }

  fun releaseVideo() {
    mainVideoPlayer?.release()
    mainVideoPlayer = null
    videoSurface?.release()
    videoSurface = null
    updateUi()
  }

  open fun setAudioBit(audioBitConfig: AudioBitConfig) {
    val id = audioBitConfig.id
    val audioPlayer = CapshotMediaPlayer(audioBitConfig.audioClip)
    audioPlayer.prepare()
    val hasPlayed = audioBitConfig.normalizedPlayAt < (playbackAnimationValue.value ?: 0f)
    audioBits[id] = AudioBit(audioBitConfig, audioPlayer, hasPlayed = hasPlayed)
    // stop then restart, so the added clip is timed from the start of a fresh pass.
    hardRestart()
  }

  private fun hardRestart() {
    stop()
    restart()
  }

  /**
   * Does not restart. A clip moved behind the playhead stays played until the next pass, and one
   * moved ahead fires when reached, from its beginning. Requires the id to exist and
   * playbackAnimationValue to be set.
   */
  fun modifyAudioBit(id: String, normalizedPlayAt: Float) {
    audioBits[id]!!.apply {
      config.normalizedPlayAt = normalizedPlayAt
      hasPlayed =
          normalizedPlayAt < playbackAnimationValue.value!!
      player!!.pause()
      player!!.seekTo(0)
    }
  }

  val mainAudioPlayer: CapshotMediaPlayer?
    get() = mainAudioBit?.player

  open fun onDestroy() {
    // Bits are cleared before end(), which jumps the animator to its final value while listeners
    // are still attached, so no clip starts.
    releaseAudios()
    releaseVideo()
    playbackState.removeObserver(playbackStateObserver)
    playbackValueAnimation.end()
    playbackValueAnimation.removeAllUpdateListeners()
  }

  fun onResume() {
    updateUi()
  }

  fun onPause() {
    pause()
  }

  private val mainAudioBit: AudioBit?
    get() = audioBits[MAIN_PLAYER_ID]

  fun removeAudioBit(id: String) {
    // Throws if the id is absent.
    val audioBit = audioBits[id]!!

    audioBit.player!!.release()
    audioBits.remove(id)
  }

  companion object {
    const val MAIN_PLAYER_ID = "MAIN_PLAYER"
  }
}
