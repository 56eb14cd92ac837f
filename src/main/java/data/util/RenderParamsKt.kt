/*
 * True only for render codes 1 and 3, the dimension-swapping modes.
 */
@file:JvmName("RenderParamsKt")

package data.util

fun Int.isWidthHeightInverted(): Boolean = this == 3 || this == 1
