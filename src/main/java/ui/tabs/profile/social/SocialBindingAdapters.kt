/*
 * Defines the "dbFind" data-binding adapter. It sets an EditText's hint from the SearchConfig's
 * search type and attaches a TextWatcher that searches as the text changes. For FollowingPeople,
 * each edit starts an async Realm query through UserDao and pushes its live results into the
 * config's MutableLiveData. The previous query's listeners are removed, so only the newest query
 * updates the list.
 */
package ui.tabs.profile.social

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import data.dao.UserDao
import data.model.user.User
import data.util.SearchType
import io.realm.RealmChangeListener
import io.realm.RealmResults
import ui.util.configs.SearchConfig
import util.ErrorLog

@BindingAdapter("dbFind")
fun dbFind(editText: EditText, searchConfig: SearchConfig?) {

    // A null config returns before any watcher is attached. An unrecognized type logs and returns
    // the same way.
    when {
        searchConfig == null -> {
            return
        }
        searchConfig.searchType == SearchType.Followers -> {
            editText.hint = "Search for your followers"

        }
        searchConfig.searchType == SearchType.FollowingPeople -> {
            editText.hint = "Seach for people you're following"



        }
        searchConfig.searchType == SearchType.FollowingHashtag -> {
            editText.hint = "Search for hashtags"


        }
        searchConfig.searchType == SearchType.Memes -> {
            editText.hint = "Search for memes"



        }
        else -> {
            ErrorLog.e("Error", "dBFind Invalid State")
            return
        }
    }

    editText.addTextChangedListener(object : TextWatcher {
        // Holds the latest query's results so its listener can be detached when a newer query
        // starts.
        private var previousResults: RealmResults<User>? = null
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Example: typing "a" then "ab" starts two queries; the "a" query loses its listener
        // before "ab" subscribes, so a late "a" result can't overwrite data.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            when {
                searchConfig.searchType == SearchType.Followers -> {
                    val data = searchConfig.mutableList as MutableLiveData<List<User>>
                }
                searchConfig.searchType == SearchType.FollowingPeople -> {
                    val data = searchConfig.mutableList as MutableLiveData<List<User>>
                    val results = UserDao.queryMyFollowersByNameAsync(s.toString())
                    previousResults?.removeAllChangeListeners()
                    previousResults = results
                    // Realm calls this listener when the async query first loads and again
                    // whenever the matching users change.
                    results?.addChangeListener(RealmChangeListener { userResults ->
                        data.value = userResults
                    })

                }
                searchConfig.searchType == SearchType.FollowingHashtag -> {
                    val data = searchConfig.mutableList as MutableLiveData<List<String>>
                }
            }
        }


    })


}
