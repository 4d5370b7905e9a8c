/*
 * Shows one schedule event in a bottom sheet that opens fully expanded, with its heading, date,
 * notes, icon and a set of buttons picked by event type. The secondary constructor stores the
 * event, a move flag and four callbacks. onViewCreated binds the views, fills them, wires the
 * clicks and then calls updateViewState, which redraws the check-in controls and the completed
 * look from the event's current fields. User choices leave only through the callbacks; the sheet
 * never assigns event fields itself. A one-shot layout listener then raises the root's minimum
 * height so that long content gets as much screen as the window allows.
 */
package taldarel.application.schedule

import android.annotation.SuppressLint
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.taldarel.ptd.R

import java.util.Date

import taldarel.model.CheckInState
import taldarel.model.ScheduleEvent
import taldarel.model.ScheduleEventLogbookType
import taldarel.model.ScheduleEventType
import taldarel.shared.helpers.longDateTime
import taldarel.shared.helpers.strServerDateTime
import taldarel.shared.ui.WindowInsetsHelper

/**
 * The empty primary constructor is what the system uses to rebuild the fragment; only the
 * secondary constructor sets the lateinit fields below, so a rebuilt instance has none of them.
 */
class ScheduleEventDialogFragment(): BottomSheetDialogFragment() {

    /**
     * Source of every displayed value; being lateinit lets onViewCreated detect, via
     * isInitialized, an instance that was rebuilt without it.
     */
    private lateinit var event: ScheduleEvent
    private var canMoveEvents = false
    private lateinit var onSelectEventAction: () -> Unit
    /**
     * Receives the state to switch to, not the current one; the click handlers work out the target
     * from event.checkedIn.
     */
    private lateinit var onToggleCheckin: (CheckInState) -> Unit
    private lateinit var onSelectTrackingAction: (type: ScheduleEventLogbookType) -> Unit
    /**
     * The caller gets the whole event and can push a chosen date back through updateEventDate.
     */
    private lateinit var onSelectMoveEvent: (ScheduleEvent) -> Unit

    constructor(event: ScheduleEvent,
                canMoveEvents: Boolean,
                onSelectEventAction: () -> Unit,
                onToggleCheckin: (CheckInState) -> Unit,
                onSelectTrackingAction: (type: ScheduleEventLogbookType) -> Unit,
                onSelectMoveEvent: (ScheduleEvent) -> Unit): this() {
        this.event = event
        this.canMoveEvents = canMoveEvents
        this.onSelectEventAction = onSelectEventAction
        this.onToggleCheckin = onToggleCheckin
        this.onSelectTrackingAction = onSelectTrackingAction
        this.onSelectMoveEvent = onSelectMoveEvent
    }

    private lateinit var eventHeading: TextView
    private lateinit var eventDate: TextView
    private lateinit var eventDateEdit: Button
    private lateinit var eventNotes: TextView
    private lateinit var iconImage: ImageView
    private lateinit var iconBg: ConstraintLayout
    private lateinit var checkinBtn: RelativeLayout
    private lateinit var habitBtns: LinearLayout
    private lateinit var habitCompleteBtn: Button
    private lateinit var habitSkipBtn: Button
    private lateinit var actionBtn1: Button
    private lateinit var actionBtn2: Button
    private lateinit var actionBtn3: Button
    private lateinit var actionBtn4: Button
    /**
     * Order matters: position i in this list is the index passed to updateProgressAction, which
     * reads trackingItems[i].
     */
    private lateinit var actionBtns: List<Button>

    /**
     * Filled only for UpdateProgress events, from event.sub_type; for every other type it stays
     * empty.
     */
    private var trackingItems = mutableListOf<ScheduleEventLogbookType>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate because the style has to be set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.SheetDialog)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_schedule_event_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before the early return, so insets are applied even to a sheet that closes at once.
        WindowInsetsHelper.applyToDialogFragment(this, view)
        // Rebuilt by the system (a rotation, a process restore) without the event and callbacks
        // it was shown with: it closes, and the user opens it again.
        if (!::event.isInitialized) return dismiss()

        eventHeading = requireView().findViewById(R.id.event_title)
        eventDate = requireView().findViewById(R.id.event_date)
        eventDateEdit = requireView().findViewById(R.id.event_date_edit)
        eventNotes = requireView().findViewById(R.id.event_notes)
        iconBg = requireView().findViewById(R.id.icon_bg)
        iconImage = requireView().findViewById(R.id.icon)
        checkinBtn = requireView().findViewById(R.id.checkin_btn)
        habitBtns = requireView().findViewById(R.id.habit_btns)
        habitCompleteBtn = requireView().findViewById(R.id.habit_complete_btn)
        habitSkipBtn = requireView().findViewById(R.id.habit_skip_btn)
        actionBtn1 = requireView().findViewById(R.id.action_btn_1)
        actionBtn2 = requireView().findViewById(R.id.action_btn_2)
        actionBtn3 = requireView().findViewById(R.id.action_btn_3)
        actionBtn4 = requireView().findViewById(R.id.action_btn_4)
        actionBtns = listOf(actionBtn1, actionBtn2, actionBtn3, actionBtn4)

        // Listeners are attached before content is filled; they read event and trackingItems when
        // clicked, not when attached.
        actionButtonSetup()

        eventHeading.text = event.heading
        // If the server date string parses, it is shown in the long format; if the parse gives
        // null, the raw string is shown unchanged.
        eventDate.text = strServerDateTime(event.date)?.let { longDateTime(it) } ?: event.date
        eventNotes.text = event.note
        iconImage.setImageDrawable(AppCompatResources.getDrawable(requireContext(), event.icon))

        // Hide every action button first so that only the ones chosen below become visible.
        actionBtns.forEach { it.visibility = View.GONE }
        if (event.eventType == ScheduleEventType.UpdateProgress) {
            // sub_type is a comma-separated list compared entry by entry exactly as split, with no
            // trimming; entries matching no known type are skipped, and a repeated entry is added
            // twice.
            val subTypes = event.sub_type.split(",")
            trackingItems = mutableListOf()
            subTypes.forEach {
                when (it) {
                    ScheduleEventLogbookType.Adherence.type -> trackingItems.add(ScheduleEventLogbookType.Adherence)
                    ScheduleEventLogbookType.FoodDiary.type -> trackingItems.add(ScheduleEventLogbookType.FoodDiary)
                    ScheduleEventLogbookType.ProgressPhoto.type -> trackingItems.add(ScheduleEventLogbookType.ProgressPhoto)
                    ScheduleEventLogbookType.ResultsTracking.type -> trackingItems.add(ScheduleEventLogbookType.ResultsTracking)
                    ScheduleEventLogbookType.CalorieCounter.type -> trackingItems.add(ScheduleEventLogbookType.CalorieCounter)
                }
            }
            // At most four buttons exist, so only the first four matches show. For example, two
            // matching entries show buttons 1 and 2, each labelled by actionButtonLabel for its
            // item, while buttons 3 and 4 stay hidden.
            trackingItems.take(actionBtns.size).forEachIndexed { i, item ->
                val actBtn = actionBtns[i]
                actBtn.visibility = View.VISIBLE
                actBtn.text = event.actionButtonLabel(item)
            }
        } else if (event.eventType in listOf(ScheduleEventType.Assessment,
                ScheduleEventType.FillForm,
                ScheduleEventType.Program,
                ScheduleEventType.ViewCoaching,
                ScheduleEventType.Nutrition)) {
            // These types get one button with the event's general label; its click goes to
            // onSelectEventAction, as wired in actionButtonSetup.
            actionBtn1.visibility = View.VISIBLE
            actionBtn1.text = event.actionButtonLabel
        }

        // Without the permission the date edit button is hidden, so onSelectMoveEvent can't be
        // reached.
        if (canMoveEvents) {
            eventDateEdit.visibility = View.VISIBLE
            eventDateEdit.setOnClickListener {
                onSelectMoveEvent(event)
            }
        } else {
            eventDateEdit.visibility = View.GONE
        }

        // From Yes the event goes to Missed; from any other state it goes to Yes. updateViewState
        // then redraws from event, so the new look appears only if the callback changed this same
        // event object.
        checkinBtn.setOnClickListener {
            if (event.checkedIn == CheckInState.Yes) {
                onToggleCheckin(CheckInState.Missed)
            } else {
                onToggleCheckin(CheckInState.Yes)
            }
            updateViewState()
        }

        // Same Yes/Missed toggle as the single check-in button, used for habit events.
        habitCompleteBtn.setOnClickListener {
            if (event.checkedIn == CheckInState.Yes) {
                onToggleCheckin(CheckInState.Missed)
            } else {
                onToggleCheckin(CheckInState.Yes)
            }
            updateViewState()
        }
        // Skip toggles between No and Missed; from Yes it goes straight to No.
        habitSkipBtn.setOnClickListener {
            if (event.checkedIn == CheckInState.No) {
                onToggleCheckin(CheckInState.Missed)
            } else {
                onToggleCheckin(CheckInState.No)
            }
            updateViewState()
        }

        // First draw of the state-dependent styling, after all views are bound.
        updateViewState()

        val rootView = view as ConstraintLayout
        val _view = view
        // Read now and used later inside the layout listener.
        val decorView = dialog?.window?.decorView

        // Heights are only known after a layout pass, so the sizing below waits for it.
        view.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Only needed for the first layout pass
                _view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val dialogFragment = dialog as BottomSheetDialog
                val bottomSheet = dialogFragment.findViewById<FrameLayout>(com.stfalcon.chatkit.R.id.design_bottom_sheet)

                // Set the state to expanded
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
                // Open fully rather than at the peek height.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                // Sum up all padding
                val scroll = _view.findViewById<NestedScrollView>(R.id.modal_scroll)
                // Vertical padding of the scroll view, subtracted both from its own height and
                // from the screen height below.
                val padding = scroll.paddingTop + scroll.paddingBottom

                // Find out largest view height
                val maxHeight = scroll.height - padding

                // Find out current content height
                val content = scroll.getChildAt(0)
                val contentHeight = content.height
                // Content already fits in the scroll view, so the sheet keeps its size.
                if (contentHeight <= maxHeight) {
                    return
                }

                // Find out the maximum height window can allocate.
                val displayRect = Rect()
                val decor = decorView

                decor?.let {
                    it.getWindowVisibleDisplayFrame(displayRect)
                    val decorHeight = it.paddingTop + it.paddingBottom
                    // The tallest the sheet may grow: the visible window frame minus the decor's
                    // padding and the scroll padding.
                    val maxDialogHeight = displayRect.height() - decorHeight - padding

                    // Grow the root by exactly the overflow, capped at the screen limit. For
                    // example, root 600, scroll space 400 and content 700 want 600 + 700 - 400 =
                    // 900; with a limit of 800 the minimum height becomes 800 and the rest
                    // scrolls.
                    rootView.minHeight = minOf(maxDialogHeight, rootView.height + contentHeight - maxHeight)
                }
            }
        })

        requireView().findViewById<Button>(R.id.close).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Redraws everything that depends on eventType, checkedIn and isComplete; it is called once
     * after binding and again after each check-in click.
     */
    @SuppressLint("SetTextI18n")
    private fun updateViewState() {
        // Habit events swap the single check-in button for the complete/skip pair.
        checkinBtn.visibility = if (event.eventType == ScheduleEventType.Habit) View.GONE else View.VISIBLE
        habitBtns.visibility = if (event.eventType == ScheduleEventType.Habit) View.VISIBLE else View.GONE

        if (event.eventType == ScheduleEventType.Habit) {
            // Habits never show action buttons, even if the setup in onViewCreated made some
            // visible.
            actionBtns.forEach { it.visibility = View.GONE }
            // The chosen button gets white text on the complete background and the other accent
            // text on the plain background; Missed marks neither as chosen.
            when (event.checkedIn) {
                CheckInState.Yes -> {
                    habitSkipBtn.setTextColor(requireContext().getColor(R.color.colorAccent))
                    habitCompleteBtn.setTextColor(requireContext().getColor(R.color.white))
                    habitSkipBtn.setBackgroundResource(R.drawable.event_modal_action_btn)
                    habitCompleteBtn.setBackgroundResource(R.drawable.event_modal_complete_btn)
                }
                CheckInState.No -> {
                    habitSkipBtn.setTextColor(requireContext().getColor(R.color.white))
                    habitCompleteBtn.setTextColor(requireContext().getColor(R.color.colorAccent))
                    habitSkipBtn.setBackgroundResource(R.drawable.event_modal_complete_btn)
                    habitCompleteBtn.setBackgroundResource(R.drawable.event_modal_action_btn)
                }
                CheckInState.Missed -> {
                    habitSkipBtn.setTextColor(requireContext().getColor(R.color.colorAccent))
                    habitCompleteBtn.setTextColor(requireContext().getColor(R.color.colorAccent))
                    habitSkipBtn.setBackgroundResource(R.drawable.event_modal_action_btn)
                    habitCompleteBtn.setBackgroundResource(R.drawable.event_modal_action_btn)
                }
                else -> { /* Intentionally do nothing */ }
            }
        }

        // The completed look follows isComplete, not checkedIn directly.
        if (event.isComplete) {
            iconImage.setColorFilter(requireContext().getColor(R.color.colorCoolGrey))
            iconBg.setBackgroundResource(R.drawable.circle_light_grey)
            iconBg.alpha = 1.0f
            // OR adds only the strike-through bit; the other branch clears it with AND NOT, so
            // other paint flags are left as they were.
            eventHeading.paintFlags = eventHeading.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            eventHeading.text = event.heading
            eventHeading.setTextColor(eventHeading.context.getColor(R.color.colorCoolGrey))
            eventDate.setTextColor(eventDate.context.getColor(R.color.colorCoolGrey))
            eventDateEdit.setTextColor(eventDateEdit.context.getColor(R.color.colorCoolGrey))
            requireView().findViewById<TextView>(R.id.checkin_btn_text).text = "Completed"
            requireView().findViewById<ImageView>(R.id.checkin_btn_tick).visibility = View.VISIBLE
        } else {
            iconImage.setColorFilter(requireContext().getColor(R.color.colorPrimary))
            iconBg.setBackgroundResource(R.drawable.circle_primary)
            // A low alpha turns the primary circle into a faint tint behind the icon.
            iconBg.alpha = 0.15f
            eventHeading.paintFlags = eventHeading.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            eventHeading.text = event.heading
            eventHeading.setTextColor(eventHeading.context.getColor(R.color.colorCharcoal))
            eventDate.setTextColor(eventDate.context.getColor(R.color.colorCharcoal))
            eventDateEdit.setTextColor(eventDateEdit.context.getColor(R.color.colorAccent))
            requireView().findViewById<TextView>(R.id.checkin_btn_text).text = "Mark as complete"
            requireView().findViewById<ImageView>(R.id.checkin_btn_tick).visibility = View.GONE
        }
    }

    /**
     * Only button 1 acts for non-UpdateProgress events; buttons 2 to 4 respond only for
     * UpdateProgress, the only type that makes them visible.
     */
    private fun actionButtonSetup() {
        actionBtn1.setOnClickListener {
            if (event.eventType == ScheduleEventType.UpdateProgress) {
                updateProgressAction(0)
            } else {
                onSelectEventAction()
            }
        }

        actionBtn2.setOnClickListener {
            if (event.eventType == ScheduleEventType.UpdateProgress) {
                updateProgressAction(1)
            }
        }

        actionBtn3.setOnClickListener {
            if (event.eventType == ScheduleEventType.UpdateProgress) {
                updateProgressAction(2)
            }
        }

        actionBtn4.setOnClickListener {
            if (event.eventType == ScheduleEventType.UpdateProgress) {
                updateProgressAction(3)
            }
        }
    }

    /**
     * Index i is safe because only buttons with a matching tracking item are visible; the sheet
     * closes right after the callback.
     */
    private fun updateProgressAction(i: Int) {
        onSelectTrackingAction(trackingItems[i])
        dismiss()
    }

    /**
     * Only updates the text; before onViewCreated has bound eventDate, the lateinit access throws.
     */
    fun updateEventDate(date: Date) {
        eventDate.text = longDateTime(date)
    }

    /**
     * Holds one row inflated from the item layout, exposing its text view.
     */
    inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder(inflater.inflate(R.layout.fragment_habit_checkin_dialog_item, parent, false)) {
        internal val text: TextView = itemView.findViewById(R.id.text)
    }

    /**
     * Makes one row per item; didSelect is kept as a public property alongside the list.
     */
    inner class DialogAdapter(
            private val items: List<ScheduleEventOption>,
            val didSelect: (s: ScheduleEventOption) -> Unit
    ): RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return ViewHolder(inflater, parent)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        }
    }

}
