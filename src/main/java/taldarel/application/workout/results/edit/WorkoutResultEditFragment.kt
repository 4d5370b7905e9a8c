/*
 * Shows a full-screen dialog for editing or deleting one set of an exercise result. On creation it
 * reads the exercise, result, set, set number and date from its arguments and gets a view model
 * from WorkoutCoordinator. The view then holds a form with a date field, one field per sorted
 * result column, a notes area and a delete button. Saving validates the form, turns its elements
 * into a ResultRecord and hands it to the view model. Success runs onDismiss and closes the
 * dialog, while failure shows an error dialog whose retry repeats the action.
 */
package taldarel.application.workout.results.edit

import android.os.Bundle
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
import com.taldarel.ptd.databinding.FragmentWorkoutResultEditBinding
import com.seldato.kformmaster.helper.FormBuildHelper
import com.seldato.kformmaster.helper.button
import com.seldato.kformmaster.helper.date
import com.seldato.kformmaster.helper.form
import com.seldato.kformmaster.helper.number
import com.seldato.kformmaster.helper.text
import com.seldato.kformmaster.helper.textArea
import java.util.Date
import taldarel.coordinators.WorkoutCoordinator
import taldarel.model.Exercise
import taldarel.model.ExerciseResult
import taldarel.model.ResultRecord
import taldarel.model.ResultSet
import taldarel.model.ResultSetRecord
import taldarel.model.ResultUnitInputType
import taldarel.shared.helpers.serverDateTime
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.WindowInsetsHelper

class WorkoutResultEditFragment : DialogFragment() {
    /**
     * Created in onCreate; setupForm, submitForm and deleteRecord all read it, so it must exist
     * before the view is built.
     */
    internal lateinit var viewModel: WorkoutResultEditViewModel
    private lateinit var binding: FragmentWorkoutResultEditBinding
    /**
     * Assigned in setupForm during onCreateView; validate and submitForm read its elements, so
     * they need the view to exist.
     */
    private lateinit var formBuilder: FormBuildHelper
    private lateinit var exercise: Exercise
    private lateinit var result: ExerciseResult
    private lateinit var set: ResultSet
    /**
     * getInt gives 0 when the argument is absent, so unlike the other arguments a missing set
     * number does not throw.
     */
    private var setNumber: Int = 0
    private lateinit var resultDate: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)

        // Each of the four required arguments throws at once if it is missing or of the wrong
        // type.
        exercise = requireArguments().getSerializable(ARG_EXERCISE) as? Exercise
            ?: throw IllegalArgumentException("WorkoutResultEditFragment requires an exercise")

        result = requireArguments().getSerializable(ARG_RESULT) as? ExerciseResult
            ?: throw IllegalArgumentException("WorkoutResultEditFragment requires a result")

        set = requireArguments().getSerializable(ARG_SET) as? ResultSet
            ?: throw IllegalArgumentException("WorkoutResultEditFragment requires a set")

        setNumber = requireArguments().getInt(ARG_SET_NUMBER)

        resultDate = requireArguments().getString(ARG_DATE)
            ?: throw IllegalArgumentException("WorkoutResultEditFragment requires a date")

        viewModel = WorkoutCoordinator.workoutResultEditViewModel(exercise, result, set, setNumber, resultDate)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_workout_result_edit, container, false)

        // Data Binding
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Form for Entering Results
        setupForm(binding.recyclerView)
        // Resize mode shrinks the window when the keyboard opens, keeping the lower fields
        // reachable.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, binding.root)
        WindowInsetsHelper.applyImePaddingToScrollable(binding.recyclerView)
        // Lets rows draw into the padding, so content scrolls through it instead of being clipped
        // at its edge.
        binding.recyclerView.clipToPadding = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Navigation closes without saving, while a click on any menu item saves.
        binding.toolbar.setNavigationOnClickListener { dismissSafely() }

        binding.toolbar.inflateMenu(R.menu.save_action)
        binding.toolbar.setOnMenuItemClickListener {
            submitForm()
            true
        }
    }

    /**
     * Does nothing once detached; after state is saved it dismisses with state loss, since a plain
     * dismiss would throw at that point.
     */
    private fun dismissSafely() {
        if (!isAdded) return
        if (parentFragmentManager.isStateSaved) {
            dismissAllowingStateLoss()
        } else {
            dismiss()
        }
    }

    /**
     * Returns silently when no activity is attached, the fragment is below STARTED, or the
     * activity is finishing or destroyed; otherwise the error dialog's retry runs submitForm
     * again.
     */
    private fun showSavingErrorSafely() {
        val safeActivity = activity ?: return
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        if (safeActivity.isFinishing || safeActivity.isDestroyed) {
            return
        }

        ErrorDialog.displayError(safeActivity, ErrorType.Saving) { submitForm() }
    }

    /**
     * Uses the same guards as the saving error, but its retry calls deleteRecord again.
     */
    private fun showDeleteErrorSafely() {
        val safeActivity = activity ?: return
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        if (safeActivity.isFinishing || safeActivity.isDestroyed) {
            return
        }

        ErrorDialog.displayError(safeActivity, ErrorType.Delete) { deleteRecord() }
    }

    /**
     * Check form for validity
     */
    private fun validate() : Boolean {
        // Sets the same required message on every invalid element, then returns the form's overall
        // validity.
        if (!formBuilder.isValidForm) {
            for (element in formBuilder.elements) {
                if (!element.isValid) {
                    element.error = "This field is required."
                }
            }
        }
        return formBuilder.isValidForm
    }

    /**
     * Save Results.
     */
    private fun submitForm() {
        // An invalid form only shows its field errors, so nothing is saved and the dialog stays
        // open.
        if (validate()) {

            // Map Record Set
            val recordSet = ArrayList<ResultSetRecord>()

            // Record Date
            var recordDate = serverDateTime(Date())

            // Notes
            var notes = ""

            // Iterate User Results
            for (element in formBuilder.elements) {
                // Elements are told apart only by tag. Date and Notes are matched first, and every
                // other element except Delete becomes a record keyed by its tag, which is the
                // column id. Fixed fields use negative tags, so they stay apart from column ids.
                when {
                    // Replaces the current-time default with the date field's text, and setupForm
                    // always adds that field.
                    element.tag == Tag.Date.tag -> recordDate = element.valueAsString
                    element.tag == Tag.Notes.tag -> notes = element.valueAsString
                    element.tag != Tag.Delete.tag -> {
                        // The column id becomes the record key as text, so a column with id 12
                        // yields a record keyed "12" holding that field's text.
                        val tag = element.tag.toString()
                        val value = element.valueAsString
                        val setRecord = ResultSetRecord(null, tag, value, null)
                        recordSet.add(setRecord)
                    }
                }
            }

            // Map Result
            val resultRecord = ResultRecord(
                recordDate,
                notes,
                null,
                recordSet,
                viewModel.set.set_number
            )

            // Save
            viewModel.saveRecord(resultRecord) { result ->
                if (result.isSuccess) {
                    // onDismiss runs even when dismissSafely then skips because the fragment is
                    // detached.
                    this.viewModel.onDismiss.invoke()
                    dismissSafely()
                } else {
                    showSavingErrorSafely()
                }
            }
        }
    }

    /**
     * Setup the Form Recycler with the Records.
     */
    private fun setupForm(recycler: RecyclerView) {

        // The view model's set, which shadows the field of the same name, supplies the stored
        // values used for prefilling.
        val set = viewModel.set

        formBuilder = form(recycler) {

            // Fixed fields use Tag tags, while column fields use the column id
            // converted to Int. submitForm relies on this split.
            date(Tag.Date.tag, ResultDateFieldSetup(this@WorkoutResultEditFragment))

            // Iterate through each Column
            for (item in viewModel.entry.getColumnsSorted()) {

                // Takes the record whose recordset_id equals the column id; with no records or no
                // match this is null, and the field's setup chooses its default.
                val entryValue = set.records?.firstOrNull { it.recordset_id == item.id }?.record

                // Columns of any other unit type get no element, so they are neither shown nor
                // saved.
                when (item.unitType) {
                    ResultUnitInputType.int_ -> {
                        Log.i("ResultUnitInputType", "int")
                        number(item.id.toInt(), IntColumnSetup(item, entryValue))
                    }
                    ResultUnitInputType.decimal -> {
                        Log.i("ResultUnitInputType", "decimal")
                        number(item.id.toInt(), DecimalColumnSetup(item, entryValue))
                    }
                    ResultUnitInputType.string -> {
                        Log.i("ResultUnitInputType", "string")
                        text(item.id.toInt(), TextColumnSetup(item, entryValue))
                    }
                    ResultUnitInputType.time -> {
                        Log.i("ResultUnitInputType", "time")
                        text(item.id.toInt(), DurationColumnSetup(item, entryValue, this@WorkoutResultEditFragment))
                    }
                    ResultUnitInputType.date -> {
                        Log.i("ResultUnitInputType", "date")
                        date(item.id.toInt(), ColumnDateFieldSetup(item, entryValue))
                    }
                    else -> {}
                }
            }

            textArea(Tag.Notes.tag, NotesFieldSetup(set))

            // Its tag is skipped when building records, so the button never becomes a saved value.
            button(Tag.Delete.tag, DeleteButtonSetup(this@WorkoutResultEditFragment))
        }
    }

    /**
     * Called by DeleteConfirmation and by the retry in showDeleteErrorSafely; success runs
     * onDismiss and closes as a save does, and failure shows the delete error.
     */
    internal fun deleteRecord() {
        this.viewModel.deleteRecord { result ->
            if (result.isSuccess) {
                this.viewModel.onDismiss.invoke()
                dismissSafely()
            } else {
                showDeleteErrorSafely()
            }
        }
    }

    /**
     * Negative values derived from the ordinals serve as form element tags, so reordering these
     * entries changes which element submitForm treats as date, notes or delete.
     */
    private enum class Tag {
        Date, Notes, Delete;

        /**
         * Date, Notes and Delete get -2, -3 and -4, so no tag is 0 or -1.
         */
        val tag: Int get() = -(ordinal + 2)
    }

    override fun onStart() {
        super.onStart()

        // Stretches the dialog window to fill the screen and applies the slide animation each time
        // the fragment starts.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setWindowAnimations(R.style.AppTheme_Slide)
        }
    }

    companion object {
        private const val ARG_EXERCISE = "exercise"
        private const val ARG_RESULT = "result"
        private const val ARG_SET = "set"
        private const val ARG_SET_NUMBER = "setNumber"
        private const val ARG_DATE = "date"

        /**
         * Stores each value under the key that onCreate reads back, and arguments kept this way
         * are restored when the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(exercise: Exercise, result: ExerciseResult, set: ResultSet, setNumber: Int, date: String): WorkoutResultEditFragment {
            val fragment = WorkoutResultEditFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_EXERCISE, exercise)
            bundle.putSerializable(ARG_RESULT, result)
            bundle.putSerializable(ARG_SET, set)
            bundle.putInt(ARG_SET_NUMBER, setNumber)
            bundle.putString(ARG_DATE, date)
            fragment.arguments = bundle
            return fragment
        }
    }
}
