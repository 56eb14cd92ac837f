package data.util

/**
 * All possible deck types
 */
enum class DeckType(val value: Int) {
    /**
     * Discover is 3, not its ordinal 2; compare by value.
     */
    Post(0), // post decks
    Chat(1), // chat decks
    Discover(3), // discover
}
