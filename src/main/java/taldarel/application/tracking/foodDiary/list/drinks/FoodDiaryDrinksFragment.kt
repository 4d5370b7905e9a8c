/*
 * Opens a full-screen dialog where the day's drinks are raised and lowered on the
 * FoodDiaryViewModel held by FoodDiaryCoordinator, then saved. The list adapter gets the view
 * model's increaseDrink and decreaseDrink as callbacks, and the binding gets the view model
 * itself. A successful save reloads the selected date and closes the dialog. A failed save shows a
 * saving error dialog whose retry runs save again.
 */
package taldarel.application.tracking.foodDiary.list.drinks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentFoodDiaryDrinksBinding
import taldarel.application.tracking.foodDiary.list.FoodDiaryViewModel
import taldarel.coordinators.FoodDiaryCoordinator
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.WindowInsetsHelper

/**
 * Full-screen dialog where the client counts the selected day's drinks on the food diary's view
 * model and saves them.
 */
class FoodDiaryDrinksFragment : DialogFragment() {

    private lateinit var viewModel: FoodDiaryViewModel
    private lateinit var binding: FragmentFoodDiaryDrinksBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because the dialog is built from it afterwards.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        viewModel = FoodDiaryCoordinator.foodDiaryViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_food_diary_drinks, container, false)
        // With a lifecycle owner, LiveData read by the layout keeps the views up to date.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        WindowInsetsHelper.applyToDialogFragment(this, binding.root)

        binding.foodDiaryDrinksListView.layoutManager = LinearLayoutManager(context)
        binding.foodDiaryDrinksListView.adapter = FoodDiaryDrinksAdapter(viewModel::increaseDrink, viewModel::decreaseDrink)
        binding.viewModel = viewModel

        // The toolbar's navigation button closes the dialog without saving.
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        binding.foodDiaryDrinksButton.setOnClickListener { save() }
    }

    private fun save() {
        viewModel.saveDrinks { result ->
            if (result.isSuccess) {
                // The selected date is reloaded before closing, so the diary behind the dialog
                // shows the counts just saved.
                viewModel.reloadSelectedDate()
                dismiss()
            } else {
                // If the fragment is no longer attached to an activity, no error dialog is shown
                // and nothing is retried.
                val activity = activity ?: return@saveDrinks
                ErrorDialog.displayError(activity, ErrorType.Saving) { save() }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The window size is set in onStart, once the dialog's window exists, to fill the screen
        // in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }

    companion object {
        @JvmStatic
        fun newInstance() = FoodDiaryDrinksFragment().apply { arguments = Bundle() }
    }
}
