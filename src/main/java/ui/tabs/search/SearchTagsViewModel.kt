/*
 * Holds hashtag search results and, for each tag name, the Hashtag paired with a LiveData of its
 * relation, which the hashtag fragment observes.
 */
package ui.tabs.search

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import data.model.user.Hashtag
import data.model.user.User
import data.model.user.utils.UserRelationType
import data.util.SearchType

import io.realm.Realm

import ui.util.configs.SearchConfig

class SearchTagsViewModel: BaseViewModel() {

    var pageNo = 0
    val hashTagList = MutableLiveData<List<Hashtag>>()
    val hashTagRelationsListMut = HashMap<String, Pair<Hashtag, MutableLiveData<UserRelationType>>>()
    var user: User? = null
    val noResults = MutableLiveData<Boolean>()
    var searchString = MutableLiveData<String>()

    fun setHashTags(hashtags: List<Hashtag>, searchString: String) {
        this.noResults.value = hashtags.isEmpty()
        this.searchString.value = searchString
        // Entries are filled before hashTagList is set, so observers of the list find a relation
        // LiveData for every tag. A name seen again gets a fresh LiveData, and names from earlier
        // searches stay in the map.
        for (tag in hashtags) {
            this.hashTagRelationsListMut[tag.name] = Pair(tag, MutableLiveData())
        }
        this.hashTagList.value = hashtags
    }

    val realm: Realm by lazy {
        Realm.getDefaultInstance()
    }
    /**
     * Reading realm here makes the lazy Realm open when the view model is built; onCleared closes
     * it.
     */
    val searchConfig: SearchConfig = SearchConfig(realm, hashTagList, SearchType.FollowingHashtag)

    override fun onCleared() {
        realm.close()
        super.onCleared()
    }

}
