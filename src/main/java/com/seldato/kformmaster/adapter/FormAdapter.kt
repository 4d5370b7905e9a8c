/*
 * Adapts a list of form elements to RecyclerView rows and keeps each element tied to the views
 * that currently show it. getItemViewType splits the elements into two row kinds.
 * onCreateViewHolder builds a plain button or inflates the field layout for each kind, and
 * onBindViewHolder hands the element to that holder's bind. Binding stores the holder's views on
 * the element as editView and errorView, so later value, enabled and error changes reach the
 * screen. Edits flow back through the field holder's text watcher into the element's value, and
 * unbind, run from onViewRecycled, releases the views again.
 */
package com.seldato.kformmaster.adapter

import android.app.DatePickerDialog
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seldato.kformmaster.R
import com.seldato.kformmaster.model.BaseFormElement
import com.seldato.kformmaster.model.FormButtonElement
import com.seldato.kformmaster.model.FormMultiLineEditTextElement
import com.seldato.kformmaster.model.FormNumberEditTextElement
import com.seldato.kformmaster.model.FormPickerDateElement
import com.seldato.kformmaster.model.FormSingleLineEditTextElement
import com.seldato.kformmaster.widget.ClearableEditText
import java.util.Calendar

/**
 * Shows each form element as a row: fields use the form_element layout (title, input, error),
 * buttons a full-width button. Typing writes the element's value; a date row opens a date picker.
 */
internal class FormAdapter(private val elements: List<BaseFormElement<*>>) :
    RecyclerView.Adapter<FormAdapter.ElementViewHolder>() {

    override fun getItemCount() = elements.size

    /**
     * Only FormButtonElement gets TYPE_BUTTON; every other element kind, dates and numbers
     * included, shares the field layout and is told apart later in FieldViewHolder.configureInput.
     */
    override fun getItemViewType(position: Int) =
        if (elements[position] is FormButtonElement) TYPE_BUTTON else TYPE_FIELD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElementViewHolder =
        if (viewType == TYPE_BUTTON) {
            // The button is created in code rather than inflated, and its MATCH_PARENT width makes
            // it span the row.
            ButtonViewHolder(AppCompatButton(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        } else {
            // attachToRoot is false because RecyclerView adds the row view itself; passing parent
            // still lets the layout's own layout params be resolved.
            FieldViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.form_element, parent, false))
        }

    override fun onBindViewHolder(holder: ElementViewHolder, position: Int) = holder.bind(elements[position])

    /**
     * A recycled row may soon show another element, so the element it showed must stop writing to
     * its views.
     */
    override fun onViewRecycled(holder: ElementViewHolder) = holder.unbind()

    /**
     * One base type lets the adapter hold both row kinds; bind runs for each element shown and
     * unbind when its row is recycled.
     */
    internal abstract class ElementViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(element: BaseFormElement<*>)
        abstract fun unbind()
    }

    private class ButtonViewHolder(private val button: AppCompatButton) : ElementViewHolder(button) {
        private var element: FormButtonElement? = null

        override fun bind(element: BaseFormElement<*>) {
            // The cast holds because this holder is created only for TYPE_BUTTON, and that type is
            // chosen only for FormButtonElement.
            val buttonElement = element as FormButtonElement
            // A value of "Send" with the title "Submit" shows "Send"; with a null value the same
            // button shows "Submit".
            button.text = buttonElement.value ?: buttonElement.title
            button.isEnabled = buttonElement.isEnabled
            button.setOnClickListener { buttonElement.press() }
            // As editView the button follows isEnabled changes, and since a button is a TextView,
            // later value changes also rewrite its text through showValue.
            buttonElement.editView = button
            this.element = buttonElement
        }

        override fun unbind() {
            button.setOnClickListener(null)
            // The identity check keeps an element that has since been bound to another row from
            // losing that newer view.
            element?.let { if (it.editView === button) it.editView = null }
            element = null
        }
    }

    private class FieldViewHolder(view: View) : ElementViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.formElementTitle)
        private val edit: ClearableEditText = view.findViewById(R.id.formElementValue)
        private val error: TextView = view.findViewById(R.id.formElementError)
        /**
         * The element being shown; it is null while bind fills the views and after unbind, which
         * keeps the text watcher and tap handlers from acting.
         */
        private var element: BaseFormElement<*>? = null

        init {
            val padding = view.resources.getDimensionPixelSize(R.dimen.form_element_padding)
            // Half the padding goes above and below, so a 16 px dimension gives 16 px at the sides
            // and 8 px at the top and bottom.
            view.setPadding(padding, padding / 2, padding, padding / 2)
            error.setTextColor(ContextCompat.getColor(view.context, R.color.form_element_error))
            // The watcher is added once per holder rather than in bind, so reused rows do not
            // gather extra watchers; it reads element at each change to find its target.
            edit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Only the three text kinds take typed text; a date row's value is a Date set
                    // by the picker. Writing value calls showValue, which finds the text already
                    // equal and leaves it, so this does not re-enter the watcher.
                    when (val bound = element) {
                        is FormSingleLineEditTextElement, is FormMultiLineEditTextElement, is FormNumberEditTextElement ->
                            bound.value = s?.toString() ?: ""
                        else -> {}
                    }
                }
            })
            edit.setOnClickListener { onTap() }
            // Click and focus gain both lead to onTap, because a focusable text row may take focus
            // on a tap, while a date row is not focusable and gets the click.
            edit.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) onTap() }
        }

        private fun onTap() {
            val bound = element ?: return
            // A date row opens the picker instead, so an onClick set on a FormPickerDateElement is
            // not run from here.
            if (bound is FormPickerDateElement) pickDate(bound) else bound.onClick?.invoke()
        }

        private fun pickDate(element: FormPickerDateElement) {
            if (!element.isEnabled) return
            // The picker starts on the current date value, or on today when it is null; because
            // the same Calendar is later set to the chosen day, its time of day is kept.
            val calendar = Calendar.getInstance().apply { element.dateValue?.let { time = it } }
            DatePickerDialog(edit.context, { _, year, month, day ->
                calendar.set(year, month, day)
                // Assigning dateValue goes through value's setter, which redraws the text, calls
                // the observers and tells the form listener.
                element.dateValue = calendar.time
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }

        override fun bind(element: BaseFormElement<*>) {
            // Detached first, so that showing the value writes nothing back.
            this.element = null
            title.text = element.title
            title.visibility = if (element.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            configureInput(element)
            edit.setText(element.valueAsString)
            edit.isEnabled = element.isEnabled
            // Handing the views to the element lets later value, enabled and error changes redraw
            // this row until unbind takes them back.
            element.editView = edit
            element.errorView = error
            element.showError(error)
            // Set last, so the watcher and tap handlers act only once the row shows the new
            // element completely.
            this.element = element
        }

        private fun configureInput(element: BaseFormElement<*>) {
            val date = element is FormPickerDateElement
            // A date row gets no focus and no cursor, so no keyboard opens and taps arrive as
            // clicks.
            edit.isFocusable = !date
            edit.isFocusableInTouchMode = !date
            edit.isCursorVisible = !date
            // Each branch sets both inputType and isSingleLine, so a recycled row does not keep a
            // previous element's settings.
            when (element) {
                is FormMultiLineEditTextElement -> {
                    edit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                        InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                    edit.isSingleLine = false
                    edit.maxLines = element.maxLines
                }
                is FormNumberEditTextElement -> {
                    edit.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or
                        InputType.TYPE_NUMBER_FLAG_SIGNED
                    edit.isSingleLine = true
                }
                is FormPickerDateElement -> {
                    // TYPE_NULL asks for no soft keyboard; the text changes only through the
                    // picker.
                    edit.inputType = InputType.TYPE_NULL
                    edit.isSingleLine = true
                }
                else -> {
                    edit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                    edit.isSingleLine = true
                }
            }
        }

        /**
         * Same identity checks as in the button holder, so views already taken over by a newer row
         * stay registered.
         */
        override fun unbind() {
            element?.let {
                if (it.editView === edit) it.editView = null
                if (it.errorView === error) it.errorView = null
            }
            element = null
        }
    }

    private companion object {
        const val TYPE_FIELD = 0
        const val TYPE_BUTTON = 1
    }
}
