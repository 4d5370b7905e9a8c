package taldarel.application.authentication.password

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import taldarel.networking.NetworkProvider

/**
 * Asks the server to e-mail a password reset link. A failure's message is the HTTP status code:
 * "404" when no account has that e-mail. loading is the loading overlay's visibility.
 */
class ForgotPasswordViewModel : ViewModel() {

    val loading = MutableLiveData(View.INVISIBLE)

    fun resetPassword(email: String, complete: (Result<Boolean>) -> Unit) {
        loading.value = View.VISIBLE
        NetworkProvider.ptdApi().resetPassword(email).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                loading.value = View.INVISIBLE
                if (response.isSuccessful) {
                    complete(Result.success(true))
                } else {
                    complete(Result.failure(Exception(response.code().toString())))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                loading.value = View.INVISIBLE
                complete(Result.failure(t))
            }
        })
    }
}
