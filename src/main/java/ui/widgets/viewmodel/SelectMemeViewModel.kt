/*
 * Supplies meme templates and categories, asking ChatService first and reading ContentDao when the
 * initial request or a category request fails. The category filter and search text are both stored
 * here and sent together on each later request. So a search keeps the current category, and a
 * category change keeps the last search. Choosing "recent" reads the recent templates locally and
 * makes no request.
 */
package ui.widgets.viewmodel

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import data.dao.ContentDao
import data.model.chat.MemeTemplateDesc
import network.chat.ChatService
import network.utils.NetworkObserver

class SelectMemeViewModel: BaseViewModel() {

    val memeTemplateDescs = MutableLiveData<List<MemeTemplateDesc>>()
    val categories = MutableLiveData<List<String>>()

    /**
     * Only searchMemify changes this value; filterByCategory sends whatever value was set last.
     */
    var searchText: String? = null

    init {
        // Category and search text are left at their defaults
        ChatService.getMemifyMemes(observer = object: NetworkObserver<MemifyData>() {
            override fun onError(e: Throwable) {
                memeTemplateDescs.value = ContentDao.getMemifyMemes()
                categories.value = ContentDao.getMemifyCategories()
            }

            override fun onNext(res: MemifyData) {
                memeTemplateDescs.value = res.memes
                categories.value = res.categories
            }
        })

    }

    /**
     * Null means no category. selectCategoryAndFilter sets it before the request reads it.
     */
    var categoryFilter = MutableLiveData<String?>()

    data class MemifyData(
        val memes: List<MemeTemplateDesc>,
        val categories: List<String>
    )

    fun selectCategoryAndFilter(category: String?) {

        categoryFilter.value = category

        // The comparison ignores case, so "Recent" also takes the local path.
        if(category != null && category.equals("recent", true)) {
            memeTemplateDescs.value = ContentDao.getRecentMemifyMemes()
        } else {
            filterByCategory()
        }
    }

    private fun filterByCategory() {
        ChatService.getMemifyMemes(categoryFilter.value, searchText, object: NetworkObserver<MemifyData>() {
            override fun onError(e: Throwable) {
                // The local fallback filters by the category value as it is when the failure
                // arrives.
                memeTemplateDescs.value = ContentDao.findMemifyMemesByCategory(categoryFilter.value)
            }

            override fun onNext(res: MemifyData) {
                memeTemplateDescs.value = res.memes
            }
        })
    }

    fun searchMemify(searchText: String?) {
        this.searchText = searchText
        searchMemify()
    }

    private fun searchMemify() {
        ChatService.getMemifyMemes(categoryFilter.value, searchText, object: NetworkObserver<MemifyData>() {
            override fun onError(e: Throwable) {
                // On failure the list stays as it was and only a notification is shown.
                showErrorNotif("Could not find", e)
            }

            override fun onNext(res: MemifyData) {
                memeTemplateDescs.value = res.memes
            }
        })
    }

}
