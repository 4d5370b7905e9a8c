/*
 * Shows a full-screen dialog where the user searches for food items, or opens the barcode scanner,
 * and picks one to add to a dish through the shared dishes view model. Each edit of the search
 * field is passed to the view model, which is also bound to the layout. Tapping a list row stores
 * the item on the view model and opens a quantity dialog whose callback calls addFoodItem. The
 * dialog closes itself when the view model's food-item-added event arrives, and any open quantity
 * dialog is closed whenever this fragment pauses.
 */
package taldarel.application.tracking.calorieCounter.dishes.add

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentDishesAddFoodItemsBinding

import taldarel.application.tracking.calorieCounter.dishes.CalorieCounterDishesViewModel
import taldarel.application.tracking.calorieCounter.meal.item.CalorieCounterEntryFoodItemAdapter
import taldarel.application.tracking.calorieCounter.meal.quantity.FoodItemQuantityDialogFragment
import taldarel.application.workout.results.add.hideKeyboard
import taldarel.application.workout.results.add.showKeyboard
import taldarel.coordinators.CalorieCounterCoordinator
import taldarel.model.FoodItem
import taldarel.shared.ui.WindowInsetsHelper

class DishesAddFoodItemsFragment : DialogFragment() {

    private lateinit var binding: FragmentDishesAddFoodItemsBinding
    private lateinit var viewModel: CalorieCounterDishesViewModel
    /**
     * Quantity dialog from the most recent selection, kept so onPause can close it; null until the
     * user picks an item.
     */
    private var quantityDialog: FoodItemQuantityDialogFragment? = null
    private lateinit var foodItemList: RecyclerView
    private lateinit var foodItemAdapter: CalorieCounterEntryFoodItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)

        // Taken from the coordinator instead of a per-fragment store, so this dialog shares
        // foodItem and the added event with every other user of
        // CalorieCounterCoordinator.dishesViewModel.
        viewModel = CalorieCounterCoordinator.dishesViewModel
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_dishes_add_food_items,
                container,
                false
        ) as FragmentDishesAddFoodItemsBinding
        binding.viewModel = viewModel
        // With a lifecycle owner set, LiveData-backed expressions in the layout refresh while this
        // fragment is active.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WindowInsetsHelper.applyToDialogFragment(this, binding.root)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The list is wired here because binding is only assigned once onCreateView has run.
        foodItemList = binding.foodItems
        foodItemAdapter = CalorieCounterEntryFoodItemAdapter(requireContext())
        foodItemList.layoutManager = LinearLayoutManager(context)
        foodItemList.adapter = foodItemAdapter
        val dividerItemDecoration =
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(
                ColorDrawable(resources.getColor(R.color.colorSeparatorGrey))
        )
        foodItemList.addItemDecoration(dividerItemDecoration)
        // Row taps go to onSelectFoodItem, which starts the quantity step.
        foodItemAdapter.didSelect = { onSelectFoodItem(it) }

        binding
                .searchInput
                .addTextChangedListener(
                        object : TextWatcher {
                            override fun afterTextChanged(s: Editable?) {
                                // Runs after every edit, including the programmatic reset in
                                // clearSearch, so every text change starts a new search.
                                viewModel.searchForFoodItems(s.toString())
                            }

                            override fun beforeTextChanged(
                                    s: CharSequence?,
                                    start: Int,
                                    count: Int,
                                    after: Int
                            ) {
                            }

                            override fun onTextChanged(
                                    s: CharSequence?,
                                    start: Int,
                                    before: Int,
                                    count: Int
                            ) {
                            }
                        }
                )

        binding.barcode.setOnClickListener {
            hideKeyboard()
            viewModel.displayBarcodeScanner()
        }

        // cancel clears the query and its results, while cancelSearch below closes the whole
        // dialog.
        binding.cancel.setOnClickListener { clearSearch() }

        // The dialog opens with an empty query and, after a short delay, the keyboard on the
        // search field.
        clearSearch()
        showKeyboard()
        binding.cancelSearch.setOnClickListener { dismiss() }

        viewModel
                .foodItemAddedEvent
                .observe(
                        viewLifecycleOwner,
                        Observer { event ->
                            event.contentIfNotHandled?.let {
                                dismiss()
                            }
                        }
                )
    }

    private fun clearSearch() {
        binding.searchInput.setText("")
        // setText("") already triggers afterTextChanged with an empty string, so this line runs
        // the empty search a second time.
        viewModel.searchForFoodItems("")
    }

    override fun onPause() {
        // The quantity dialog is shown on the activity's fragment manager rather than a child
        // manager, so it is not tied to this fragment and has to be closed explicitly here.
        quantityDialog?.dismiss()
        super.onPause()
    }

    private fun onSelectFoodItem(foodItem: FoodItem) {
        // Stored before the dialog opens so that addFoodItem, when called from the confirm
        // callback, acts on this item.
        viewModel.setFoodItem(foodItem)
        quantityDialog = FoodItemQuantityDialogFragment(
                foodItem,
                false,
                true,
                { viewModel.addFoodItem() }
        )
        quantityDialog?.show(requireActivity().supportFragmentManager, "dialog")
    }

    fun showKeyboard() {
        // The request is posted on the main thread and runs 500 ms later, after the setup in
        // onActivityCreated has returned.
        Handler(Looper.getMainLooper()).postDelayed({
            showKeyboard(binding.searchInput)
        }, 500)
    }

    fun hideKeyboard() {
        hideKeyboard(binding.searchInput)
    }

    override fun onStart() {
        super.onStart()
        // Stretch the dialog over the whole screen
        dialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    companion object {

        @JvmStatic
        fun newInstance() = DishesAddFoodItemsFragment().apply {
            arguments = Bundle()
        }
    }
}
