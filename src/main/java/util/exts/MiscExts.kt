package util.exts

import android.content.Intent
import util.ErrorLog
import util.IMAGE_URL_ARGUMENT_KEY

fun Intent.getImageUrlFromIntent(): String? {
    return this.getStringExtra(IMAGE_URL_ARGUMENT_KEY)
}

/**
 * Returns true if String contains real characters
 * in other words the string's length is non 0 and
 * doesnt contain only white spaces
 */
fun String.isValid(): Boolean {
    if(this.isEmpty()) return false
    // Returns at the first non-whitespace character, so " a" is valid and "  " is not.
    for(char in this) {
        if(!char.isWhitespace()) return true
    }
    return false
}

/**
 * Try the method. if an exception is created log it and print the stack trace
 */

fun tryPrintErr(handler: () -> Unit){
    try {
        handler()
    }
    catch (e: Exception){
        // Exceptions are swallowed after logging; Errors still propagate.
        ErrorLog.e("Error: ", e.message ?: "No Message")
        e.printStackTrace()
    }
}
