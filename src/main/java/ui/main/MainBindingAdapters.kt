/*
 * Binding adapter that shows a tab's underline view only while a shared current-tab LiveData
 * equals that view's tab, observing it for as long as the binding's lifecycle owner lives.
 */
package ui.main

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import ui.main.model.Tab
import util.exts.findLifecycleFromBinding

@BindingAdapter(value = ["currentTab", "tabName"], requireAll = false)
fun setTabUnderline(view: View, currentTab: MutableLiveData<Tab>?, tabName: Tab?) {
    // Finds the lifecycle owner of the binding that holds this view
    val lifecycleOwner: LifecycleOwner? = view.findLifecycleFromBinding()
    // If any of the three is missing, nothing is observed and the view keeps whatever visibility
    // it already had.
    if (lifecycleOwner != null && tabName != null && currentTab != null) {
        currentTab.observe(lifecycleOwner, Observer {
            if (it == tabName) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.INVISIBLE
            }
        })
    }
}
