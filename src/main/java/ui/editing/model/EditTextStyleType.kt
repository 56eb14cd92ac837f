/*
 * Numbers the editor's text styles and converts a stored integer code back to its style.
 */
package ui.editing.model

/**
 * Codes are explicit values, not ordinals, and skip 4, 16, 18, 20 and 23.
 */
enum class EditTextStyleType(val value: Int) {
    Classic(0),
    Bold(1),
    Impact(2),
    Roboto(3),
    Action_Comics(5),
    Animeace_Bold(6),
    Animeace_Ital(7),
    Animace_Reg(8),
    Beautiful_Friends(9),
    Comic_Book(10),
    Comic_Book_Bold(11),
    Comic_Book_Bold_Italic(12),
    Comic_Book_Italic(13),
    Far_From_Homecoming(14),
    Fun_Sized(15),
    Gichiest(17),
    Keep_On_Trucking(19),
    Rio_Grange(21),
    Rio_Grande_Stripped(22),
    Royal_Acid(24),
    Royal_Acid_2(25),
    Shanghai(26),
    Stranger_Creature(27),
    Streamzy(28),
    The_Amazing_Spiderman(29),
    Varsity_Regular(30),
    Western_Bang_Bang(31),
    ;

    companion object {
        private val map = EditTextStyleType.values().associateBy { it.value }

        /**
         * Looks the code up in the prebuilt map, so an unused code such as 4 returns null.
         */
        fun fromInt(type: Int): EditTextStyleType? {
            return map[type]
        }
    }
}
