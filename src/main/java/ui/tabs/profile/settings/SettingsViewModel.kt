/*
 * Settings view model with no members of its own; all its behavior comes from BaseViewModel.
 */
package ui.tabs.profile.settings

import base.BaseViewModel

class SettingsViewModel : BaseViewModel()
