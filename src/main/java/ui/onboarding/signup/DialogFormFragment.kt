/*
 * Open subclass of TransBackgroundBSDialogue that adds no members.
 */
package ui.onboarding.signup

import ui.util.TransBackgroundBSDialogue

open class DialogFormFragment : TransBackgroundBSDialogue() {
}
