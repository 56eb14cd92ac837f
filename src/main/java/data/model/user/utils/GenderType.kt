/*
 * Gender options stored as integer codes; Unspecified uses -1.
 */
package data.model.user.utils

enum class GenderType constructor(val value: Int){
    Male(1),
    Unspecified(-1),
    Female(0)
}
