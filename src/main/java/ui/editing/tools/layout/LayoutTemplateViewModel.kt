/*
 * Holds shared layout-editor state: chosen template type, selected parent view id, content per
 * view id, and a changes flag.
 */
package ui.editing.tools.layout

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import data.util.Content

class LayoutTemplateViewModel : BaseViewModel() {

    val currentLayoutType = MutableLiveData<LayoutType>()

    val currentSelectedParentViewId = MutableLiveData<Int>()

    val contentMap = HashMap<Int, Content>()

    val changesMade = MutableLiveData<Boolean>()

    fun setLayoutTemplate(type: LayoutType){
        currentLayoutType.value = type
    }

    fun setViewSelectedParentId(parentViewId: Int){
        currentSelectedParentViewId.value = parentViewId
    }

    fun hasChanged(){
        // Skips the write once true, so observers get a single change notification.
        if(changesMade.value!= true){
            changesMade.value = true
        }
    }

}
