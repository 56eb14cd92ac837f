/*
 * Exercises the editor's tools on one picture opened in setUp: text and quotes, drawing and
 * erasing, a meme template and split layouts. Gestures are built as raw MotionEvents and sent to
 * the editing view through touch(), so they take the same dispatch path as a finger. drag() and
 * the drawing strokes sleep after the press, so the press counts as a hold rather than a tap.
 * Native graphics mode lets snapshot() draw real pixels, which the drawing test counts to measure
 * stroke thickness. setUp waits for the free transform tool, because the text tests reach it
 * through the binding with !!.
 */
package ui.editing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent.*
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import belvalia.capshot.R
import belvalia.capshot.databinding.TopBottomTemplateBinding
import data.dao.ContentDao
import data.util.ContentType
import data.util.RenderParams
import java.io.File
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import support.*
import ui.editing.model.ContentIntent
import ui.editing.tools.layout.LayoutTemplateFragment
import ui.editing.tools.layout.templates.HorizontalLayoutTemplateConfig
import ui.editing.tools.layout.templates.VerticalLayoutTemplateConfig
import ui.editing.tools.meme.MemeTemplateSelectionFragment
import ui.editing.tools.meme.templates.topbottom.TopBottomTemplateConfig
import ui.editing.tools.text.TextEditFragment
import ui.main.MainActivity
import ui.widgets.fragment.QuotePickerFragment
import util.exts.showContentEditing

@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditingToolsTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var main: MainActivity
    private lateinit var editor: ContentEditingFragment

    @Before
    fun setUp() {
        main = launch(MainActivity::class.java)
        val image = makeImage(File(app.filesDir, "edit_base.png"))
        main.showContentEditing(ContentDao.create(image.path, ContentType.Image, RenderParams.Normal, null)!!, ContentIntent.PostCreateContent)
        editor = main.fragment()
        // Text items are added to this tool, and reading it before it exists would fail the later
        // !!.
        waitFor { editor.binding.freeTransformViewView.freeTransformTool != null }
    }

    /** A touch on the editing area, one point per finger; [index] is the finger going down or up. */
    private fun touch(action: Int, vararg at: Pair<Float, Float>, index: Int = 0) {
        // Pointer ids follow list order, so the second finger keeps id 1 from its down, through
        // the moves, to its up.
        val props = Array(at.size) { i -> PointerProperties().apply { id = i; toolType = TOOL_TYPE_FINGER } }
        val coords = Array(at.size) { i -> PointerCoords().apply { x = at[i].first; y = at[i].second; pressure = 1f; size = 1f } }
        val t = SystemClock.uptimeMillis()
        // The finger index is shifted into the action bits, which is how ACTION_POINTER_DOWN and
        // ACTION_POINTER_UP name the finger that changed. For plain DOWN, MOVE and UP the default
        // index 0 leaves the action unchanged.
        val e = obtain(t, t, action or (index shl ACTION_POINTER_INDEX_SHIFT), at.size, props, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0)
        editor.binding.editingView.dispatchTouchEvent(e)
        // MotionEvent.obtain hands out pooled events, so each one is recycled once it has been
        // dispatched.
        e.recycle()
    }

    /**
     * The view is drawn into an offscreen ARGB bitmap of its own size, so single pixels can be
     * read back.
     */
    private fun View.snapshot(): Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

    @Test
    fun quoteTextIsAddedMovedScaledRotatedAndDeleted() {
        editor.binding.textEditBtn.performClick()
        main.fragment<TextEditFragment>().view!!.findViewById<View>(R.id.quotesBtn).performClick()
        val picker = main.fragment<QuotePickerFragment>().view!!.findViewById<android.view.ViewGroup>(R.id.container)
        // Quotes load after the picker opens; the first one showing non-blank text is kept to
        // compare with the added item.
        waitFor { picker.childCount > 0 && picker.getChildAt(0).texts().any { it.isNotBlank() } }
        val quote = picker.getChildAt(0).texts().first { it.isNotBlank() }
        picker.getChildAt(0).performClick()
        main.fragment<TextEditFragment>().view!!.findViewById<View>(R.id.backOrTickBtn).performClick()

        val tool = editor.binding.freeTransformViewView.freeTransformTool!!
        // A width above zero means the item has been laid out, so the centre computed below is
        // meaningful.
        waitFor { tool.getAllViews().size == 1 && tool.getAllViews()[0].width > 0 }
        val item = tool.getAllViews()[0]
        assertEquals(quote, item.findViewById<TextView>(R.id.textView).text.toString())

        // Drag it up and to the right, held past a tap.
        val x = item.x + item.width / 2f
        val y = item.y + item.height / 2f
        drag(x to y, x + 40 to y - 60)
        // The centre must land within 1 px of the target, e.g. x + 40.
        assertEquals(x + 40, item.x + item.width / 2f, 1f)
        assertEquals(y - 60, item.y + item.height / 2f, 1f)

        // Two fingers turn from across to upright and spread from 180 px to 360 px apart: a quarter turn, twice the size.
        val (cx, cy) = x + 40 to y - 60
        touch(ACTION_DOWN, cx to cy)
        touch(ACTION_POINTER_DOWN, cx to cy, cx + 20 to cy, index = 1)
        touch(ACTION_MOVE, cx to cy - 90, cx to cy + 90)
        touch(ACTION_MOVE, cx to cy - 180, cx to cy + 180); Thread.sleep(200)
        touch(ACTION_POINTER_UP, cx to cy - 180, cx to cy + 180, index = 1)
        touch(ACTION_UP, cx to cy - 180)
        assertEquals(2f, item.scaleX, 0.05f)
        // Adding 360 and taking the remainder folds -270 and 90 to the same 90, so either sign of
        // the same quarter turn passes.
        assertEquals(90f, (item.rotation + 360) % 360, 0.5f)

        // Drop it on the delete target.
        val bin = editor.binding.deleteBtn
        // The drop point is the horizontal centre of the screen at the bin's vertical centre; the
        // item must leave both the tool and its parent.
        drag(cx to cy, app.resources.displayMetrics.widthPixels / 2f to bin.top + bin.height / 2f)
        assertTrue(tool.getAllViews().isEmpty())
        assertNull(item.parent)
    }

    @Test
    fun textEmptiedOnReeditIsRemoved() {
        // Sets the text in the text sheet and ticks it, which adds a new item or updates the one
        // being edited.
        fun typeAndTick(text: String) = main.fragment<TextEditFragment>().view!!.run {
            findViewById<EditText>(R.id.editTextView).setText(text)
            findViewById<View>(R.id.backOrTickBtn).performClick()
        }
        editor.binding.textEditBtn.performClick()
        typeAndTick("hello")
        val tool = editor.binding.freeTransformViewView.freeTransformTool!!
        // The condition reads as (width or 0) > 0, so it holds only when there is exactly one item
        // and it has been laid out.
        waitFor { tool.getAllViews().singleOrNull()?.width ?: 0 > 0 }
        val item = tool.getAllViews()[0]

        // A quick tap reopens it for editing; ticking it empty deletes it.
        touch(ACTION_DOWN, item.x + item.width / 2f to item.y + item.height / 2f)
        // Up follows down with no pause, which keeps this a tap rather than the hold that drag()
        // makes.
        touch(ACTION_UP, item.x + item.width / 2f to item.y + item.height / 2f)
        assertEquals("hello", main.fragment<TextEditFragment>().view!!.findViewById<EditText>(R.id.editTextView).text.toString())
        typeAndTick("")
        assertTrue(tool.getAllViews().isEmpty())
        // The item must be removed, and the tool must also leave its editing state.
        assertFalse(tool.isEditing)
    }

    /** One finger held past a tap, then moved (the first move only anchors the grip). */
    private fun drag(from: Pair<Float, Float>, to: Pair<Float, Float>) {
        // The sleep makes the press a hold. The first move, at the start point, sets the grip, so
        // the item's centre then follows the second move exactly.
        touch(ACTION_DOWN, from); Thread.sleep(200)
        touch(ACTION_MOVE, from)
        touch(ACTION_MOVE, to)
        touch(ACTION_UP, to)
    }

    @Test
    fun drawEraseUndoAndBrushWidth() {
        editor.binding.editingNeg10.performClick()
        waitFor { true }
        val canvas = editor.binding.drawingViewView
        // A single horizontal stroke at height y, from x 40 to 280 in 20 px steps, begun after a
        // hold.
        fun stroke(y: Float) {
            touch(ACTION_DOWN, 40f to y); Thread.sleep(150)
            for (x in 60..280 step 20) touch(ACTION_MOVE, x.toFloat() to y)
            touch(ACTION_UP, 280f to y)
        }
        fun thickness(y: Int) = canvas.snapshot().let { b -> (y - 40..y + 40).count { b.getPixel(160, it) ushr 24 != 0 } }

        stroke(100f)
        // 10..14 px is the width the first stroke is expected to have.
        assertTrue(thickness(100) in 10..14)

        // After editingNeg30, the same stroke over the line leaves column 160 fully clear.
        editor.binding.editingNeg30.performClick()
        waitFor { true }
        stroke(100f)
        assertEquals(0, thickness(100))

        // After editingNeg50, the line comes back at its first thickness, so the erase is reverted
        // without a new stroke.
        editor.binding.editingNeg50.performClick()
        waitFor { true }
        assertTrue(thickness(100) in 10..14)

        // Two fingers spread from 180 px to 360 px apart double the brush, then draw again.
        editor.binding.editingNeg10.performClick()
        waitFor { true }
        // The pinch is centred on y 300: the first move sets a 180 px spread (210 to 390), and the
        // second move widens it to 360 px (120 to 480).
        touch(ACTION_DOWN, 160f to 300f)
        touch(ACTION_POINTER_DOWN, 160f to 300f, 160f to 340f, index = 1)
        touch(ACTION_MOVE, 160f to 210f, 160f to 390f)
        touch(ACTION_MOVE, 160f to 120f, 160f to 480f)
        touch(ACTION_POINTER_UP, 160f to 120f, 160f to 480f, index = 1)
        touch(ACTION_UP, 160f to 120f)
        Thread.sleep(150)
        // The new stroke is at y 300, and its count band of 260..340 cannot reach the line at 100,
        // so only the new stroke is measured.
        stroke(300f)
        // 20..28 is double the first band, which matches the doubled brush.
        assertTrue(thickness(300) in 20..28)
    }

    @Test
    fun topBottomMemeTemplateCaptionsTheContent() {
        editor.binding.memeToolBtn.performClick()
        val sheet = main.fragment<MemeTemplateSelectionFragment>().view!!
        // Page 1 holds the top-bottom template, whose parent view exists only once the pager has
        // built that page.
        sheet.findViewById<ViewPager>(R.id.memeTemplatesViewPager).currentItem = 1
        waitFor { sheet.findViewById<View>(R.id.topBottomParentView) != null }
        // The page is a data-bound layout, so its binding is fetched from the root view to reach
        // both text fields.
        val page = DataBindingUtil.getBinding<TopBottomTemplateBinding>(sheet.findViewById(R.id.topBottomParentView))!!
        page.topText.setText("WHEN THE BUILD")
        page.bottomText.setText("FINALLY PASSES")
        sheet.findViewById<View>(R.id.backOrConfirmBtn).performClick()
        // Both captions must appear as text inside the content view.
        waitFor { editor.binding.contentViewView.texts().containsAll(listOf("WHEN THE BUILD", "FINALLY PASSES")) }
        assertTrue(editor.editingController!!.currentMemeTemplate.value is TopBottomTemplateConfig)
    }

    /** Opens the layout sheet, picks the split [layoutBtn], waits for its first cell to be selected with its picture, mirrors it and confirms. */
    private fun mirrorFirstSplitCell(layoutBtn: Int, cellParent: Int, cell: Int) {
        editor.binding.layoutBtn.performClick()
        val sheet = main.fragment<LayoutTemplateFragment>()
        // The split button is clicked only once it has a listener, because performClick without
        // one has no effect.
        waitFor { sheet.view!!.findViewById<View>(layoutBtn).hasOnClickListeners() }
        sheet.view!!.findViewById<View>(layoutBtn).performClick()
        // Mirror acts on the selected cell, and a non-null tag on the cell view is taken as a sign
        // that its picture is in place.
        waitFor { sheet.selectedParentView?.id == cellParent && sheet.selectedParentView!!.findViewById<View>(cell)?.tag != null }
        sheet.view!!.findViewById<View>(R.id.mirrorBtn).performClick()
        sheet.view!!.findViewById<View>(R.id.backOrConfirmBtn).performClick()
    }

    @Test
    fun splitLayoutWithMirroredCellApplies() {
        mirrorFirstSplitCell(R.id.horizontalSplitLayoutBtn, R.id.horSplit1Parent, R.id.horizontalSplit1)
        val layout = editor.editingController!!.currentLayoutSelected.value as HorizontalLayoutTemplateConfig
        // Only the mirrored top cell has a negative scaleX; the bottom one stays positive.
        assertTrue(layout.topContentTransform.scaleX < 0 && layout.bottomContentTransform.scaleX > 0)
        // The mirror must also show on the applied view in the content, not just in the saved
        // layout.
        waitFor { editor.binding.contentViewView.findViewById<View>(R.id.horizontalSplit1)?.scaleX?.let { it < 0 } == true }
        assertNotNull(editor.binding.contentViewView.findViewById<View>(R.id.horizontalSplit2))
    }

    /** The selected cell of a vertical split holds its picture, so mirror acts on it. */
    @Test
    fun verticalSplitCellIsMirrored() {
        mirrorFirstSplitCell(R.id.verticalSplitLayoutBtn, R.id.vertSplit1Parent, R.id.verticalSplit1)
        val layout = editor.editingController!!.currentLayoutSelected.value as VerticalLayoutTemplateConfig
        assertTrue(layout.leftTransform.scaleX < 0 && layout.rightTransform.scaleX > 0)
    }
}
