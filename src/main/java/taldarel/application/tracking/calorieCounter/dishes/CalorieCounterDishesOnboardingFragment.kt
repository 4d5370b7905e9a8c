/*
 * Inflates the dishes explanation with view binding and sets its OK button to dismiss the dialog.
 */
package taldarel.application.tracking.calorieCounter.dishes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.taldarel.ptd.databinding.FragmentCalorieCounterDishesOnboardingBinding
import taldarel.shared.ui.setSingleTapOnClickListener

/**
 * Explains dishes: foods saved together, to add to a meal in one go. OK closes it.
 */
class CalorieCounterDishesOnboardingFragment : DialogFragment() {

    private lateinit var binding: FragmentCalorieCounterDishesOnboardingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without being attached; the DialogFragment places the returned root
        // itself.
        binding = FragmentCalorieCounterDishesOnboardingBinding.inflate(inflater, container, false)
        binding.dishesOnboardingOk.setSingleTapOnClickListener { dismiss() }
        return binding.root
    }
}
