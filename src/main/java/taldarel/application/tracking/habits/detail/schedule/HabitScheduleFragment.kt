package taldarel.application.tracking.habits.detail.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentHabitScheduleBinding
import taldarel.application.tracking.habits.detail.HabitDetailViewModel
import taldarel.coordinators.TrackingCoordinator
import taldarel.model.CheckInState
import taldarel.model.HabitEvent
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType

/**
 * The habit's schedule page: its days, each checked in as done or not done from its cell.
 */
class HabitScheduleFragment : Fragment() {

    private lateinit var viewModel: HabitDetailViewModel
    private lateinit var binding: FragmentHabitScheduleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = TrackingCoordinator.getHabitDetailViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_habit_schedule, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The adapter is set before the view model, because the binding hands the events to it.
        binding.habitScheduleListView.layoutManager = LinearLayoutManager(requireContext())
        binding.habitScheduleListView.adapter = HabitScheduleAdapter(::checkIn)
        binding.viewModel = viewModel
        return binding.root
    }

    private fun checkIn(event: HabitEvent, state: CheckInState) {
        viewModel.postCheckin(event.id, state.type) {
            // Only failures arrive here; the overlay comes down before the retry is offered.
            viewModel.saving.value = View.GONE
            val host = activity ?: return@postCheckin
            ErrorDialog.displayError(host, ErrorType.Saving) { checkIn(event, state) }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = HabitScheduleFragment().apply { arguments = Bundle() }
    }
}
