package util

/**
 * Calls in this package that resolve to this object produce no output.
 */
object Log{

    /**
     * Debug log hook; currently does nothing.
     */
    fun d(tag: String?, message: String) {
    }

    /**
     * Error log hook; currently does nothing.
     */
    fun e(tag: String?, message: String) {
    }
}
