package com.seldato.kformmaster.model

/**
 * A number field (signed, with decimals); its value is the typed text.
 */
class FormNumberEditTextElement(tag: Int = -1) : BaseFormElement<String>(tag)
