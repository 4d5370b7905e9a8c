/*
 * Full-screen dialog that builds a form for one exercise result and saves it through the view
 * model. onCreate fetches the view model from the coordinator, onCreateView inflates the binding
 * and builds the form, and onActivityCreated wires the toolbar and focuses a field after a delay,
 * so the form must exist before that delayed call. On save, the form is validated, and each
 * element's value is sorted by its tag into the date, the notes or a column record. The record is
 * then handed to saveRecord. Success dismisses the dialog, and failure shows an error dialog whose
 * retry submits again.
 */
package taldarel.application.workout.results.add

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentWorkoutResultAddBinding
import com.seldato.kformmaster.helper.FormBuildHelper
import com.seldato.kformmaster.helper.date
import com.seldato.kformmaster.helper.form
import com.seldato.kformmaster.helper.number
import com.seldato.kformmaster.helper.text
import com.seldato.kformmaster.helper.textArea
import com.seldato.kformmaster.listener.OnFormElementValueChangedListener
import com.seldato.kformmaster.model.BaseFormElement
import java.util.Date
import taldarel.coordinators.WorkoutCoordinator
import taldarel.model.ResultRecord
import taldarel.model.ResultSetRecord
import taldarel.model.ResultUnitInputType
import taldarel.shared.helpers.serverDateTime
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.WindowInsetsHelper

class WorkoutResultAddFragment : DialogFragment() {
    /**
     * Assigned only in setupForm, which returns early without a context. Validation, submission
     * and the delayed focus all read it.
     */
    private lateinit var formBuilder: FormBuildHelper
    /**
     * Assigned in onCreate, before onCreateView binds it to the layout.
     */
    lateinit var viewModel: WorkoutResultAddViewModel
    private lateinit var binding: FragmentWorkoutResultAddBinding

    /**
     * Date and Notes tags are negative. Column elements are tagged with their column id,
     * so a column id is never read back as the date or the notes.
     */
    private enum class Tag(val id: Int) {
        Date(-1),
        Notes(-2)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)

        viewModel = WorkoutCoordinator.getWorkoutResultAddViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This local binding shadows the field, and the next statements bind and store it.
        val binding = DataBindingUtil.inflate<FragmentWorkoutResultAddBinding>(
            inflater,
            R.layout.fragment_workout_result_add,
            container,
            false
        ).apply {
            viewModel = this@WorkoutResultAddFragment.viewModel
            lifecycleOwner = this@WorkoutResultAddFragment
        }
        this.binding = binding

        this@WorkoutResultAddFragment.setupForm(binding.recyclerView)

        // Resize mode shrinks the window for the soft keyboard instead of letting the keyboard
        // cover the inputs.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Apply window insets to handle edge-to-edge and keyboard
        WindowInsetsHelper.applyToDialogFragment(this, binding.root)
        WindowInsetsHelper.applyImePaddingToScrollable(binding.recyclerView)
        // Rows may scroll into the padding added for the keyboard, so the last fields stay
        // reachable.
        binding.recyclerView.clipToPadding = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { dismissSafely() }
        binding.toolbar.inflateMenu(R.menu.save_action)
        // Returning true marks the menu click as handled.
        binding.toolbar.setOnMenuItemClickListener { submitForm(); true }

        // Focus the selected field's cell; the first cell is the row date
        val handler = Handler(Looper.getMainLooper())
        // Element 0 is the row date, so field 0 focuses element 1, the first column. The guard
        // drops the call if the fragment was detached or lost its view during the 500 ms wait.
        handler.postDelayed({
            if (!isAdded || view == null) {
                return@postDelayed
            }
            formBuilder.getElementAtIndex(viewModel.field + 1).editView?.let { showKeyboard(it) }
        }, 500)
    }

    private fun dismissSafely() {
        // Does nothing once the fragment is detached. A saved state requires
        // dismissAllowingStateLoss.
        if (!isAdded) return
        // 'Can not perform this action after onSaveInstanceState'
        if (parentFragmentManager.isStateSaved) dismissAllowingStateLoss()
        else dismiss()
    }

    /**
     * Shows the error only while the fragment is at least started and its activity is alive.
     * Retrying reruns submitForm.
     */
    private fun showSavingErrorSafely() {
        val activity = activity ?: return
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        if (activity.isFinishing || activity.isDestroyed) return
        ErrorDialog.displayError(activity, ErrorType.Saving) { submitForm() }
    }

    private fun validate(): Boolean {
        if (!formBuilder.isValidForm) {
            for (element in formBuilder.elements) {
                if (element.isValid) continue

                // Every invalid element gets the same message. The result is the form's validity,
                // read again afterwards.
                element.error = "This field is required."
            }
        }

        return formBuilder.isValidForm
    }

    private fun submitForm() {
        view?.let { hideKeyboard(it) }
        if (!validate()) return

        var date: String
        var notes = ""
        val columns: MutableList<ResultSetRecord> = mutableListOf()

        val formEls = formBuilder.elements
        // Defaults to the current time in server format and is replaced by the value of the
        // element tagged as Date.
        date = serverDateTime(Date())
        for (el in formEls) {
            // Any other tag is a column id, sent as a string, e.g. column id 7 yields "7" with
            // that element's value.
            if (el.tag != Tag.Date.id && el.tag != Tag.Notes.id) {
                columns.add(
                    ResultSetRecord(
                        null,
                        el.tag.toString(),
                        el.valueAsString,
                        null
                    )
                )
            } else if (el.tag == Tag.Notes.id) {
                notes = el.valueAsString
            } else if (el.tag == Tag.Date.id) {
                date = el.valueAsString
            }
        }


        val record = ResultRecord(
            date,
            notes,
            null,
            columns,
            null
        )

        // The callback runs after saving and either closes the dialog or offers a retry.
        viewModel.saveRecord(record) { result ->
            if (result.isSuccess) dismissSafely()
            else showSavingErrorSafely()
        }
    }

    private fun setupForm(recycler: RecyclerView) {
        val context = context ?: return
        val previousResult = viewModel.model.lastResult.value as ResultRecord?

        // Values are read from the elements on submit
        val listener = object : OnFormElementValueChangedListener {
            override fun onValueChanged(formElement: BaseFormElement<*>) {
            }
        }

        // Builds the form: row date, one element per result column, then notes
        formBuilder = form(recycler, listener) {
            date(Tag.Date.id) {}
            viewModel.model.exercise.exResults?.columnsSorted?.forEach { column ->
                val presetValue = if (viewModel.model.setCount > 0 && previousResult != null) {
                    previousResult.value(column)
                } else ""
                // Each element is tagged with its column id. Date columns get no preset, and
                // unlisted unit types add no element.
                when (column.unitType) {
                    ResultUnitInputType.string -> {
                        Log.i("ResultUnitInputType", "string")
                        text(column.id.toInt()) {
                            title = column.name
                            value = presetValue
                            onClick = TextCursorToEnd(this, presetValue)
                        }
                    }

                    ResultUnitInputType.int_ -> {
                        Log.i("ResultUnitInputType", "int")
                        number(column.id.toInt()) {
                            title = column.name
                            value = presetValue
                            onClick = NumberCursorToEnd(this, presetValue)
                        }
                    }

                    ResultUnitInputType.decimal -> {
                        Log.i("ResultUnitInputType", "decimal")
                        number(column.id.toInt()) {
                            title = column.name
                            value = presetValue
                            // Commas typed into decimal fields are turned into dots as the value
                            // changes.
                            valueObservers.add(DecimalCommaFixer)
                            onClick = DecimalCursorToEnd(this, presetValue)
                        }
                    }

                    ResultUnitInputType.time -> {
                        Log.i("ResultUnitInputType", "time")
                        text(column.id.toInt()) {
                            title = column.name
                            value = presetValue
                            // Tapping opens the duration picker, which overwrites this element's
                            // text.
                            onClick = DurationPickerDialog(context, this, column)
                        }
                    }

                    ResultUnitInputType.date -> {
                        Log.i("ResultUnitInputType", "date")
                        date(column.id.toInt()) {
                            title = column.name
                        }
                    }

                    else -> {}
                }
            }
            textArea(Tag.Notes.id) {
                // Notes follow the same prefill rule as the columns, with null notes treated as
                // empty.
                val presetValue = if (viewModel.model.setCount > 0 && previousResult != null) {
                    previousResult.notes ?: ""
                } else ""
                value = presetValue
                onClick = TextAreaCursorToEnd(this, presetValue)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // The dialog window exists by onStart, so its size is set here to fill the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }


    companion object {
        @JvmStatic
        fun newInstance(): WorkoutResultAddFragment {
            return WorkoutResultAddFragment().apply {
                // An empty arguments bundle is attached, so arguments is not null.
                arguments = Bundle()
            }
        }
    }
}
