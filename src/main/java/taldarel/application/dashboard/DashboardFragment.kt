/*
 * Dashboard screen driven by a view model taken from DashboardCoordinator. onCreate points the
 * event handler's loading hooks at the view model's loading LiveData. onViewCreated builds the
 * schedule and widget lists, routes taps to the view model, sets the error hook and unread badge,
 * and then calls userUpdated, which reloads and fills the header. Selecting an event opens a
 * ScheduleEventDialogFragment whose callbacks lead to openEvent, a check-in, updateProgress or
 * pickDateTime; the sheet is dismissed by these paths and on pause.
 */
package taldarel.application.dashboard

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentDashboardBinding
import java.util.Calendar
import taldarel.application.schedule.ScheduleEventDialogFragment
import taldarel.application.schedule.ScheduleEventHandler
import taldarel.coordinators.DashboardCoordinator
import taldarel.model.ScheduleEvent
import taldarel.model.ScheduleEventLogbookType
import taldarel.model.ScheduleEventType
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.WindowInsetsHelper
import taldarel.store.UserPreferences

/**
 * The client's home: who is signed in (or which client a trainer is viewing as), today's events,
 * the week's progress cards and the trainer. A tap on an event opens its sheet, from which its
 * workout, assessment, form, guides or tracker opens; the event can be checked in and, when
 * allowed, moved from the sheet or the row.
 */
class DashboardFragment : Fragment() {

    private lateinit var binding: FragmentDashboardBinding
    private lateinit var viewModel: DashboardViewModel
    /**
     * This loads what an event links to before it opens; its loading hooks are set in onCreate.
     */
    private val eventClickHandler = ScheduleEventHandler()
    /**
     * Holds the last sheet shown, so openEvent, updateProgress, pickDateTime and onPause can
     * dismiss or update it.
     */
    private var eventDialog: ScheduleEventDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = DashboardCoordinator.dashboardViewModel
        // The handler drives the same loading LiveData as the view model: VISIBLE while an event's
        // content loads and GONE afterwards.
        eventClickHandler.displayLoading = { viewModel.loading.value = View.VISIBLE }
        eventClickHandler.hideLoading = { viewModel.loading.value = View.GONE }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToFragment(this, view)

        binding.dashboardSchedule.layoutManager = LinearLayoutManager(requireContext())
        // A new adapter is built for each view, with callbacks that close over this fragment; its
        // events and move flag arrive later through DashboardAdapter's binding methods.
        binding.dashboardSchedule.adapter = DashboardAdapter(requireContext()).apply {
            didSelect = { onSelectEvent(it) }
            // A check-in from the row calls checkin with the event alone, while the sheet also
            // passes false.
            didToggleCheckin = { viewModel.checkin(it) }
            didSelectMoveEvent = { pickDateTime(it) }
        }
        binding.dashboardWidgets.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.dashboardWidgets.adapter = DashboardWidgetsAdapter()

        binding.dashboardMessengerBtn.setOnClickListener { viewModel.didSelectConversation() }
        binding.msgButton.setOnClickListener { viewModel.didSelectConversation() }
        binding.dashboardSettingsBtn.setOnClickListener { viewModel.didSelectProfile() }
        binding.dashboardHeaderImage.setOnClickListener { viewModel.didSelectProfile() }
        binding.trainerProfileCard.setOnClickListener { viewModel.didSelectTrainerProfile() }
        binding.dashboardTrainerSettingsBtn.setOnClickListener { viewModel.didSelectClientSelect() }
        binding.dashboardTrainerExitBtn.setOnClickListener { viewModel.didSelectExitViewingAsClient() }

        // This is set on the shared view model each time the view is created; isAdded keeps
        // requireContext from throwing if the error arrives after the fragment is detached.
        viewModel.displayLoadingError = {
            if (isAdded) ErrorDialog.displayError(requireContext(), ErrorType.Loading) { viewModel.reload() }
        }
        viewModel.unreadMessageCount.observe(viewLifecycleOwner) { count ->
            binding.msgBadge.text = count.toString()
            // The count is shown as it is, and the badge hides at zero.
            binding.msgBadge.visibility = if (count > 0) View.VISIBLE else View.GONE
        }
        // This is set after both lists have adapters, because DashboardAdapter's binding methods
        // return early while the RecyclerView has no DashboardAdapter.
        binding.viewModel = viewModel
        userUpdated()
    }

    /**
     * Closing the sheet on pause means it is not still open when the user comes back.
     */
    override fun onPause() {
        eventDialog?.dismiss()
        super.onPause()
    }

    /**
     * Shows the signed-in user (or the client a trainer switched to) and loads the dashboard
     * again; after a switch, the client's name shows on its own for a moment first.
     */
    fun userUpdated() {
        // The reload runs even without a view; only the header update below needs one.
        viewModel.reload()
        if (view == null) return
        val prefs = UserPreferences()
        val client = viewModel.viewingAsClient
        // A trainer viewing as a client sees that client's name and image; otherwise the stored
        // user's.
        val user = client ?: prefs.currentUser
        binding.dashboardUsername.text = user?.fullname
        loadImage(binding.dashboardHeaderImage, user?.profile_image)
        binding.trainerName.text = prefs.selectedTrainer?.fullName
        loadImage(binding.trainerThumbnail, prefs.selectedTrainer?.trainer_image)
        binding.trainerViewingBar.visibility = if (client != null) View.VISIBLE else View.GONE
        binding.currentClientName.text = client?.fullname

        // The flag is cleared before the interlude shows, so it appears once per switch even if
        // userUpdated runs again.
        if (viewModel.displayClientSwitchInterlude) {
            viewModel.displayClientSwitchInterlude = false
            binding.clientFullname.text = client?.fullname
            loadImage(binding.clientProfileImage, client?.profile_image)
            binding.clientSwitchInterlude.visibility = View.VISIBLE
            // The runnable reads binding when it fires, so it hides the interlude on whichever
            // view binding holds by then.
            binding.clientSwitchInterlude.postDelayed({ binding.clientSwitchInterlude.visibility = View.GONE }, 1500)
        }
    }

    private fun loadImage(view: ImageView, url: String?) {
        val placeholder = ContextCompat.getDrawable(requireContext(), R.drawable.icon_user)
        // With a null url Glide shows the placeholder, since no fallback or error drawable is set;
        // loaded images are cropped to a circle.
        Glide.with(view).load(url).transform(CircleCrop()).placeholder(placeholder).into(view)
    }

    private fun onSelectEvent(event: ScheduleEvent) {
        // The sheet gets this event and the current canMoveEvents value, which is false before it
        // loads. Its callbacks, in order, open the event, check it in with the chosen state, open
        // a tracker and start a move.
        eventDialog = ScheduleEventDialogFragment(
            event,
            viewModel.canMoveEvents.value ?: false,
            { openEvent(event) },
            { state ->
                event.checked_in_as = state.type
                // The chosen state's type is written onto the event before checkin is called with
                // it.
                viewModel.checkin(event, false)
            },
            { type -> updateProgress(event, type) },
            { pickDateTime(it) }
        ).also { it.show(parentFragmentManager, "dialog") }
    }

    /**
     * Opens what the event links to: its workout, assessment or form once loaded, or the guides
     * for coaching and nutrition notes.
     */
    private fun openEvent(event: ScheduleEvent) {
        // The sheet closes before loading starts, and a retry from the error dialog runs openEvent
        // again with the same event.
        eventDialog?.dismiss()
        val failed = { ErrorDialog.displayError(requireContext(), ErrorType.Loading) { openEvent(event) } }
        when (event.eventType) {
            ScheduleEventType.Program -> eventClickHandler.workout(event, { viewModel.didSelectWorkout(it, event) }, failed)
            ScheduleEventType.Assessment -> eventClickHandler.assessment(event, { viewModel.didSelectAssessment(it) }, failed)
            ScheduleEventType.FillForm -> eventClickHandler.form(event, { viewModel.didSelectForm(it) }, failed)
            // These two types open the guides at once with no loading; any other type does
            // nothing.
            ScheduleEventType.ViewCoaching, ScheduleEventType.Nutrition -> viewModel.didSelectGuides()
            else -> Unit
        }
    }

    /**
     * The tracker opens in the tracking tab ("didSelectTracking"); a results tracker is loaded
     * first and goes with it.
     */
    private fun updateProgress(event: ScheduleEvent, item: ScheduleEventLogbookType) {
        eventDialog?.dismiss()
        val broadcast = LocalBroadcastManager.getInstance(requireContext())
        // Only a results tracker is loaded first; the loaded tracker goes in the broadcast as
        // resultTrackingData, next to the type under trackingTypeData.
        if (item == ScheduleEventLogbookType.ResultsTracking) {
            eventClickHandler.resultTracking(event, { resultTracking ->
                broadcast.sendBroadcast(Intent("didSelectTracking").putExtra("trackingTypeData", item).putExtra("resultTrackingData", resultTracking))
            }, { ErrorDialog.displayError(requireContext(), ErrorType.Loading) { updateProgress(event, item) } })
        } else {
            broadcast.sendBroadcast(Intent("didSelectTracking").putExtra("trackingTypeData", item))
        }
    }

    /**
     * Two chained pickers that both start at the current time: the date picker's answer opens the
     * time picker, and only the time picker's answer moves the event.
     */
    private fun pickDateTime(event: ScheduleEvent) {
        val now = Calendar.getInstance()
        // DatePickerDialog's month is zero-based, as Calendar.set expects, so it passes through
        // unchanged and the seconds are set to 0. The time picker uses the 12-hour clock, since
        // is24HourView is false.
        DatePickerDialog(requireContext(), R.style.DatePickerTheme, { _, year, month, day ->
            TimePickerDialog(requireContext(), R.style.DatePickerTheme, { _, hour, minute ->
                val picked = Calendar.getInstance().apply { set(year, month, day, hour, minute, 0) }
                // The open sheet shows the new time before the server answers; a failed move only
                // shows a saving error.
                eventDialog?.updateEventDate(picked.time)
                viewModel.move(event, picked.time) { result ->
                    if (result.isFailure && isAdded) ErrorDialog.displayError(requireContext(), ErrorType.Saving, "OK")
                }
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show()
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }

    companion object {
        @JvmStatic
        fun newInstance() = DashboardFragment()
    }
}
