/*
 * Shares the current tutorial page index with the slide fragments.
 */
package ui.splash

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

class SplashViewModel:BaseViewModel() {
    val onTutorialPage = MutableLiveData<Int>()
}
