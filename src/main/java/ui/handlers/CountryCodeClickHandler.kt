/*
 * Callback that receives the country code selected by a click.
 */
package ui.handlers

import data.model.utils.CountryCode

interface CountryCodeClickHandler {
    fun onCountryCodeClick(countryCode: CountryCode)
}
