/*
 * Marks a video as coming from a file (0) or the web (1).
 */
package data.source

enum class VideoDataSourceType(val value: Int){
    File(0),Web(1)
}
