/*
 * A ViewModel with no state or methods of its own.
 */
package ui.tabs.notification

import androidx.lifecycle.ViewModel

class SpecificNotificationsViewModel : ViewModel() {
}
