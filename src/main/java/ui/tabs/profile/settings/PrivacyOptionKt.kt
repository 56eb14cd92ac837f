/*
 * Maps each PrivacyOption to its label text; the when covers every constant, so adding a constant
 * requires a branch here.
 */
@file:JvmName("PrivacyOptionKt")

package ui.tabs.profile.settings

fun PrivacyOption.getString(): String {
    return when (this) {
        PrivacyOption.Everyone -> {
            "Everyone"
        }
        PrivacyOption.BuddiesYouFollow -> {
            "Buddies you follow"
        }
        PrivacyOption.OnlyMe -> {
            "Only Me"
        }
    }
}
