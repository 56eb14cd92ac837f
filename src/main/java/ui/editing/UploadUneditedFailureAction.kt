/*
 * Wraps an optional failure callback as a function object; invoking it with a null callback does
 * nothing.
 */
package ui.editing

internal class UploadUneditedFailureAction(private val failure: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        failure?.invoke()
    }
}
