/*
 * Shows a week of schedule events in a RecyclerView and sends user actions to the
 * ScheduleViewModel held by ScheduleCoordinator. The adapter callbacks for selecting, checking in
 * and moving an event each store the tapped event in the `event` field. Later dialog callbacks,
 * date picking, moving and deleting all read that field, so a tap must come before them. Selecting
 * opens a ScheduleEventDialogFragment whose action button goes through ScheduleEventHandler to the
 * view model's navigation methods, or builds an Attachment. Moving chains a date picker into a
 * time picker, asks the view model to move the event, and offers a retry on failure.
 */
package taldarel.application.schedule.week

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
import com.taldarel.ptd.databinding.FragmentScheduleWeekBinding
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

class ScheduleWeekFragment : Fragment() {

    private lateinit var binding: FragmentScheduleWeekBinding
    private lateinit var viewModel: ScheduleViewModel
    private lateinit var scheduleListView: RecyclerView
    private lateinit var adapter: ScheduleWeekAdapter
    private val eventClickHandler = ScheduleEventHandler()
    /**
     * Lateinit, so reading it before any tap handler has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var event: ScheduleEvent
    /**
     * Kept so onPause and eventSelected can dismiss the open dialog and moveEvent can update its
     * date. It still points at the last dialog after that dialog is dismissed.
     */
    private var eventDialog: ScheduleEventDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ScheduleCoordinator.scheduleViewModel
        // The handler's loading hooks flip the view model's loading value between VISIBLE and
        // GONE, which the layout can observe through binding.viewModel.
        eventClickHandler.displayLoading = {
            viewModel.loading.value = View.VISIBLE
        }
        eventClickHandler.hideLoading = {
            viewModel.loading.value = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_schedule_week,
            container,
            false
        )
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The list is wired here rather than in onCreateView because requireView only works once
        // onCreateView has returned the root view.
        adapter = ScheduleWeekAdapter(requireContext())
        scheduleListView = requireView().findViewById(R.id.schedule_week_list_view)
        scheduleListView.layoutManager = LinearLayoutManager(context)
        scheduleListView.adapter = adapter
        adapter.didSelect = {
            onSelectEvent(it)
        }
        // Habits go through the three-state cycle in onHabitCheckin, while every other type calls
        // the view model's checkin with its default second argument.
        adapter.didToggleCheckin = {
            if (it.eventType == ScheduleEventType.Habit) {
                onHabitCheckin(it)
            } else {
                viewModel.checkin(it)
            }
        }
        adapter.didSelectMoveEvent = {
            onSelectMoveEvent(it)
        }
    }

    override fun onPause() {
        // Dismissing on pause keeps the event dialog from outliving the fragment's time in front.
        eventDialog?.dismiss()
        super.onPause()
    }

    private fun eventSelected(event: ScheduleEvent) {
        // The open dialog is closed before the chosen event's action runs.
        eventDialog?.dismiss()
        when (event.eventType) {
            ScheduleEventType.Program -> {
                // The second callback is empty, so that outcome does nothing here.
                eventClickHandler.workout(event, {
                    viewModel.didSelectWorkout(it, event)
                }, {})
            }
            ScheduleEventType.Assessment -> {
                eventClickHandler.assessment(event, {
                    viewModel.didSelectAssessment(it)
                }, {})
            }
            ScheduleEventType.FillForm -> {
                eventClickHandler.form(event, {
                    viewModel.didSelectForm(it)
                }, {})
            }
            // A Doc sub-type carries the body text from linked_item.data["body"], or an empty
            // string when it is missing or not a String. Any other sub-type carries the linked
            // item's url. An event with no linked_item does nothing.
            ScheduleEventType.ViewCoaching -> {
                event.linked_item?.let { linkedItem ->
                    if (event.sub_type == AttachmentType.Doc.type) {
                        val body = linkedItem.data?.get("body") as? String ?: ""
                        val attachment = Attachment(
                            event.title,
                            event.sub_type,
                            body = body,
                            url = null
                        )
                        viewModel.didSelectAttachment(attachment)
                    } else {
                        val attachment = Attachment(
                            event.title,
                            event.sub_type,
                            url = linkedItem.url,
                            body = null
                        )
                        viewModel.didSelectAttachment(attachment)
                    }
                }
            }
            ScheduleEventType.Nutrition -> {
                event.linked_item?.let { linkedItem ->
                    if (event.sub_type == AttachmentType.Doc.type) {
                        val body = linkedItem.data?.get("body") as? String ?: ""
                        val attachment = Attachment(
                            event.title,
                            event.sub_type,
                            body = body,
                            url = null
                        )
                        viewModel.didSelectAttachment(attachment)
                    } else {
                        val attachment = Attachment(
                            event.title,
                            event.sub_type,
                            url = linkedItem.url,
                            body = null
                        )
                        viewModel.didSelectAttachment(attachment)
                    }
                }
            }
            else -> {}
        }
    }

    private fun pickDateTime() {
        // The pickers open at the current date and time. Calendar months are zero-based, as are
        // the months DatePickerDialog reports, so the value passes straight into set: the third
        // month arrives as 2.
        val currentDateTime = Calendar.getInstance()
        val startYear = currentDateTime.get(Calendar.YEAR)
        val startMonth = currentDateTime.get(Calendar.MONTH)
        val startDay = currentDateTime.get(Calendar.DAY_OF_MONTH)
        val startHour = currentDateTime.get(Calendar.HOUR_OF_DAY)
        val startMinute = currentDateTime.get(Calendar.MINUTE)
        DatePickerDialog(requireContext(), R.style.DatePickerTheme, { _, year, month, day ->
            TimePickerDialog(requireContext(), R.style.DatePickerTheme, { _, hour, minute ->
                val pickedDateTime = Calendar.getInstance()
                // set leaves seconds and milliseconds from getInstance, so picking 14:30 gives
                // 14:30 plus the current seconds.
                pickedDateTime.set(year, month, day, hour, minute)
                moveEvent(pickedDateTime.time)
            }, startHour, startMinute, false).show()
        }, startYear, startMonth, startDay).show()
    }

    private fun moveEvent(date: Date) {
        // The dialog shows the new date before the view model answers, so it keeps that date even
        // if the move fails.
        eventDialog?.updateEventDate(date)
        viewModel.move(event, date) {
            // Only failure is handled. The retry calls moveEvent again with the same date and
            // whatever `event` holds at that moment.
            when (it.isFailure) {
                true -> {
                    activity?.let { host ->
                        ErrorDialog.displayError(host, ErrorType.Saving) {
                            moveEvent(date)
                        }
                    }
                }
                false -> {}
            }
        }
    }

    // Cycles the habit check-in state: Yes -> No -> Missed -> Yes.
    private fun onHabitCheckin(event: ScheduleEvent) {
        this.event = event
        when (event.checkedIn) {
            CheckInState.No -> {
                this.event.checked_in_as = CheckInState.Missed.type
                viewModel.checkin(this.event, false)
            }
            CheckInState.Yes -> {
                this.event.checked_in_as = CheckInState.No.type
                viewModel.checkin(this.event, false)
            }
            CheckInState.Missed -> {
                this.event.checked_in_as = CheckInState.Yes.type
                viewModel.checkin(this.event, false)
            }
            else -> {}
        }
    }

    /**
     * ResultsTracking broadcasts only from resultTracking's first callback, while other items
     * broadcast at once. The "didSelectTracking" intent goes through LocalBroadcastManager, so
     * only receivers registered with it in this process see it.
     */
    private fun onUpdateProgress(item: ScheduleEventLogbookType) {
        if (item == ScheduleEventLogbookType.ResultsTracking) {
            eventClickHandler.resultTracking(event, { resultTracking ->
                Intent("didSelectTracking").apply {
                    putExtra("trackingTypeData", item)
                    putExtra("resultTrackingData", resultTracking)
                }.also {
                    LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(it)
                }
            }, {})
        } else {
            Intent("didSelectTracking").apply {
                putExtra("trackingTypeData", item)
            }.also {
                LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(it)
            }
        }
    }

    private fun onSelectEvent(event: ScheduleEvent) {
        this.event = event
        // A missing canMoveEvents value counts as false.
        val canMoveEvent = viewModel.canMoveEvents.value ?: false
        // The dialog's callbacks in order are: event action, check-in choice, tracking choice and
        // move.
        eventDialog = ScheduleEventDialogFragment(
            event,
            canMoveEvent,
            {
                onSelectEventAction()
            }, {
                onToggleCheckin(it)
            }, {
                onSelectTrackingAction(it)
            }, {
                onSelectMoveEvent(it)
            }
        )
        eventDialog?.show(requireActivity().supportFragmentManager, "dialog")
    }

    private fun onSelectEventAction() {
        eventSelected(event)
    }

    private fun onToggleCheckin(checkin: CheckInState) {
        // Overwrites the stored check-in state with the dialog's choice and passes false as the
        // second argument, as the habit cycle does.
        event.checked_in_as = checkin.type
        viewModel.checkin(event, false)
    }

    private fun onSelectTrackingAction(item: ScheduleEventLogbookType) {
        onUpdateProgress(item)
    }

    private fun onSelectMoveEvent(event: ScheduleEvent) {
        // Stored first, because the picker's final callback reaches moveEvent, which reads
        // `event`.
        this.event = event
        pickDateTime()
    }

    private fun deleteEvent() {
        // On failure the error dialog's retry runs deleteEvent again on the current `event`, and
        // it repeats for as long as the user keeps retrying after failures.
        viewModel.delete(event) {
            when (it.isFailure) {
                true -> {
                    activity?.let { host ->
                        ErrorDialog.displayError(host, ErrorType.Delete) {
                            deleteEvent()
                        }
                    }
                }
                false -> {}
            }
        }
    }
}
