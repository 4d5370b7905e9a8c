package taldarel.application.tracking.foodDiary.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentFoodDiaryBinding
import java.util.Date
import taldarel.application.tracking.foodDiary.list.drinks.FoodDiaryDrinksCardAdapter
import taldarel.application.tracking.foodDiary.list.meals.FoodDiaryMealsAdapter
import taldarel.coordinators.FoodDiaryCoordinator
import taldarel.model.UserType
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.WindowInsetsHelper
import taldarel.shared.ui.setSingleTapOnClickListener
import taldarel.store.UserPreferences

/**
 * A client's food diary, one day at a time: the calendar strip, the day's meals, drinks and the
 * trainer's feedback, and the add menu (meal, drinks, and feedback for a trainer). Everything it
 * shows comes from the coordinator's FoodDiaryViewModel, and every screen it opens goes through
 * that view model's callbacks.
 */
class FoodDiaryFragment : Fragment() {

    private lateinit var viewModel: FoodDiaryViewModel
    private lateinit var binding: FragmentFoodDiaryBinding
    private lateinit var mealsAdapter: FoodDiaryMealsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = FoodDiaryCoordinator.foodDiaryViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_food_diary, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WindowInsetsHelper.applyToFragment(this, binding.root)

        val prefs = UserPreferences()
        val trainer = prefs.userType == UserType.trainer || prefs.trainerViewingAsClient != null
        viewModel.isTrainer.value = if (trainer) View.VISIBLE else View.GONE
        viewModel.trainerName.value = prefs.selectedTrainer?.fullName
        viewModel.displayLoadingError = {
            activity?.let { host -> ErrorDialog.displayError(host, ErrorType.Loading) { viewModel.reloadSelectedDate() } }
        }

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.toolbar.inflateMenu(R.menu.food_diary_action)
        binding.toolbar.setOnMenuItemClickListener {
            viewModel.displayOnboarding()
            true
        }

        mealsAdapter = FoodDiaryMealsAdapter(requireContext())
        mealsAdapter.setDidSelectMeal { meal ->
            if (meal.is_feedback) viewModel.didSelectEditFeedback(meal) else viewModel.didSelectEditMeal(meal)
        }
        mealsAdapter.setDidSelectMfp { viewModel.didSelectMyFitnessPal(it) }
        mealsAdapter.setDidSelectMfpTotals { viewModel.didSelectMyFitnessPalTotals() }
        binding.mealsList.layoutManager = LinearLayoutManager(context)
        binding.mealsList.isNestedScrollingEnabled = false
        binding.mealsList.adapter = mealsAdapter

        binding.foodDiaryDrinksTotals.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.foodDiaryDrinksTotals.adapter = FoodDiaryDrinksCardAdapter(requireContext())

        // Run once here so the binding observes the view model before this fragment does: the
        // rows added below then always follow the binding's own update of the meal list.
        binding.viewModel = viewModel
        binding.executePendingBindings()
        viewModel.meals.observe(viewLifecycleOwner) { showDayRows() }
        viewModel.comments.observe(viewLifecycleOwner) { showDayRows() }

        viewModel.displayDrinksComment.observe(viewLifecycleOwner) { binding.drinksComment.visibility = it }
        viewModel.displayDrinksCommentInput.observe(viewLifecycleOwner) { binding.drinksCommentInput.visibility = it }
        viewModel.drinks.observe(viewLifecycleOwner) { binding.drinksCommentBody.text = it.comment }

        listOf(binding.drinksThumbnail, binding.feedbackThumbnail).forEach {
            Glide.with(it).load(prefs.selectedTrainer?.trainer_image)
                .apply(RequestOptions.circleCropTransform()).into(it)
        }

        binding.imageButton2.setSingleTapOnClickListener { viewModel.didSelectEditDrinks() }
        binding.drinksCommentInput.setSingleTapOnClickListener { viewModel.didSelectAddComment(null, viewModel.drinks.value) }
        binding.drinksCommentEdit.setSingleTapOnClickListener { viewModel.didSelectAddComment(null, viewModel.drinks.value) }
        binding.feedbackCard.setOnClickListener {
            val feedback = viewModel.feedback.value
            if (trainer && feedback != null) viewModel.didSelectEditFeedback(feedback)
        }

        setUpAddMenu(trainer)

        val date = viewModel.selectedDate.value ?: Date()
        binding.cal.selectedDate = date
        binding.cal.onDateSelected = { viewModel.setCurrentDate(it) }
        viewModel.setCurrentDate(date)
    }

    /**
     * The binding fills the meal list with the meals and the trainer's comments only; the
     * MyFitnessPal and daily totals rows of the selected day are added after it.
     */
    private fun showDayRows() {
        binding.executePendingBindings()
        mealsAdapter.update(mealsAdapter.items, viewModel.getMfpForCurrentDate(), viewModel.getTotalsForCurrentDate(), mealsAdapter.feedback)
    }

    private fun setUpAddMenu(trainer: Boolean) {
        showAddMenu(false)
        binding.foodDiaryAddBtn.setOnClickListener { showAddMenu(binding.addMenuBg.visibility != View.VISIBLE) }
        binding.addMenuBg.setOnClickListener { showAddMenu(false) }
        binding.foodDiaryFeedbackMenu.visibility = if (trainer) View.VISIBLE else View.GONE

        binding.foodDiaryMealBtn.setSingleTapOnClickListener {
            showAddMenu(false)
            viewModel.didSelectAddMeal(viewModel.selectedDate.value ?: Date())
        }
        binding.foodDiaryDrinksBtn.setSingleTapOnClickListener {
            showAddMenu(false)
            viewModel.didSelectEditDrinks()
        }
        binding.foodDiaryFeedbackBtn.setSingleTapOnClickListener {
            showAddMenu(false)
            // A day holds one feedback: when it exists, it is edited.
            val feedback = viewModel.feedback.value
            if (feedback != null) viewModel.didSelectEditFeedback(feedback)
            else viewModel.didSelectAddFeedback(viewModel.selectedDate.value ?: Date())
        }
    }

    private fun showAddMenu(show: Boolean) {
        binding.addMenuBg.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Loads the selected day again from the server, after a meal, feedback or drinks were saved.
     */
    fun reload() {
        viewModel.reloadSelectedDate()
    }

    companion object {
        @JvmStatic
        fun newInstance() = FoodDiaryFragment().apply { arguments = Bundle() }
    }
}
