/*
 * Gives each response type its lowercase text form, such as "remix".
 */
@file:JvmName("CapshotResponseTypeKt")

package data.util

fun CapshotResponseType.toStringForRest(): String{
    return when(this){
        CapshotResponseType.Remix -> "remix"
        CapshotResponseType.Reply -> "reply"
    }
}
