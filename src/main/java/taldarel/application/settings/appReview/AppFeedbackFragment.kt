/*
 * The view model is chosen in onCreate from the fromWorkout argument and is bound to the layout in
 * onCreateView. The dialog is stretched to full screen in onStart. Leaving by the toolbar or by
 * cancelling tells the view model that the form was left. Submit sends the typed text, and a send
 * dismisses the dialog only when it succeeds; a failure shows an error dialog, and a failed save
 * also offers a retry.
 */
package taldarel.application.settings.appReview

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentAppFeedbackBinding
import taldarel.coordinators.SettingsCoordinator
import taldarel.coordinators.WorkoutCoordinator
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.WindowInsetsHelper

/**
 * A full-screen form for written feedback about the app. Shown after a workout's rating prompt
 * (fromWorkout, with WorkoutCoordinator's view model) or from the settings menu.
 */
class AppFeedbackFragment : DialogFragment() {

    private lateinit var viewModel: AppFeedbackViewModel
    private lateinit var binding: FragmentAppFeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ModalDialog)
        // If the argument bundle or the flag is missing, the value reads as false and the settings
        // view model is used.
        viewModel = if (arguments?.getBoolean(FROM_WORKOUT) == true) {
            WorkoutCoordinator.getAppFeedbackViewModel()
        } else {
            SettingsCoordinator.appFeedbackViewModel
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_feedback, container, false)
        // With the fragment as lifecycle owner, LiveData bound in the layout updates the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, view)

        binding.toolbar.setNavigationOnClickListener {
            // dismiss does not trigger onCancel, so didExitFeedback is called here; the toolbar
            // and cancel paths each call it once.
            dismiss()
            viewModel.didExitFeedback()
        }
        binding.feedbackSubmit.setOnClickListener { send() }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.didExitFeedback()
    }

    private fun send() {
        val feedback = binding.feedbackText.text.toString()
        viewModel.sendFeedback(feedback) { result ->
            if (!isAdded) return@sendFeedback
            when {
                result.isSuccess -> dismiss()
                // Blank text fails in the view model before any request is made, so it gets the
                // form error and no retry.
                feedback.isBlank() -> ErrorDialog.displayError(requireActivity(), ErrorType.FormError)
                else -> ErrorDialog.displayError(requireActivity(), ErrorType.Saving) { send() }
            }
        }
    }

    companion object {
        private const val FROM_WORKOUT = "fromWorkout"

        @JvmStatic
        fun newInstance(fromWorkout: Boolean) = AppFeedbackFragment().apply {
            // The flag is kept in arguments so it is still there when the fragment is recreated.
            arguments = Bundle().apply { putBoolean(FROM_WORKOUT, fromWorkout) }
        }
    }
}
