/*
 * Holds a capshot id and a flag for a hard pager refresh.
 */
package ui.dedicated

data class DedicatedViewPagerConfig(val capshotId: String?, val shouldHardRefresh: Boolean = false)
