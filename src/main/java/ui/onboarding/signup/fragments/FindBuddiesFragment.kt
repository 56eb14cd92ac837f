/*
 * Inflates the find-buddies screen, runs the base form setup through init, and wires two buttons
 * that advance signup through the host's goNext with different screen types.
 */
package ui.onboarding.signup.fragments

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import belvalia.capshot.R

import ui.onboarding.signup.FormFragment
import ui.onboarding.signup.UserInfoActivity

import base.CoreActivity

class FindBuddiesFragment: FormFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {

        val root = inflater.inflate(R.layout.find_buddies_screen, container, false)

        init(root)

        // The find button hands a callback to the host's permissionGate for READ_CONTACTS, and
        // goNext is called only from inside that callback; the cast throws if the host is not a
        // CoreActivity.
        root.findViewById<View>(R.id.findBuddiesBtn)!!.setOnClickListener {
            (activity as CoreActivity).permissionGate(Manifest.permission.READ_CONTACTS,
                    {
                        userInfoActivity().goNext(UserInfoActivity.ScreenType.FindBuddies)
                    })
        }
        root.findViewById<View>(R.id.skipBtn)!!.setOnClickListener {
            userInfoActivity().goNext(UserInfoActivity.ScreenType.BuddiesList);
        }

        return root
    }
}
