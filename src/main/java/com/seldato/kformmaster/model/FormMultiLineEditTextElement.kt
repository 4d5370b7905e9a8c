package com.seldato.kformmaster.model

/**
 * A text area that grows up to maxLines lines.
 */
class FormMultiLineEditTextElement(tag: Int = -1) : BaseFormElement<String>(tag) {
    var maxLines: Int = Int.MAX_VALUE
}
