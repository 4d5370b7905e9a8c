package taldarel.application.settings.menu

import androidx.lifecycle.ViewModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import taldarel.model.User
import taldarel.networking.NetworkProvider

/**
 * Behind the settings menu: uploads a new profile image and hands the menu's other choices to the
 * coordinator's callbacks.
 */
class SettingsMenuViewModel(
    private val logout: () -> Unit,
    private val showAppFeedback: () -> Unit,
    private val showPrivacyPolicy: () -> Unit
) : ViewModel() {

    private val api = NetworkProvider.ptdApi()

    fun didSelectLogout() = logout()

    fun didSelectAppFeedback() = showAppFeedback()

    fun didSelectPrivacyPolicy() = showPrivacyPolicy()

    /**
     * complete gets the URL of the saved image; after a failed upload it is not called and the
     * old image stays.
     */
    fun uploadProfileImage(image: MultipartBody.Part, type: RequestBody, complete: (String) -> Unit) {
        api.uploadProfileImage(image, type).enqueue(object : Callback<User> {
            override fun onResponse(call: Call<User>, response: Response<User>) {
                val url = response.body()?.profile_image
                if (response.isSuccessful && url != null) complete(url)
            }

            override fun onFailure(call: Call<User>, t: Throwable) {
            }
        })
    }
}
