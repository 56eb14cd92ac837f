package ui.editing.tools.utils

import util.IDUtils

/**
 * Main Data Model that represents an Editing component in the Editing Tool
 */
abstract class EditingComponent {
    /**
     * Assigned once per instance when it is constructed.
     */
    val id: Long = IDUtils.local
}
