package network.user

/**
 * Splits off the last 10 characters with a space, e.g. "441234567890" gives "44 1234567890";
 * strings shorter than 10 are returned unchanged.
 */
fun String.formatNormalizedPhone(): String {
    if (this.length < 10) return this
    val areaCode = this.substring(this.length - 10, this.length)
    val countryCodeDigits = this.substring(0, this.length - 10)
    return "$countryCodeDigits $areaCode"
}
