/*
 * Two view positions keyed by integer, looked up by code or by text name.
 */
package data.model.utils

import util.Log

enum class ViewPos constructor(val value: Int) {
    CenterTop(0),
    CenterBottom(1);


    companion object {
        private val map = values().associateBy(ViewPos::value)
        fun fromInt(type: Int): ViewPos? = map[type]

        /**
         * Only lowercase "top" and "bottom" match; any other string is logged as an error and
         * falls back to CenterTop.
         */
        fun parse(pos: String): ViewPos {
            return when (pos) {
                "top" -> CenterTop
                "bottom" -> CenterBottom
                else -> {
                    Log.e("\uD83D\uDD35", "Invalid Pos, defaulting")
                    CenterTop
                }
            }
        }

    }


}
