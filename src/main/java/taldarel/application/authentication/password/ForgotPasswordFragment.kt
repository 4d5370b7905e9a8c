/*
 * Shows a full-screen dialog where a user enters a username to request a password reset email. The
 * view model comes from AuthenticationCoordinator in onCreate, and a data-binding layout is
 * inflated in onCreateView. The view model is bound once the activity is created, and the send
 * button is wired up at the same point. Tapping send hides the keyboard and passes the typed
 * username to the view model, whose callback either switches the screen to a "check your mail"
 * state or shows an error dialog. onStart stretches the dialog window to fill the screen and sets
 * its slide animation.
 */
package taldarel.application.authentication.password

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentForgotPasswordBinding
import taldarel.coordinators.AuthenticationCoordinator
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.LoadingOverlay
import taldarel.shared.ui.setSingleTapOnClickListener
import taldarel.shared.ui.WindowInsetsHelper

class ForgotPasswordFragment : DialogFragment() {

    companion object {
        /**
         * Use this factory method to create a new instance of
         * the Forgot Password fragment.
         *
         * @return A new instance of fragment ForgotPasswordFragment.
         */
        @JvmStatic
        fun newInstance(): ForgotPasswordFragment {
            val fragment = ForgotPasswordFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    private lateinit var viewModel: ForgotPasswordViewModel
    private lateinit var binding: FragmentForgotPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The full-screen theme sets the look, but the window size is still forced to MATCH_PARENT
        // in onStart.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)

        viewModel = AuthenticationCoordinator.forgotPasswordViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_forgot_password, container, false
        )

        // Lets the binding observe LiveData in the layout for as long as this fragment's lifecycle
        // is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Apply window insets handling centrally
        WindowInsetsHelper.applyToDialogFragment(this, view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Binds the same view model instance that onCreate took from the coordinator, so layout
        // expressions and resetPassword share its state.
        binding.viewModel = viewModel

        // The loading overlay starts hidden when the screen is set up.
        requireView().findViewById<LoadingOverlay>(R.id.loadingOverlay).visibility =
            View.INVISIBLE

        // Forgot password button.
        val button = requireView().findViewById<Button>(R.id.sendPassword)
        button.setSingleTapOnClickListener {
            // Hides the keyboard before the request so it does not cover the result text or an
            // error dialog.
            hideKeyboard(it)
            resetPassword()
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { dismiss() }
        // Menu item clicks are consumed and do nothing.
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener { true }
    }

    private fun resetPassword() {
        val username =
            requireView().findViewById<EditText>(R.id.username).text.toString()

        // The callback uses requireView(), so it does nothing once the fragment's view is gone.
        viewModel.resetPassword(username) { result ->
            if (view == null) return@resetPassword
            if (result.isSuccess) {
                val response: Boolean? = result.getOrNull()

                // On success the username field and send button are hidden, so the request cannot
                // be sent again from this screen.
                requireView().findViewById<ConstraintLayout>(R.id.usernameContainer).visibility =
                    View.INVISIBLE
                requireView().findViewById<Button>(R.id.sendPassword).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.intro).text =
                    "We just sent you an email with a link to change your password."
                requireView().findViewById<Toolbar>(R.id.toolbar).title = "Check your mail"

            } else {
                // For example, an exception with message "404" shows UserNotFound, while a null
                // exception or a message of "500" shows the generic Loading error with a "Close"
                // button.
                val exception: Throwable? = result.exceptionOrNull()

                // A missing message counts as "400"; only "404" means the user was not found.
                if (exception?.localizedMessage ?: "400" == "404") {
                    ErrorDialog.displayError(requireActivity(), ErrorType.UserNotFound)
                } else {
                    ErrorDialog.displayError(
                        requireActivity(),
                        ErrorType.Loading,
                        "Close"
                    )
                }
            }
        }
    }

    private fun hideKeyboard(view: View) {
        // Uses the tapped view's window token, so the keyboard is hidden for the window that view
        // belongs to; flag 0 means no extra hide conditions.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onStart() {
        super.onStart()

        val dialog: Dialog? = dialog

        // Set in onStart because the dialog's window exists by then; if dialog is null, the safe
        // calls change nothing.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }

}
