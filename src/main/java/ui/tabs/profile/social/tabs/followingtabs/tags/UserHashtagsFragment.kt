/*
 * Shows the hashtags a user follows, with a search box and paging, and updates each tag's follow
 * toggle when its relation changes. onCreateView starts TagTabViewModel with the user id from the
 * arguments, wires the throttled search, and builds a list handler whose scroll callback asks for
 * the next page. Searches and page loads both write the view model's hashTagList. loadData
 * observes that list, resets the list handler and binds each relation LiveData to the row tagged
 * with that hashtag's name.
 */
package ui.tabs.profile.social.tabs.followingtabs.tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import data.model.user.Hashtag
import data.model.user.utils.UserRelationType

import belvalia.capshot.R
import belvalia.capshot.databinding.FollowUnfollowToggleBinding
import belvalia.capshot.databinding.TagTabFragmentBinding

import io.reactivex.disposables.Disposable

import network.user.UserSocialService

import ui.handlers.HashtagClickHandler
import ui.main.MainActivity
import ui.util.CapshotToast
import ui.util.ScreenUtils
import ui.util.ThrottledTextWatcher

import util.ErrorLog
import util.exts.getUserIdFromArguments
import util.exts.handleBaseUI
import util.exts.handleBaseUi
import util.exts.observeFinal
import util.performance.opthandlers.HashtagListViewOptHandler
import util.performance.opthandlers.ListOptimizationConfig

class UserHashtagsFragment : Fragment(), HashtagClickHandler {

    var binding: TagTabFragmentBinding? = null

    lateinit var viewModel: TagTabViewModel

    lateinit var optHandler: HashtagListViewOptHandler

    var shouldLoad = false

    override fun onHashtagClick(hastagView: View, hashtag: Hashtag) {
        // The cast assumes the fragment's context is MainActivity and throws otherwise.
        ScreenUtils.openHashtagCollection(context as MainActivity, hashtag.name)
    }

    override fun onFollowClick(hastagView: View, hashtag: Hashtag) {
        // Throws unless the tag has a relation entry. handleHashtagsLoad creates those for the
        // user's stored hashtags, and a search for its results with the relation it answered.
        // Without a known relation the service decides from the stored hashtags.
        viewModel.hashTagRelationsListMut[hashtag.name]!!.let { viewModel.handleHashTagRelationUpdate(hashtag.name, it, it.value) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.tag_tab_fragment, container, false)
        binding?.lifecycleOwner = this

        viewModel = ViewModelProviders.of(this).get(TagTabViewModel::class.java)

        // Throws if the arguments carry no user id.
        val userId = getUserIdFromArguments()!!

        viewModel.init(userId)

        binding?.viewModel = viewModel

        handleBaseUI(viewModel)


        // Blank text, including a cleared box, brings back the user's stored hashtags. Any other
        // text searches the user's followed tags through UserSocialService.
        binding?.root?.findViewById<EditText>(R.id.searchBox)!!.addTextChangedListener(object : ThrottledTextWatcher({
            if (!it.isBlank()) {
                UserSocialService
                    .searchFollowingHashTags(it, userId, object:io.reactivex.Observer<List<Hashtag>>{
                        override fun onComplete() {
                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(resp: List<Hashtag>) {
                                // Search results replace the shown list. The list observer then
                                // resets the list handler to them and observes their relations.
                                resp.forEach { viewModel.hashTagRelationsListMut.getOrPut(it.name) { MutableLiveData(UserRelationType.fromInt(it.relationType)) } }
                                viewModel.hashTagList.value = resp
                        }

                        override fun onError(e: Throwable) {
                            CapshotToast.show(context,"Something went wront: ${e.message}")
                        }
                    })
            } else {
                // Relation entries added by earlier searches stay in the map. A null user sets the
                // list to null, which the list observer ignores.
                viewModel.hashTagList.value = (viewModel.user?.hashtags)
            }
        }) {})

        binding?.root?.findViewById<EditText>(R.id.searchBox)!!.handleBaseUi(
            binding!!.clearSearchBtn!!
        )


        optHandler =
            HashtagListViewOptHandler(

                binding!!.container!!,
                viewModel.hashTagList,
                {
                    // Request the next page of 100 once the end of a full page is reached
                    if (viewModel.hashTagList.value != null && viewModel.hashTagList.value!!.size >= 100 && it >= (viewModel.hashTagList.value!!.size - 1)) {
                        // For example, 100 items with the last index 99 reached gives page 1, and
                        // 200 items gives page 2. bind skips any page that has already been
                        // requested.
                        viewModel.pageNo = (viewModel.hashTagList.value!!.size / 100)
                        viewModel.bind()
                    }
                },
                this
            )

        // Must run after optHandler is assigned, because the list observer calls resetTo on it.
        loadData()

        binding?.hastagListOptConfig = ListOptimizationConfig(optHandler, binding!!.container)

        return binding?.root
    }

    fun loadData() {
        shouldLoad = true;
        // With no view yet, it returns without observing.
        binding ?: return

        // Posted so that observing happens after onCreateView has returned, when
        // viewLifecycleOwner is available; reading it earlier throws.
        binding!!.root.post {
            viewModel.hashTagList.observe(this.viewLifecycleOwner, Observer {
                if (it != null) {
                    // Resets the handler with the LiveData itself, not with the emitted list.
                    optHandler.resetTo(viewModel.hashTagList)

                    // Walks every key in the map, not only the tags in the emitted list, so tags
                    // from earlier pages and searches are observed too.
                    viewModel.hashTagRelationsListMut.keys.forEach { hashKey->
                        val relLiveData = viewModel.hashTagRelationsListMut[hashKey]!!

                        // Relation observers use the fragment as their owner, while the list
                        // observer uses viewLifecycleOwner.
                        relLiveData.observeFinal(this, Observer { relation ->
                            if (relation != null) {
                                // Rows are found by a view tag equal to the hashtag name. When no
                                // such row is in the container, the update is only logged.
                                binding!!.container.findViewWithTag<View?>(hashKey)?.let {
                                    val binder =
                                        DataBindingUtil.getBinding<FollowUnfollowToggleBinding>(
                                            it.findViewById<View>(
                                                R.id.followUnfollowToggle
                                            )!!
                                        )
                                    binder?.relationType = relation

                                } ?: ErrorLog.e("🤷", "hash tag view was null")

                            }

                        })

                    }


                }
            })

        }
    }

    override fun onStop() {
        super.onStop()
        // Passes this fragment's class name to the view model on every stop.
        viewModel.cutNetworkCalls(this::class.java.name)
    }
}
