/*
 * Lists calorie counter dishes and opens a serving dialog for the dish the user taps. Both view
 * models are read from CalorieCounterCoordinator in onCreate. The dishes view model feeds the
 * layout through data binding, and a tapped dish is stored on the entry-form view model before the
 * dialog opens. The list, divider, onboarding button, error retry and first fetch are wired in
 * onActivityCreated, once the view exists. The open dialog is kept in a field so onPause can close
 * it.
 */
package taldarel.application.tracking.calorieCounter.dishes

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentCalorieCounterDishesBinding

import taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel
import taldarel.coordinators.CalorieCounterCoordinator
import taldarel.model.Dish
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.setSingleTapOnClickListener

class CalorieCounterDishesFragment : Fragment() {

    lateinit var dishesViewModel: CalorieCounterDishesViewModel
    private lateinit var binding: FragmentCalorieCounterDishesBinding
    private lateinit var viewModel: CalorieCounterEntryFormViewModel
    private lateinit var adapter: CalorieCounterDishesAdapter
    private lateinit var dishes: RecyclerView
    private var servingDialog: CalorieCounterDishServingDialogView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken from the coordinator rather than created here, so this fragment holds no view
        // model of its own.
        viewModel = CalorieCounterCoordinator.calorieCounterEntryViewModel
        dishesViewModel = CalorieCounterCoordinator.dishesViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_calorie_counter_dishes, container, false) as FragmentCalorieCounterDishesBinding

        binding = view
        binding.viewModel = dishesViewModel
        // Lets bound observable values of the view model follow this fragment's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // view is non-null here because onCreateView has already returned the binding root; the
        // cast throws if the layout lacks dishes_list.
        dishes = (view?.findViewById(R.id.dishes_list) as RecyclerView)
        adapter = CalorieCounterDishesAdapter(requireContext())

        dishes.apply {
            layoutManager = LinearLayoutManager(this@CalorieCounterDishesFragment.context)
            adapter = this@CalorieCounterDishesFragment.adapter
        }

        // The chosen dish goes onto the entry-form view model first, then the serving dialog is
        // shown for it.
        adapter.didSelect = {
            viewModel.setDish(it)
            onSelectDish(it)
        }

        val dividerItemDecoration = DividerItemDecoration(
            context,
            DividerItemDecoration.VERTICAL
        )
        // The divider between rows is drawn as a solid colour rather than the default theme
        // divider.
        val colour = resources.getColor(R.color.colorSeparatorGrey)
        dividerItemDecoration.setDrawable(ColorDrawable(colour))
        dishes.addItemDecoration(dividerItemDecoration)

        (view?.findViewById(R.id.dishes_about) as Button).setSingleTapOnClickListener {
            findNavController().navigate(R.id.CalorieCounterDishesOnboardingFragment)
        }

        // Set before the first fetch so a failure from it has a handler; the dialog's action calls
        // fetchDishes again, so loading can be retried any number of times.
        dishesViewModel.displayLoadingError = {
            ErrorDialog.displayError(requireActivity(), ErrorType.Loading) {
                dishesViewModel.fetchDishes()
            }
        }

        // Runs each time the activity is created for this fragment, so dishes are fetched again
        // whenever the view is rebuilt.
        dishesViewModel.fetchDishes()
    }

    override fun onDestroyView() {
        // The view model outlives this view; the handler is set again in onActivityCreated.
        dishesViewModel.displayLoadingError = {}
        super.onDestroyView()
    }

    override fun onPause() {
        // The dialog lives on the activity's fragment manager, so it is closed here when this
        // screen pauses; the field holds only the most recently shown dialog.
        servingDialog?.dismiss()
        super.onPause()
    }

    private fun onSelectDish(item: Dish) {
        servingDialog = CalorieCounterDishServingDialogView(item, false)
        servingDialog?.show(requireActivity().supportFragmentManager, "dialog")
    }

    companion object {
        /**
         * Creates a new instance of this fragment with empty arguments.
         *
         * @return A new instance of fragment CalorieCounterDishesFragment.
         */
        @JvmStatic
        fun newInstance() = CalorieCounterDishesFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }
}
