/*
 * Shows a searchable list of quotes over a blurred background and sends the picked quote to
 * MainActivity before popping the back stack. QuotesViewModel owns the quote list;
 * QuotesListOptHandler renders it, reports clicks and reached positions, and is reset each time
 * the list changes. Typing is throttled into viewModel.search, which also switches the list title.
 * In onStop, network calls are cut using the fragment's class name as the key.
 */
package ui.widgets.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import belvalia.capshot.R
import belvalia.capshot.databinding.QuotePickerBinding
import ui.main.MainActivity
import ui.util.ThrottledTextWatcher
import ui.widgets.viewmodel.QuotesViewModel
import util.exts.handleBaseUi
import util.exts.string
import util.performance.opthandlers.ListOptimizationConfig
import util.performance.opthandlers.QuotesListOptHandler

class QuotePickerFragment : BlurFragment() {

    /**
     * Set in onCreateView; onStop reads it, so it must run after onCreateView.
     */
    lateinit var viewModel: QuotesViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<QuotePickerBinding>(inflater, R.layout.quote_picker, container, false)
        binding.lifecycleOwner = this

        viewModel = ViewModelProviders.of(this).get(QuotesViewModel::class.java)

        // Callbacks: a click sets the quote and leaves; reaching a position may request more data.
        val optHandler = QuotesListOptHandler(binding.container, viewModel.quotes, { q ->
            (activity as MainActivity).setQuote(q.quote)
            goBack()
        }, { position ->
            if (viewModel.quotes.value != null) {
                // More quotes load only when the last item is reached and isSearching reports a
                // blank search box; e.g. with 20 quotes, position 19 triggers loadMore.
                if (position == viewModel.quotes.value?.size!! - 1 && isSearching(binding)) {
                    viewModel.loadMore()
                }
            }
        })

        viewModel.quotes.observe(viewLifecycleOwner, Observer {
            // Each list change rebuilds the handler's content from the current LiveData.
            optHandler.resetTo(viewModel.quotes)
        })

        binding.listOptConfig = ListOptimizationConfig(optHandler, binding.container)

        binding.closeBtn.setOnClickListener { goBack() }

        binding.searchBox.addTextChangedListener(object : ThrottledTextWatcher({ s: String ->
            viewModel.search(s)
            // A blank query shows the popular-quotes title, anything else the search-results
            // title.
            if (s.isBlank()) {
                binding.listTitle.text = string(R.string.popular_quotes)
            } else {
                binding.listTitle.text = string(R.string.search_results)
            }
        }) {})

        binding.searchBox.handleBaseUi(binding.clearSearchBtn)

        // Blurs the view two levels above container, so container must be non-null here.
        super.fadeBackground(binding.quotesBlurView, container!!.parent.parent as ViewGroup, false)

        return binding.root
    }

    /** true while the search box is empty */
    private fun isSearching(binding: QuotePickerBinding) = binding.searchBox.text.isNullOrBlank()

    /**
     * Leaving means popping the activity's back stack.
     */
    private fun goBack() = activity!!.supportFragmentManager.popBackStack()

    override fun onStop() {
        super.onStop()
        // Network work tagged with this fragment's class name is stopped once the fragment is no
        // longer visible.
        viewModel.cutNetworkCalls(this::class.java.name)
    }

}
