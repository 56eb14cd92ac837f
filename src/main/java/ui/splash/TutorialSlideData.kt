/*
 * Page index for one tutorial slide; the fragment accepts only 0, 1 or 2.
 */
package ui.splash

data class TutorialSlideData(val pageNo: Int)
