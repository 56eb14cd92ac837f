/*
 * Tests three ways a sticker reaches the content: picking one from each picker tab, colouring a
 * shape, and cutting a custom sticker from a gallery picture. editor() opens a fresh editor on a
 * generated picture, and stickers() opens the picker on a chosen tab and returns the pictures it
 * shows. items() lists the image children of the free transform view that have a drawable, and
 * that count is how each test knows a sticker landed. Native graphics mode lets shot() and
 * opaqueColours() read real pixels for the colour checks.
 */
package ui.editing.tools.sticker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import data.dao.ContentDao
import data.util.ContentType
import data.util.RenderParams
import java.io.File
import belvalia.capshot.R
import data.model.content.Image
import data.source.ImageDataSourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import support.*
import ui.editing.ContentEditingFragment
import ui.editing.model.ContentIntent
import ui.editing.model.ToolType
import ui.main.MainActivity
import ui.widgets.views.CutoutView
import util.exts.showContentEditing

@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerSelectionFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Children without a drawable are left out, so only stickers with a picture count.
     */
    private fun ContentEditingFragment.items() = binding.freeTransformViewView.let { v -> (0 until v.childCount).map { v.getChildAt(it) }.filter { (it as? ImageView)?.drawable != null } }

    /** Opens the sticker picker on the tab [tab] picks (none: the one it opens on) and answers the shown stickers. */
    private fun MainActivity.stickers(editor: ContentEditingFragment, tab: (StickerSelectionFragment) -> View?): List<ImageView> {
        editor.binding.stickersBtn.performClick()
        val picker = fragment<StickerSelectionFragment>()
        tab(picker)?.performClick()
        // The pictures currently shown in the pager are returned so the caller can click one.
        return picker.binding.stickersViewPager.shownPictures()
    }

    private fun MainActivity.editor(): ContentEditingFragment {
        showContentEditing(ContentDao.create(makeImage(File(app.filesDir, "pic.jpg")).path, ContentType.Image, RenderParams.Normal, null)!!, ContentIntent.PostCreateContent)
        return fragment()
    }

    /** Draws a view as the screen would show it. */
    private fun View.shot() = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

    /** The colours of a view's fully opaque pixels. */
    private fun View.opaqueColours() = shot().let { b -> (0 until b.width * b.height).map { b.getPixel(it % b.width, it / b.width) }.filter { Color.alpha(it) == 255 }.toSet() }

    /**
     * Events go straight to onTouchEvent with time 0, bypassing dispatch; taps and the colour
     * picker are the only gestures sent this way.
     */
    private fun ContentEditingFragment.touch(action: Int, x: Float, y: Float) = binding.editingView.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    @Test
    fun stickersFromEachTabLandOnTheContent() {
        val main = launch(MainActivity::class.java)
        val editor = main.editor()
        // The first entry clicks no tab, so the picker stays on the tab it opens on; the others
        // click recent, static and shapes in that order.
        val tabs = listOf<(StickerSelectionFragment) -> View?>({ null }, { it.binding.recentTab }, { it.binding.staticStickersTab }, { it.binding.shapesTab })
        val sources = tabs.mapIndexed { i, tab ->
            main.stickers(editor, tab).first().performClick()
            // Each pick adds one item, so after pick i there must be i + 1.
            waitFor { editor.items().size == i + 1 }
            // The source type of the most recently added image records which kind of sticker was
            // picked.
            ImageDataSourceType.fromInt(editor.editingController!!.onAddImage.value!!.sourceType)
        }
        // The opening tab and the recent tab both give TrendingStickerGifs, while the static and
        // shapes tabs give their own kinds.
        assertEquals(listOf(ImageDataSourceType.TrendingStickerGifs, ImageDataSourceType.TrendingStickerGifs, ImageDataSourceType.StaticStickers, ImageDataSourceType.Drawable), sources)
    }

    @Test
    fun shapeTakesPaletteColourThenPickedColour() {
        val main = launch(MainActivity::class.java)
        val editor = main.editor()
        main.stickers(editor) { it.binding.shapesTab }.first().performClick()
        waitFor { editor.items().size == 1 }
        val shape = editor.items().single()
        val controller = editor.editingController!!
        // A tap on the shape's centre must switch the tool to colour selection.
        editor.touch(MotionEvent.ACTION_DOWN, shape.x + shape.width / 2, shape.y + shape.height / 2)
        editor.touch(MotionEvent.ACTION_UP, shape.x + shape.width / 2, shape.y + shape.height / 2)
        assertEquals(ToolType.ColorSelection.value, controller.currentToolType.value)

        // The fourth swatch's tag holds its colour, and after the click every opaque pixel of the
        // shape must be that colour.
        val swatch = editor.binding.colorPallet.getChildAt(3)
        swatch.performClick()
        assertEquals(setOf(swatch.tag as Int), shape.opaqueColours())

        val shot = editor.binding.editingView.shot()
        // Every 97th pixel of the editing view is scanned for one that is opaque and differs from
        // the swatch colour, so the picked colour is sure to be new. For example, index 500 in a
        // shot 320 px wide gives x 180, y 1.
        val at = (0 until shot.width * shot.height step 97).first { shot.getPixel(it % shot.width, it / shot.width).let { c -> Color.alpha(c) == 255 && c != swatch.tag } }
        val (x, y) = (at % shot.width).toFloat() to (at / shot.width).toFloat()
        val picked = shot.getPixel(x.toInt(), y.toInt())
        // With the picker tool, a down, move and up at that point samples the colour; both the
        // controller and the shape must take it.
        controller.setCurrentTool(ToolType.ColorPicker)
        editor.touch(MotionEvent.ACTION_DOWN, x, y)
        editor.touch(MotionEvent.ACTION_MOVE, x, y)
        editor.touch(MotionEvent.ACTION_UP, x, y)
        assertEquals(picked, controller.colorMutable.value)
        assertEquals(setOf(picked), shape.opaqueColours())
    }

    @Test
    fun customCutoutOfAGalleryPictureLandsAsSticker() {
        val main = launch(MainActivity::class.java)
        val editor = main.editor()
        editor.binding.stickersBtn.performClick()
        val picker = main.fragment<StickerSelectionFragment>()
        // the device gallery sheet answers a picture
        picker.binding.imagePickerViewModel!!.onImagePickerDone.value = Image().apply { url = makeImage(File(app.filesDir, "gallery.jpg")).path }
        lateinit var cutout: CutoutView
        // The cutout view is captured once it holds the picture, since its size is needed for the
        // trace.
        waitFor { picker.view!!.findViewById<CutoutView>(R.id.cutoutView)?.also { cutout = it }?.drawable != null }
        val (w, h) = cutout.drawable.intrinsicWidth.toFloat() to cutout.drawable.intrinsicHeight.toFloat()
        // Traces a square through quarter and three-quarter width and height, measured in the
        // drawable's own size, ending back on the starting column.
        listOf(MotionEvent.ACTION_DOWN to (w / 4 to h / 4), MotionEvent.ACTION_MOVE to (3 * w / 4 to h / 4), MotionEvent.ACTION_MOVE to (3 * w / 4 to 3 * h / 4),
                MotionEvent.ACTION_MOVE to (w / 4 to 3 * h / 4), MotionEvent.ACTION_UP to (w / 4 to 3 * h / 4))
            .forEach { (action, at) ->
                Thread.sleep(150)  // a finger's pace: a stroke starts 100 ms after the touch
                cutout.onTouchEvent(MotionEvent.obtain(0, 0, action, at.first, at.second, 0))
            }
        waitFor { editor.items().size == 1 }
        val sticker = editor.editingController!!.onAddImage.value!!
        // The landed sticker must be a custom one, with its file present on disk.
        assertEquals(ImageDataSourceType.CustomStickers.value, sticker.sourceType)
        assertTrue(File(sticker.url).exists())
    }
}
