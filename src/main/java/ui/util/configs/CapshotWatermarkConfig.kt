/*
 * Immutable value holding the user name for a watermark configuration.
 */
package ui.util.configs

data class CapshotWatermarkConfig(val userName: String)
