/*
 * Wraps a RelativeLayout that holds a text view as a movable, scalable element on screen. The
 * config constructor copies text styling in through updateFromConfig. It can then center the box
 * on the config's horizontal midpoint and the middle of the screen. updateBounds waits for layout,
 * sizes boundingBox from the measured view, records the unscaled size, can clamp the box to the
 * screen, and then calls update(). scaleBy resizes while keeping that recorded aspect ratio,
 * within limits on the effective text size.
 */
package ui.editing.tools.utils

import android.graphics.Color
import android.widget.RelativeLayout
import android.widget.TextView
import belvalia.capshot.R
import belvalia.capshot.databinding.EditingTextViewBinding
import ui.editing.model.SpeechBubbleStyle
import ui.editing.tools.meme.model.EditsAlign
import ui.editing.tools.text.model.TextStyleConfig
import util.Utils
import util.exts.lazyBind
import util.exts.setTextColorNullSafe

class TextTransformable() : ViewTransformable() {

  enum class Type {
    SIMPLE, MEME
  }

  var type: Type = Type.SIMPLE
  var isAlwaysBlack = false
  var isUpperCased = false
  var shouldUpdateWithinBounds = false
  var styleType: Int? = null
  private var isEdited = false
  var textView: TextView? = null
    private set

  constructor(editTextComm: TextStyleConfig, txtView: RelativeLayout, adjustLayout: Boolean = true) : this() {
    this.styleType = editTextComm.editTextStyleType
    this.view = txtView
    this.textView = view?.findViewById(R.id.textView)
    updateFromConfig(editTextComm, adjustLayout = adjustLayout)
    if (adjustLayout) {
      // For example, left 100 and right 300 give centerX 200, using integer division before the
      // float conversion.
      boundingBox.setCenter(((editTextComm.left + editTextComm.right) / 2).toFloat(), Utils.getDeviceScreenHeight() / 2f)
      view?.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
      updateBounds()
    }
  }

  fun updateFromConfig(textStyleConfig: TextStyleConfig, shouldPreserveScale: Boolean = false, adjustLayout: Boolean = true) {
    this.styleType = textStyleConfig.editTextStyleType
    textView?.apply {
      // Uppercasing casts the config text to String.
      text = if (isUpperCased) (textStyleConfig.text as String).uppercase() else textStyleConfig.text
      if (isAlwaysBlack) setTextColorNullSafe(Color.BLACK) else setTextColorNullSafe(textStyleConfig.currentTextColor)
      typeface = textStyleConfig.typeface
      gravity = textStyleConfig.gravity
    }
    // Requires view to be set before this is called.
    view!!.lazyBind<EditingTextViewBinding>().isSpeechBubble = textStyleConfig.speechBubbleStyle != SpeechBubbleStyle.None
    isEdited = true
    if (adjustLayout) updateBounds(shouldPreserveScale = shouldPreserveScale)
  }

  private fun updateBounds(align: EditsAlign? = null, shouldPreserveScale: Boolean = false) {
    val targetView = rootLayout
    // Posting defers the measurement until the view has been laid out, so width and height reflect
    // the new text.
    targetView.post {
      val margin = Utils.pxFromDp(targetView.context, 10f)
      boundingBox.width = targetView.width + Utils.pxFromDp(targetView.context, 1f)
      boundingBox.height = targetView.height.toFloat()
      // Recorded before any scale is applied, so scaleBy keeps the unscaled aspect ratio.
      origWidth = boundingBox.width
      origHeight = boundingBox.height
      if (shouldPreserveScale) {
        boundingBox.width = boundingBox.width * targetView.scaleX
        boundingBox.height = boundingBox.height * targetView.scaleY
      }
      if (shouldUpdateWithinBounds) {
        // adjust for off-screen
        if (boundingBox.centerX - boundingBox.width / 2 < margin) boundingBox.setCenter(margin + boundingBox.width / 2, boundingBox.centerY)
        if (boundingBox.centerY - boundingBox.height / 2 < margin) boundingBox.setCenter(boundingBox.centerX, margin + boundingBox.height / 2)
        // The left and top checks keep at least margin px of clearance. Crossing the right or
        // bottom edge moves the box to end margin px inside that edge.
        if (boundingBox.centerX + boundingBox.width / 2 > Utils.getDeviceScreenWidth()) boundingBox.setCenter(Utils.getDeviceScreenWidth() - boundingBox.width / 2 - margin, boundingBox.centerY)
        if (boundingBox.centerY + boundingBox.height / 2 > Utils.getDeviceScreenHeight()) boundingBox.setCenter(boundingBox.centerX, Utils.getDeviceScreenHeight() - boundingBox.height / 2 - margin)
      }
      align?.let {
        when (it) {
          EditsAlign.TopLeft -> boundingBox.setCenter(boundingBox.width / 2 + margin, boundingBox.centerY)
          else -> Unit
        }
      }
      update()
    }
  }

  override fun scaleBy(value: Float) {
    val scale = 1 + value
    if (canScale(scaledValue = scale)) {
      boundingBox.width = boundingBox.width * scale
      // With origWidth 200, origHeight 50, width 200 and value 0.1, width becomes 220 and height
      // becomes 50*220/200 = 55.
      boundingBox.height = origHeight * boundingBox.width / origWidth
      update()
    }
  }

  private fun canScale(scaledValue: Float): Boolean {
    // Shrinking is allowed while scaleX times textSize exceeds 16.2 px. Growing is allowed while
    // it stays below 518.4 px. A scale of exactly 1 is refused.
    return (scaledValue < 1 && view!!.scaleX * textView!!.textSize > 16.2f) || (scaledValue > 1 && view!!.scaleX * textView!!.textSize < 518.4f)
  }

  val rootLayout: RelativeLayout
    get() = view as RelativeLayout

  /**
   * Only the no-arg constructor leaves isEdited false until updateFromConfig runs.
   */
  val isVirgin: Boolean get() = type == Type.MEME && !isEdited

}
