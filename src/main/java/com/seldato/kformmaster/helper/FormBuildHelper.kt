package com.seldato.kformmaster.helper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldato.kformmaster.adapter.FormAdapter
import com.seldato.kformmaster.listener.OnFormElementValueChangedListener
import com.seldato.kformmaster.model.BaseFormElement
import com.seldato.kformmaster.model.FormButtonElement
import com.seldato.kformmaster.model.FormMultiLineEditTextElement
import com.seldato.kformmaster.model.FormNumberEditTextElement
import com.seldato.kformmaster.model.FormPickerDateElement
import com.seldato.kformmaster.model.FormSingleLineEditTextElement

/**
 * A form: its elements in the order they were added, shown one per row in a RecyclerView.
 */
class FormBuildHelper(private val listener: OnFormElementValueChangedListener? = null) {
    private val formElements = mutableListOf<BaseFormElement<*>>()

    val elements: List<BaseFormElement<*>>
        get() = formElements

    /** True when every element is valid. */
    val isValidForm: Boolean
        get() = formElements.all { it.isValid }

    fun getElementAtIndex(index: Int): BaseFormElement<*> = formElements[index]

    internal fun <E : BaseFormElement<*>> add(element: E): E {
        element.formListener = listener
        formElements.add(element)
        return element
    }

    internal fun attach(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        recyclerView.adapter = FormAdapter(formElements)
    }
}

/**
 * Builds a form with the elements that init adds and shows it in recyclerView. The listener hears
 * about each value change made after the form is built.
 */
fun form(
    recyclerView: RecyclerView,
    listener: OnFormElementValueChangedListener? = null,
    init: FormBuildHelper.() -> Unit
): FormBuildHelper = FormBuildHelper(listener).apply {
    init()
    attach(recyclerView)
}

fun FormBuildHelper.text(tag: Int = -1, init: FormSingleLineEditTextElement.() -> Unit = {}) =
    add(FormSingleLineEditTextElement(tag).apply(init))

fun FormBuildHelper.textArea(tag: Int = -1, init: FormMultiLineEditTextElement.() -> Unit = {}) =
    add(FormMultiLineEditTextElement(tag).apply(init))

fun FormBuildHelper.number(tag: Int = -1, init: FormNumberEditTextElement.() -> Unit = {}) =
    add(FormNumberEditTextElement(tag).apply(init))

fun FormBuildHelper.date(tag: Int = -1, init: FormPickerDateElement.() -> Unit = {}) =
    add(FormPickerDateElement(tag).apply(init))

fun FormBuildHelper.button(tag: Int = -1, init: FormButtonElement.() -> Unit = {}) =
    add(FormButtonElement(tag).apply(init))
