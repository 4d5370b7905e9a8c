/*
 * Hosts a full-screen dialog for adding a result, backed by a ResultTrackingFormViewModel built
 * from TrackingCoordinator for the currently selected result. The view model is created in
 * onCreate, the binding in onCreateView, the field list in onViewCreated, and the toolbar, save
 * button and insets in onActivityCreated, so each step relies on the ones before it. Edits from
 * the field adapter, the date picker and the duration picker all go into the view model. A
 * finished save runs saveComplete, which notifies the view model and closes the dialog.
 */
package taldarel.application.tracking.resultsTracking.addEdit

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentResultTrackingAddResultBinding
import java.util.Calendar
import java.util.Date
import taldarel.coordinators.TrackingCoordinator
import taldarel.model.ResultTrackingTimeValue
import taldarel.shared.ui.WindowInsetsHelper

class ResultTrackingAddResultFragment : DialogFragment() {

    /**
     * All three are lateinit: viewModel is set in onCreate, binding in onCreateView and adapter in
     * setupFields, so reading one before its step throws.
     */
    private lateinit var binding: FragmentResultTrackingAddResultBinding
    private lateinit var viewModel: ResultTrackingFormViewModel
    private lateinit var adapter: ResultTrackingFieldAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        // The coordinator returns a factory, and calling it with an Add entry for the selected
        // result yields this form's view model.
        viewModel = TrackingCoordinator.getResultTrackingFormViewModel()(
            ResultTrackingFormViewModel.Entry.Add(TrackingCoordinator.getSelectedResult())
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_result_tracking_add_result, container, false
        )
        binding.viewModel = viewModel
        // Tying the binding to the view lifecycle stops LiveData updates once the view is
        // destroyed, even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        // Resizing for the soft keyboard keeps lower form fields reachable above it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupFields()
        observeState()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        WindowInsetsHelper.applyToDialogFragment(this, binding.root)
        WindowInsetsHelper.applyImePaddingToScrollable(binding.dashboardScroll)
        // With IME padding applied, turning off clipping lets content scroll through the padded
        // area instead of being cut off at its edge.
        binding.dashboardScroll.clipToPadding = false

        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        // The view model is told first, then the dialog closes.
        viewModel.saveComplete = {
            viewModel.onDismiss()
            dismiss()
        }

        binding.saveBtn.setOnClickListener {
            viewModel.saveRecord { }
        }
    }

    private fun setupFields() {
        binding.dateValue.setOnClickListener {
            openDatePicker()
        }

        // Time fields open the duration picker and write back a copy holding the new value; the
        // value is cast to ResultTrackingTimeValue, so only fields holding one may be routed here.
        adapter = ResultTrackingFieldAdapter(
            onFieldChanged = { field -> viewModel.updateField(field) },
            onTimeClicked = { field ->
                val current = field.value as ResultTrackingTimeValue
                ResultTrackingDurationPickerDialog(requireActivity(), current) { newValue ->
                    viewModel.updateField(field.copy(value = newValue))
                    // The field list goes to the adapter again after the update so the row can
                    // show the picked duration.
                    adapter.submitList(viewModel.fields)
                }.show()
            },
            onDateClicked = { }
        )
        binding.fieldsList.layoutManager = LinearLayoutManager(requireContext())
        binding.fieldsList.adapter = adapter
        adapter.submitList(viewModel.fields)
    }

    private fun openDatePicker() {
        // With no date chosen yet, the picker opens on today.
        val current = viewModel.resultDate.value ?: Date()
        val cal = Calendar.getInstance().apply { time = current }
        val dialog = DatePickerDialog(requireActivity(), R.style.DatePickerTheme,
            { _, year, month, dayOfMonth ->
                cal.set(year, month, dayOfMonth, 0, 0, 0)
                cal.set(Calendar.MILLISECOND, 0)
                viewModel.setResultDate(cal.time)
            },
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH)
        )
        // The picker's weeks start on Monday.
        dialog.datePicker.firstDayOfWeek = Calendar.MONDAY
        dialog.show()
    }

    private fun observeState() {
        viewModel.saveComplete = {
            viewModel.onDismiss()
            dismiss()
        }
        // The saving value is used directly as the overlay's visibility
        binding.savingOverlay.visibility = viewModel.saving.value ?: View.GONE
    }

    override fun onStart() {
        super.onStart()
        // Setting the layout here, once the dialog window exists, makes the dialog fill the
        // screen.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }

    companion object {
        @JvmStatic
        fun newInstance(): ResultTrackingAddResultFragment {
            // The bundle stays empty; input comes from TrackingCoordinator instead.
            return ResultTrackingAddResultFragment().apply { arguments = Bundle() }
        }
    }
}
