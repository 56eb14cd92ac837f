/*
 * Gives a capshot a label: Remix, Reply, or Oc for anything else, including a null responseType.
 */
package data.model.capshot

import data.util.CapshotResponseType

fun Capshot.getTypeText():String{
    return when {
        responseType == CapshotResponseType.Remix.value -> {
            "Remix"
        }
        responseType == CapshotResponseType.Reply.value -> {
            "Reply"
        }
        else -> {
            "Oc"
        }
    }
}
