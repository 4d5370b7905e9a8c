/*
 * Presents a full-screen dialog for editing one tracked result. Its view model is built in
 * onCreate from the result, set, set number and date that TrackingCoordinator currently has
 * selected. onCreateView binds that view model to the layout. onViewCreated fills the field list
 * through an adapter whose callbacks send edited fields back to the view model. onActivityCreated
 * then wires window insets, the toolbar, save and delete. The dialog closes through the view
 * model's saveComplete callback, not through the save button's own handler.
 */
package taldarel.application.tracking.resultsTracking.addEdit

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentResultTrackingEditResultBinding
import java.util.Calendar
import java.util.Date
import taldarel.coordinators.TrackingCoordinator
import taldarel.model.ResultTrackingTimeValue
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.WindowInsetsHelper

class ResultTrackingEditResultFragment : DialogFragment() {

    private lateinit var binding: FragmentResultTrackingEditResultBinding
    /**
     * Set in onCreate; reading it before then throws, and onCreateView depends on it already being
     * assigned.
     */
    lateinit var viewModel: ResultTrackingFormViewModel
    /**
     * Assigned in setupFields during onViewCreated; the duration-picker callback reads it later to
     * resubmit the list.
     */
    lateinit var adapter: ResultTrackingFieldAdapter

    companion object {
        @JvmStatic
        fun newInstance() = ResultTrackingEditResultFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        // The coordinator's selection must already be set before this dialog is created, because
        // the Edit entry is built from it here.
        viewModel = TrackingCoordinator.getResultTrackingFormViewModel()(
            ResultTrackingFormViewModel.Entry.Edit(
                TrackingCoordinator.getSelectedResult(),
                TrackingCoordinator.selectedResultSet,
                TrackingCoordinator.selectedResultSetNumber,
                TrackingCoordinator.selectedResultDate
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_result_tracking_edit_result, container, false
        )
        binding.viewModel = viewModel
        // Lets LiveData-backed expressions in the layout update while this fragment is alive.
        binding.lifecycleOwner = this
        // Resizing the window for the keyboard keeps the scrollable fields reachable while typing.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupFields()
        observeState()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, binding.root)
        WindowInsetsHelper.applyImePaddingToScrollable(binding.dashboardScroll)
        binding.dashboardScroll.clipToPadding = false
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        // Runs onDismiss on the view model before dismissing the dialog; this replaces the
        // callback already set in observeState.
        viewModel.saveComplete = {
            viewModel.onDismiss()
            dismiss()
        }
        binding.saveBtn.setOnClickListener {
            // The empty lambda means the button does nothing itself after saving; closing is left
            // to saveComplete.
            viewModel.saveRecord { }
        }
        binding.deleteButton.setOnClickListener { deleteRecord() }
    }

    private fun setupFields() {
        adapter = ResultTrackingFieldAdapter(
            onFieldChanged = { field ->
                viewModel.updateField(field)
            },
            onTimeClicked = { field ->
                val duration = field.value as ResultTrackingTimeValue
                ResultTrackingDurationPickerDialog(requireActivity(), duration) { newDuration ->
                    viewModel.updateField(field.copy(value = newDuration))
                    // Resubmits the list so the row shows the value now held in viewModel.fields.
                    adapter.submitList(viewModel.fields)
                }.show()
            },
            onDateClicked = {
            }
        )
        binding.fieldsList.layoutManager = LinearLayoutManager(requireContext())
        binding.fieldsList.adapter = adapter
        adapter.submitList(viewModel.fields)
    }

    private fun observeState() {
        viewModel.saveComplete = {
            viewModel.onDismiss()
            dismiss()
        }
        // Reads the saving value once, with no observer, and falls back to GONE when it is null.
        binding.savingOverlay.visibility = viewModel.saving.value ?: View.GONE
    }

    internal fun deleteRecord() {
        viewModel.deleteRecord {
            // Shows no dialog if the fragment is no longer attached to an activity; otherwise the
            // dialog's action retries the delete.
            val host = activity ?: return@deleteRecord
            ErrorDialog.displayError(
                host, ErrorType.Delete
            ) { deleteRecord() }
        }
    }

    private fun openDatePicker() {
        val date = viewModel.resultDate.value ?: Date()
        val calendar = Calendar.getInstance()
        calendar.time = date
        val dialog = DatePickerDialog(
            requireActivity(),
            R.style.DatePickerTheme,
            { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth, 0, 0, 0)
                // set(year, month, day, hour, minute, second) leaves milliseconds untouched, so
                // they are cleared separately.
                calendar.set(Calendar.MILLISECOND, 0)
                viewModel.setResultDate(calendar.time)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        dialog.datePicker.firstDayOfWeek = Calendar.MONDAY
        dialog.show()
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created, so the full-screen size is applied
        // here rather than in onCreateView.
        dialog?.window?.setLayout(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }
}
