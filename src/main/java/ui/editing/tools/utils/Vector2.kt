package ui.editing.tools.utils

/**
 * Create a new 2-dimensional vector
 * @param x in pixels
 * @param y in pixels
 */
data class Vector2(var x:Float = 0f, var y:Float = 0f)
