/*
 * Names nine search contexts as plain constants with no attached values.
 */
package data.util

enum class SearchType {
    Followers,
    FollowingPeople,
    FollowingHashtag,
    Memes,
    Gif,
    Contacts,
    EditingStickers,
    EditingRecent,
    EditingShapes,
}
