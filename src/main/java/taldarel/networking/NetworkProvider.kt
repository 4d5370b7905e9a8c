package taldarel.networking

import androidx.core.content.ContextCompat
import com.taldarel.ptd.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import taldarel.App
import taldarel.store.JWTToken

/**
 * Builds the Retrofit client for the app's server. The server's address is a setting: the string
 * resource api_base_url, which points at this machine; baseUrl may be set to another address
 * before the first call. The food database is reached at the same address under "nutritionix/".
 * Each request carries the stored JWT as a bearer token, and the answers reach their callbacks on
 * the main thread, where the view models set their LiveData.
 */
object NetworkProvider {

    var baseUrl: String? = null
        set(value) {
            field = value
            ptdApi = null
            nutritionixAPI = null
        }

    private var ptdApi: PtdAPI? = null
    private var nutritionixAPI: NutritionixAPI? = null

    fun ptdApi(): PtdAPI {
        return ptdApi ?: retrofit(baseUrl ?: App.appContext.getString(R.string.api_base_url))
            .create(PtdAPI::class.java)
            .also { ptdApi = it }
    }

    fun nutritionixAPI(): NutritionixAPI {
        return nutritionixAPI ?: retrofit((baseUrl ?: App.appContext.getString(R.string.api_base_url)) + "nutritionix/")
            .create(NutritionixAPI::class.java)
            .also { nutritionixAPI = it }
    }

    private fun retrofit(url: String): Retrofit {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                JWTToken(App.appContext).token?.let { request.header("Authorization", "Bearer $it") }
                chain.proceed(request.build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .callbackExecutor(ContextCompat.getMainExecutor(App.appContext))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
