/*
 * Joins command arguments with single spaces for logging. An empty array gives an empty string.
 */
@file:JvmName("AvPipelineKt")

package util.av

internal fun Array<String>.toSpaceSperatedString(): String {
    if (size == 0) return ""
    val builder = StringBuilder(this@toSpaceSperatedString[0])
    for (i in 1 until this@toSpaceSperatedString.size) {
        builder.append(" ").append(this@toSpaceSperatedString[i])
    }
    return builder.toString()
}
