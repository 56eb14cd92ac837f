/*
 * Three post stages whose ordinals follow the declared order: Preparing, Uploading, Posting.
 */
package ui.main

enum class CapshotPostBlockingTask {
    Preparing,
    Uploading,
    Posting
}
