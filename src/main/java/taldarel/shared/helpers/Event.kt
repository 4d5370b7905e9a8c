package taldarel.shared.helpers

/**
 * Wraps a LiveData value that must be acted on once, such as a dismissal; a second observer or a
 * re-subscription after rotation reads null.
 */
open class Event<out T>(private val content: T) {
    private var hasBeenHandled = false

    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
}
