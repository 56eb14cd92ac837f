/*
 * Fills a LinearLayout with up to two member-name TextViews from a Group. It adds a comma after
 * the first name, or a count of the remaining members after the second.
 */
package ui.tabs.profile

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import data.model.user.Group
import belvalia.capshot.R

@BindingAdapter("addBuddiesNames")
fun addBuddiesNames(linearLayout: LinearLayout, group: Group?) {
    // A null group leaves the layout's existing views untouched.
    if (group != null) {
        linearLayout.removeAllViews()

        group.members.forEachIndexed { index, user ->
            val view = LayoutInflater.from(linearLayout.context)
                .inflate(R.layout.group_member_text, linearLayout, false) as TextView

            // Example: members A, B, C, D give "A, " and "B & 2 more", while two members give "A,
            // " and "B". Returning at index 2 ends the loop.
            if (index < 2) {
                var username = user.userName

                when {
                    index == 1 && group.members.size > 2 -> {
                        username += " & ${group.members.size - 2} more"
                    }
                    index < 1 && group.members.size > 1 -> {
                        username += ", "
                    }
                }

                view.text = username
                linearLayout.addView(view)
            } else return
        }
    }
}
