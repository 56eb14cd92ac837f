/*
 * Response limit choices, each carrying its lowercase string value.
 */
package data.model.capshot

/**
 "owner"
"remix"
"reply"
 */
enum class LimitResponseBy(val value: String) {
    Remix("remix"),
    Reply("reply"),
    Owner("owner");
}
