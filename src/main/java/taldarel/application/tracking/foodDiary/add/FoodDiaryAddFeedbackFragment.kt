/*
 * Shows a full-screen dialog where the user writes or edits a day's food-diary feedback and sends
 * it. The view model comes from FoodDiaryCoordinator in onCreate, and onActivityCreated wires up
 * the form, filling in the text and toolbar title when the view model holds an entry. submitForm
 * passes the text to saveFeedbackEntry and shows the saving overlay until the callback reports. On
 * success it hides the overlay and dismisses; on failure an error dialog offers a retry that calls
 * submitForm again.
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
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.TextInputLayout
import com.taldarel.ptd.R
import taldarel.application.workout.results.add.showKeyboard
import taldarel.coordinators.FoodDiaryCoordinator
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.SavingOverlay
import taldarel.shared.ui.WindowInsetsHelper
import taldarel.store.UserPreferences

class FoodDiaryAddFeedbackFragment : DialogFragment() {

//
// Properties
//

   private lateinit var viewModel: FoodDiaryAddFeedbackViewModel
   lateinit var savingSpinner: SavingOverlay
   private lateinit var feedbackDescription: TextInputLayout

//
// Lifecycle
//

   override fun onCreate(savedInstanceState: Bundle?) {

      super.onCreate(savedInstanceState)
      // Called in onCreate because a DialogFragment style has to be set before its dialog is
      // created.
      setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)

      // Read once from the coordinator rather than from arguments; the entry, date and dismiss
      // hook all come with it.
      viewModel = FoodDiaryCoordinator.foodDiaryAddFeedbackViewModel
   }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                             savedInstanceState: Bundle?): View? {

      // With adjust-resize the dialog window shrinks above the soft keyboard instead of being
      // covered by it.
      dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
      return inflater.inflate(R.layout.fragment_food_diary_add_feedback, container, false)
   }

   override fun onActivityCreated(savedInstanceState: Bundle?) {

      super.onActivityCreated(savedInstanceState)

      view?.let { WindowInsetsHelper.applyToDialogFragment(this, it) }

      savingSpinner = requireView().findViewById(R.id.savingOverlay)
      // Stays hidden until submitForm shows it.
      savingSpinner.visibility = View.INVISIBLE

      requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { dismiss() }

      requireView().findViewById<Button>(R.id.send).setOnClickListener {
         // The keyboard is hidden before the request starts, so the overlay is not partly covered.
         it.hideKeyboard()
         submitForm()
      }

      val prefs = UserPreferences()

      Glide.with(requireView().findViewById<ImageView>(R.id.trainer_thumb))
            .load(prefs.selectedTrainer?.trainer_image)
            .apply(RequestOptions.circleCropTransform())
            .into(requireView().findViewById(R.id.trainer_thumb))

      feedbackDescription = requireView().findViewById(R.id.feedback_description)
      feedbackDescription.editText?.addTextChangedListener(object: TextWatcher {
         override fun afterTextChanged(s: Editable?) {

            // Send is enabled for any non-empty text, whitespace included, and disabled when the
            // field is cleared.
            requireView().findViewById<Button>(R.id.send).isEnabled =
                  !(s == null || s.isEmpty())
         }

         override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

         }

         override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

         }
      })

      // The keyboard is requested 500 ms later on the main thread, after this setup has finished.
      Handler(Looper.getMainLooper()).postDelayed({

         feedbackDescription.editText?.showKeyboard()
      }, 500)

      viewModel.entry?.let {

         requireView().findViewById<Toolbar>(R.id.toolbar).title = "Edit feedback for the day"
         // setText fires the watcher above, so an existing non-empty description enables send; a
         // null description becomes "" and leaves the button as the layout set it.
         feedbackDescription.editText?.setText(it.description ?: "")
      }
   }

   internal fun submitForm() {

      // The overlay is hidden again only on success; after a failure it stays up while the error
      // dialog is shown, and a retry comes back here.
      savingSpinner.visibility = View.VISIBLE

      viewModel.saveFeedbackEntry(feedbackDescription.editText?.text.toString(), {

         if (it.isSuccess) {

            savingSpinner.visibility = View.INVISIBLE
            dismiss()
         }
         else {

            // If the fragment is no longer attached to an activity, the failure is dropped without
            // an error dialog.
            activity?.let { host ->

               ErrorDialog.displayError(host, ErrorType.Saving) {

                  submitForm()
               }
            }
         }
      })
   }

   private fun View.hideKeyboard() {

      val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(windowToken, 0)
   }

   override fun onStart() {

      super.onStart()
      // Set in onStart because the dialog window exists by then; it makes the dialog fill the
      // screen.
      dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
      dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
   }

   companion object {

      /**
       * Takes no arguments, because all state comes through the coordinator's view model.
       */
      @JvmStatic
      fun newInstance() = FoodDiaryAddFeedbackFragment()
   }
}
