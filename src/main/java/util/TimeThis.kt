/*
 * Runs the given block during construction and logs its elapsed wall-clock milliseconds under
 * name.
 */
package util

class TimeThis(val name: String, val code: () -> Any) {
    init {
        val now = System.currentTimeMillis()
        code()
        val after = System.currentTimeMillis()

        ErrorLog.e("⏰", name + ": " + (after - now))

    }
}
