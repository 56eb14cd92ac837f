/*
 * Shares the capshot internally through the view model by its ID, and does nothing when capshot is
 * null.
 */
package ui.main

import data.model.capshot.Capshot

class ShareInternallyAction(val activity: MainActivity, val capshot: Capshot?): () -> Unit {

  override fun invoke() {
    capshot?.let {
      activity.mainViewModel.shareInternally(it.id, ShareInternallyObserver(this))
    }
  }
}
