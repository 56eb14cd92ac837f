/*
 * Builds a capshot's web URL from the base URL, "/capshot/" and its id.
 */
@file:JvmName("SendOutsideAppUtilsKt")

package util

import data.model.capshot.Capshot

import network.NetworkModule

internal fun Capshot.getWebLink(): String {
    return NetworkModule.CAPSHOT_BASE_URL + "/capshot/" + id
}
