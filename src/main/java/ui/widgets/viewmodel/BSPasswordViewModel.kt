/*
 * Declares a view model that adds nothing beyond what BaseViewModel provides.
 */
package ui.widgets.viewmodel

import base.BaseViewModel

class BSPasswordViewModel : BaseViewModel()
