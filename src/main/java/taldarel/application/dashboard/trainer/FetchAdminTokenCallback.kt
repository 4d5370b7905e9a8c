/*
 * Turns the outcome of an AdminToken request into one Result handler: success carries the token,
 * failure carries the error.
 */
package taldarel.application.dashboard.trainer

import kotlin.Result
import taldarel.model.AdminToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FetchAdminTokenCallback internal constructor(private val complete: (Result<String?>) -> Unit) : Callback<AdminToken> {

    override fun onResponse(call: Call<AdminToken>, response: Response<AdminToken>) {
        // A non-successful HTTP reply fails with its status message, while a successful reply with
        // no body succeeds with a null token.
        if (response.isSuccessful) complete(Result.success(response.body()?.token)) else complete(Result.failure(Exception(response.message())))
    }

    override fun onFailure(call: Call<AdminToken>, t: Throwable) {
        complete(Result.failure(t))
    }
}
