/*
 * Builds a search screen with a two-page pager (people at page 0, tags at page 1) and a list of
 * collections below it. The selected page is stored in viewModel.currentTabInt, and an observer on
 * it restyles the tab buttons and reruns the search. Throttled text input stores the query in
 * viewModel.searchString and calls SearchService for the active page. Results are pushed into the
 * child page's own binding view model, looked up by view id. Collections feed a
 * CollectionsOptHandler that pages in 50-item steps, and per-hashtag relation LiveData updates the
 * follow toggle on the view tagged with that hashtag.
 */
package ui.tabs.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import api.Json.MoshiInstance
import com.google.firebase.crashlytics.FirebaseCrashlytics
import data.dao.UserDao
import data.model.user.Hashtag
import data.model.user.User
import data.model.user.utils.UserRelationType
import belvalia.capshot.R
import belvalia.capshot.databinding.FollowUnfollowToggleBinding
import belvalia.capshot.databinding.SearchFragmentBinding
import belvalia.capshot.databinding.TagListFragmentBinding
import belvalia.capshot.databinding.UserListFragmentBinding
import io.reactivex.disposables.Disposable
import io.realm.exceptions.RealmException
import network.content.SearchService
import ui.main.model.Tab
import ui.util.CapshotToast
import ui.util.StyleDefs
import ui.util.ThrottledTextWatcher
import ui.util.UiUtils
import ui.widgets.fragment.MainTabFragment
import util.ErrorLog
import util.exts.getJsonStringFromBundle
import util.exts.handleBaseUI
import util.exts.observeFinal
import util.exts.onKeyboardDone
import util.exts.putJsonStringToBundle
import util.performance.opthandlers.CollectionsOptHandler
import util.performance.opthandlers.ListOptimizationConfig
import util.setIntegerStateStyle

@Suppress("UNCHECKED_CAST")
class SearchFragment : MainTabFragment() {

    /**
     * Assigned in onCreateView; onStop also reads it through binding.root, so that code relies on
     * onCreateView having run first.
     */
    lateinit var binding: SearchFragmentBinding
    lateinit var viewModel: SearchViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.search_fragment, container, false)
        // Without a lifecycle owner, the layout's LiveData bindings to viewModel would not
        // refresh.
        binding.lifecycleOwner = this
        viewModel = ViewModelProviders.of(this).get(SearchViewModel::class.java)
        binding.viewModel = viewModel

        handleBaseUI(viewModel)

        binding.searchViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Both swipes and tab taps end here, so the observer at the next block is the
                // single place where a tab change restyles the buttons and reruns the search.
                viewModel.currentTabInt.value = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        viewModel.currentTabInt.observe(viewLifecycleOwner, Observer { tab ->

            if (tab != null) {
                // Each button gets its own index (0 people, 1 tags) alongside the current tab
                // value.
                setIntegerStateStyle(StyleDefs.FollowingTab, tab, 0, binding.peopleTab, context!!)
                setIntegerStateStyle(StyleDefs.FollowingTab, tab, 1, binding.tagsTab, context!!)
                runSearch()
            }

        })

        // These only move the pager; the resulting onPageSelected call updates currentTabInt.
        binding.peopleTab.setOnClickListener { binding.searchViewPager.currentItem = 0 }
        binding.tagsTab.setOnClickListener { binding.searchViewPager.currentItem = 1 }

        binding.searchViewPager.adapter = SearchTabsPagerAdapter(childFragmentManager)

        // Search input handling
        val searchBox = binding.root.findViewById<EditText>(R.id.searchBox)!!
        searchBox.addTextChangedListener(object :
            ThrottledTextWatcher(callback = { searchString ->

                runSearch(searchString)

                if (searchString.isNotBlank()) binding.clearSearchBtn.visibility = View.VISIBLE
                else binding.clearSearchBtn.visibility = View.GONE

            }) {

        })

        // Done clicked on keyboard
        searchBox.onKeyboardDone {
            // Setting the same text fires the text-change callbacks again, so the watcher receives
            // the final string before focus is dropped.
            searchBox.setText(searchBox.text.toString())
            searchBox.clearFocus()
            UiUtils.hideKeyboard(searchBox)
        }

        binding.clearSearchBtn.setOnClickListener {
            // The empty text reaches the watcher, which stores "" as the query; the no-argument
            // runSearch then returns on a blank query, so no request is sent. searchFocused is
            // cleared explicitly because the focus listener would otherwise keep it true while
            // text remains.
            searchBox.setText("")
            searchBox.clearFocus()
            UiUtils.hideKeyboard(searchBox)
            viewModel.searchFocused.value = false
        }

        searchBox.setOnFocusChangeListener { _, hasFocus ->

            if (hasFocus && UserDao.isAnonymousUser()) {

                // Anonymous users are routed to the not-logged-in handling, and the clear button
                // empties the box and drops focus. The return skips the searchFocused update.
                viewModel.handleUserNotLoggedIn()
                binding.clearSearchBtn.callOnClick()
                return@setOnFocusChangeListener
            }

            // Example: focus lost while the box holds "cat" keeps searchFocused true; focus lost
            // with blank text sets it false.
            viewModel.searchFocused.value = hasFocus || viewModel.searchString.value?.isNotBlank() == true

            if (hasFocus) {
                binding.clearSearchBtn.visibility = View.VISIBLE
            } else {
                binding.clearSearchBtn.visibility = View.GONE
            }

        }

        val optConfig = CollectionsOptHandler(
            container = binding.collectionContainer,
            collection = viewModel.collections,
            onViewVisibleCallback = { pos ->

                if (viewModel.collections.value != null &&
                    viewModel.collections.value!!.size >= 50 &&
                    pos >= 50 &&
                    pos >= viewModel.collections.value!!.size - 1
                ) {

                    // Loads the next page only once at least 50 items exist and the last item is
                    // visible. Example: 100 items with position 99 visible gives pageNo 100 / 50 =
                    // 2. With 30 items, no paging happens.
                    viewModel.pageNo = viewModel.collections.value!!.size / 50
                    viewModel.load()
                }

            },
            onFollowClick = { view, item ->

                try {
                    // The relation LiveData stored for this tag is passed in. A RealmException is
                    // logged here instead of propagating out of the click.
                    viewModel.handleHashTagRelationUpdate(
                        hashtag = item.hashTag,
                        relationUpdated = viewModel.hashtagRelationsListMut[item.hashTag]!!,
                        currentRelationType = UserRelationType.fromInt(item.relationWithMe)
                    )
                } catch (ex: RealmException) {
                    ErrorLog.e("🔵", ex)
                }

            },
            glideWith = this
        )

        viewModel.collections.observe(viewLifecycleOwner, Observer { capshotCollections ->


            if (capshotCollections != null) {

                // The handler is re-fed from the LiveData on every non-null emission.
                optConfig.resetTo(viewModel.collections)

                // Each hashtag's relation LiveData updates the toggle binding inside the view
                // whose tag equals that hashtag. Null relations are ignored, which onStop relies
                // on.
                viewModel.hashtagRelationsListMut.keys.forEach { hashTag ->
                    viewModel
                        .hashtagRelationsListMut[hashTag]!!
                        .observeFinal(this@SearchFragment, Observer<UserRelationType> { relation ->

                            if (relation != null) {
                                val hashtagView = binding.collectionContainer.findViewWithTag<View>(hashTag)
                                if (hashtagView != null) {
                                    DataBindingUtil.getBinding<FollowUnfollowToggleBinding>(
                                        hashtagView.findViewById<View>(R.id.socialInteractionWrapper)!!
                                    )?.relationType = relation
                                } else {
                                    ErrorLog.e("🤷", "hashtagView was null")
                                }
                            }

                        })
                }
            }

        })

        binding.collectionsScrollView.post { binding.collectionsScrollView.run() }

        binding.listOptConfig = ListOptimizationConfig(
            optHandler = optConfig,
            relativeLayout = binding.collectionContainer,
            1
        )

        // Optional JSON in the fragment arguments says whether to open with the search box
        // focused.
        val openSearchTabData = getJsonStringFromBundle()?.let { json ->
            MoshiInstance.getFromJson(OpenSearchTabData::class.java, json)
        }

        if (openSearchTabData?.focusSearch == true) {

            // Posted so the focus request and keyboard happen after the view is attached.
            binding.searchBox.post {
                binding.searchBox.requestFocus()
                UiUtils.showKeyboard(binding.searchBox)
            }

        }

        val bundle = arguments ?: Bundle()
        // The JSON is read once here and then replaced with null in the arguments bundle.
        putJsonStringToBundle(null, bundle)

        return binding.root

    }


    /**
     * For anonymous users, neither the stored query nor the results change.
     */
    private fun runSearch(searchString: String) {

        if (UserDao.isAnonymousUser()) {
            return
        }

        viewModel.searchString.value = searchString

        runSearch()

    }

    /**
     * Dispatches on the current page. A null or blank query returns before any request, so a
     * cleared box sends nothing.
     */
    private fun runSearch() {

        if (viewModel.currentTabInt.value == 0) {

            val searchString = viewModel.searchString.value?.takeIf { it.isNotBlank() } ?: return

            SearchService.searchUsers(searchString, object : io.reactivex.Observer<List<User>> {

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(resp: List<User>) {

                    // Inside its own initializer, binding still refers to the fragment's field,
                    // because the new local is not yet in scope. The result goes to the people
                    // page's view model together with the query that produced it.
                    val binding = DataBindingUtil.getBinding<UserListFragmentBinding>(
                        binding.root.findViewById<View>(R.id.userListParent)!!
                    )

                    binding!!.viewModel!!.setUsers(resp, searchString)

                }

                override fun onError(e: Throwable) {
                    // Failures are reported to Crashlytics and shown to the user with the
                    // exception text.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                    CapshotToast.show(context, "Something went wrong: $e")
                }

                override fun onComplete() {

                }
            })

        } else if (viewModel.currentTabInt.value == 1) {

            val searchString = viewModel.searchString.value?.takeIf { it.isNotBlank() } ?: return

            SearchService.searchHashTags(searchString, object : io.reactivex.Observer<List<Hashtag>> {

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(resp: List<Hashtag>) {

                    // Same lookup as the people branch, using the tag page's root view and binding
                    // type.
                    val binding = DataBindingUtil.getBinding<TagListFragmentBinding>(
                        binding.root.findViewById<View>(R.id.tagListParent)!!
                    )

                    binding!!.viewModel!!.setHashTags(resp, searchString)
                }

                override fun onError(e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                    CapshotToast.show(context, "Something went wrong: $e")
                }

                override fun onComplete() {

                }
            })

        }
    }


    override fun onStop() {
        super.onStop()
        UiUtils.hideKeyboard(binding.root)
        // Nulling every relation value means the observers set up in onCreateView skip the toggle
        // update, since they act only on non-null values.
        viewModel.hashtagRelationsListMut.values.forEach { it.value = null }
        // The fragment's class name is passed to the view model's cutNetworkCalls.
        viewModel.cutNetworkCalls(this::class.java.name)
    }

    override fun onStart() {
        super.onStart()
        // Each time the fragment starts, the main tabs are shown and Search is marked as the
        // current tab.
        showMainTabs()
        setTabUi(Tab.Search)
    }

}
