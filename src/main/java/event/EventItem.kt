package event

/**
 * One-shot event: the first peekContent marks it used, which hasPeeked then reports.
 */
class EventItem<T>(private val content: T) {
    private var peeked = false

    fun hasPeeked() = peeked

    fun peekContent(): T {
        peeked = true
        return content
    }
}
