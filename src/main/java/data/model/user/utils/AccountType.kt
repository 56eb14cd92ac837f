/*
 * Account visibility levels, each paired with a lowercase string code that fromString decodes.
 */
package data.model.user.utils

enum class AccountType constructor(val value: String) {
    Private("private"),
    Public("public"),
    Protected("protected");

    companion object {

        /**
         * Matches the code exactly and case-sensitively, so "Private" or null returns null.
         */
        fun fromString(accountType: String?): AccountType? {
            return when (accountType) {
                Private.value -> Private
                Public.value -> Public
                Protected.value -> Protected
                else -> null
            }
        }

    }


}
