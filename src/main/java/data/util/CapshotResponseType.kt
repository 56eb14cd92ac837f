/*
 * Remix and Reply response kinds; fromInt returns null for unknown codes.
 */
package data.util

enum class CapshotResponseType(val value: Int){
    Remix(0),
    Reply(1)
    ;
    companion object {
        private val map = values().associateBy(CapshotResponseType::value)
        fun fromInt(type: Int) = map[type]
    }
}
