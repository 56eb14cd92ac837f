/*
 * Holds a country's ISO code, name and integer number.
 */
package data.model.utils

data class CountryCode(
        val countryIso: String,
        val number: Int,
        val country: String
)
