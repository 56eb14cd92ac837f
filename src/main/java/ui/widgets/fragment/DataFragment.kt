/*
 * A fragment with no view, holding only a shouldLoad flag that starts false.
 */
package ui.widgets.fragment

import androidx.fragment.app.Fragment

class DataFragment : Fragment() {

    var shouldLoad = false

}
