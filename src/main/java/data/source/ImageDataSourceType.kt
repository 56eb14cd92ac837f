/*
 * Lists image sources with fixed integer codes; fromInt maps a stored code back to its constant
 * through a lookup map built once.
 */
package data.source

enum class ImageDataSourceType(val value: Int){
    RecentStickers(0),
    TrendingStickerGifs(1),
    /**
     * Codes 2 and 7 are not assigned.
     */
    Default(3),
    ImgurMemes(4),
    Drawable(5),
    RecentMemes(6),
    DeviceImages(8),
    ChatGif(9),
    ChatImage(10),
    RecentGifs(11),
    CustomStickers(12),
    TrendingGifs(13),
    CapshotBackground(14),
    DeviceVideos(15),
    DeviceAudio(16),
    SoundBytes(17),
    StaticStickers(18),
    GifMeme(19);
    companion object {
        private val map = ImageDataSourceType.values().associateBy(ImageDataSourceType::value)
        /**
         * Returns null for any code not listed, such as 2, 7 or 20.
         */
        fun fromInt(type: Int) = map[type]
    }
    /**
     * StaticStickers is not counted as a sticker type here.
     */
    val isStickerType: Boolean get() = this == TrendingStickerGifs || this == RecentStickers || this == CustomStickers || this == CustomStickers
}
