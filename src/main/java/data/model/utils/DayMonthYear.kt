/*
 * Holds a date as separate day, month and year integers.
 */
package data.model.utils

data class DayMonthYear(
        val day: Int,
        val month: Int,
        val year: Int

)
