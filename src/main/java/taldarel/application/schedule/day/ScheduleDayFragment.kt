/*
 * Shows one day of schedule events in a list and turns taps into actions on the shared schedule
 * view model. List callbacks open an event dialog, change the check-in state, or start a
 * date-then-time picker to move an event. The chosen event is kept in the lateinit `event` field.
 * onSelectEvent, onHabitCheckin and onSelectMoveEvent set it, and the dialog actions, moveEvent
 * and deleteEvent read it, so one of those setters must run first. Loading visibility reaches the
 * layout through the view model, via the handler's display and hide hooks.
 */
package taldarel.application.schedule.day

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentScheduleDayBinding
import java.util.Calendar
import java.util.Date
import taldarel.application.schedule.ScheduleEventDialogFragment
import taldarel.application.schedule.ScheduleEventHandler
import taldarel.application.schedule.ScheduleViewModel
import taldarel.coordinators.ScheduleCoordinator
import taldarel.model.Attachment
import taldarel.model.AttachmentType
import taldarel.model.CheckInState
import taldarel.model.ScheduleEvent
import taldarel.model.ScheduleEventLogbookType
import taldarel.model.ScheduleEventType
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType

class ScheduleDayFragment : Fragment() {

    private lateinit var adapter: ScheduleDayAdapter
    private lateinit var binding: FragmentScheduleDayBinding
    /**
     * The last event picked from the list or the dialog. Reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var event: ScheduleEvent
    /**
     * The open event dialog, if any. It is dismissed on pause and before an event's action runs,
     * and it is given the new date when the event moves.
     */
    private var eventDialog: ScheduleEventDialogFragment? = null
    private lateinit var scheduleListView: RecyclerView
    private val eventClickHandler = ScheduleEventHandler()

    private lateinit var viewModel: ScheduleViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Taken from the coordinator, not created per fragment, so its state is shared with other
        // users of ScheduleCoordinator.scheduleViewModel.
        viewModel = ScheduleCoordinator.scheduleViewModel
        // The handler calls these hooks around its work. They set the loading LiveData to VISIBLE
        // or GONE for the bound layout.
        eventClickHandler.displayLoading = {
            viewModel.loading.value = View.VISIBLE
        }
        eventClickHandler.hideLoading = {
            viewModel.loading.value = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule_day, container, false)
        // Setting the lifecycle owner lets LiveData changes in the view model update the bound
        // layout.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        adapter = ScheduleDayAdapter(requireContext())

        // This runs after onCreateView, so requireView already has the inflated layout.
        scheduleListView = requireView().findViewById(R.id.schedule_day_list_view)
        scheduleListView.layoutManager = LinearLayoutManager(context)
        scheduleListView.adapter = adapter

        adapter.didSelect = { onSelectEvent(it) }
        // Habit events cycle through their states here. Every other type goes to viewModel.checkin
        // with its default second argument.
        adapter.didToggleCheckin = {
            if (it.eventType == ScheduleEventType.Habit) {
                onHabitCheckin(it)
            } else {
                viewModel.checkin(it)
            }
        }
        adapter.didSelectMoveEvent = { onSelectMoveEvent(it) }
    }

    override fun onPause() {
        eventDialog?.dismiss()
        super.onPause()
    }

    private fun eventSelected(event: ScheduleEvent) {
        // Closes any open dialog, then dispatches on the event type. Types not listed do nothing.
        eventDialog?.dismiss()

        when (event.eventType) {
            ScheduleEventType.Assessment -> eventClickHandler.assessment(
                event, { viewModel.didSelectAssessment(it) }, {}
            )
            ScheduleEventType.FillForm -> eventClickHandler.form(
                event, { viewModel.didSelectForm(it) }, {}
            )
            ScheduleEventType.Program -> eventClickHandler.workout(
                event, { viewModel.didSelectWorkout(it, event) }, {}
            )
            // When the sub_type is a document, the attachment carries the linked item's "body"
            // text, or an empty string if that is missing or not a String. Otherwise it carries
            // the item's url. Nothing happens when linked_item is null.
            ScheduleEventType.ViewCoaching -> event.linked_item?.also { linkedItem ->
                viewModel.didSelectAttachment(
                    if (event.sub_type == AttachmentType.Doc.type) Attachment(
                        event.title, event.sub_type, null, linkedItem.data?.get("body") as? String ?: ""
                    )
                    else Attachment(event.title, event.sub_type, linkedItem.url, null)
                )
            }
            ScheduleEventType.Nutrition -> event.linked_item?.also { linkedItem ->
                viewModel.didSelectAttachment(
                    if (event.sub_type == AttachmentType.Doc.type) Attachment(
                        event.title, event.sub_type, null, linkedItem.data?.get("body") as? String ?: ""
                    )
                    else Attachment(event.title, event.sub_type, linkedItem.url, null)
                )
            }
            else -> Unit
        }
    }

    private fun pickDateTime() {
        // Both pickers start at the current date and time. Calendar.MONTH and DatePickerDialog
        // both count months from zero, so picking 5 March yields month 2, which goes to set
        // unchanged. The false argument selects a 12-hour clock display.
        Calendar.getInstance().let { cal ->
            val currentDay = cal.get(Calendar.DAY_OF_MONTH)
            val currentMonth = cal.get(Calendar.MONTH)
            val currentYear = cal.get(Calendar.YEAR)
            val currentHour = cal.get(Calendar.HOUR_OF_DAY)
            val currentMinute = cal.get(Calendar.MINUTE)

            DatePickerDialog(
                requireContext(), R.style.DatePickerTheme,
                { _, year, month, dayOfMonth ->
                    TimePickerDialog(requireContext(), R.style.DatePickerTheme, { _, hour, minute ->
                        val pickedDateTime = Calendar.getInstance()
                        // This set call leaves seconds and milliseconds at their values from
                        // getInstance.
                        pickedDateTime.set(year, month, dayOfMonth, hour, minute)
                        moveEvent(pickedDateTime.time)
                    }, currentHour, currentMinute, false).show()
                },
                currentYear, currentMonth, currentDay
            ).show()
        }
    }

    internal fun moveEvent(date: Date) {
        // The dialog shows the new date before the view model saves it. On failure, the error
        // dialog's retry calls moveEvent again with the same date.
        eventDialog?.updateEventDate(date)

        viewModel.move(event, date) { result ->
            if (result.isFailure) activity?.let { host -> ErrorDialog.displayError(
                host, ErrorType.Saving, { moveEvent(date) }
            ) }
        }
    }

    /**
     * The check-in changes are made on the event object itself and then sent with false. An event
     * in any other state is left unchanged.
     */
    private fun onHabitCheckin(event: ScheduleEvent) {
        this.event = event

        // Cycle the habit check-in state: Yes -> No -> Missed -> Yes
        when (this.event.checkedIn) {
            CheckInState.Yes -> {
                this.event.checked_in_as = CheckInState.No.type
                viewModel.checkin(this.event, false)
            }
            CheckInState.No -> {
                this.event.checked_in_as = CheckInState.Missed.type
                viewModel.checkin(this.event, false)
            }
            CheckInState.Missed -> {
                this.event.checked_in_as = CheckInState.Yes.type
                viewModel.checkin(this.event, false)
            }
            else -> Unit
        }
    }

    private fun onUpdateProgress(item: ScheduleEventLogbookType) {
        // Results tracking runs through the handler first and broadcasts only in its first
        // callback. Every other logbook type broadcasts at once. The broadcast is a local Intent
        // with the action "didSelectTracking" and carries the item as "trackingTypeData" (and the
        // loaded tracker as "resultTrackingData").
        if (item == ScheduleEventLogbookType.ResultsTracking) {
            eventClickHandler.resultTracking(
                event,
                { resultTracking ->
                    val intent = Intent("didSelectTracking").apply { putExtra("trackingTypeData", item); putExtra("resultTrackingData", resultTracking) }
                    LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent)
                },
                {}
            )
        } else {
            val intent = Intent("didSelectTracking").apply { putExtra("trackingTypeData", item) }
            LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent)
        }
    }

    private fun onSelectEvent(event: ScheduleEvent) {
        this.event = event
        // Moving is offered only when canMoveEvents holds true. If the LiveData has no value yet,
        // it counts as false.
        eventDialog = ScheduleEventDialogFragment(
            event,
            viewModel.canMoveEvents.value ?: false,
            { onSelectEventAction() },
            { onToggleCheckin(it) },
            { onSelectTrackingAction(it) },
            { onSelectMoveEvent(it) }
        ).also { it.show(requireActivity().supportFragmentManager, "dialog") }
    }

    internal fun onSelectEventAction() {
        eventSelected(event)
    }

    internal fun onToggleCheckin(checkin: CheckInState) {
        // Sets the state chosen in the dialog directly, with no cycling, unlike habit taps in the
        // list.
        event.checked_in_as = checkin.type
        viewModel.checkin(event, false)
    }

    internal fun onSelectTrackingAction(item: ScheduleEventLogbookType) {
        onUpdateProgress(item)
    }

    internal fun onSelectMoveEvent(event: ScheduleEvent) {
        this.event = event
        pickDateTime()
    }

    internal fun deleteEvent() {
        // On failure, the error dialog's retry calls deleteEvent again for whatever event is
        // current at that time.
        viewModel.delete(event) { result ->
            if (result.isFailure) activity?.let { host -> ErrorDialog.displayError(host, ErrorType.Delete, { deleteEvent() }) }
        }
    }

}
