/*
 * Validation checks for sign-up input: a non-empty user id, a minimum age of 13 worked out from a
 * picked date, and an email pattern.
 */
package data.util

import java.util.Calendar
import java.util.regex.Pattern

object DataIntegrity {
    fun isValidUserId(userId: String): Boolean {
        return userId.isNotEmpty()
    }

    fun isValidAge(dayOfMonth: Int, monthOfYear: Int, year: Int): Boolean {
        return getAge(year, monthOfYear, dayOfMonth) >= 13
    }

    fun getAge(year: Int, month: Int, day: Int): Int {
        val today = Calendar.getInstance()
        val picked = Calendar.getInstance()
        // Calendar.set takes a zero-based month, so January must be passed as 0.
        picked.set(year, month, day)
        var diff = today.get(Calendar.YEAR) - picked.get(Calendar.YEAR)
        // Subtracts a year when today's day of year comes before the picked date's, meaning that
        // anniversary has not arrived yet this year.
        if (today.get(Calendar.DAY_OF_YEAR) < picked.get(Calendar.DAY_OF_YEAR))
            diff--
        return diff
    }

    fun isValidEmail(email: String?): Boolean {
        // Accepts dot-separated runs of word characters, an @, then one or more dotted domain
        // labels ending in a 2 to 7 letter label.
        val EMAIL_REGEX = ("^[a-zA-Z0-9_+&*-]+(?:\\."
                + "[a-zA-Z0-9_+&*-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-z"
                + "A-Z]{2,7}$")

        val pat = Pattern.compile(EMAIL_REGEX)
        return if (email == null) false else pat.matcher(email).matches()
    }
}
