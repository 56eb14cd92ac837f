/*
 * Lists the animation kinds; no behavior is attached here.
 */
package util.exts

enum class AnimType {
    Remix,
    Reply,
    Pop
}
