package com.seldato.kformmaster.model

/**
 * A one-line text field.
 */
class FormSingleLineEditTextElement(tag: Int = -1) : BaseFormElement<String>(tag)
