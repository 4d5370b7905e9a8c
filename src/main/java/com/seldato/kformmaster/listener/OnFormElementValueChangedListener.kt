package com.seldato.kformmaster.listener

import com.seldato.kformmaster.model.BaseFormElement

/**
 * Told about every change of a form element's value once the element is part of a form.
 */
interface OnFormElementValueChangedListener {
    fun onValueChanged(formElement: BaseFormElement<*>)
}
