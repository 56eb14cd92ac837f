/*
 * Codes for how another user relates to the current one, with three decoders: by exact integer, by
 * constant name, and a simplified integer form that folds some relations together.
 */
package data.model.user.utils

enum class UserRelationType(val value : Int) {
    NoRelation(0),
    MeHasSentFollowToThis(1),
    ThisHasSentFollowToMe(2),
    MeIsFollowingThis(3),
    ThisIsFollowingMe(4),
    Bidirectional(5),
    Blocked(7),
    Invalid(6);




    companion object {
        /**
         * Maps each integer code to its constant; fromInt returns null for a code outside 0 to 7,
         * such as 8.
         */
        private val map = values().associateBy(UserRelationType::value)
        fun fromInt(type: Int): UserRelationType? = map[type]

        /**
         * Matches exact, case-sensitive constant names; null, "Invalid" or any other text falls
         * back to NoRelation.
         */
        fun parse(value: String?): UserRelationType {
            return when (value) {
                "NoRelation" -> NoRelation
                "MeHasSentFollowToThis" -> MeHasSentFollowToThis
                "ThisHasSentFollowToMe" -> ThisHasSentFollowToMe
                "MeIsFollowingThis" -> MeIsFollowingThis
                "ThisIsFollowingMe" -> ThisIsFollowingMe
                "Bidirectional" -> Bidirectional
                "Blocked" -> Blocked
                else -> NoRelation
            }
        }


        // Collapses one-sided incoming relations to NoRelation; unknown values become Invalid
        fun fromIntSimple(relationTypeWithMe: Int): UserRelationType {
            // Blocked has no branch here, so 7 yields Invalid; 2 and 4 yield NoRelation, while 0,
            // 1, 3 and 5 map to themselves.
            return when (relationTypeWithMe) {
                NoRelation.value -> NoRelation
                MeHasSentFollowToThis.value -> MeHasSentFollowToThis
                ThisHasSentFollowToMe.value -> NoRelation
                MeIsFollowingThis.value -> MeIsFollowingThis
                ThisIsFollowingMe.value -> NoRelation
                Bidirectional.value -> Bidirectional
                Invalid.value -> Invalid
                else -> Invalid
            }
        }


    }


}
