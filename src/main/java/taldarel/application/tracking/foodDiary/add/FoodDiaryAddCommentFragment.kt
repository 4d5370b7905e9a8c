/*
 * Shows a full-screen dialog for writing a comment on a food diary meal, using a view model taken
 * from FoodDiaryCoordinator. The view model is bound into the layout through data binding. The
 * dialog displays the meal's description and photo, the selected trainer's thumbnail and a
 * horizontal list of drink cards. The send button is enabled only while the comment field holds
 * text, and it closes the dialog. Setup runs in lifecycle order: onCreate gets the view model,
 * onCreateView inflates the binding, onActivityCreated wires the views, and onStart sizes the
 * window.
 */
package taldarel.application.tracking.foodDiary.add

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.TextInputLayout
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentFoodDiaryAddCommentBinding
import taldarel.application.tracking.foodDiary.list.drinks.FoodDiaryDrinksCardAdapter
import taldarel.application.workout.results.add.showKeyboard
import taldarel.coordinators.FoodDiaryCoordinator
import taldarel.shared.ui.SavingOverlay
import taldarel.shared.ui.WindowInsetsHelper
import taldarel.store.UserPreferences

class FoodDiaryAddCommentFragment : DialogFragment() {

    private lateinit var viewModel: FoodDiaryAddCommentViewModel
    private lateinit var binding: FragmentFoodDiaryAddCommentBinding

    private lateinit var savingSpinner: SavingOverlay
    private lateinit var commentDescription: TextInputLayout
    private lateinit var drinkTotals: RecyclerView
    private lateinit var drinksAdapter: FoodDiaryDrinksCardAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        // The shared coordinator instance is used rather than a fresh one, so whatever was set on
        // it before the dialog opened, such as the meal, is what onActivityCreated reads.
        viewModel = FoodDiaryCoordinator.foodDiaryAddCommentViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_food_diary_add_comment,
            container,
            false
        )
        // Lets LiveData expressions in the layout follow this fragment's lifecycle and refresh
        // automatically.
        binding.lifecycleOwner = this
        // With ADJUST_RESIZE the dialog shrinks when the keyboard opens, which keeps the comment
        // field and send button visible.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        WindowInsetsHelper.applyToDialogFragment(this, binding.root)

        binding.viewModel = viewModel

        val root = requireView()

        savingSpinner = root.findViewById(R.id.savingOverlay)
        // The saving overlay starts hidden but still keeps its place in the layout.
        savingSpinner.visibility = View.INVISIBLE

        root.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { dismiss() }

        root.findViewById<Button>(R.id.send).setOnClickListener {
            // Uses the button's window token to close the keyboard before the dialog goes away.
            hideKeyboard(it)
            dismiss()
        }

        val userData = UserPreferences()
        // getSelectedTrainer may return null, and the safe call then hands null to Glide's load.
        Glide.with(root.findViewById<ImageView>(R.id.trainer_thumb))
            .load(userData.getSelectedTrainer()?.trainer_image)
            .apply(RequestOptions.circleCropTransform())
            .into(root.findViewById<ImageView>(R.id.trainer_thumb))

        commentDescription = root.findViewById(R.id.comment_description)
        commentDescription.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val send = root.findViewById<Button>(R.id.send)
                // Any non-empty text, even a single space, enables sending. Until the first edit,
                // the button keeps the enabled state set in the layout.
                send.isEnabled = !s.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // The delayed task runs on the main looper, so it can touch the views.
        Handler(Looper.getMainLooper()).postDelayed({
            // Delayed so the keyboard opens once the dialog is shown
            commentDescription.editText?.showKeyboard()
        }, 500)

        // If there is no meal, this whole block is skipped and the summary and thumbnail keep
        // their layout defaults.
        viewModel.meal?.let {
            root.findViewById<TextView>(R.id.food_diary_meal_summary).text = it.description
            // Clips the thumbnail to its background outline, for example rounded corners.
            root.findViewById<ImageView>(R.id.food_diary_meal_thumbnail).clipToOutline = true

            // An empty photo_url ("" has length 0) sets the thumbnail to GONE, so it takes up no
            // space.
            if (it.photo_url.length > 0) {
                root.findViewById<ImageView>(R.id.food_diary_meal_thumbnail).visibility =
                    View.VISIBLE
                Glide.with(root.findViewById<ImageView>(R.id.food_diary_meal_thumbnail))
                    .load(it.photo_url)
                    .into(root.findViewById(R.id.food_diary_meal_thumbnail))
            } else {
                root.findViewById<ImageView>(R.id.food_diary_meal_thumbnail).visibility = View.GONE
            }
        }

        drinkTotals = root.findViewById(R.id.food_diary_drinks_totals)

        // Only a context is passed here. The layout manager is horizontal and not reversed, so the
        // cards run from left to right.
        drinksAdapter = FoodDiaryDrinksCardAdapter(requireContext())
        drinkTotals.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL, false
        )
        drinkTotals.adapter = drinksAdapter

    }

    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 asks for no special hide behaviour.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart because the dialog's window exists by then. MATCH_PARENT on both axes
        // makes it fill the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }

    companion object {

        @JvmStatic
        fun newInstance() =
            FoodDiaryAddCommentFragment().apply {
                // The arguments bundle is empty, and this fragment reads no arguments.
                arguments = Bundle().apply {}
            }
    }
}
