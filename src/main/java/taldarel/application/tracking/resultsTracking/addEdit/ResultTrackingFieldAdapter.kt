/*
 * Shows result-tracking form fields in a RecyclerView and switches each row between an editable
 * text input and a tappable button, depending on the field type. Each bind detaches the row's old
 * text watcher, loads the new field's value and then attaches a fresh watcher. Typed edits go out
 * through onFieldChanged as copies of the bound field. Time and date rows only report taps, and
 * the caller must send new values back through submitList.
 */
package taldarel.application.tracking.resultsTracking.addEdit

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.databinding.ListCellResultTrackingFormFieldBinding
import taldarel.model.ResultTrackingFieldType
import taldarel.model.ResultTrackingIntegerValue
import taldarel.model.ResultTrackingDecimalValue
import taldarel.model.ResultTrackingTextValue

class ResultTrackingFieldAdapter(
    private var items: List<ResultTrackingFormField> = emptyList(),
    val onFieldChanged: (ResultTrackingFormField) -> Unit,
    private val onTimeClicked: (ResultTrackingFormField) -> Unit,
    private val onDateClicked: (ResultTrackingFormField) -> Unit
) : RecyclerView.Adapter<ResultTrackingFieldAdapter.FieldViewHolder>() {

    /**
     * Integer, decimal and text fields share one view type, while time and date each get their
     * own. RecyclerView therefore reuses a holder only between fields of the same kind. The same
     * layout is inflated for all three.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].type) {
            ResultTrackingFieldType.Integer,
            ResultTrackingFieldType.Decimal,
            ResultTrackingFieldType.Text -> TYPE_TEXT
            ResultTrackingFieldType.Time -> TYPE_TIME
            ResultTrackingFieldType.Date -> TYPE_DATE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldViewHolder {
        val binding = ListCellResultTrackingFormFieldBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FieldViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the whole list and rebinds every visible row. Edits reported through onFieldChanged
     * do not change items, so rows show new values only after this call.
     */
    fun submitList(newItems: List<ResultTrackingFormField>) {
        items = newItems
        notifyDataSetChanged()
    }

    inner class FieldViewHolder(
        private val binding: ListCellResultTrackingFormFieldBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Keeps the watcher that is currently attached to fieldInput, so the next bind can detach
         * it. Without this, a reused row would keep reporting edits for the field it showed
         * before.
         */
        private var watcher: TextWatcher? = null

        fun bind(field: ResultTrackingFormField) {
            binding.fieldLabel.text = field.displayTitle
            // Cleared on every bind because holders are reused, and an error left from an earlier
            // field would otherwise still show.
            binding.fieldInputLayout.error = null

            // Removed before bindTextField calls setText, so loading the new value does not fire
            // the previous field's watcher.
            watcher?.let { binding.fieldInput.removeTextChangedListener(it) }
            watcher = null

            when (field.type) {
                ResultTrackingFieldType.Integer -> bindTextField(field, android.text.InputType.TYPE_CLASS_NUMBER)
                ResultTrackingFieldType.Decimal -> bindTextField(field, android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL)
                ResultTrackingFieldType.Text -> bindTextField(field, android.text.InputType.TYPE_CLASS_TEXT)
                ResultTrackingFieldType.Time -> bindTimeField(field)
                ResultTrackingFieldType.Date -> bindDateField(field)
            }
        }

        private fun bindTextField(field: ResultTrackingFormField, inputType: Int) {
            binding.fieldInputLayout.visibility = android.view.View.VISIBLE
            binding.fieldButton.visibility = android.view.View.GONE
            binding.fieldInput.visibility = android.view.View.VISIBLE
            binding.fieldInput.inputType = inputType
            // The new watcher is attached only after setText, so showing the stored value is not
            // reported as an edit. The cursor is then put at the end of the text.
            binding.fieldInput.setText(field.value.text)
            binding.fieldInput.setSelection(binding.fieldInput.text?.length ?: 0)
            watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // Each edit copies the field captured at bind time, so id, title and type stay
                    // those of the bound row. Decimals get commas turned into dots, so "2,5" is
                    // sent as "2.5".
                    val updatedField = when (field.type) {
                        ResultTrackingFieldType.Integer -> field.copy(value = ResultTrackingIntegerValue(s?.toString().orEmpty()))
                        ResultTrackingFieldType.Decimal -> field.copy(value = ResultTrackingDecimalValue(s?.toString().orEmpty().replace(",", ".")))
                        ResultTrackingFieldType.Text -> field.copy(value = ResultTrackingTextValue(s?.toString().orEmpty()))
                        // bind routes only integer, decimal and text fields here, so these
                        // branches return the field unchanged.
                        ResultTrackingFieldType.Time,
                        ResultTrackingFieldType.Date -> field
                    }
                    onFieldChanged(updatedField)
                }
            }
            binding.fieldInput.addTextChangedListener(watcher)
            binding.fieldInput.setOnClickListener(null)
        }

        /**
         * Hides the text input and shows the button labelled with the value's text. A tap passes
         * the field as it was at bind time to onTimeClicked.
         */
        private fun bindTimeField(field: ResultTrackingFormField) {
            binding.fieldInputLayout.visibility = android.view.View.GONE
            binding.fieldButton.visibility = android.view.View.VISIBLE
            binding.fieldButton.text = field.value.text
            binding.fieldButton.setOnClickListener {
                onTimeClicked(field)
            }
        }

        /**
         * Works like bindTimeField, except that a tap goes to onDateClicked.
         */
        private fun bindDateField(field: ResultTrackingFormField) {
            binding.fieldInputLayout.visibility = android.view.View.GONE
            binding.fieldButton.visibility = android.view.View.VISIBLE
            binding.fieldButton.text = field.value.text
            binding.fieldButton.setOnClickListener {
                onDateClicked(field)
            }
        }
    }

    private companion object {
        const val TYPE_TEXT = 0
        const val TYPE_TIME = 1
        const val TYPE_DATE = 2
    }
}
