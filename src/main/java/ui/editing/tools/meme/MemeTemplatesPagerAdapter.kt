/*
 * Builds a new editing fragment for whichever page the pager requests, in fixed order: blank,
 * top-bottom text, black framed, Twitter post. The getCount value and the position mapping must
 * change together.
 */
package ui.editing.tools.meme

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ui.editing.tools.meme.templates.TwitterPostTemplateFragment
import ui.editing.tools.meme.templates.blackframed.BlackFramedTemplateFragment
import ui.editing.tools.meme.templates.blank.BlankTemplateFragment
import ui.editing.tools.meme.templates.topbottom.TopBottomTextTemplateFragment

class MemeTemplatesPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        var fragment: Fragment? = null
        when (position) {
            0 -> fragment = BlankTemplateFragment()
            1 -> fragment = TopBottomTextTemplateFragment()
            2 -> fragment = BlackFramedTemplateFragment()
            3 -> fragment = TwitterPostTemplateFragment()
        }

        // Any position outside 0..3 leaves fragment null, so this line throws.
        return fragment!!
    }

    override fun getCount() = 4
}
