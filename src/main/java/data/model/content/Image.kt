/*
 * Realm-stored media record keyed by a string id, used for GIFs, still images and audio alike,
 * which the integer contentType code tells apart. Companion parsers turn Giphy, Imgur, in-house
 * content and sound-byte responses into these records. The Giphy and Imgur parsers look up each id
 * through ImageDao.findById: the Giphy parser skips records already stored in good shape, and the
 * Imgur parser returns stored records in place of new ones. The other two parsers build every
 * record fresh.
 */
package data.model.content

import data.dao.ImageDao
import data.model.network.content.CapshotContentItem
import data.model.network.content.SoundByteItem
import data.model.network.content.SoundBytesResponse
import data.model.network.giphy.GiphyResponse
import data.model.network.imgur.ImgurImage
import data.model.network.imgur.ImgurImages
import data.model.network.imgur.ImgurResponse
import data.source.ImageDataSourceType
import data.util.ContentType
import data.util.RenderParams

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.UUID

import util.ErrorLog

/**
 * Every parameter has a default, which gives Realm the no-argument constructor it needs. Each call
 * without an id draws a fresh random UUID, and both timestamps take the clock time at
 * construction.
 */
open class Image(
    id: String = UUID.randomUUID().toString(),
    previewUrl: String = "",
    title: String = "",
    url: String = "",
    usedCount: Long = 0,
    sourceType: Int = ImageDataSourceType.Default.value,
    drawable: Int = 0,
    renderParams: Int = RenderParams.Normal.value,
    origWidth: Int = 0,
    origHeight: Int = 0,
    dateCreated: Long = System.currentTimeMillis(),
    lastModified: Long = System.currentTimeMillis(),
    contentType: Int = ContentType.Image.value,
) : RealmObject() {
    /**
     * The id is the primary key; the parsers set it from remote ids where the response has them.
     */
    @PrimaryKey
    var id = id
    var previewUrl = previewUrl
    var title = title
    var url = url
    var usedCount = usedCount
    var sourceType = sourceType
    var drawable = drawable
    var renderParams = renderParams
    /**
     * Original pixel size. A width of 0 means the size is unknown, and the Giphy parser then
     * rebuilds the record.
     */
    var origWidth = origWidth
    var origHeight = origHeight
    var dateCreated = dateCreated
    var lastModified = lastModified
    /**
     * Like sourceType and renderParams, this stores an enum's integer value, not the enum itself.
     */
    var contentType = contentType

    companion object {
        /**
         * Keeps an item only if it has an original URL and one of these holds: no stored record
         * has its id, the stored record has width 0, or the stored record is not a GIF. A null
         * data list gives an empty result. An exception on one item is logged, and only that item
         * is dropped.
         */
        fun parseGiphyArrOnlyDelta(response: GiphyResponse, sourceType: ImageDataSourceType): ArrayList<Image> {
            val images = arrayListOf<Image>()

            response.data?.forEach { dataItem ->
                try {
                    val url: String? = dataItem.images?.original?.url
                    val previewUrl: String = dataItem.images?.preview_gif?.url ?: ""
                    val originalWidth: Int = dataItem.images?.original?.width ?: 0
                    val originalHeight: Int = dataItem.images?.original?.height ?: 0

                    // The id falls back from the Giphy id to the original URL, then to a random
                    // UUID. For example, an item with no id and URL u gets id u, so later fetches
                    // find the same stored record; a random id never matches a stored one.
                    val imageId: String = dataItem.id ?: url ?: UUID.randomUUID().toString()
                    val title = dataItem.title ?: "gif"
                    val dbImage = ImageDao.findById(imageId)
                    // so we check if dbImage is renderable
                    if (dbImage != null ) ErrorLog.e("\uD83D\uDD35", "dbImage Exists")
                    // Example: a stored GIF with origWidth 480 is skipped, but the same id stored
                    // with origWidth 0 is rebuilt with fresh dimensions.
                    if (url != null && ((dbImage == null || dbImage.origWidth == 0 || dbImage.contentType != ContentType.Gif.value))) {
                        images.add(
                            Image(
                                id = imageId,
                                previewUrl = previewUrl,
                                title = title,
                                url = url,
                                origWidth = originalWidth,
                                origHeight = originalHeight,
                                sourceType = sourceType.value,
                                dateCreated = dataItem.getDateCreated() ?: System.currentTimeMillis(),
                                contentType = ContentType.Gif.value
                            )
                        )
                    }
                } catch (e: Exception) {
                    ErrorLog.e("DaoError", e)
                }
            }
            return images
        }

        /**
         * Flattens every album's images into one list and gives each image its album's title.
         * Images with a null or empty link are skipped. An image whose id is already stored comes
         * back as the stored object, animated or not. The rest are built only when not animated,
         * and a null animated flag counts as not animated.
         */
        fun parseImgurImages(response: ImgurResponse): List<Image> {
            val images = arrayListOf<Image>()
            response.data?.let { imgurImages ->
                imgurImages.forEach { imgurImage: ImgurImages ->
                    val title = imgurImage.title
                    imgurImage.images?.forEach { image: ImgurImage ->
                        val link = image.link
                        if (!image.link.isNullOrEmpty()) {
                            val dbImage = image.id?.let { ImageDao.findById(it) }
                            if (dbImage != null) images.add(dbImage)
                            else {
                                val animated = image.animated == true
                                val imgurImage = Image()
                                if (animated == false) {
                                    imgurImage.id = image.id ?: UUID.randomUUID().toString()
                                    // The link is non-empty here because of the check above.
                                    imgurImage.url = link!!
                                    // Missing dimensions default to 200 by 200.
                                    imgurImage.origWidth = image.width ?: 200
                                    imgurImage.origHeight = image.height ?: 200
                                    imgurImage.sourceType =
                                        ImageDataSourceType.ImgurMemes.value
                                    imgurImage.title = title ?: "meme"
                                    images.add(imgurImage)
                                }
                            }
                        }
                    }
                }
            }
            return images
        }

        /**
         * The id comes from the item's localDbId for the given source type. The preview falls back
         * to the full URL when the item has no thumbnail.
         */
        fun parseCapshotContent(
            capBackground: CapshotContentItem,
            imageDataSourceType: ImageDataSourceType
        ): Image {
            return Image(
                id = capBackground.localDbId(imageDataSourceType),
                contentType = ContentType.Image.value,
                previewUrl = capBackground.thumbnailUrl ?: capBackground.url,
                url = capBackground.url,
                origWidth = capBackground.width,
                origHeight = capBackground.height,
                sourceType = imageDataSourceType.value,
                title = capBackground.name ?: " ${capBackground.tags?.toString()}"
            )
        }

        /**
         * Marks each sound byte with the audio content type and copies its numeric id as a string,
         * plus its URL and name. Preview, size and source type keep their defaults, and the output
         * order matches the response.
         */
        fun parseSoundBytesResponse(res: SoundBytesResponse): List<Image> {
            return res.response.map {
                soundByte: SoundByteItem ->
                Image().apply {
                    contentType = ContentType.Audio.value
                    id = soundByte.id.toString()
                    url = soundByte.url
                    title = soundByte.name
                }
            }
        }
    }

    /**
     * Falls back to the full URL when no preview is stored, so records built with only a url, such
     * as sound bytes or Imgur images, still give an address.
     */
    val previewImageUrl: String get() {
        return if (previewUrl.isEmpty()) {
            url
        } else {
            previewUrl
        }
    }
}
