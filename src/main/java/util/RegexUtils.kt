/*
 * Holds shared compiled patterns for finding web URLs, phone-like runs and @-mentions in text.
 */
package util

import android.util.Patterns

import java.util.regex.Pattern

object RegexUtils {

    val urlPattern: Pattern = Patterns.WEB_URL
    /**
     * Matches runs of 7 to 19 digits, plus signs, parentheses, hyphens or spaces.
     */
    val phonePattern: Pattern = Pattern.compile("[+0-9()\\- ]{7,19}", Pattern.CASE_INSENSITIVE or Pattern.MULTILINE or Pattern.DOTALL)
    val userNamePattern: Pattern = Pattern.compile("@[A-Za-z0-9]+", Pattern.CASE_INSENSITIVE or Pattern.MULTILINE or Pattern.DOTALL)

}
