package taldarel.shared.ui.calendar

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.ViewHcalendarBinding
import com.taldarel.ptd.databinding.ViewHcalendarWeekViewBinding
import java.util.Date
import java.util.Locale
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

/**
 * A horizontal calendar: one Monday-to-Sunday week at a time, swiped to the weeks before and
 * after, to pick a day. The selected day is highlighted and days with entries carry a badge.
 * Dates come and go as java.util.Date at local midnight of the day.
 */
class HCalendar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Called with the day the user picks: a tapped day, or on swiping to another week the same
     * weekday of that week. Not called when selectedDate is set.
     */
    var onDateSelected: ((Date) -> Unit)? = null

    /**
     * The selected day (today at first). Setting it shows its week and highlights it, without
     * calling onDateSelected.
     */
    var selectedDate: Date
        get() = selected.toDate()
        set(value) = select(value.toLocalDate(), notify = false)

    private val today = LocalDate.now()
    private val firstMonday = today.with(DayOfWeek.MONDAY).minusWeeks(WEEKS_EACH_WAY.toLong())
    private var selected = today
    private var entryDays: Set<LocalDate> = emptySet()

    private val binding = ViewHcalendarBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = WeekAdapter()

    init {
        binding.pagerView.adapter = adapter
        binding.pagerView.setCurrentItem(positionOf(selected), false)
        binding.pagerView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A swipe moves the selection by whole weeks; a page shown for a selection made
                // elsewhere already holds it.
                val weeks = position - positionOf(selected)
                if (weeks != 0) select(selected.plusWeeks(weeks.toLong()), notify = true)
            }
        })
    }

    private fun select(day: LocalDate, notify: Boolean) {
        if (day == selected) return
        selected = day
        adapter.notifyDataSetChanged()
        val position = positionOf(day)
        if (binding.pagerView.currentItem != position) binding.pagerView.setCurrentItem(position, false)
        if (notify) onDateSelected?.invoke(day.toDate())
    }

    private fun positionOf(day: LocalDate): Int =
        ChronoUnit.WEEKS.between(firstMonday, day.with(DayOfWeek.MONDAY)).toInt().coerceIn(0, WEEK_COUNT - 1)

    private inner class WeekAdapter : RecyclerView.Adapter<WeekViewHolder>() {
        override fun getItemCount() = WEEK_COUNT

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            WeekViewHolder(ViewHcalendarWeekViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: WeekViewHolder, position: Int) =
            holder.bind(firstMonday.plusWeeks(position.toLong()))
    }

    private inner class WeekViewHolder(week: ViewHcalendarWeekViewBinding) : RecyclerView.ViewHolder(week.root) {
        // Monday to Sunday.
        private val cards: List<CardView> = listOf(week.mon, week.tue, week.wed, week.thu, week.fri, week.sat, week.sun)
        private val badges: List<ImageView> = listOf(week.monBadge, week.tueBadge, week.wedBadge, week.thuBadge, week.friBadge, week.satBadge, week.sunBadge)
        private val dates: List<TextView> = listOf(week.monDate, week.tueDate, week.wedDate, week.thuDate, week.friDate, week.satDate, week.sunDate)

        fun bind(monday: LocalDate) {
            for (index in 0 until 7) {
                val day = monday.plusDays(index.toLong())
                val isSelected = day == selected
                dates[index].text = "${day.format(DAY_NAME)}\n${day.dayOfMonth}"
                dates[index].setTextColor(ContextCompat.getColor(context, when {
                    isSelected -> R.color.white
                    day == today -> R.color.colorPrimary
                    else -> R.color.colorCharcoal
                }))
                dates[index].setTypeface(null, if (day == today) Typeface.BOLD else Typeface.NORMAL)
                cards[index].setCardBackgroundColor(ContextCompat.getColor(context, if (isSelected) R.color.colorPrimary else R.color.white))
                cards[index].isSelected = isSelected
                badges[index].visibility = if (day in entryDays) View.VISIBLE else View.INVISIBLE
                cards[index].setOnClickListener { select(day, notify = true) }
            }
        }
    }

    companion object {
        private const val WEEKS_EACH_WAY = 520
        private const val WEEK_COUNT = 2 * WEEKS_EACH_WAY + 1
        private val DAY_NAME = DateTimeFormatter.ofPattern("EEE", Locale.getDefault())

        private fun Date.toLocalDate(): LocalDate =
            Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate()

        private fun LocalDate.toDate(): Date =
            DateTimeUtils.toDate(atStartOfDay(ZoneId.systemDefault()).toInstant())

        /**
         * Called by the binding with the view model's entry dates (null before they load): those
         * days get a badge.
         */
        @JvmStatic
        @BindingAdapter("entryDates")
        fun bindItems(calendar: HCalendar, dates: List<Date>?) {
            calendar.entryDays = dates?.map { it.toLocalDate() }?.toSet() ?: emptySet()
            calendar.adapter.notifyDataSetChanged()
        }
    }
}
