/*
 * Binds country codes into a grid of equal-height cells, each sized from the list-item height
 * dimension. When a cell becomes visible, its view gets the code's number, ISO code and country
 * name, and a click listener that passes the code to the handler.
 */
package util.performance.opthandlers

import android.widget.RelativeLayout
import android.widget.TextView
import data.model.utils.CountryCode
import belvalia.capshot.R
import kotlin.collections.listOf
import ui.handlers.CountryCodeClickHandler
import util.performance.optmanager.UiCell

class CountryCodeViewOptHandler(
    container: RelativeLayout,
    containerWidth: Int,
    val countryCodes: List<CountryCode>,
    val onClick: CountryCodeClickHandler
) : GridOptHandler(
    cells = listOf(
        UiCell(
            R.layout.country_code_list_item,
            container.resources.getDimension(R.dimen.country_code_list_item_height)
        )
    ),
    container = container,
    width = containerWidth
) {

    override fun onViewVisible(index: Int, shouldAnimate: Boolean) {
        // An index at or past the list size binds nothing.
        if (countryCodes.size <= index) return
        val code = countryCodes[index]

        // Animation is always requested off here, whatever shouldAnimate says; if no view comes
        // back, nothing is bound.
        getUnhandledView(index, false)?.let { view ->
            view.findViewById<TextView>(R.id.code)!!.text = code.number.toString()
            view.findViewById<TextView>(R.id.countryIso)!!.text = code.countryIso
            view.findViewById<TextView>(R.id.country)!!.text = code.country

            view.setOnClickListener {
                onClick.onCountryCodeClick(code)
            }
        }
    }
}
