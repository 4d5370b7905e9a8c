/*
 * An Android fragment that shows a tabbed, paged schedule backed by a ScheduleViewModel taken from
 * ScheduleCoordinator rather than built per fragment. onCreate must fetch that view model before
 * onCreateView reads it. onCreateView then inflates the data-bound layout, resets the selected
 * date to now and binds the view model. Next, onActivityCreated wires the toolbar, pager, tabs,
 * buttons and the view model's loading-error callback. The date picker and the resets write the
 * selected date into the view model, while reloads run on resume when RateLimiter allows and from
 * the error dialog's retry.
 */
package taldarel.application.schedule

import android.app.DatePickerDialog
import android.icu.util.Calendar
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentScheduleBinding
import java.util.Date
import taldarel.coordinators.ScheduleCoordinator
import taldarel.shared.helpers.RateLimiter
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.LoadingOverlay
import taldarel.shared.ui.setSingleTapOnClickListener

class ScheduleFragment : Fragment() {

    private lateinit var tabs: TabLayout
    private lateinit var adapter: ScheduleAdapter
    private lateinit var pager: ViewPager
    private lateinit var loadingSpinner: LoadingOverlay

    lateinit var viewModel: ScheduleViewModel
    private lateinit var binding: FragmentScheduleBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // This must run before onCreateView, which reads the lateinit viewModel and would throw if
        // it were still unset.
        viewModel = ScheduleCoordinator.scheduleViewModel
    }

    /**
     * Inflate [ScheduleFragment] layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_schedule, container, false
        )
        // Every view creation sets the date back to now, so a date picked earlier is lost when the
        // view is rebuilt.
        viewModel.setCurrentDate(Date())
        binding.viewModel = viewModel
        // LiveData bound in the layout only updates views once a lifecycle owner is set; the view
        // lifecycle stops updates after the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        tabs = binding.root.findViewById(R.id.scheduleTabs)

        return binding.root
    }

    /**
     * Initialize [TabLayout] and load content.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Setup toolbar
        binding.toolbar.title = getString(R.string.title_schedule)
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar)

        // Setup TabLayout
        adapter = ScheduleAdapter(childFragmentManager)
        pager = binding.root.findViewById(R.id.scheduleViewPager)
        // Keeps up to two pages on each side of the current one alive instead of recreating them.
        pager.offscreenPageLimit = 2
        pager.adapter = adapter

        // Show the day header on the first page and the week header on the others.
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, v: Float, i1: Int) {
                Log.i("page scrolled", position.toString())
                // position is the leftmost page in view, so while swiping from the first page to
                // the second the day header stays until the second page fully covers the screen.
                if (position == 0) {
                    requireView().findViewById<TextView>(R.id.scheduleDate).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.scheduleWeek).visibility = View.GONE
                } else {
                    requireView().findViewById<TextView>(R.id.scheduleDate).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.scheduleWeek).visibility = View.VISIBLE
                }

            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        })


        // Tab labels come from the adapter's page titles.
        tabs.setupWithViewPager(pager)
        loadingSpinner = requireView().findViewById(R.id.loadingOverlay)
        loadingSpinner.visibility = View.VISIBLE


        val calendarButton: Button? = requireView().findViewById(R.id.scheduleCalendar)
        // The !! throws a NullPointerException if the layout has no scheduleCalendar button.
        calendarButton!!.setOnClickListener {
           openDatePicker()
        }
        val addEventBtn: FloatingActionButton = requireView().findViewById(R.id.schedule_add_event_btn)
        addEventBtn.setSingleTapOnClickListener {
            viewModel.didSelectAddEvent()
        }

        // The view model can outlive this fragment and invoke the callback after detach, when
        // requireActivity throws IllegalStateException; that case is logged instead of crashing.
        viewModel.displayLoadingError = {
            try {
                val activity = requireActivity()
                ErrorDialog.displayError(
                    activity,
                    ErrorType.Loading,
                    { reloadSchedule() }
                )
            } catch (e: IllegalStateException) {
                Log.e("ScheduleFragment", "Fragment not attached to an activity when trying to display error.", e)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // When the limiter returns false for the "schedule" key, resuming keeps the already loaded
        // data.
        if (RateLimiter.shouldFetch("schedule")) {
            reloadSchedule()
        }
    }

    private fun openDatePicker() {
        val currentDate: Calendar = Calendar.getInstance()
        // Starts the picker on the selected date, or today when none is set.
        currentDate.time = viewModel.selectedDate.value ?: Date()

        val mYear = currentDate.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed unchanged.
        val mMonth = currentDate.get(Calendar.MONTH)
        val mDay = currentDate.get(Calendar.DAY_OF_MONTH)
        val date = object : DatePickerDialog(
                requireActivity(),
                android.app.DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    currentDate[year, monthOfYear] = dayOfMonth
                    // Calendar set(year, month, day) keeps the previous time of day.
                    viewModel.setCurrentDate(currentDate.time)

                    },
         mYear, mMonth, mDay) {
            // Apply the picked date right away and close the dialog.
            override fun onDateChanged(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
                // This runs on each change in the picker, so a tap applies the date at once and
                // closes the dialog.
                super.onDateChanged(view, year, month, dayOfMonth)
                currentDate[year, month] = dayOfMonth
                viewModel.setCurrentDate(currentDate.time)
                dismiss()
            }
        }

        // Weeks in the picker start on Monday.
        date.datePicker.firstDayOfWeek = Calendar.MONDAY

        date.show()
    }

    /**
     * Public so the error dialog's retry and onResume share one reload path.
     */
    fun reloadSchedule() {

        viewModel.reload()
    }

    companion object {

        /**
         * Use this factory method to create a new instance of this fragment.
         */
        @JvmStatic
        fun newInstance(): ScheduleFragment {
            val fragment = ScheduleFragment()
            // The fragment takes no arguments, so it gets an empty bundle.
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
