package com.seldato.kformmaster.model

import android.view.View
import android.widget.TextView
import com.seldato.kformmaster.listener.OnFormElementValueChangedListener

/**
 * One row of a form: a tag to find it by, a title, a typed value with observers, and the
 * required, enabled and error state. While the row is on screen, editView and the error view
 * show the value and the error as they change.
 */
abstract class BaseFormElement<T>(val tag: Int = -1) {
    var title: String? = null

    /**
     * Setting a different value shows it in the row, then calls the value observers and the
     * form's listener. A value that makes the element valid again removes its error.
     */
    var value: T? = null
        set(value) {
            if (field == value) return
            field = value
            showValue()
            valueObservers.toList().forEach { it(value, this) }
            formListener?.onValueChanged(this)
            if (error != null && isValid) error = null
        }

    /** Called with the new value after each change. */
    val valueObservers: MutableList<(T?, BaseFormElement<T>) -> Unit> = mutableListOf()

    /** A required element is valid only with a non-blank value. */
    var isRequired: Boolean = false

    var isEnabled: Boolean = true
        set(value) {
            field = value
            editView?.isEnabled = value
        }

    /** Shown under the row while set; null hides it. */
    var error: String? = null
        set(value) {
            field = value
            errorView?.let { showError(it) }
        }

    /** Run when the row's input is tapped or gains focus. */
    var onClick: (() -> Unit)? = null

    /** The row's input view while the row is on screen, else null. */
    var editView: View? = null

    internal var errorView: TextView? = null
    internal var formListener: OnFormElementValueChangedListener? = null

    open val isValid: Boolean
        get() = !isRequired || valueAsString.isNotBlank()

    open val valueAsString: String
        get() = value?.toString() ?: ""

    fun setValue(value: T?): BaseFormElement<T> {
        this.value = value
        return this
    }

    internal fun showValue() {
        val text = editView as? TextView ?: return
        if (text.text.toString() != valueAsString) text.text = valueAsString
    }

    internal fun showError(view: TextView) {
        view.text = error
        view.visibility = if (error == null) View.GONE else View.VISIBLE
    }
}
