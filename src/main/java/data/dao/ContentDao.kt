/*
 * Stores and queries media Content, post drafts and meme templates in the default Realm. create
 * saves a Content built from a uri and type. createPostContent wraps a new Content in a
 * PostContentObject with a random UUID and the target group and user ids. Meme templates from a
 * MemifyResponse are merged by id so stored ones are reused. They can then be filtered by category
 * or ranked by usedCount, which incUsedCount raises by one.
 */
package data.dao

import data.model.capshot.LimitResponseBy
import data.model.chat.MemeTemplateDesc
import data.model.content.CapshotQuote
import data.model.network.chat.memify.MemifyResponse
import data.util.CapshotResponseType
import data.util.Content
import data.util.ContentExtra
import data.util.ContentType
import data.util.PostContentObject
import data.util.RenderParams
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import io.realm.kotlin.where
import java.util.UUID
import util.ErrorLog
import util.Log
import util.exts.toRealmList

object ContentDao {

    /**
     * Runs its own begin and commit, on the default instance unless another Realm is given. On
     * failure it cancels, logs and returns null. The instance is not closed, so the returned
     * managed Content stays usable.
     */
    private fun copyOrUpdate(content: Content, realm: Realm? = Realm.getDefaultInstance()): Content? {
        var saved: Content? = null
        try {
            realm?.beginTransaction()
            saved = realm?.copyToRealmOrUpdate(content)
            realm?.commitTransaction()
        } catch (e: Exception) {
            realm?.cancelTransaction()
            ErrorLog.e("Content", e)
        }
        return saved
    }

    fun create(
        uri: String,
        contentType: ContentType,
        renderParams: RenderParams = RenderParams.Normal,
        extra: ContentExtra? = null
    ) : Content? {
        // An empty uri is rejected before anything is written. findById looks Content up by uri,
        // so uri serves as its key here.
        if (uri.isEmpty()) {
            ErrorLog.e("Content", "Uri is empty")
            return null
        }
        val content = Content().apply {
            type = contentType.value
            this.uri = uri
            this.renderParams = renderParams.value
            // The extra is stored as its toString text, and no extra leaves jsonExtra null.
            this.jsonExtra = extra?.toString()
        }
        return copyOrUpdate(content)
    }

    fun findById(realm: Realm?, contentId: String) =
        realm?.where<Content>()?.equalTo("uri", contentId)?.findFirst()

    fun createPostContent(
        uri: String,
        contentType: ContentType,
        description: String,
        responseType: CapshotResponseType? = null,
        responseToCapshotId: String? = null,
        uneditedUrl: String?,
        primaryColor: Int,
        secondaryColor: Int,
        groupIds: List<Int>? = null,
        userIds: List<String>? = null,
        limitResponseBy: LimitResponseBy? = null
    ) : PostContentObject? {
        // Each post draft gets a new random id that does not depend on the Content's uri.
        val id = UUID.randomUUID().toString()
        // If create returns null, the post object is still built and saved with null content.
        val content = create(uri, contentType)
        val postContentObject =
            PostContentObject(
                id = id,
                content = content,
                description = description,
                responseType = responseType?.value,
                responseToCapshotId = responseToCapshotId,
                uneditedUrl = uneditedUrl,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                limitResponseBy = limitResponseBy?.value
            )
        var realmObj: PostContentObject? = null
        // The ids are added inside the transaction. copyToRealm then inserts the object rather
        // than updating one, and the managed copy it returns is what the method returns.
        Realm.getDefaultInstance().executeTransaction {
            groupIds?.let {
                postContentObject.groupIds.addAll(groupIds)
            }
            userIds?.let {
                postContentObject.userIds.addAll(userIds)
            }
            realmObj = it.copyToRealm(postContentObject)
        }
        return realmObj
    }

    /**
     * contentObject must be managed by the default Realm. A failure is cancelled and logged, and
     * the instance obtained here is closed in every case.
     */
    fun removePostContent(contentObject: PostContentObject) {
        val realm = Realm.getDefaultInstance()
        try {
            realm?.beginTransaction()
            contentObject.deleteFromRealm()
            realm?.commitTransaction()
        } catch (e: Exception) {
            realm?.cancelTransaction()
            ErrorLog.e("\uD83D\uDD35", e)
        } finally {
            realm?.close()
        }
    }

    /**
     * Live results from an instance that is not closed here.
     */
    fun findAllQuotes(): List<CapshotQuote>? = Realm.getDefaultInstance().where<CapshotQuote>()?.findAll()

    /**
     * Everything happens in one transaction, and the returned list follows response order. A
     * template already stored under a meme's id is returned as stored, so its texts and category
     * are not refreshed from the response.
     */
    fun parseAndPersist(
        memifyResponse: MemifyResponse,
        shouldClear: Boolean
    ): List<MemeTemplateDesc> {
        val list = mutableListOf<MemeTemplateDesc>()
        Realm.getDefaultInstance().executeTransactionSafe {
            if (shouldClear) {
                // Only templates with usedCount 0 are deleted, and this happens before the
                // lookups. An unused template that comes back in this response is therefore
                // recreated from fresh data, while used ones survive.
                getAllUnusedMemify()?.deleteAllFromRealm()
            }
            memifyResponse.memes.forEach { res ->
                val desc = findMemifyById(res._id)
                if (desc == null) {
                    list.add(
                        copyToRealmOrUpdate(
                            MemeTemplateDesc(
                                id = res._id,
                                category = res.category.toRealmList(),
                                memeTexts = res.parseMemeTexts(),
                                type = res.type
                            )
                        )
                    )
                } else {
                    list.add(desc)
                }
            }
        }
        return list
    }

    private fun getAllUnusedMemify(): RealmResults<MemeTemplateDesc>? = getMemifyQuery()?.equalTo("usedCount", 0)?.findAll()

    fun getMemifyMemes(): List<MemeTemplateDesc>? = getMemifyQuery()?.findAll()

    private fun getMemifyQuery(): RealmQuery<MemeTemplateDesc>? =
        Realm.getDefaultInstance()?.where<MemeTemplateDesc>()

    /**
     * The set drops duplicate categories and keeps the order in which each first appears.
     */
    fun getMemifyCategories(): List<String> {
        val categories = mutableSetOf<String>()
        getMemifyMemes()?.forEach {
            categories.addAll(it.category)
        }
        return categories.toList()
    }

    /**
     * A null or blank category returns every template. Otherwise it filters with equalTo on the
     * category field.
     */
    fun findMemifyMemesByCategory(category: String?): List<MemeTemplateDesc>? {
        return if (category.isNullOrBlank()) {
            getMemifyMemes()
        } else {
            getMemifyQuery()?.equalTo("category", category)?.findAll()
        }
    }

    /**
     * Returns only templates used at least once, most used first.
     */
    fun getRecentMemifyMemes(): List<MemeTemplateDesc>? {
        return getMemifyQuery()?.greaterThan("usedCount", 0)
            ?.sort("usedCount", Sort.DESCENDING)
            ?.findAll()
    }

    /**
     * An unmanaged copy is resolved to the stored template with the same id. If none exists, the
     * method logs and returns without writing.
     */
    fun incUsedCount(memeDesc: MemeTemplateDesc) {
        val managedDesc =
            if (memeDesc.isManaged) memeDesc else findMemifyById(memeDesc.id)
        if (managedDesc == null) {
            Log.e("\uD83D\uDD35", "Cannot inc used count, meme template desc not managed")
            return
        }
        Realm.getDefaultInstance().executeTransactionSafe {
            with(managedDesc){
                usedCount += 1
            }
        }
    }

    /**
     * Returns null when no template has that id.
     */
    private fun findMemifyById(id: String): MemeTemplateDesc? =
        getMemifyQuery()?.equalTo("id", id)?.findFirst()
}
