/*
 * Adds nothing to BaseViewModel; the userId argument is not stored.
 */
package ui.tabs.profile.social.tabs.followingtabs

import base.BaseViewModel

class FollowingTabViewModel(userId: String) : BaseViewModel()
