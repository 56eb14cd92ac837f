/*
 * Gives each deck filter an integer code: None 0, Remix 1, Reply 2.
 */
package ui.dedicated

enum class DeckFilterType(val value: Int) {
    Remix(1),
    Reply(2),
    None(0)
}
