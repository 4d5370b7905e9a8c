/*
 * Turns the comment dialog into a feedback editor backed by CalorieCounterAddCommentViewModel.
 * After the base setup it takes the view model from CalorieCounterCoordinator, titles the toolbar
 * by whether an entry exists and pre-fills the text. Submitting hands the text to the view model.
 * Success hides the spinner and dismisses, while failure shows a saving error whose callback hides
 * the spinner.
 */
package taldarel.application.tracking.calorieCounter.list.comment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.taldarel.ptd.R
import taldarel.coordinators.CalorieCounterCoordinator
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType

class CalorieCounterAddFeedbackFragment : CalorieCounterAddCommentFragment() {

    lateinit var viewModel: CalorieCounterAddCommentViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Must come first, because the base call binds feedbackDescription and savingSpinner,
        // which are used below.
        super.onActivityCreated(savedInstanceState)

        // The view model is read from the coordinator's shared property rather than created here.
        viewModel = CalorieCounterCoordinator.calorieCounterCommentViewModel

        requireView().findViewById<Toolbar>(R.id.toolbar).title = if (viewModel.entry == null) "Add feedback" else "Edit feedback"
        // Setting the text fires the base class watcher, so send starts enabled when an existing
        // description is non-empty.
        feedbackDescription.editText?.setText(viewModel.entry?.description ?: "")
    }

    override fun submitForm() {
        savingSpinner.visibility = View.VISIBLE

        val comment = feedbackDescription.editText?.text.toString()
        viewModel.saveFeedbackEntry(comment) { completion ->
            completion.onSuccess {
                savingSpinner.visibility = View.INVISIBLE
                dismiss()
            }.onFailure {
                // If the fragment is no longer attached to an activity, no error dialog is shown.
                val host = activity ?: return@onFailure
                ErrorDialog.displayError(host, ErrorType.Saving) {
                    savingSpinner.visibility = View.INVISIBLE
                }
            }
        }
    }
}
