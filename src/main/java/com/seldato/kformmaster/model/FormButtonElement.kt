package com.seldato.kformmaster.model

/**
 * A button labelled with its value (or else its title). A tap calls the value observers with the
 * current value, then onClick.
 */
class FormButtonElement(tag: Int = -1) : BaseFormElement<String>(tag) {
    internal fun press() {
        valueObservers.toList().forEach { it(value, this) }
        onClick?.invoke()
    }
}
