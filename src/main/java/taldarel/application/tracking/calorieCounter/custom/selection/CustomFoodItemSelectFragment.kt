/*
 * Lets the user pick one of their custom food items. The fragment takes its CustomFoodViewModel
 * from CalorieCounterCoordinator, binds it into the layout and asks it to fetch the custom items.
 * Picking a row opens FoodItemQuantityDialogFragment for that item. The add-new button clears the
 * view model's current item and opens the barcode scanner. A loading failure shows an error dialog
 * whose retry fetches the items again.
 */
package taldarel.application.tracking.calorieCounter.custom.selection

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentCustomFoodItemSelectBinding
import taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel
import taldarel.application.tracking.calorieCounter.meal.quantity.FoodItemQuantityDialogFragment
import taldarel.coordinators.CalorieCounterCoordinator
import taldarel.model.FoodItem
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.setSingleTapOnClickListener

class CustomFoodItemSelectFragment: Fragment() {

    private lateinit var binding: FragmentCustomFoodItemSelectBinding
    private lateinit var adapter: CustomFoodItemSelectAdapter

    private var quantityDialog: FoodItemQuantityDialogFragment? = null

    /**
     * Assigned in onCreate and read by onCreateView, so it has to be set before the view is
     * created.
     */
    lateinit var viewModel: CustomFoodViewModel

    companion object {
        @JvmStatic
        fun newInstance(): CustomFoodItemSelectFragment {
            // The arguments bundle is empty; nothing is passed in.
            return CustomFoodItemSelectFragment().apply { arguments = Bundle() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = CalorieCounterCoordinator.customFoodViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_custom_food_item_select, container, false)
        binding.viewModel = viewModel
        // Tying the binding to the view's lifecycle lets observable data in the layout refresh
        // only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Built here, after onCreateView, so binding is already inflated.
        adapter = CustomFoodItemSelectAdapter(requireContext())
        binding.itemsList.layoutManager = LinearLayoutManager(context)
        binding.itemsList.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        dividerItemDecoration.setDrawable(ColorDrawable(resources.getColor(R.color.colorSeparatorGrey)))
        binding.itemsList.addItemDecoration(dividerItemDecoration)
        adapter.didSelect = ::onSelectFoodItem
        binding.addNewFood.setSingleTapOnClickListener {
            // The current item is cleared before the scanner opens, so adding starts with no item
            // carried over from an earlier selection.
            viewModel.clearFoodItem()
            viewModel.displayBarcodeScanner()
        }
        // Set before the first fetch, so a failure from that fetch can already show the dialog.
        // Each retry calls fetchCustomItems again and reuses this same handler.
        viewModel.displayLoadingError = {
            activity?.let { host ->
                ErrorDialog.displayError(host, ErrorType.Loading) {
                    viewModel.fetchCustomItems()
                }
            }
        }
        viewModel.fetchCustomItems()
    }

    private fun onSelectFoodItem(item: FoodItem) {
        // Each selection creates a new dialog, and only the latest one is kept in quantityDialog.
        // The two false flags are passed as they stand.
        quantityDialog = FoodItemQuantityDialogFragment(item, false, false)
        // Shown through the activity's fragment manager with the tag "dialog", not through this
        // fragment's child manager.
        quantityDialog?.show(requireActivity().supportFragmentManager, "dialog")
    }
}
