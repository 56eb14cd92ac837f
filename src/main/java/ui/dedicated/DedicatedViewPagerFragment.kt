/*
 * Hosts a ViewPager of ContentFragment pages driven by the DedicatedViewModel, which is read from
 * the activity's parent binding. Page 0 stands for ocCapshot, and each page p from 1 maps to deck
 * entry p-1. The adapter count, the position-to-id lookup and the capshot-to-index lookup all
 * share that offset. Observers on currentCapshot, deck and ocCapshot reassign the adapter to
 * rebuild pages and move the pager. Page-change callbacks push the selected and settled capshot
 * ids back into the view model.
 */
package ui.dedicated

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import data.model.capshot.Capshot
import belvalia.capshot.R
import belvalia.capshot.databinding.DedicatedBinding
import belvalia.capshot.databinding.DedicatedViewPagerBinding
import util.ErrorLog
import util.exts.observeFinal
import util.exts.putCapshotIdBundle

class DedicatedViewPagerFragment : Fragment() {

    lateinit var dedicatedViewModel: DedicatedViewModel
    lateinit var binding: DedicatedViewPagerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.dedicated_view_pager,
            container,
            false
        ) as DedicatedViewPagerBinding
        this.binding = binding
        binding.lifecycleOwner = this

        // Every null along this chain throws, so dedicatedParentView must already carry a bound
        // DedicatedBinding with its view model set before this view is created.
        val parentBinding = DataBindingUtil.findBinding<ViewDataBinding>(
            activity!!.findViewById<View>(R.id.dedicatedParentView)!!
        )!!
        dedicatedViewModel = (parentBinding as DedicatedBinding).viewModel!!

        binding.contentViewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Selection can fire mid-swipe, while the settled id is reported only once scrolling
            // reaches idle.
            override fun onPageSelected(position: Int) {
                setPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_IDLE)
                    setPageSettled(binding.contentViewPager.currentItem)
            }
        })

        dedicatedViewModel.currentCapshot.observeFinal(this, object : Observer<Capshot?> {
            override fun onChanged(capshot: Capshot?) {
                capshot?.let {
                    // The index is 0 for ocCapshot and otherwise the deck index plus one. For
                    // example, the third deck item gives 2 + 1 = 3.
                    val position = capshot.getCapshotViewpagerIndex()
                    // Reassigning the same adapter makes the pager rebuild its pages. Resetting
                    // the flag limits this to one rebuild per request, and it runs only when the
                    // target page is already showing.
                    if (dedicatedViewModel.shouldRefreshPager && position == binding.contentViewPager.currentItem) {
                        binding.contentViewPager.adapter = binding.contentViewPager.adapter
                        dedicatedViewModel.shouldRefreshPager = false
                    }
                    // When responseType is set, the pager moves only if the deck has entries. With
                    // an empty deck nothing happens.
                    if (it.responseType != null) {
                        if (dedicatedViewModel.deck.value?.isNotEmpty() == true) {
                            assert(position != 0)
                            setViewPagerCurrent(position)
                        } else {
                            Unit
                        }
                    } else {
                        setViewPagerCurrent(position)
                    }
                }
            }
        })

        dedicatedViewModel.deck.observeFinal(this, object : Observer<List<Capshot>> {
            override fun onChanged(list: List<Capshot>?) {
                list?.let {
                    // Any new deck list rebuilds every page and then repositions the pager on the
                    // current capshot.
                    binding.contentViewPager.adapter = binding.contentViewPager.adapter!!
                    try {
                        if (dedicatedViewModel.deck.value?.isNotEmpty() == true) {
                            val currentViewPagerItem = dedicatedViewModel
                                .currentCapshot
                                .value
                                .getCapshotViewpagerIndex()
                            setViewPagerCurrent(currentViewPagerItem)
                        }
                    } catch (e: IllegalStateException) {
                        Log.d("🔵", "Trying to page to a deleted capshot")
                    }
                }
            }
        })

        dedicatedViewModel.ocCapshot.observeFinal(this, object : Observer<Capshot> {
            override fun onChanged(t: Capshot?) {
                if (t != null) {
                    // A non-null ocCapshot changes page 0, so the pages are rebuilt.
                    binding.contentViewPager.adapter = binding.contentViewPager.adapter!!
                }
            }
        })

        binding.contentViewPager.adapter = object :
            FragmentStatePagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                val fragment = ContentFragment()
                // Each page receives the capshot id for its position, or an empty string when no
                // id is found.
                fragment.putCapshotIdBundle(getCapshotIdForPagerPosition(position) ?: "")
                return fragment
            }

            override fun getCount(): Int {
                // The count is the deck size plus one when ocCapshot is set. For example, 3 deck
                // items and an ocCapshot give 4 pages.
                return try {
                    (dedicatedViewModel.deck.value?.size ?: 0) + if (dedicatedViewModel.ocCapshot.value != null) 1 else 0
                } catch (e: IllegalStateException) {
                    // On IllegalStateException the error goes to Crashlytics and the count is read
                    // back from the pager's adapter.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    binding.contentViewPager.adapter?.count ?: 0
                }
            }
        }

        return binding.root
    }

    private fun setPageSelected(position: Int) {
        val capshotId = getCapshotIdForPagerPosition(position)
        // LiveData notifies on every set, so writing only on change keeps observers from seeing
        // the same id twice.
        if (dedicatedViewModel.onPageSelected.value != capshotId)
            dedicatedViewModel.onPageSelected.value = capshotId
    }

    private fun setPageSettled(position: Int) {
        val capshotId = getCapshotIdForPagerPosition(position)
        if (dedicatedViewModel.onPageSettled.value != capshotId)
            dedicatedViewModel.onPageSettled.value = capshotId
    }

    private fun Capshot?.getCapshotViewpagerIndex(): Int {
        // A null receiver also yields 0 when ocCapshot or its id is null, because null equals null
        // here.
        return if (this?.id == dedicatedViewModel.ocCapshot.value?.id) {
            0
        } else {
            // indexOf compares with equals. A capshot missing from the deck, or a null deck, gives
            // -1 + 1 = 0.
            val index = dedicatedViewModel.deck.value?.indexOf(this) ?: -1
            index + 1
        }
    }

    private fun getCapshotIdForPagerPosition(position: Int): String? {
        return if (position == 0) {
            dedicatedViewModel.ocCapshot.value?.id
        } else {
            // get throws IndexOutOfBoundsException when position - 1 is past the end of the deck.
            dedicatedViewModel.deck.value?.get(position - 1)?.id
        }
    }

    private fun setViewPagerCurrent(currentViewPagerItem: Int) {
        try {
            // Already on the first item: no page change event will fire, so notify directly.
            if (currentViewPagerItem == 0 && binding.contentViewPager.currentItem == 0) {
                setPageSelected(currentViewPagerItem)
                setPageSettled(currentViewPagerItem)
            }
            // From page 0 the move is posted to the view's queue and runs later. From any other
            // page it is applied at once.
            if (binding.contentViewPager.currentItem != 0)
                binding.contentViewPager.currentItem = currentViewPagerItem
            else
                binding.contentViewPager.post(object : Runnable {
                    override fun run() {
                        binding.contentViewPager.currentItem = currentViewPagerItem
                    }
                })
        } catch (e: Exception) {
            // Any exception while paging is logged instead of thrown.
            ErrorLog.e("🔵", e)
        }
    }
}
