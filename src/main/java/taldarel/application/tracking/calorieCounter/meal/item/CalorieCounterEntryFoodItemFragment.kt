/*
 * Lets the user search for a food item and pick one to log, using the calorie-counter entry view
 * model that it shares with the other screens through CalorieCounterCoordinator. Each edit of the
 * search field sends the text to the view model's searchForFoodItems. The results appear in a
 * RecyclerView whose adapter reports taps through didSelect. A tapped item, or an item the view
 * model publishes in newFoodItemToAdd, opens a quantity dialog. Views are bound in onCreateView,
 * then wired in onActivityCreated, and clearSearch needs searchInput from that step.
 */
package taldarel.application.tracking.calorieCounter.meal.item

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentCalorieCounterEntryFoodItemBinding

import taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel
import taldarel.application.tracking.calorieCounter.meal.quantity.FoodItemQuantityDialogFragment
import taldarel.application.workout.results.add.hideKeyboard
import taldarel.application.workout.results.add.showKeyboard
import taldarel.coordinators.CalorieCounterCoordinator
import taldarel.model.FoodItem

class CalorieCounterEntryFoodItemFragment : Fragment() {

    private lateinit var binding:  FragmentCalorieCounterEntryFoodItemBinding

    private lateinit var viewModel: CalorieCounterEntryFormViewModel

    private lateinit var foodItemAdapter: CalorieCounterEntryFoodItemAdapter
    private lateinit var foodItemList: RecyclerView
    private lateinit var searchInput: TextInputEditText
    private var quantityDialog: FoodItemQuantityDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched from the coordinator rather than created here, so every screen that reads this
        // property works on the same state.
        viewModel = CalorieCounterCoordinator.calorieCounterEntryViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_calorie_counter_entry_food_item,
            container,
            false
        )

        binding.viewModel = viewModel
        // Needed for LiveData expressions in the layout to update the views.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        foodItemList = binding.foodItems

        val context = requireContext()
        foodItemAdapter = CalorieCounterEntryFoodItemAdapter(context)

        foodItemList.layoutManager = LinearLayoutManager(getContext())
        foodItemList.adapter = foodItemAdapter

        val dividerItemDecoration = DividerItemDecoration(
            getContext(),
            DividerItemDecoration.VERTICAL
        )

        dividerItemDecoration.setDrawable(
            ColorDrawable(
                resources.getColor(
                    R.color.colorSeparatorGrey
                )
            )
        )

        foodItemList.addItemDecoration(dividerItemDecoration)

        // The adapter calls this back with the tapped item.
        foodItemAdapter.didSelect = { foodItem ->
            onSelectFoodItem(foodItem)
        }

        searchInput = binding.searchInput

        searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Fires on every edit, including when clearSearch empties the field, so an empty
                // query also reaches the view model.
                viewModel.searchForFoodItems(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.barcode.setOnClickListener {
            hideKeyboard()
            viewModel.displayBarcodeScanner.invoke()
        }

        binding.cancel.setOnClickListener {
            clearSearch()
        }

        // Starts each creation with an empty query, so the list holds the view model's results for
        // "".
        clearSearch()

        showKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-null value opens the quantity dialog. The view model is then told the item is
        // handled, so that LiveData redelivering its last value to a recreated view does not open
        // the dialog a second time.
        viewModel.newFoodItemToAdd.observe(viewLifecycleOwner, Observer { foodItem ->
            foodItem?.let {
                onSelectFoodItem(foodItem)
                viewModel.onNewFoodItemHandled()
            }
        })
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restoring view state can put saved text back into the field, so the search is reset
        // again afterwards.
        clearSearch()
    }

    private fun clearSearch() {
        searchInput.setText("")
        // Clears the field's editable text and then also sends "" directly, so the field and the
        // view model's query end up empty together.
        searchInput.editableText.clear()
        viewModel.searchForFoodItems("")
    }

    override fun onPause() {
        // Closes the most recently opened quantity dialog before the fragment pauses. Only the
        // latest dialog is referenced, so one replaced by a later selection is not closed here.
        quantityDialog?.dismiss()
        super.onPause()
    }

    private fun onSelectFoodItem(foodItem: FoodItem) {
        quantityDialog = FoodItemQuantityDialogFragment(foodItem, false, false)
        // Shown through the activity's fragment manager under the tag "dialog", not this
        // fragment's child manager.
        quantityDialog!!.show(requireActivity().supportFragmentManager, "dialog")
    }

    // Delayed so the search field can take focus before the keyboard opens
    fun showKeyboard() {

        // Posting to the main looper runs the call on the UI thread after 500 ms, whatever thread
        // calls this method.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            // Resolves to the imported top-level showKeyboard(view), not to this method, because
            // the parameter lists differ.
            showKeyboard(searchInput)
        }, 500)
    }

    fun hideKeyboard() {
        // Delegates to the imported top-level hideKeyboard(view) for the search field.
        hideKeyboard(searchInput)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment CalorieCounterEntryFoodItemFragment.
         */
        @JvmStatic
        fun newInstance() =
            CalorieCounterEntryFoodItemFragment().apply {
                // Sets an empty Bundle, so arguments is non-null even though nothing is read from
                // it.
                arguments = Bundle()
            }
    }
}
