/*
 * Ties one day of the calorie counter to the CalorieCounterViewModel held by
 * CalorieCounterCoordinator. Data binding draws the view model's state, and the listeners set in
 * onViewCreated turn taps into view model calls that carry the date from selectedDate(). That date
 * is the view model's selectedDate, or today while it has none. The day is handed to the view
 * model at the end of onViewCreated. It is loaded again when a screen opened over this one closes,
 * or when the retry of the loading error dialog is tapped.
 */
package taldarel.application.tracking.calorieCounter.list

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentCalorieCounterBinding
import java.util.Date
import taldarel.coordinators.CalorieCounterCoordinator
import taldarel.model.UserType
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.setSingleTapOnClickListener
import taldarel.store.UserPreferences

/**
 * A day of the calorie counter: a week calendar to pick the day, the day's meals, the trainer's
 * feedback, the MyFitnessPal total and the day's calories, which open the daily summary. The add
 * button adds a meal to the day (a trainer's, feedback on it); the toolbar menu opens the dishes and
 * the client's own foods.
 */
class CalorieCounterFragment : Fragment() {

    private lateinit var binding: FragmentCalorieCounterBinding
    /**
     * Taken from the coordinator rather than created here, so the selected date and day state are
     * whatever the coordinator's instance already holds.
     */
    private lateinit var viewModel: CalorieCounterViewModel
    private lateinit var adapter: CalorieCounterMealsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because onCreateView hands it to the binding right away.
        viewModel = CalorieCounterCoordinator.calorieCounterViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calorie_counter, container, false)
        binding.viewModel = viewModel
        // The view's lifecycle, not the fragment's, so bound LiveData stops updating once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.toolbar.inflateMenu(R.menu.calorie_counter_menu)
        binding.toolbar.setOnMenuItemClickListener {
            // Items other than the two handled ones return false, so the toolbar treats them as
            // not consumed.
            when (it.itemId) {
                R.id.menu_dishes -> viewModel.didSelectDishes()
                R.id.menu_custom_foods -> viewModel.didSelectCustomFoods()
                else -> return@setOnMenuItemClickListener false
            }
            true
        }

        adapter = CalorieCounterMealsAdapter(requireContext())
        binding.mealsList.layoutManager = LinearLayoutManager(context)
        binding.mealsList.adapter = adapter
        DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ColorDrawable(resources.getColor(R.color.colorSeparatorGrey)))
            binding.mealsList.addItemDecoration(this)
        }
        // A tapped meal opens for editing on the day shown, read at tap time rather than when the
        // adapter was set up.
        adapter.didSelectMeal = { meal -> viewModel.didSelectEditMeal(selectedDate(), meal) }

        binding.mealAddBtn.setSingleTapOnClickListener { viewModel.didSelectAddMeal(selectedDate()) }
        binding.summary.setSingleTapOnClickListener { viewModel.didSelectDailySummary() }
        binding.mfpCard.setSingleTapOnClickListener { viewModel.didSelectMfp() }
        // The feedback is the selected trainer's, and only a trainer edits it.
        val prefs = UserPreferences()
        // For any other user type the feedback card gets no listener, so tapping it does nothing.
        if (prefs.userType == UserType.trainer) {
            binding.feedbackCard.setSingleTapOnClickListener {
                // When no feedback has loaded the tap does nothing. Otherwise the feedback opens
                // in the same editor as a meal.
                viewModel.feedback.value?.let { viewModel.didSelectEditMeal(selectedDate(), it) }
            }
        }
        val trainer = prefs.selectedTrainer
        viewModel.trainerName.value = trainer?.fullName
        Glide.with(binding.feedbackThumbnail)
            .load(trainer?.trainer_image)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.feedbackThumbnail)

        // The loading cover is hidden first, so the dialog is not shown over it. Retry reloads the
        // selected date. When the fragment has no activity, no dialog is shown.
        viewModel.displayLoadingError = {
            viewModel.loading.value = View.GONE
            activity?.let { host ->
                ErrorDialog.displayError(host, ErrorType.Loading) {
                    viewModel.reloadSelectedDate()
                }
            }
        }

        // Back from a screen opened over this one (a saved meal, say), the day is loaded again.
        val entry = findNavController().getBackStackEntry(R.id.CalorieCounterFragment)
        // The first ON_RESUME, delivered when the observer is added to an already resumed entry,
        // finds covered false and skips the reload. The day is handed over below. Later, opening a
        // meal pauses the entry (covered becomes true), and coming back resumes it, which reloads
        // once and clears the flag.
        var covered = false
        val reload = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) covered = true
            if (event == Lifecycle.Event.ON_RESUME && covered) {
                covered = false
                viewModel.reloadSelectedDate()
            }
        }
        // Observes the navigation back stack entry, whose pause and resume follow screens pushed
        // over this destination.
        entry.lifecycle.addObserver(reload)
        // Removed with the view, so a recreated view adds its own observer instead of stacking a
        // second one that would reload twice.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) entry.lifecycle.removeObserver(reload)
        })

        binding.cal.onDateSelected = { viewModel.setCurrentDate(it) }
        // Read once so the calendar and the view model get the same day: today on first show, or
        // the last chosen day when the view is recreated.
        val date = selectedDate()
        binding.cal.selectedDate = date
        viewModel.setCurrentDate(date)
    }

    /**
     * Falls back to the current moment while the view model holds no date.
     */
    private fun selectedDate(): Date = viewModel.selectedDate.value ?: Date()

    companion object {
        @JvmStatic
        fun newInstance() = CalorieCounterFragment().apply { arguments = Bundle() }
    }
}
