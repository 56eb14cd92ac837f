/*
 * An in-memory singleton flag that is false until set and is lost when the process restarts.
 */
package data.util

object SessionVariables {
    var feedCachedFromLoginSignup = false

    fun isFeedCachedFromLoginSignup() = feedCachedFromLoginSignup
}
