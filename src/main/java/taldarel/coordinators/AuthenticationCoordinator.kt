/*
 * Runs the sign-in flow from login through trainer or client selection and ends it by calling the
 * loginComplete callback. The singleton is also the factory for the flow's view models, wiring
 * each one's callbacks to the show methods here, so navigation decisions made in a view model come
 * back through this object. start must run first to set activity, and loginComplete must be
 * assigned before a successful login reaches authenticationComplete.
 */
package taldarel.coordinators

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.taldarel.ptd.R

import taldarel.App
import taldarel.application.authentication.access.NoAccessTrainerFragment
import taldarel.application.authentication.access.NoAccessTrainerViewModel
import taldarel.application.authentication.login.LoginFragment
import taldarel.application.authentication.login.LoginViewModel
import taldarel.application.authentication.password.ForgotPasswordFragment
import taldarel.application.authentication.password.ForgotPasswordViewModel
import taldarel.application.settings.clientSelect.ClientSelectFragment
import taldarel.application.settings.clientSelect.ClientSelectViewModel
import taldarel.application.settings.trainerSelect.TrainerSelectFragment
import taldarel.application.settings.trainerSelect.TrainerSelectViewModel
import taldarel.model.Trainer
import taldarel.store.JWTToken
import taldarel.store.UserPreferences

/**
 * Authentication coordinator object.
 *
 */
object AuthenticationCoordinator : ViewModelProvider.AndroidViewModelFactory(), Coordinator {

    /**
     * Starts empty and is passed to each TrainerSelectViewModel that create builds.
     */
    private var userTrainers = emptyList<Trainer>()
    private lateinit var activity: FragmentActivity
    /**
     * lateinit: invoking it from authenticationComplete before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginComplete: () -> Unit

    val loginViewModel: LoginViewModel
        get() = create(LoginViewModel::class.java)

    val forgotPasswordViewModel: ForgotPasswordViewModel
        get() = create(ForgotPasswordViewModel::class.java)

    /**
     * The activity must be stored before showLogin, which reads it.
     */
    override fun start(activity: FragmentActivity) {
        this.activity = activity
        showLogin()
    }

    override fun update(activity: FragmentActivity) {
        this.activity = activity
    }

    /**
     * Login is not pushed on the back stack, so it is the base of the flow and Back does not
     * remove it.
     */
    private fun showLogin() {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.authenticationContainer, LoginFragment.newInstance())
            .commit()
    }

    /**
     * Show trainer selection after login.
     *
     */
    internal fun showTrainerSelect(trainers: List<Trainer>) {
        // The trainers argument goes to the fragment directly, while the view model is built by
        // create from userTrainers.
        val trainerSelectViewModel = create(TrainerSelectViewModel::class.java)

        // Added with no container id or tag and pushed on the back stack, so Back pops it and
        // returns to the screen beneath.
        activity.supportFragmentManager.beginTransaction()
            .add(TrainerSelectFragment(trainers, trainerSelectViewModel), null)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Show client selection.
     *
     */
    internal fun showClientSelect() {
        activity.supportFragmentManager.beginTransaction()
            .add(ClientSelectFragment(), null)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Show forgot password dialog modal.
     *
     */
    internal fun showForgotPassword() {
        val ft = activity.supportFragmentManager.beginTransaction()
        ft.addToBackStack(null)
        // show commits the transaction, and the back stack entry makes Back dismiss the dialog.
        ForgotPasswordFragment().show(ft, "forgotPassword")
    }

    /**
     * Show NoAccessTrainerFragment dialog.
     *
     */
    fun showNoAccessTrainer() {
        val viewModel = create(NoAccessTrainerViewModel::class.java)
        val ft = activity.supportFragmentManager.beginTransaction()
        ft.addToBackStack(null)
        // The view model is assigned before show so it is in place when the dialog is committed.
        NoAccessTrainerFragment().also { it.viewModel = viewModel }.show(
            ft,
            "NoAccessTrainer"
        )
    }

    /**
     * End of authentication flow.
     *
     */
    internal fun authenticationComplete() {
        // Reached from LoginViewModel's onSuccess; what follows login is decided by whoever set
        // loginComplete.
        loginComplete.invoke()
    }

    /**
     * Reset user preferences and jwt token.
     *
     */
    fun logout() {
        // Only clears the stored preferences and token; no screen is shown or removed here.
        UserPreferences().reset()
        JWTToken(App.appContext).setToken(null)
    }

    /**
     * Create the ViewModels.
     *
     * @param modelClass Class<T>
     * @return T
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches by exact class, casts unchecked to T and throws IllegalArgumentException for
        // anything else; each call returns a new instance.
        return when {
            modelClass == LoginViewModel::class.java -> {
                LoginViewModel(
                    requestPasswordReset = {
                        showForgotPassword()
                    },
                    showTrainerSelect = { trainers ->
                        showTrainerSelect(trainers)
                    },
                    showClientSelect = {
                        showClientSelect()
                    },
                    showNoAccess = {
                        showNoAccessTrainer()
                    },
                    onSuccess = {
                        authenticationComplete()
                    }
                )
            }
            modelClass == TrainerSelectViewModel::class.java -> {
                TrainerSelectViewModel(
                    trainers = userTrainers,
                    showClientSelect = {
                        showClientSelect()
                    }
                )
            }
            // The client select and no-access callbacks point at each other, so the user can move
            // back and forth between those two screens.
            modelClass == ClientSelectViewModel::class.java -> {
                ClientSelectViewModel(
                   showNoAccess = {
                       showNoAccessTrainer()
                   }
                )
            }
            modelClass == ForgotPasswordViewModel::class.java -> {
                ForgotPasswordViewModel()
            }
            modelClass == NoAccessTrainerViewModel::class.java -> {
                NoAccessTrainerViewModel(
                    showClientSelect = {
                        showClientSelect()
                    }
                )
            }
            else -> throw IllegalArgumentException("No ViewModel registered for " + modelClass)
        } as T
    }
}
