/*
 * Runs as a full-screen dialog over the CalorieCounterEntryFormViewModel held by
 * CalorieCounterCoordinator, with the layout bound to its state. Each edit of the text field calls
 * filterTitles. Suggestion taps and swipes go to the adapter, whose callbacks lead to selectTitle
 * and deleteTitle. Both ways of picking a title, a tapped suggestion and Done on the keyboard, end
 * in selectTitle, which hands the title over and then dismisses.
 */
package taldarel.application.tracking.calorieCounter.meal.title

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentCalorieCounterEntryTitleBinding
import taldarel.application.tracking.calorieCounter.meal.CalorieCounterEntryFormViewModel
import taldarel.coordinators.CalorieCounterCoordinator
import taldarel.shared.ui.WindowInsetsHelper

/**
 * The meal's title: typed, or picked from the recent titles that the typed text filters. A recent
 * title is swiped away to forget it. Picking a title hands it to the entry view model, which goes
 * on to the food items when the meal has none yet, and closes this screen.
 */
class CalorieCounterEntryTitleFragment : DialogFragment() {

    private lateinit var binding: FragmentCalorieCounterEntryTitleBinding
    private lateinit var viewModel: CalorieCounterEntryFormViewModel
    private lateinit var adapter: CalorieCounterEntryTitleAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it has to be in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        viewModel = CalorieCounterCoordinator.calorieCounterEntryViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calorie_counter_entry_title, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, binding.root)

        // "Add meal" only for a new meal, one with no entry being edited and no items yet. Any
        // other case is renaming an existing meal.
        binding.toolbar.title = if (viewModel.entry == null && viewModel.items.value == null) "Add meal" else "Meal title"
        binding.toolbar.setNavigationOnClickListener { dismiss() }

        adapter = CalorieCounterEntryTitleAdapter(requireContext())
        adapter.didSelectTitle = { selectTitle(it) }
        adapter.didDeleteTitle = { viewModel.deleteTitle(it) }
        binding.suggestions.layoutManager = LinearLayoutManager(context)
        binding.suggestions.adapter = adapter
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            // Drag flags are 0 and onMove returns false, so rows can only be swiped, never
            // reordered.
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The swiped row's position goes to the adapter, which holds the titles.
                adapter.deleteItem(viewHolder.adapterPosition)
            }
        }).attachToRecyclerView(binding.suggestions)

        binding.titleSearch.editText?.apply {
            // Filled before the watcher is added, so the initial text does not call filterTitles.
            setText(viewModel.title.value ?: "")
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = viewModel.filterTitles(s.toString())
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            // Done with non-blank text picks it trimmed: "  Salad " becomes "Salad". Returning
            // true for every action consumes it, so default handling such as closing the keyboard
            // never runs.
            setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE && v.text.isNotBlank()) {
                    selectTitle(v.text.toString().trim())
                }
                true
            }
        }
    }

    private fun selectTitle(title: String) {
        // The title reaches the view model before the dialog closes.
        viewModel.selectTitle(title)
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then. MATCH_PARENT makes the
        // window fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }
}
