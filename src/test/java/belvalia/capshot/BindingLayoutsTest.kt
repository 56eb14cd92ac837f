/*
 * Reads the layout tags held by the data binding mapper, turns each tag back into a layout name
 * and inflates that layout with DataBindingUtil. A layout fails when inflation throws or when its
 * binding has a public View field left null. The test asserts that no layout failed, and the
 * message lists each failure on its own line.
 */
package belvalia.capshot

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import support.AppRunner
import support.launch
import ui.splash.SplashActivity

@RunWith(AppRunner::class)
class BindingLayoutsTest {

    /** Every layout the binding mapper names inflates into its binding with each view found. */
    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        val activity = launch(SplashActivity::class.java)
        // sKeys is a private static field, so it is made accessible and read with a null receiver.
        val tags = Class.forName("belvalia.capshot.DataBinderMapperImpl\$InnerLayoutIdLookup")
            .getDeclaredField("sKeys").apply { isAccessible = true }.get(null) as Map<*, *>
        // A tag such as "layout/foo_0" becomes the resource name "foo".
        val failed = tags.keys.map { (it as String).removePrefix("layout/").removeSuffix("_0") }.mapNotNull { name ->
            val id = activity.resources.getIdentifier(name, "layout", activity.packageName)
            try {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(activity), id, null, false)
                val empty = binding.javaClass.fields.filter { android.view.View::class.java.isAssignableFrom(it.type) && it.get(binding) == null }
                if (empty.isEmpty()) null else "$name: ${empty.map { it.name }}"
            } catch (e: Throwable) {
                "$name: $e"
            }
        }
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }
}
