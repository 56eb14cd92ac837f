/*
 * Supplies shape stickers, tagged with the Drawable type, from the default Realm instance. Listing
 * and searching both pass straight through to ImageDao's shape queries.
 */
package data.providers.image

import data.dao.ImageDao
import data.model.content.Image
import data.source.ImageDataSourceType
import io.realm.Realm

object ShapeStickersCapshotContentProvider : CachedContentProvider() {

    override val type: ImageDataSourceType = ImageDataSourceType.Drawable

    override fun getCached(): List<Image>? {
        return ImageDao.findShapes(Realm.getDefaultInstance())
    }

    override fun queryCached(searchQuery: String): List<Image>? {
        return ImageDao.queryShapes(Realm.getDefaultInstance(), searchQuery)
    }
}
