/*
 * Builds the recent-memes list by reading recent images from the default Realm for two source
 * types and merging them, with Capshot backgrounds ahead of Imgur memes. Search covers only the
 * Imgur meme entries.
 */
package data.providers.image

import data.dao.ImageDao
import data.model.content.Image
import data.source.ImageDataSourceType
import io.realm.Realm

object RecentMemesCapshotContentProvider : CachedContentProvider() {

    override val type: ImageDataSourceType = ImageDataSourceType.RecentMemes

    override fun getCached(): List<Image>? {
        val memes =
            ImageDao.findRecent(Realm.getDefaultInstance(), ImageDataSourceType.ImgurMemes)?.toList()
                ?: emptyList()
        val capshot = ImageDao.findRecent(
            Realm.getDefaultInstance(),
            ImageDataSourceType.CapshotBackground
        )?.toList() ?: emptyList()
        // A null result from either lookup has already become an empty list, so this always
        // returns a non-null list: for example, 2 backgrounds and 3 memes give 5 items with the
        // backgrounds first.
        return ArrayList<Image>().apply {
            addAll(capshot)
            addAll(memes)
        }
    }

    override fun queryCached(searchQuery: String): List<Image>? {
        val memes =
            ImageDao.queryRecent(
                Realm.getDefaultInstance(),
                searchQuery,
                ImageDataSourceType.ImgurMemes
            )
        return memes
    }
}
