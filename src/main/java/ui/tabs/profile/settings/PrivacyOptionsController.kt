/*
 * Interface exposing LiveData that carries the privacy option a user selects.
 */
package ui.tabs.profile.settings

import androidx.lifecycle.MutableLiveData

interface PrivacyOptionsController {
    val onPrivacyOptionSelection: MutableLiveData<PrivacyOption>
}
