/*
 * Stores and reads Image records in a Realm database, grouped by an integer sourceType taken from
 * ImageDataSourceType. Most methods take a nullable Realm and chain safe calls, so a null realm
 * gives null or does nothing; others open the default instance themselves. Writes use begin, then
 * commit, and cancel on any exception, logging through ErrorLog. incUsedCountAndPersistIfNeedTo
 * raises usedCount and stamps lastModified. The recent queries keep only rows with usedCount above
 * 0 and sort on those fields. trim uses lastModified to delete the oldest rows beyond
 * PERSIST_COUNT for each type.
 */
package data.dao

import data.model.content.Image
import data.model.network.content.CapshotContentItem
import data.model.network.giphy.GiphyResponse
import data.source.ImageDataSourceType
import belvalia.capshot.R
import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import util.ErrorLog

object ImageDao {

    /**
     * Upper bound on rows kept for each sourceType that trimImagesOfType enforces.
     */
    private val PERSIST_COUNT = 30

    /**
     * Replaces every Drawable-type row with the twelve fixed shapes below, all inside one
     * transaction.
     */
    fun loadShapes(realm: Realm?) {
        try {
            realm?.beginTransaction()
            val shapes = findShapes(realm)

            shapes?.deleteAllFromRealm()

            // Ids are fixed strings, so copyToRealmOrUpdate writes the same twelve primary keys on
            // every call rather than adding rows.
            val newShapes = arrayListOf(
                    getNewOrModifyShapeWithinTransaction(realm, "localShape1", R.drawable.shape01, "star shape"),
                    getNewOrModifyShapeWithinTransaction(realm, "localShape2", R.drawable.shape02, "star shape"),
                    getNewOrModifyShapeWithinTransaction(realm, "localShape3", R.drawable.shape03, "flat hexagon shape"),
                    getNewOrModifyShapeWithinTransaction(realm, "localShape4", R.drawable.shape04, "rounded hexagon shape"),
                    getNewOrModifyShapeWithinTransaction(realm, "localShape5", R.drawable.shape05, "square shape"),
                    getNewOrModifyShapeWithinTransaction(realm, "localShape6", R.drawable.shape06, "diamond shape"),
                    getNewOrModifyShapeWithinTransaction(realm, "localShape7", R.drawable.shape07, "star shape"),
                    getNewOrModifyShapeWithinTransaction(realm, "localShape8", R.drawable.shape08, "star shape"),
                    getNewOrModifyShapeWithinTransaction(realm, "localShape9", R.drawable.shape09, "triangle shape"),
                    getNewOrModifyShapeWithinTransaction(realm, "localShape10", R.drawable.shape10, "heart shape"),
                    getNewOrModifyShapeWithinTransaction(realm, "localShape11", R.drawable.shape11, "snoflake shape"),
                    getNewOrModifyShapeWithinTransaction(realm, "localShape12", R.drawable.shape12, "rectangle shape"))

            realm?.copyToRealmOrUpdate(newShapes)

            realm?.commitTransaction()
        } catch (e: Exception) {
            // Cancelling also rolls back the delete above, so a failure anywhere leaves the
            // previous shapes in place.
            realm?.cancelTransaction()
            ErrorLog.e("Image Dao", e)
        }
    }

    /**
     * Must run while a write transaction is open, because an object found by findById is managed
     * and its setters need one. It returns the stored object or a fresh one with only the id set,
     * then overwrites drawable, sourceType and title either way.
     */
    private fun getNewOrModifyShapeWithinTransaction(realm: Realm?, id: String, drawable: Int, title: String): Image {
        var image = findById(id)
        if (image == null) {
            image = Image()
            image.id = id
        }

        image.drawable = drawable
        image.sourceType = ImageDataSourceType.Drawable.value
        image.title = title

        return image
    }

    /**
     * Title filter here uses Realm's default case-sensitive match, unlike the recent queries
     * below.
     */
    fun queryShapes(realm: Realm?, queryString: String): List<Image>? {
        val query = getSerchQuery(shapesQuery(realm), queryString)
        return query?.findAll()
    }

    /**
     * Returns the managed copy, or null when realm is null or the write throws.
     */
    private fun copyOrUpdate(realm: Realm?, image: Image): Image? {
        var obj: Image? = null

        try {
            realm?.beginTransaction()
            obj = realm?.copyToRealmOrUpdate(image)
            realm?.commitTransaction()
        } catch (e: Exception) {
            realm?.cancelTransaction()
            ErrorLog.e("Image Dao error", e)
        }

        return obj
    }

    fun findShapes(realm: Realm?): RealmResults<Image>? {
        val query = shapesQuery(realm)
        return query?.findAll()
    }

    private fun shapesQuery(realm: Realm?): RealmQuery<Image>? {
        return realm?.where<Image>(Image::class.java)
                ?.equalTo("sourceType", ImageDataSourceType.Drawable.value)
    }

    /**
     * An image counts as recent once it has been used at least once, meaning usedCount is above 0.
     */
    private fun getRecentQuery(realm: Realm?, sourceType: Int): RealmQuery<Image>? {
        return realm?.where(Image::class.java)
                ?.greaterThan("usedCount", 0)
                ?.equalTo("sourceType", sourceType)
    }

    /**
     * Matches images of the type whose usedCount is exactly 0. deleteAllUnusedOfType deletes
     * these.
     */
    internal fun findAllUnusedBySourceType(sourceType: Int): RealmResults<Image>? {
        val realm = Realm.getDefaultInstance()
        return realm?.where(Image::class.java)
                ?.equalTo("usedCount", 0)
                ?.equalTo("sourceType", sourceType)
                ?.findAll()
    }

    /**
     * Case-insensitive title match over used images of one type. No sort is applied.
     */
    fun queryRecent(realm: Realm?, queryString: String, sourceType: ImageDataSourceType): List<Image>? {
        return getRecentQuery(realm, sourceType.value)
                ?.contains("title", queryString, Case.INSENSITIVE)
                ?.findAll()
    }

    /**
     * Searches every image of the type, used or not, with the most recently modified first.
     */
    fun query(searchQuery: String, dataSourceType: ImageDataSourceType): List<Image>? {
        return findBySourceTypeQuery(dataSourceType)
                ?.contains("title", searchQuery, Case.INSENSITIVE)
                ?.sort("lastModified", Sort.DESCENDING)
                ?.findAll()
    }

    /**
     * Default order is most used first. With the flag set, the most recently touched come first.
     */
    fun findRecent(realm: Realm?, sourceType: ImageDataSourceType, shouldSortByModified: Boolean = false): RealmResults<Image>? {
        return if (shouldSortByModified)
            getRecentQuery(realm, sourceType.value)
                    ?.sort("lastModified", Sort.DESCENDING)
                    ?.findAll()
        else
            getRecentQuery(realm, sourceType.value)
                    ?.sort("usedCount", Sort.DESCENDING)
                    ?.findAll()
    }

    fun findAllRecentStickers(realm: Realm?): List<Image>? {
        // The group ORs the four sticker-like types, and the usedCount filter outside it is ANDed.
        // The result is used images of any of those types.
        val stickers = realm?.where(Image::class.java)
                ?.greaterThan("usedCount", 0)
                ?.beginGroup()
                ?.equalTo("sourceType", ImageDataSourceType.StaticStickers.value)
                ?.or()
                ?.equalTo("sourceType", ImageDataSourceType.TrendingStickerGifs.value)
                ?.or()
                ?.equalTo("sourceType", ImageDataSourceType.CustomStickers.value)
                ?.or()
                ?.equalTo("sourceType", ImageDataSourceType.Drawable.value)
                ?.endGroup()
                ?.findAll()

        return stickers
    }

    fun queryAllRecentStickers(realm: Realm?, queryString: String): List<Image>? {
        // Same filter as findAllRecentStickers plus a case-insensitive title match.
        val stickers = realm?.where(Image::class.java)
                ?.greaterThan("usedCount", 0)
                ?.contains("title", queryString, Case.INSENSITIVE)
                ?.beginGroup()
                ?.equalTo("sourceType", ImageDataSourceType.StaticStickers.value)
                ?.or()
                ?.equalTo("sourceType", ImageDataSourceType.TrendingStickerGifs.value)
                ?.or()
                ?.equalTo("sourceType", ImageDataSourceType.CustomStickers.value)
                ?.or()
                ?.equalTo("sourceType", ImageDataSourceType.Drawable.value)
                ?.endGroup()
                ?.findAll()

        return stickers
    }

    fun persistFromGiphyResponse(response: GiphyResponse,
                                 sourceType: ImageDataSourceType): List<Image> {

        // Writes only the list built by parseGiphyArrOnlyDelta. The same unmanaged list is
        // returned whether or not the write succeeds.
        val list = Image.parseGiphyArrOnlyDelta(response, sourceType)

        val realm = Realm.getDefaultInstance()

        try {
            realm?.beginTransaction()
            realm?.copyToRealmOrUpdate(list)
            realm?.commitTransaction()
        } catch (e: Exception) {
            realm?.cancelTransaction()
            ErrorLog.e("DaoError", e)
        } finally {
            realm?.close()
        }

        return list
    }

    /**
     * Takes managed or unmanaged images. An unmanaged one is first copied in, and the increment
     * then runs in a second transaction on the managed copy. Example: an unmanaged image with
     * usedCount 0 comes back managed with usedCount 1 and a fresh lastModified, so it now shows up
     * in the recent queries. Returns null if the copy fails.
     */
    fun incUsedCountAndPersistIfNeedTo(realm: Realm?, image: Image): Image? {
        var resultImage: Image? = image

        if (!image.isManaged)
            resultImage = copyOrUpdate(realm, image)

        // The isManaged check skips the update when the copy produced nothing usable.
        if (resultImage != null && resultImage.isManaged) {
            try {
                realm?.beginTransaction()
                resultImage.usedCount = resultImage.usedCount + 1
                resultImage.lastModified = System.currentTimeMillis()
                realm?.commitTransaction()
            } catch (e: Exception) {
                realm?.cancelTransaction()
                ErrorLog.e("Image Dao error", e)
            }
        }

        return resultImage;
    }

    /**
     * Picks uniformly across all stored images of every type. Returns null when there are none.
     */
    fun getRandom(realm: Realm?): Image? {
        // nextInt(size) gives an index from 0 to size-1, so the lookup below stays in range.
        val rand = java.util.Random(System.nanoTime())

        val sourceLs = realm?.where<Image>(Image::class.java)?.findAll()

        if (sourceLs != null && sourceLs.size > 0)
            return sourceLs[rand.nextInt(sourceLs.size)]

        return null
    }

    /**
     * Same random pick, limited to TrendingStickerGifs.
     */
    fun getRandomGif(realm: Realm?): Image? {
        val rand = java.util.Random(System.nanoTime())

        val list = realm?.where<Image>(Image::class.java)
                ?.equalTo("sourceType", ImageDataSourceType.TrendingStickerGifs.value)
                ?.findAll()

        list?.let {
            if (it.size > 0) {
                return it[rand.nextInt(it.size)]

            }
        }

        return null
    }

    /**
     * Reads through the default instance, not a passed realm. Returns the first row with this id,
     * or null.
     */
    fun findById(id: String): Image? {
        return Realm.getDefaultInstance()
                ?.where(Image::class.java)
                ?.equalTo("id", id)
                ?.findFirst()
    }

    /**
     * Only these five types are capped. Drawable, StaticStickers and CapshotBackground rows are
     * never trimmed here.
     */
    fun trim(realm: Realm?) {
        trimImagesOfType(realm, ImageDataSourceType.CustomStickers.value)
        trimImagesOfType(realm, ImageDataSourceType.TrendingStickerGifs.value)
        trimImagesOfType(realm, ImageDataSourceType.ImgurMemes.value)
        trimImagesOfType(realm, ImageDataSourceType.RecentGifs.value)
        trimImagesOfType(realm, ImageDataSourceType.RecentMemes.value)
    }

    // Deletes the oldest images of a type so that at most PERSIST_COUNT remain (counting trimCount pending additions)
    private fun trimImagesOfType(realm: Realm?, sourceType: Int, trimCount: Int = 0) {
        // toList copies the references, so positions stay fixed as rows are deleted one by one.
        val list = findAllBySourceTypeOldestFirst(realm, sourceType)?.toList()

        if (list != null) {
            if ((list.size + trimCount) > PERSIST_COUNT) {
                // Example: 34 stored with trimCount 2 gives 36, which is over 30. removeCount is
                // 6, so indices 0 to 5, the six oldest, are deleted.
                val removeCount = (list.size + trimCount) - PERSIST_COUNT

                for (a in 0..(removeCount - 1)) {
                    // removeCount can exceed what is stored when trimCount is large. For example,
                    // 5 stored with trimCount 40 gives removeCount 15, and the loop stops after 5.
                    if (a >= list.size) break

                    // Each deletion has its own transaction, so one failure does not undo the
                    // deletions before it.
                    try {
                        realm?.beginTransaction()
                        list[a].deleteFromRealm()
                        realm?.commitTransaction()
                    } catch (e: Exception) {
                        realm?.cancelTransaction()
                        ErrorLog.e("Image Dao", e)
                    }
                }

                // Logs the computed removeCount through the error log, not the number actually
                // deleted.
                ErrorLog.e("Image Dao", "Removed ${removeCount} old images of type ${ImageDataSourceType.fromInt(sourceType)}")
            }
        }
    }

    private fun findAllBySourceTypeOldestFirst(realm: Realm?, sourceType: Int): List<Image>? {
        // Oldest lastModified first, which is the order trimImagesOfType deletes in.
        return realm?.where(Image::class.java)
                ?.equalTo("sourceType", sourceType)
                ?.sort("lastModified", Sort.ASCENDING)?.findAll();
    }

    /**
     * Returns every image of the type, used or not, with the newest dateCreated first.
     */
    fun findBySourceSortByUnused(sourceType: ImageDataSourceType): List<Image>? {
        return Realm.getDefaultInstance()
                ?.where(Image::class.java)
                ?.equalTo("sourceType", sourceType.value)
                ?.sort("dateCreated", Sort.DESCENDING)
                ?.findAll();
    }

    /**
     * Applies contains with no case argument, so the match is case-sensitive.
     */
    private fun <E> getSerchQuery(query: RealmQuery<E>?, searchStr: String): RealmQuery<E>? {
        return query?.contains("title", searchStr)
    }

    /**
     * Background images with the most recently modified first. They come from
     * persisCapshotBackgrounds.
     */
    fun getCapshotBackgrounds(): RealmResults<Image>? {
        return findBySourceTypeQuery(ImageDataSourceType.CapshotBackground)
                ?.sort("lastModified", Sort.DESCENDING)
                ?.findAll()
    }

    /**
     * Static stickers with the most recently modified first. They come from persisStaticStickers.
     */
    fun getStaticStickers(): RealmResults<Image>? {
        return findBySourceTypeQuery(ImageDataSourceType.StaticStickers)
                ?.sort("lastModified", Sort.DESCENDING)
                ?.findAll()
    }

    private fun findBySourceTypeQuery(sourceType: ImageDataSourceType): RealmQuery<Image>? {
        return Realm.getDefaultInstance()
                ?.where(Image::class.java)
                ?.equalTo("sourceType", sourceType.value)
    }

    /**
     * All items go in one transaction, so any exception rolls back the whole batch and returns
     * false. An empty list commits nothing and returns true.
     */
    fun persisCapshotBackgrounds(backgrounds: List<CapshotContentItem>): Boolean {
        val realm: Realm? = Realm.getDefaultInstance()
        var savedSuccess = true

        try {
            realm?.beginTransaction()

            backgrounds.forEach {
                val id = it.localDbId(ImageDataSourceType.CapshotBackground)
                val existingBg: Image? = realm?.where(Image::class.java)?.equalTo("id", id)?.findFirst()

                // An existing row with a non-blank title is kept as it is. Only missing rows, or
                // rows with a blank title, are written from the network item.
                if (existingBg == null || existingBg.title.isBlank()) {
                    val img = Image.parseCapshotContent(it, ImageDataSourceType.CapshotBackground)
                    realm?.copyToRealmOrUpdate(img)
                }
            }

            realm?.commitTransaction()
        } catch (e: Exception) {
            savedSuccess = false
            realm?.cancelTransaction()
            ErrorLog.e("\ud83d\udd35", e)
        } finally {
            realm?.close()
        }

        return savedSuccess
    }

    /**
     * Same flow as persisCapshotBackgrounds but under StaticStickers. Ids come from localDbId with
     * that type, so they are kept apart from background ids.
     */
    fun persisStaticStickers(backgrounds: List<CapshotContentItem>): Boolean {
        val realm: Realm? = Realm.getDefaultInstance()
        var savedSuccess = true

        try {
            realm?.beginTransaction()

            backgrounds.forEach {
                val id = it.localDbId(ImageDataSourceType.StaticStickers)
                val existingBg: Image? = realm?.where(Image::class.java)?.equalTo("id", id)?.findFirst()

                if (existingBg == null || existingBg.title.isBlank()) {
                    val img = Image.parseCapshotContent(it, ImageDataSourceType.StaticStickers)
                    realm?.copyToRealmOrUpdate(img)
                }
            }

            realm?.commitTransaction()
        } catch (e: Exception) {
            savedSuccess = false
            realm?.cancelTransaction()
            ErrorLog.e("\ud83d\udd35", e)
        } finally {
            realm?.close()
        }

        return savedSuccess
    }

    /**
     * Removes every image of the type whose usedCount is 0, inside executeTransactionSafe. Used
     * images are left alone.
     */
    fun deleteAllUnusedOfType(sourceType: ImageDataSourceType) {
        val realm = Realm.getDefaultInstance()

        realm.executeTransactionSafe {
            findAllUnusedBySourceType(sourceType.value)?.deleteAllFromRealm()
        }
    }
}
