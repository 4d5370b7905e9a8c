/*
 * Shows a full-screen dialog with two lists, one for the left chart axis and one for the right,
 * each backed by a ResultTrackingChartOptionsAdapter over the same detail view model. The view
 * model is taken from TrackingCoordinator in onCreate rather than from arguments. The lists are
 * wired in onActivityCreated, after the view exists. The toolbar's navigation button calls the
 * view model's onDismiss and then closes the dialog.
 */
package taldarel.application.tracking.resultsTracking.detail.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.R
import kotlin.jvm.JvmStatic
import taldarel.application.tracking.resultsTracking.detail.ResultTrackingDetailViewModel
import taldarel.coordinators.TrackingCoordinator
import taldarel.shared.ui.WindowInsetsHelper

/**
 * A simple [DialogFragment] subclass.
 * Use the [ResultTrackingChartOptionsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ResultTrackingChartOptionsFragment : DialogFragment() {

    /**
     * Taken from TrackingCoordinator, so both lists read the same result and write the same
     * preferences.
     */
    private lateinit var viewModel: ResultTrackingDetailViewModel

    private lateinit var listViewLeft: RecyclerView
    private lateinit var adapterLeft: ResultTrackingChartOptionsAdapter
    private lateinit var listViewRight: RecyclerView
    private lateinit var adapterRight: ResultTrackingChartOptionsAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_result_tracking_chart_options, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style is set in onCreate because setStyle has no effect once the dialog has been built
        // in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        viewModel = TrackingCoordinator.getResultTrackingDetailOptionsViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // requireView succeeds here because onActivityCreated runs after onCreateView has returned
        // the view.
        listViewLeft = requireView().findViewById(R.id.leftAxisOptions)
        listViewRight = requireView().findViewById(R.id.rightAxisOptions)

        listViewLeft.layoutManager = LinearLayoutManager(context)
        listViewRight.layoutManager = LinearLayoutManager(context)
        // Both adapters get the same view model, so a tap in either list writes to the same stored
        // axis preferences.
        adapterLeft = ResultTrackingChartOptionsAdapter(ResultTrackingChartOptionsAdapter.Section.LeftAxis, viewModel)
        adapterRight = ResultTrackingChartOptionsAdapter(ResultTrackingChartOptionsAdapter.Section.RightAxis, viewModel)
        listViewLeft.adapter = adapterLeft
        listViewRight.adapter =  adapterRight

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            // onDismiss runs first, while the dialog is still showing.
            viewModel.onDismiss()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Window size is set in onStart because the dialog window exists by then; MATCH_PARENT in
        // both directions fills the screen.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide);
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment ResultTrackingChartOptionsFragment.
         */
        @JvmStatic
        fun newInstance(): ResultTrackingChartOptionsFragment {
            return ResultTrackingChartOptionsFragment().apply {
                // The argument bundle is empty; the fragment reads no arguments.
                arguments = Bundle()
            }
        }
    }
}
