/*
 * Data-binding adapters that restyle the capture screen's controls from LiveData. The
 * shutter-button adapter finds the child views inner, outer and main inside the bound view. It
 * observes two sources, the recording flag and the current capture mode, and compares the mode
 * against CaptureMode integer values. While recording it clears the rings and shows a red rounded
 * inner shape; otherwise, and on every mode change, it applies that mode's ring drawables. The
 * other adapters set grid image margins from a StyleDefs value and swap the flash icon from a
 * flash-mode LiveData, each observer tied to the lifecycle owner found from the binding.
 */
package ui.tabs.mediacapture.streams

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import belvalia.capshot.R

import ui.state.RecorderState
import ui.tabs.mediacapture.streams.camera.CameraController
import ui.tabs.mediacapture.streams.camera.model.CaptureMode
import ui.util.StyleDefs

import util.Utils
import util.exts.findLifecycleFromBinding
import util.exts.getActivity

/**
 * With two attribute names and the default requireAll, data binding calls this adapter only when a
 * layout sets both setCameraBtnBg and recorderState on the same view.
 */
@BindingAdapter(
    "setCameraBtnBg",
    "recorderState"
)
fun setCameraBtnBg(
    view: View,
    currentModeMutable: MutableLiveData<Int>,
    recorderState: RecorderState,
) {
    // Both lookups are force-unwrapped, so binding this to a view that yields no activity or no
    // lifecycle owner throws a NullPointerException at bind time.
    val parentActivity: AppCompatActivity = view.getActivity()!!
    val owner: LifecycleOwner = view.findLifecycleFromBinding()!!
    val context = parentActivity
    // The three drawables are loaded once per binding and shared by both observers below: gifIcon
    // is shown when idle in Gif mode and gifIconWhite while recording in Gif mode.
    val gifIcon = ContextCompat.getDrawable(context, R.drawable.infinite_loop_red)
    val gifIconWhite = ContextCompat.getDrawable(context, R.drawable.infinite_loop_white)
    val radialShadow = ContextCompat.getDrawable(context, R.drawable.radial_shadow)

    recorderState.isRecording.observe(
        owner,
        Observer { isRecording ->
            val paddingRecording = Utils.pxFromDp(parentActivity, 9f).toInt()
            val paddingStill = Utils.pxFromDp(parentActivity, 5f).toInt()

            // Comparing with true makes a null recording value take the idle branch, the same as
            // false.
            if (isRecording == true) {
                view.setBackground(null)

                val innerView = view.findViewById<ImageView>(R.id.inner)!!
                // While recording, every mode gets the same red rounded inner shape, and the view,
                // outer and main backgrounds are cleared so only that shape stays visible.
                innerView.setBackground(ContextCompat.getDrawable(parentActivity, R.drawable.rounded_soft_red))

                view.findViewById<RelativeLayout>(R.id.outer)!!.setBackground(null)
                view.findViewById<RelativeLayout>(R.id.main)!!.setBackground(null)

                // The mode is read once, at callback time, rather than observed here, so a mode
                // change during recording is handled by the second observer instead.
                when (currentModeMutable.value) {
                    CaptureMode.Gif.value -> {
                        // Only Gif mode keeps an icon while recording: the white loop with the
                        // larger padding, drawn over the red inner shape.
                        view.findViewById<ImageView>(R.id.inner)!!.setImageDrawable(gifIconWhite)
                        view.findViewById<ImageView>(R.id.inner)!!.setPadding(paddingRecording, paddingRecording, paddingRecording, paddingRecording)
                    }
                    else -> {
                        view.findViewById<ImageView>(R.id.inner)!!.setImageDrawable(null)
                    }
                }
            }
            else{
                // Resetting the inner padding to 5dp undoes the 9dp applied while recording in Gif
                // mode, so the idle icon returns to its normal size.
                view.findViewById<ImageView>(R.id.inner)!!.setPadding(paddingStill, paddingStill, paddingStill, paddingStill)
                when (currentModeMutable.value) {
                    // The idle branches repeat the styling of the mode observer below, so stopping
                    // a recording restores the same look that selecting the mode would.
                    CaptureMode.Picture.value -> {
                        view.setBackground(radialShadow)
                        view.findViewById<ImageView>(R.id.inner)!!.setImageDrawable(null)

                        view.findViewById<RelativeLayout>(R.id.outer)!!.setBackground(
                            ContextCompat.getDrawable(parentActivity, R.drawable.trans_white_circle)
                        )

                        view.findViewById<RelativeLayout>(R.id.main)!!.setBackground(ContextCompat.getDrawable(
                            parentActivity, R.drawable.white_circle))
                    }
                    CaptureMode.Video.value -> {
                        view.setBackground(radialShadow)
                        view.findViewById<ImageView>(R.id.inner)!!.setBackground(null)
                        view.findViewById<ImageView>(R.id.inner)!!.setImageDrawable(null)
                        view.findViewById<RelativeLayout>(R.id.outer)!!.setBackground(
                            ContextCompat.getDrawable(parentActivity, R.drawable.red_radial_gradient)
                        )

                        view.findViewById<RelativeLayout>(R.id.main)!!.setBackground(ContextCompat.getDrawable(
                            parentActivity, R.drawable.red_circle))
                    }

                    CaptureMode.Gif.value -> {
                        view.setBackground(radialShadow)
                        view.findViewById<ImageView>(R.id.inner)!!.setImageDrawable(gifIcon)
                        // Clearing the inner background here removes the red rounded shape that
                        // the recording branch set.
                        view.findViewById<ImageView>(R.id.inner)!!.setBackground(null)
                        view.findViewById<RelativeLayout>(R.id.outer)!!.setBackground(
                            ContextCompat.getDrawable(parentActivity, R.drawable.trans_white_circle)
                        )

                        view.findViewById<RelativeLayout>(R.id.main)!!.setBackground(ContextCompat.getDrawable(
                            parentActivity, R.drawable.white_circle))
                    }
                    // Memes clears only the inner background; the view background and both rings
                    // keep whatever they last held.
                    CaptureMode.Memes.value -> {
                        view.findViewById<ImageView>(R.id.inner)!!.setBackground(null)
                    }
                }
            }
        }
    )


    // LiveData delivers its latest value when the owner becomes active, so this observer also sets
    // the initial look. It restyles without checking the recording flag.
    currentModeMutable.observe(
        owner,
        Observer { mode ->
            when(mode){
                CaptureMode.Picture.value -> {
                    view.setBackground(radialShadow)
                    view.findViewById<ImageView>(R.id.inner)!!.setImageDrawable(null)

                    view.findViewById<RelativeLayout>(R.id.outer)!!.setBackground(
                        ContextCompat.getDrawable(parentActivity, R.drawable.trans_white_circle)
                    )

                    view.findViewById<RelativeLayout>(R.id.main)!!.setBackground(ContextCompat.getDrawable(
                    parentActivity, R.drawable.white_circle))
                }
                // Video gets red outer and main drawables where Picture and Gif use white ones;
                // its inner view keeps no background or image.
                CaptureMode.Video.value -> {
                    view.setBackground(radialShadow)
                    view.findViewById<ImageView>(R.id.inner)!!.setBackground(null)
                    view.findViewById<ImageView>(R.id.inner)!!.setImageDrawable(null)
                    view.findViewById<RelativeLayout>(R.id.outer)!!.setBackground(
                        ContextCompat.getDrawable(parentActivity, R.drawable.red_radial_gradient)
                    )

                    view.findViewById<RelativeLayout>(R.id.main)!!.setBackground(ContextCompat.getDrawable(
                        parentActivity, R.drawable.red_circle))
                }
                CaptureMode.Gif.value -> {
                    view.setBackground(radialShadow)
                    view.findViewById<ImageView>(R.id.inner)!!.setImageDrawable(gifIcon)
                    view.findViewById<RelativeLayout>(R.id.outer)!!.setBackground(
                        ContextCompat.getDrawable(parentActivity, R.drawable.trans_white_circle)
                    )

                    view.findViewById<RelativeLayout>(R.id.main)!!.setBackground(ContextCompat.getDrawable(
                        parentActivity, R.drawable.white_circle))
                }
                CaptureMode.Memes.value -> {
                    view.findViewById<ImageView>(R.id.inner)!!.setBackground(null)
                }
            }
        }
    )
}

@BindingAdapter(
        "setFromDeviceBg"
)
fun setFromDeviceBg(view: View, currentModeMutable: MutableLiveData<Int>) {
    val owner: LifecycleOwner = view.findLifecycleFromBinding()!!
    currentModeMutable.observe(
            owner,
            Observer { mode ->
                when (mode) {
                    CaptureMode.Picture.value -> {
                    }
                    CaptureMode.Video.value -> {
                    }
                    CaptureMode.Gif.value -> {
                    }
                    CaptureMode.Memes.value -> {
                    }
                }
            }
    )
}

/**
 * DenseGrid gets 2dp right and bottom margins and no background; any other value, null included,
 * gets 8dp margins and a rounded translucent background.
 */
@BindingAdapter("setImageGridStyle")
fun setImageGridStyle(imgView: ImageView, styleDefs: StyleDefs?) {
    val gutter = Utils.pxFromDp(imgView.context, 2f).toInt()
    val cardSpacing = Utils.pxFromDp(imgView.context, 8f).toInt()

    if(styleDefs == StyleDefs.DenseGrid){
        // The cast expects the image to sit in a FrameLayout; params from any other parent type
        // throw a ClassCastException.
        val params = imgView.layoutParams as FrameLayout.LayoutParams
        // Margins go only on the right and bottom, so each item is spaced from its neighbours to
        // the right and below.
        params.setMargins(0, 0, gutter, gutter)
        imgView.setBackground(null)
    }
    else{
        val params = imgView.layoutParams as FrameLayout.LayoutParams
        params.setMargins(0, 0, cardSpacing, cardSpacing)
        imgView.setBackground(ContextCompat.getDrawable(imgView.context, R.drawable.rounded_soft_trans_black_8))

    }
}


@BindingAdapter(
    "setFlashImageSrc"
)
/**
 * Each flash-mode value maps to its own icon, On, Off or Auto; any other value leaves the current
 * image in place.
 */
fun setFlashImageSrc(imgView: ImageView, flashModeMutable: MutableLiveData<Int>) {
    val parentActivity: AppCompatActivity = imgView.getActivity()!!
    val view: View = imgView
    val owner: LifecycleOwner = view.findLifecycleFromBinding()!!
    flashModeMutable.observe(
        owner,
        Observer { flashMode ->
            when (flashMode) {
                CameraController.FlashMode.On.value -> {
                    imgView.setImageDrawable(ContextCompat.getDrawable(parentActivity, R.drawable.flash_on))
                }
                CameraController.FlashMode.Off.value -> {
                    imgView.setImageDrawable(ContextCompat.getDrawable(parentActivity, R.drawable.flash_off))
                }
                CameraController.FlashMode.Auto.value -> {
                    imgView.setImageDrawable(ContextCompat.getDrawable(parentActivity, R.drawable.flash_auto))
                }
            }
        }
    )
}
