/*
 * Runs the login screen and the calls that follow a successful login. Clicks reach attemptLogin,
 * which sends the credentials through the LoginViewModel shared with AuthenticationCoordinator. On
 * success it stores the JWT and loads the user profile. Clients then fetch their trainers
 * directly; other user types first see a trainer onboarding dialog whose dismissal fetches them.
 * The trainer list then decides between handing a choice to the view model and finishing login. On
 * failure the password field is cleared and an error dialog is chosen by the status code carried
 * in the error message.
 */
package taldarel.application.authentication.login

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.taldarel.ptd.R
import taldarel.App
import taldarel.application.authentication.trainer.TrainerIntroductionFragment
import taldarel.application.onboarding.trainer.OnboardingTrainerFragment
import taldarel.coordinators.AuthenticationCoordinator
import taldarel.model.UserType
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.setSingleTapOnClickListener
import taldarel.store.JWTToken
import taldarel.store.UserPreferences

class LoginFragment : Fragment() {

    /**
     * Taken from AuthenticationCoordinator in onCreate rather than created here, so this fragment
     * and the coordinator share one instance and its navigation callbacks.
     */
    private lateinit var viewModel: LoginViewModel
    /**
     * Holds the onboarding dialog once it is shown; it stays null until then.
     */
    private var onboarding: OnboardingTrainerFragment? = null
    private var trainerIntro: TrainerIntroductionFragment? = null
    private lateinit var prefs: UserPreferences
    private var forgotPasswordButton: Button? = null
    private lateinit var loadingOverlay: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = AuthenticationCoordinator.loginViewModel
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Onboarding pages the system brings back with a rebuilt screen get their callback again.
        (requireActivity().supportFragmentManager.findFragmentByTag("onboaring") as? OnboardingTrainerFragment)?.setOnDismiss {
            getTrainers()
        }
    }

    /**
     * requireView works here because onCreateView has already returned the inflated fragment_login
     * layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.setShowHideAnimationEnabled(false);
        (activity as AppCompatActivity).supportActionBar?.hide()

        prefs = UserPreferences()

        forgotPasswordButton = requireView().findViewById(R.id.forgotPasswordBtn)
        forgotPasswordButton?.let {
            it.setSingleTapOnClickListener {
                forgotPassword()
            }
        }

        loadingOverlay = requireView().findViewById(R.id.loading)

        val loginButton = requireView().findViewById<Button>(R.id.login)
        loginButton.setSingleTapOnClickListener {
            // The overlay is hidden again only in the failure branch; after a successful login it
            // stays visible while the later calls run.
            loadingOverlay.visibility = View.VISIBLE
            it.hideKeyboard()
            // This fixed string is passed unchanged to viewModel.attemptLogin as its bundle
            // argument.
            attemptLogin("com.example.trainer")
        }
    }

    private fun attemptLogin(bundle: String) {
        val username = requireView().findViewById<EditText>(R.id.username).text.toString()
        val password = requireView().findViewById<EditText>(R.id.password).text.toString()

        viewModel.attemptLogin(username, password, bundle) { result ->
            result.onSuccess { response ->
                JWTToken(App.appContext).setToken(response.token)
                getUserProfile()

            }.onFailure { error ->
                loadingOverlay.visibility = View.INVISIBLE
                // Only the password is cleared, so the username stays filled in for a retry.
                requireView().findViewById<EditText>(R.id.password).text = Editable.Factory.getInstance().newEditable("")
                // The error message is treated as a status code, and a null message counts as
                // "400". For example, "403" shows the subscription error, while "401" or null
                // falls through to the login error with a "Close" button.
                when(error.localizedMessage ?: "400") {
                    "403" -> {
                        requireActivity().let { ErrorDialog.displayError(it, ErrorType.InvalidSubscription) }
                    }
                    else -> {
                        requireActivity().let { ErrorDialog.displayError(it, ErrorType.Login, "Close") }
                    }
                }

            }
        }
    }

    private fun forgotPassword() {
        viewModel.selectForgotPassword()
    }

    private fun getUserProfile() {
        viewModel.getUserProfile { result ->
            result.onSuccess {
                // currentUser is stored before prefs.userType is read. Only the client type skips
                // onboarding. A failed profile load hides the overlay and shows the loading error.
                prefs.currentUser = it
                if (prefs.userType == UserType.client) {
                    getTrainers()
                } else {
                    showTrainerOnboarding()
                }
            }.onFailure {
                loadingOverlay.visibility = View.INVISIBLE
                requireActivity().let { ErrorDialog.displayError(it, ErrorType.Loading, "Close") }
            }
        }
    }

    private fun getTrainers() {
        viewModel.getTrainers { result ->
            result.onSuccess {
                // The role is read from the stored JWT, not from prefs. A trainer gets the first
                // entry, or null for an empty list, and login finishes. For other users, a list of
                // 3 goes to selectTrainer, while a list of 1 or 0 selects that trainer or null and
                // finishes.
                if (JWTToken(App.appContext).userType == UserType.trainer) {
                    prefs.selectedTrainer = it.firstOrNull()
                    viewModel.loginComplete()
                } else {
                    if (it.size > 1) {
                        viewModel.selectTrainer(it)
                    } else {
                        prefs.selectedTrainer = it.firstOrNull()
                        viewModel.loginComplete()
                    }
                }
            }.onFailure {
                loadingOverlay.visibility = View.INVISIBLE
                // A 403 already shows the no-access screen.
                if (it.message != "403") {
                    requireActivity().let { activity -> ErrorDialog.displayError(activity, ErrorType.Loading, "Close") }
                }
            }
        }
    }

    private fun showTrainerOnboarding() {
        val fragmentManager = requireActivity().supportFragmentManager
        val ft: FragmentTransaction = fragmentManager.beginTransaction()
        // Adding the transaction to the back stack lets back navigation pop the dialog.
        ft.addToBackStack(null)
        onboarding = OnboardingTrainerFragment.newInstance(false)
        // Dismissing the onboarding dialog resumes the flow at getTrainers.
        onboarding?.setOnDismiss {
            getTrainers()
        }
        onboarding?.show(ft, "onboaring")
    }

    private fun showTrainerIntro() {
        val fragmentManager = requireActivity().supportFragmentManager
        val ft: FragmentTransaction = fragmentManager.beginTransaction()
        ft.addToBackStack(null)
        trainerIntro = TrainerIntroductionFragment()
        trainerIntro?.show(ft, "trainerIntro")
        // Same resume hook as onboarding, attached here after show has been called.
        trainerIntro?.onDismiss = {
            getTrainers()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
                LoginFragment().apply {
                    // The arguments bundle is always empty; no values are passed in.
                    arguments = Bundle().apply {
                    }
                }
    }

    private fun View.hideKeyboard() {
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 requests a plain hide, using this view's window token.
        imm.hideSoftInputFromWindow(windowToken, 0)
    }
}
