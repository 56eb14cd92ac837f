/*
 * Declares a view model that adds no members to BaseViewModel.
 */
package ui.dedicated.deckoptions

import base.BaseViewModel

class DeckOptionsViewModel : BaseViewModel() {

}
