/*
 * Exposes LiveData through which a cutout widget publishes its finished Path.
 */
package ui.widgets.controller

import android.graphics.Path

import androidx.lifecycle.MutableLiveData

interface CutoutController {
    fun getOnPathsComplete(): MutableLiveData<Path>
}
