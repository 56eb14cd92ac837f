/*
 * Holds a layout resource id together with a cell dimension value.
 */
package util.performance.optmanager

data class UiCell(
    val layoutId: Int,
    val cellDimen: Float
) {

}
