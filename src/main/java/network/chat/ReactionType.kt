/*
 * Maps each reaction to an integer value and a colon-wrapped string for REST requests.
 */
package network.chat

enum class ReactionType(val value: Int) {
    Poop(0), Fu(1), Lit(2), Thug(3), Lmao(4);

    fun toRestValue() = when(this) {
        Poop -> ":poop:"
        Fu -> ":fu:"
        Lit -> ":lit:"
        Thug -> ":thug:"
        Lmao -> ":lmao:"
    }
}
