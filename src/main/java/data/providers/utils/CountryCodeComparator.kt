/*
 * Orders CountryCode values by their country string, ignoring letter case.
 */
package data.providers.utils

import data.model.utils.CountryCode

internal object CountryCodeComparator : Comparator<CountryCode> {
    override fun compare(o1: CountryCode, o2: CountryCode): Int {
        return o1.country.compareTo(o2.country, true)
    }
}
