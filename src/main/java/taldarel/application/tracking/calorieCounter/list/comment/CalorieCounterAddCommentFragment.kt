/*
 * Shows a full-screen dialog where the user types a comment and sends it. Setup is spread across
 * the fragment lifecycle: onCreate picks the dialog theme, onCreateView inflates the data-bound
 * layout, onViewCreated applies window insets, onActivityCreated wires the toolbar, send button,
 * trainer photo and text watcher, and onStart stretches the window. The send button hides the
 * keyboard and calls the overridable submitForm, which subclasses replace to do the actual saving.
 * savingSpinner and feedbackDescription are assigned in onActivityCreated, so any code that
 * touches them, including overrides, must run after that point.
 */
package taldarel.application.tracking.calorieCounter.list.comment

import android.app.Activity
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
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.TextInputLayout
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentFoodDiaryAddFeedbackBinding
import taldarel.application.workout.results.add.showKeyboard
import taldarel.shared.ui.SavingOverlay
import taldarel.shared.ui.WindowInsetsHelper
import taldarel.store.UserPreferences

/**
 * Left open so subclasses can override onActivityCreated and submitForm. Overrides should call
 * super.onActivityCreated first, because the lateinit views are bound there.
 */
open class CalorieCounterAddCommentFragment : DialogFragment() {

    private lateinit var binding: FragmentFoodDiaryAddFeedbackBinding

    /**
     * Overlay shown while saving. It starts invisible and is made visible by submitForm.
     */
    lateinit var savingSpinner: SavingOverlay
    lateinit var feedbackDescription: TextInputLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set in onCreate so the full-screen theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Lets the dialog window shrink when the soft keyboard appears, so the input and send
        // button stay reachable.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_food_diary_add_feedback, container, false)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WindowInsetsHelper.applyToDialogFragment(this, binding.root)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).title = "Add comment"
        savingSpinner = requireView().findViewById(R.id.savingOverlay)
        savingSpinner.visibility = View.INVISIBLE

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            dismiss()
        }

        requireView().findViewById<Button>(R.id.send).setOnClickListener {
            // The keyboard is hidden using the tapped button's window token before the form is
            // submitted.
            this.hideKeyboard(it)
            submitForm()
        }

        val userPrefs = UserPreferences()
        // Loads the selected trainer's image cropped to a circle. If no trainer is selected, the
        // model passed to Glide is null.
        Glide.with(requireView().findViewById<ImageView>(R.id.trainer_thumb)).load(userPrefs.getSelectedTrainer()?.trainer_image).apply(RequestOptions.circleCropTransform()).into(requireView().findViewById(R.id.trainer_thumb))

        feedbackDescription = requireView().findViewById(R.id.feedback_description)
        feedbackDescription.editText?.addTextChangedListener(
            object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Send is enabled only while the field holds at least one character, and
                    // whitespace counts. The watcher fires only on changes, so the initial enabled
                    // state comes from the layout.
                    requireView().findViewById<Button>(R.id.send).isEnabled = !s.isNullOrEmpty()
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            }
        )
        // The keyboard is requested on the main thread after a 500 ms delay rather than right
        // away.
        Handler(Looper.getMainLooper()).postDelayed({
            feedbackDescription.editText?.let { showKeyboard(it) }
        }, 500)
    }

    open fun submitForm() {
        savingSpinner.visibility = View.VISIBLE

        feedbackDescription.editText?.text.toString()
    }

    private fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        // Re-applied on every start so the dialog fills the whole screen and uses the slide
        // animation style for enter and exit.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }

    companion object {
        @JvmStatic
        fun newInstance(): CalorieCounterAddCommentFragment {
            return CalorieCounterAddCommentFragment().apply {
                arguments = Bundle().apply { }
            }
        }
    }
}
