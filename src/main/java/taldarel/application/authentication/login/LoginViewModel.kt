package taldarel.application.authentication.login

import androidx.lifecycle.ViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import taldarel.model.Token
import taldarel.model.Trainer
import taldarel.model.User
import taldarel.networking.NetworkProvider
import taldarel.networking.PtdAPI

/**
 * Sends the login and the calls that follow it, and hands each step after it to the
 * AuthenticationCoordinator through the callbacks. A failed call's error message is the HTTP
 * status code ("401" wrong credentials, "403" no subscription), which LoginFragment turns into
 * its error dialog.
 */
class LoginViewModel(
    private val requestPasswordReset: () -> Unit,
    private val showTrainerSelect: (List<Trainer>) -> Unit,
    showClientSelect: () -> Unit,
    private val showNoAccess: () -> Unit,
    private val onSuccess: () -> Unit
) : ViewModel() {

    private val api: PtdAPI = NetworkProvider.ptdApi()

    fun attemptLogin(username: String, password: String, bundle: String, complete: (Result<Token>) -> Unit) {
        api.login(username, password, bundle).enqueue(ResultCallback(complete))
    }

    fun getUserProfile(complete: (Result<User>) -> Unit) {
        api.getUserProfile().enqueue(ResultCallback(complete))
    }

    /**
     * A 403 means the user's coaching gives no access to the app: the no-access screen shows.
     */
    fun getTrainers(complete: (Result<List<Trainer>>) -> Unit) {
        api.getTrainers().enqueue(ResultCallback { result ->
            if (result.exceptionOrNull()?.message == "403") {
                showNoAccess()
            }
            complete(result)
        })
    }

    fun selectForgotPassword() {
        requestPasswordReset()
    }

    fun selectTrainer(trainers: List<Trainer>) {
        showTrainerSelect(trainers)
    }

    fun loginComplete() {
        onSuccess()
    }

    /**
     * Passes a 2xx body on as success; any other status fails with the status code as its message.
     */
    private class ResultCallback<T>(private val complete: (Result<T>) -> Unit) : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            if (response.isSuccessful && body != null) {
                complete(Result.success(body))
            } else {
                complete(Result.failure(Exception(response.code().toString())))
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            complete(Result.failure(t))
        }
    }
}
