/*
 * Names the two dialog kinds, deck options and deck sort options.
 */
package ui.dedicated

enum class DialogType {
    DeckOptions, DeckSortOptions
}
