/*
 * Data-binding adapters that observe Boolean LiveData and swap a view's background or an
 * ImageView's drawable when the value changes. Each adapter finds the lifecycle owner from the
 * view's binding and its host activity, then registers an observer tied to that owner, so updates
 * stop once the owner is destroyed. Null emitted values are ignored and leave the view unchanged.
 */
package ui.editing.tools.voice

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import belvalia.capshot.R
import util.exts.findLifecycleFromBinding
import util.exts.getActivity

@BindingAdapter("toggleRecordAddDeleteBg")
fun toggleRecordAddDeleteBg(view: View, isRecording: MutableLiveData<Boolean>?) {
    // The !! throws if no lifecycle owner is found, while a missing activity just skips observing.
    val lifecycleOwner = view.findLifecycleFromBinding()!!
    val parentActivity = view.getActivity()
    parentActivity?.let { parent ->
        isRecording?.observe(lifecycleOwner, {
            if (it != null) {
                if (it) {
                    // True takes the background from a color resource, and false clears the
                    // background entirely.
                    view.background = parent.getDrawable(R.color.record_bg)
                } else {
                    view.background = null
                }
            }
        })
    }
}

@BindingAdapter("isPLaying", "isProcessing")
fun isPLaying(imageView: ImageView, data: MutableLiveData<Boolean>?, isProcessing: MutableLiveData<Boolean>?) {
    val parentActivity = imageView.getActivity()!!
    val lifecycleOwner = imageView.findLifecycleFromBinding()

    lifecycleOwner?.let {
        if (isProcessing != null) {
            data?.observe(lifecycleOwner, {
                if (it != null) {
                    // The play icon appears only when data is true and isProcessing's current
                    // value is false; for example, true with processing true shows the snail.
                    // isProcessing is read rather than observed, so it must be non-null whenever
                    // data emits, since !! throws on null.
                    if (it && !(isProcessing.value!!)) {

                        imageView.setImageDrawable(parentActivity.getDrawable(R.drawable.white_24_play))

                    } else {

                        imageView.setImageDrawable(parentActivity.getDrawable(R.drawable.white_24_snail))

                    }
                }
            })
        }
    }
}


@BindingAdapter("onOffBg", "onOffBgOff", "onOffBgOn")
fun onOffBg(view: View, isShowing: MutableLiveData<Boolean>?, onOffBgOff: Int, onOffBgOn: Int) {
    val parentActivity = view.getActivity()!!
    val lifecycleOwner = view.findLifecycleFromBinding()

    lifecycleOwner?.let {
        isShowing?.observe(lifecycleOwner, {
            if (it != null) {
                if (it) {
                    view.background = parentActivity.getDrawable(onOffBgOn)

                } else {
                    view.background = parentActivity.getDrawable(onOffBgOff)
                }
            }
        })
    }
}


@BindingAdapter("isLoadedImageBack")
fun isLoadedImageBack(imageView: ImageView, isLoaded: MutableLiveData<Boolean>?) {
    val parentActivity = imageView.getActivity()!!
    val lifecycleOwner = imageView.findLifecycleFromBinding()

    lifecycleOwner?.let {
        isLoaded?.observe(lifecycleOwner, {
            if (it != null) {
                if (it) {
                    imageView.setImageDrawable(parentActivity.getDrawable(R.drawable.ic_check_large_inactive))
                } else {
                    imageView.setImageDrawable(parentActivity.getDrawable(R.drawable.back_arrow_button))
                }
            }
        })
    }

}

@BindingAdapter("playPauseImage")
fun playPauseImage(imgView: ImageView, isPlayingMutable: MutableLiveData<Boolean>?) {
    val lifecycleOwner = imgView.findLifecycleFromBinding()
    val parentActivity = imgView.getActivity()!!

    lifecycleOwner?.let {
        isPlayingMutable?.observe(lifecycleOwner, {
            if (it != null) {
                if (it) {
                    // Playing shows the pause icon, and not playing shows the play icon.
                    imgView.setImageDrawable(parentActivity.getDrawable(R.drawable.pause_button))
                } else {
                    imgView.setImageDrawable(parentActivity.getDrawable(R.drawable.play_button))
                }
            }
        })
    }
}
