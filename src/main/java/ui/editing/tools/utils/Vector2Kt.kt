package ui.editing.tools.utils

/**
 * a squared version of distance to avoid computing sqrt
 * @return float
 */
fun Vector2.distanceTo(vector2:Vector2): Float {
    // Squared, so only valid for comparing distances, not as a length.
    return ((x- vector2.x)*(x- vector2.x) + (y- vector2.y)*(y-vector2.y))
}
