/*
 * Two argument-free callbacks that mark the start and end of a held press.
 */
package ui.handlers

interface HoldPressHandler {
    fun onActionDown()
    fun onActionUp()
}
