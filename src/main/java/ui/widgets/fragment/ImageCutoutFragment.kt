/*
 * Lets the user cut a shape out of an image and saves the result as a PNG. The image is loaded
 * with Glide from a file path in the fragment arguments into the CutoutView, fit-centred and with
 * rounded corners. The fragment serves as the binding's cutoutController, so a finished selection
 * Path is posted to onPathsComplete. The observer then crops the displayed bitmap to the path's
 * bounds and multiplies it by the CutoutView result to form a PNG in the app's files directory.
 * When the parent id is the sticker selection view, the PNG's path is handed to that view's model.
 */
package ui.widgets.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

import com.google.firebase.crashlytics.FirebaseCrashlytics

import belvalia.capshot.R
import belvalia.capshot.databinding.BitmapCutoutBinding
import belvalia.capshot.databinding.StickerSelectionBinding

import java.io.File

import ui.editing.tools.sticker.StickerSelectionViewModel
import ui.util.CapshotToast
import ui.widgets.controller.CutoutController
import ui.widgets.views.CutoutView

import util.ErrorLog
import util.FileManager
import util.Utils
import util.exts.getResourceIdFromBundle
import util.exts.getUriFromBundle

class ImageCutoutFragment : Fragment(), CutoutController {

    /**
     * Exposed through getOnPathsComplete; each posted Path triggers one crop-and-save pass in the
     * observer registered in onCreateView.
     */
    private val onPathsComplete = MutableLiveData<Path>()
    override fun getOnPathsComplete() = onPathsComplete
    /**
     * Reassigned from the CutoutView's current drawable on every path emission; stays null until
     * the first BitmapDrawable is seen.
     */
    var imageBitmap: Bitmap? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: BitmapCutoutBinding = DataBindingUtil.inflate(inflater, R.layout.bitmap_cutout, container, false)
        binding.lifecycleOwner = this

        // Loading is deferred with post inside load, so it runs after the root view has been laid
        // out.
        load(binding)

        binding.cutoutController = this

        onPathsComplete.observe(
            viewLifecycleOwner, Observer {
                val drawable = binding.cutoutView?.drawable?.current

                if (drawable is BitmapDrawable) {
                    imageBitmap = drawable.bitmap

                    // Create bitmap using intersect
                    it?.let { path ->
                        if (imageBitmap == null) return@Observer
                        val rect = RectF()
                        path.computeBounds(rect, false)

                        // The path's bounds are clamped to the bitmap size, e.g. bounds 1200 by
                        // 500 on a 1000 by 800 bitmap give a 1000 by 500 output.
                        val specificBitmapWidth: Int = (rect.width().toInt()).let {
                            if (it > imageBitmap!!.width)
                                imageBitmap!!.width
                            else it
                        }

                        val specificBitmapHeight: Int = (rect.height().toInt()).let {
                            if (it > imageBitmap!!.height)
                                imageBitmap!!.height
                            else it
                        }

                        when {
                            // Bitmap.createBitmap throws for a zero width or height, so an empty
                            // selection is only recorded, and nothing is saved.
                            specificBitmapWidth == 0 || specificBitmapHeight == 0 -> {
                                FirebaseCrashlytics.getInstance().recordException(Throwable("Trying to Create an invalid bitmap"))
                            }
                            else -> {
                                val blendedBitmap: Bitmap = Bitmap.createBitmap(
                                    specificBitmapWidth,
                                    specificBitmapHeight,
                                    Bitmap.Config.ARGB_8888
                                )
                                val canvas = Canvas(blendedBitmap)

                                val paint = Paint()
                                // With MULTIPLY the result alpha is source alpha times destination
                                // alpha, so image pixels survive only where the cutout result is
                                // opaque.
                                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)

                                // Both images are drawn shifted by the bounds' top-left corner so
                                // the crop starts there; a negative corner is treated as 0, e.g.
                                // left -12 draws at x 0 while left 40 draws at x -40.
                                val xOff = rect.left.let { value ->
                                    if (value < 0) 0f else value
                                }
                                val yOff = rect.top.let { value ->
                                    if (value < 0) 0f else value
                                }

                                // The mask bitmap is taken from the CutoutView in this fragment's
                                // own view.
                                val cutoutResult = view!!.findViewById<CutoutView>(R.id.cutoutView)!!.getResult()

                                canvas.drawBitmap(imageBitmap!!, -xOff, -yOff, null)
                                canvas.drawBitmap(cutoutResult!!, -xOff, -yOff, paint)

                                // The timestamp keeps names distinct, and any existing file with
                                // the same name is removed before writing.
                                val filename = "cutout${System.currentTimeMillis()}.png"
                                val file = File(context!!.filesDir, filename)
                                file.delete()
                                FileManager.saveBitmapToFile(file, blendedBitmap)

                                ErrorLog.e("Blended Bitmap:", "Width: ${blendedBitmap.width} Height: ${blendedBitmap.height}")

                                // Hands off the saved file only when the parent id is
                                // stickerSelectionBlurView; any other parent just leaves the file
                                // on disk.
                                getResourceIdFromBundle()?.also { parentId ->
                                    if (parentId == R.id.stickerSelectionBlurView) {
                                        val stickerSelectionBinding = DataBindingUtil.getBinding<StickerSelectionBinding>(
                                            activity!!.findViewById<View>(R.id.stickerSelectionBlurView)!!
                                        )
                                        val stickerSelectionViewModel: StickerSelectionViewModel = stickerSelectionBinding!!.viewModel!!
                                        stickerSelectionViewModel.onBitmapCutoutDone.value = file.absolutePath
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A drawable that is not a BitmapDrawable cannot be cropped, so the selection
                    // is cleared and the image is loaded again.
                    CapshotToast.show(context, "Please choose a valid image")
                    binding.cutoutView?.clear()
                    load(binding)
                }
            }
        )

        return binding.root
    }

    /**
     * Shows a toast and stops when getUriFromBundle returns null; otherwise the value is opened as
     * a File.
     */
    private fun load(binding: BitmapCutoutBinding) {
        binding.root.post {
            val uri: String? = getUriFromBundle()
            if (uri == null) {
                CapshotToast.show(context, "Image Uri not found")
                return@post
            }

            // Replaces the root's layout height with its measured pixel height, fixing the
            // container size before the cutout view is resized to the image.
            binding.root.layoutParams.height = binding.root.height

            // FitCenter runs before RoundedCorners, whose 16dp radius is converted to pixels for
            // the current display.
            Glide.with(this)
                .load(File(uri))
                .fitCenter()
                .apply(
                    RequestOptions().transform(
                        MultiTransformation(
                            FitCenter(),
                            RoundedCorners(
                                Utils.pxFromDp(
                                    context!!,
                                    16f
                                ).toInt()
                            )
                        )
                    )
                )
                .into(
                    object : CustomViewTarget<View, Drawable>(binding.cutoutView) {
                        // Load failures and cleared resources are ignored, leaving the CutoutView
                        // as it was.
                        override fun onLoadFailed(errorDrawable: Drawable?) {}

                        override fun onResourceCleared(placeholder: Drawable?) {}

                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            // The cutout view takes the drawable's intrinsic size before the
                            // drawable is handed over through setBitmap.
                            binding.cutoutView.layoutParams.width = resource.intrinsicWidth
                            binding.cutoutView.layoutParams.height = resource.intrinsicHeight
                            binding.cutoutView.setBitmap(resource)
                        }
                    }
                )
        }
    }
}
