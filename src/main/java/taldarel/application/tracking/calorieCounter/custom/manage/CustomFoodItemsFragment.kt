/*
 * A full-screen dialog lists the client's custom foods from the coordinator's view model.
 * onViewCreated connects the list adapter's callbacks to that view model. It then sets the
 * loading-error handler and only after that starts the fetch, because fetchCustomItems calls the
 * lateinit displayLoadingError when a fetch fails. Before the scanner opens, the form is cleared,
 * so the new food starts empty. A failed delete shows an error dialog whose retry runs the same
 * deletion again.
 */
package taldarel.application.tracking.calorieCounter.custom.manage

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentCustomFoodItemsBinding
import taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel
import taldarel.coordinators.CalorieCounterCoordinator
import taldarel.model.FoodItem
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.WindowInsetsHelper
import taldarel.shared.ui.setSingleTapOnClickListener

/**
 * The client's own foods, to edit or delete each one, or to add one starting from its barcode.
 */
class CustomFoodItemsFragment : DialogFragment() {

    private lateinit var binding: FragmentCustomFoodItemsBinding
    private lateinit var viewModel: CustomFoodViewModel
    private lateinit var adapter: CustomFoodItemsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        // The view model is taken here so that it exists before onCreateView binds it to the
        // layout.
        viewModel = CalorieCounterCoordinator.customFoodViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_custom_food_items, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, binding.root)

        binding.toolbar.setNavigationOnClickListener { dismiss() }

        adapter = CustomFoodItemsAdapter(requireContext())
        binding.itemsList.layoutManager = LinearLayoutManager(context)
        binding.itemsList.adapter = adapter
        DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ColorDrawable(resources.getColor(R.color.colorSeparatorGrey)))
            binding.itemsList.addItemDecoration(this)
        }
        // setFoodItem fills the form first, so the edit screen opens with the item's values
        // already in place.
        adapter.didSelectEdit = {
            viewModel.setFoodItem(it)
            viewModel.displayEditFoodItem()
        }
        adapter.didSelectDelete = { deleteAlertDialog(it) }

        binding.addNewFood.setSingleTapOnClickListener {
            // This also nulls the selected item, so a later save creates a new food instead of
            // changing the last one edited.
            viewModel.clearFoodItem()
            viewModel.displayBarcodeScanner()
        }

        // This must be assigned before the fetch below. A failed fetch shows an error whose retry
        // fetches again. If the fragment is detached, activity is null and nothing is shown.
        viewModel.displayLoadingError = {
            activity?.let { host ->
                ErrorDialog.displayError(host, ErrorType.Loading) {
                    viewModel.fetchCustomItems()
                }
            }
        }
        viewModel.fetchCustomItems()
    }

    private fun deleteAlertDialog(item: FoodItem) {
        // Only Delete acts. Cancel just closes the alert.
        AlertDialog.Builder(context)
            .setTitle("Are you sure?")
            .setMessage("Deleting this food will erase it completely.")
            .setPositiveButton("Delete") { _, _ -> deleteFoodItem(item) }
            .setNeutralButton("Cancel") { _, _ -> }
            .create()
            .show()
    }

    private fun deleteFoodItem(item: FoodItem) {
        // On success, the view model fetches the list again by itself, so this callback only
        // handles failure.
        viewModel.deleteFoodItem(item) { result ->
            if (result.isFailure) {
                activity?.let { host -> ErrorDialog.displayError(host, ErrorType.Delete) { deleteFoodItem(item) } }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }
}
