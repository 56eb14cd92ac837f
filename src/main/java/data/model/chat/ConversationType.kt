/*
 * Maps conversation kinds to integer codes and camel-case strings, converting from integers
 * through a prebuilt lookup table.
 */
package data.model.chat

enum class ConversationType(val value : Int) {
    RequestFromOther(0),
    RequestFromMe(1),
    OneOnOne(2),
    Group(3);

    companion object {
        private val map = values().associate { it.value to it }
        fun fromInt(type: Int): ConversationType? = map[type]
        /**
         * Unlike fromInt, which returns null for an unknown code, an unrecognised string throws an
         * Error.
         */
        fun parse(type: String): ConversationType{
            when (type) {
                "requestFromOther" -> return ConversationType.RequestFromOther
                "group" -> return ConversationType.Group
                "requestFromMe" -> return ConversationType.RequestFromMe
                "oneOnOne" -> return ConversationType.OneOnOne
                else -> throw Error("Invalid type")
            }
        }
    }
}
