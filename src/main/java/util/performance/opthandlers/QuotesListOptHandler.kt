/*
 * Binds quote data into pooled grid cells that all use one layout of fixed height. It fills each
 * cell only when its index becomes visible. onViewVisible reports the index to the caller, then
 * gives an unbound view the quote text cut by trimString(80, ...) and a click listener for that
 * quote. resetTo swaps the LiveData and refreshes the base grid from the new list size.
 */
package util.performance.opthandlers

import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import data.model.content.CapshotQuote
import belvalia.capshot.R
import belvalia.capshot.databinding.QuoteItemBinding
import util.exts.lazyBind
import util.performance.optmanager.UiCell
import util.trimString

class QuotesListOptHandler(
    mContainer: ViewGroup,
    var quotes: MutableLiveData<List<CapshotQuote>>,
    val onClick:(CapshotQuote)-> Unit,
    val onViewVisible :(Int)-> Unit
): GridOptHandler(0f, listOf(UiCell(
        R.layout.quote_item,
        mContainer.context.resources.getDimension(R.dimen.quote_item_height)
    )), mContainer){

    override fun onViewVisible(index: Int, shouldAnimate: Boolean) {
        // The caller's callback runs before the bounds check, so it also sees indexes past the end
        // of the list.
        onViewVisible.invoke(index)

        if (quotes.value == null || index >= quotes.value!!.size){
            return
        }

        getUnhandledView(index, false)?.let {
            val quote = quotes.value?.get(index)!!
            (it.lazyBind() as QuoteItemBinding).quote = trimString(80, quote.quote)
            it.setOnClickListener {
                onClick(quote)
            }
        }

    }

    fun resetTo(quotes: MutableLiveData<List<CapshotQuote>>){
        this.quotes = quotes
        // A null list value counts as zero quotes.
        refreshDataSet((this.quotes.value?.size ?: 0) ,15, null)
    }
}
