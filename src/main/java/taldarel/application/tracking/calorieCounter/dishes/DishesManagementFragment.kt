/*
 * Presents the user's dishes as a full-screen dialog, backed by a dishes view model shared through
 * CalorieCounterCoordinator. onCreateView binds that view model to the layout, and
 * onActivityCreated builds the list, wires the buttons and starts the first fetch. Edit choices
 * from the adapter go straight to the view model's displayEditDish. Delete choices pass through a
 * confirmation dialog, then deleteDish, which shows the saving overlay around the view model call.
 * Load and delete failures both open an error dialog whose retry repeats the same call.
 */
package taldarel.application.tracking.calorieCounter.dishes

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentDishesManagementBinding
import taldarel.coordinators.CalorieCounterCoordinator
import taldarel.model.Dish
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.SavingOverlay
import taldarel.shared.ui.setSingleTapOnClickListener
import taldarel.shared.ui.WindowInsetsHelper

class DishesManagementFragment : DialogFragment() {

    private lateinit var binding: FragmentDishesManagementBinding
    internal lateinit var viewModel: CalorieCounterDishesViewModel
    private lateinit var adapter: DishesManagementAdapter

    private lateinit var dishes: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style gives the full-screen look, and onStart also stretches the window so the
        // dialog covers the screen.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)

        // Taken from the coordinator rather than built here, and it must be assigned before
        // onCreateView hands it to the binding.
        viewModel = CalorieCounterCoordinator.dishesViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dishes_management, container, false)
        binding.viewModel = viewModel
        // Setting a lifecycle owner lets LiveData values used in the layout's bindings refresh the
        // views when they change.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, binding.root)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This runs after onCreateView, so requireView already returns the inflated layout.
        dishes = requireView().findViewById(R.id.dishes_list)

        adapter = DishesManagementAdapter(requireContext())
        dishes.layoutManager = LinearLayoutManager(context)
        dishes.adapter = adapter
        adapter.didSelectEdit = { onEditDish(it) }
        // Delete does not act at once: it opens a confirmation dialog first.
        adapter.didSelectDelete = { deleteAlertDialog(it) }

        DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            ColorDrawable(resources.getColor(R.color.colorSeparatorGrey)).also {
                setDrawable(it)
            }
            dishes.addItemDecoration(this)
        }

        requireView().findViewById<LinearLayout>(R.id.add_new_dish).setSingleTapOnClickListener {
            viewModel.displayAddDish.invoke()
        }

        requireView().findViewById<Button>(R.id.dishes_about).setSingleTapOnClickListener {
            findNavController().navigate(R.id.CalorieCounterDishesOnboardingFragment)
        }

        // Toolbar
        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener { dismiss() }
        }

        // Assigned before the first fetchDishes call so that a failure on the very first load can
        // show the dialog; its retry fetches again, and a repeated failure shows the dialog again.
        viewModel.displayLoadingError = {
            ErrorDialog.displayError(requireActivity(), ErrorType.Loading) {
                viewModel.fetchDishes()
            }
        }

        // Initially, fetch the dishes
        viewModel.fetchDishes()

        // The overlay starts hidden and is shown only while a deletion is running.
        requireView().findViewById<SavingOverlay>(R.id.savingOverlay).visibility = View.GONE
    }


    private fun onEditDish(item: Dish) {
        viewModel.displayEditDish.invoke(item)
    }


    private fun deleteAlertDialog(dish: Dish) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Are you sure?")
        builder.setMessage("Deleting this dish will erase it completely.")

        builder.setPositiveButton("Delete") { _, _ ->
            deleteDish(dish)
        }

        // The neutral button has an empty handler, so it only closes the dialog without deleting.
        builder.setNeutralButton("Cancel") { _, _ -> }

        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    // Deletes the dish while showing the saving overlay; on failure an error dialog offers to retry the deletion
    internal fun deleteDish(dish: Dish) {
        // Shown before the call and hidden in its callback, whatever the result.
        requireView().findViewById<SavingOverlay>(R.id.savingOverlay).visibility = View.VISIBLE

        viewModel.deleteDish(dish.id) { result ->
            view?.findViewById<SavingOverlay>(R.id.savingOverlay)?.visibility = View.GONE
                // On failure, the retry calls deleteDish again with the same dish, which shows the
                // overlay again; on success nothing more is done here.
                if (!result.isSuccess && view != null) {
                    ErrorDialog.displayError(requireActivity(), ErrorType.Delete) {
                        deleteDish(dish)
                    }
                }
        }
    }

    override fun onDestroyView() {
        viewModel.displayLoadingError = {}
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        // Done in onStart because the dialog's window exists by then; MATCH_PARENT on both sides
        // makes it fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide);
    }

    companion object {
        @JvmStatic
        fun newInstance() = DishesManagementFragment().apply {
            // The arguments Bundle is left empty, and this class reads nothing from it.
            arguments = Bundle()
        }
    }
}
