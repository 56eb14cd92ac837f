/*
 * Hands out increasing Long IDs from an in-memory counter: 1, 2, 3 and so on.
 */
package util

object IDUtils {

    private var localId = 0L

    val local: Long
        get() = ++localId

}
