/*
 * Lets a view be dragged by touches on a root view, with growing resistance on downward drags, and
 * calls back whenever the finger lifts.
 */
package ui.widgets.fragment

import android.view.MotionEvent
import android.view.View

import kotlin.math.pow

import util.ErrorLog

internal fun removeWhenSlideUp(slidingView: View, rootView: View, onSlideUp: () -> Unit) {
    // The listener lambda captures both values and keeps them across events. downPos is the Y of
    // the last ACTION_DOWN, and maxMove is the Y where the downward offset last grew.
    var downPos = 0f
    var maxMove = 0f

    rootView.setOnTouchListener { _, event ->

        val currentY = event.getY(0)

        ErrorLog.e("\ud83d\udd35", "Y: $currentY")

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                downPos = currentY
                ErrorLog.e("Down", "Down")
            }
            MotionEvent.ACTION_MOVE -> {
                val move = currentY - downPos

                // A positive move is a downward drag, and the offset is move minus
                // 1.013^(2.5·move). At move 40, 1.013^100 is about 3.6, so the view moves about
                // 36.4. Past roughly 155 the power exceeds move, and the view is no longer
                // updated.
                if (move > 0) {
                    val factor = 1.013f
                    val currentMove = move * 2.5f

                    val magnetifiedMove = factor.toDouble().pow(currentMove.toDouble()).toFloat()

                    val magnetized = move - magnetifiedMove

                    if (magnetifiedMove <= move) {

                        // Larger offsets are always applied and record maxMove. Smaller ones apply
                        // only while the finger is at or above that recorded Y, so the view eases
                        // back as the finger returns.
                        if (magnetized > slidingView.translationY) {
                            maxMove = currentY
                            slidingView.translationY = magnetized

                        } else if (currentY <= maxMove) {
                            slidingView.translationY = magnetized
                        }
                    }

                } else {
                    // Upward or zero drags move the view one to one with the finger.
                    slidingView.translationY = move
                }

            }
            // This fires on every lift, whatever the drag direction or distance.
            MotionEvent.ACTION_UP -> {
                onSlideUp()
            }
        }


        // Returning false leaves each event unconsumed by this listener.
        return@setOnTouchListener false
    }
}
