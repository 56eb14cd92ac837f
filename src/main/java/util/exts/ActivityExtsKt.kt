/*
 * Extension helpers that show fragments in MainActivity and put results on activity intents. A
 * main-tab fragment replaces the tab container, and the back-stack entry is named with a JSON
 * BackStackEntryData. Later calls decode that name so they can skip re-showing the same main tab.
 * Overlay fragments are added on top of the screen and removed by popping the back stack.
 */
@file:JvmName("ActivityExtsKt")

package util.exts

import android.app.Activity
import android.content.Intent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import api.Json.MoshiInstance
import data.model.content.Image
import data.util.Content
import data.util.ContentType
import belvalia.capshot.R
import ui.editing.ContentEditingFragment
import ui.editing.model.ContentIntent
import ui.main.MainActivity
import ui.util.configs.BackStackEntryData
import util.CAPSHOT_ID_ARGUMENT_KEY
import util.CONTENT_TYPE_ARGUMENT_KEY
import util.IMAGE_URL_ARGUMENT_KEY

fun MainActivity.showMainFragment(fragment: Fragment) {
    val isMainTab = isMainFragment(fragment)
    val fragmentName = fragment::class.java.name

    // Decodes the top entry's name. If that entry was a main tab of the same fragment class, the
    // function returns without a transaction, for example when tapping the tab that is already
    // showing.
    if (supportFragmentManager.backStackEntryCount > 0) {
        val lastBackStack = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)
        val oldBackStackEntry = lastBackStack.name?.let {
            MoshiInstance.getFromJson(BackStackEntryData::class.java, it)
        }

        if (oldBackStackEntry?.isMainTab == true && oldBackStackEntry.fragmentName == fragmentName) {
            return
        }
    }

    supportFragmentManager
        .beginTransaction()
        .replace(findViewById<FrameLayout>(R.id.currentTabFragment)!!.id, fragment)
        .addToBackStack(BackStackEntryData(fragmentName, isMainTab).toJson().toString())
        .commitAllowingStateLoss()

    lastOpenedMainFragmentName = fragmentName
}

fun AppCompatActivity.getCaphsotIdFromBundle(): Long {
    // Returns -1 when the intent carries no id extra.
    return intent.getLongExtra(CAPSHOT_ID_ARGUMENT_KEY, -1L)
}

fun MainActivity.showContentEditing(content: Content, mode: ContentIntent) {
    val fragment = ContentEditingFragment()
    val mBundle = fragment.putContentIdBundle(content.uri)
    fragment.putContentIntentBundle(mode, mBundle)

    showMainFragment(fragment)
}

fun MainActivity.showOverlayFragment(fragment: Fragment, fragmentManager: FragmentManager = supportFragmentManager){
    fragmentManager
        .beginTransaction()
        .add(R.id.overlayFragment, fragment)
        .addToBackStack(null)
        .commit()
}

fun AppCompatActivity.addImageUrlToActivityResult(
    image: Image,
    finishIntent: Intent = Intent()
): Intent {
    finishIntent.putExtra(IMAGE_URL_ARGUMENT_KEY, image.url)
    // Sets RESULT_OK on the given intent. Passing the same intent to both result helpers returns
    // the image URL and the content type together.
    this.setResult(Activity.RESULT_OK, finishIntent)
    return finishIntent
}

fun AppCompatActivity.addContentTypeToActivityResult(
    contentType: ContentType,
    finishIntent: Intent = Intent()
): Intent {
    finishIntent.putExtra(CONTENT_TYPE_ARGUMENT_KEY, contentType)
    this.setResult(Activity.RESULT_OK, finishIntent)
    return finishIntent
}

fun MainActivity.closeOverlay(){
    // Pops whatever entry is on top, whether a main-tab replace or an overlay add.
    supportFragmentManager.popBackStack()
}
