/*
 * Maps the two notification groups between server strings and the Int codes stored on
 * notifications.
 */
package data.model.notification

enum class NotificationGroup(val value:Int) {
    TakeAction(0),
    General(1);

    /**
     * The output is camel case; parse accepts it back because it lowercases before matching.
     */
    fun toStringForRest(): String {
        return when(this) {
            NotificationGroup.TakeAction -> "takeAction"
            NotificationGroup.General -> "general"
        }
    }

    companion object {
        fun parse(type: String?):NotificationGroup {
            // A null or unmatched string falls back to General.
            return when(type?.lowercase()) {
                "takeaction" -> TakeAction
                else -> General
            }
        }
    }
}
