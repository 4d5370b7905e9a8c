/*
 * Refreshes the signed-in user's data as a chain of asynchronous API calls: it renews the token if
 * it expires within 11 months, fetches the profile, reconciles the trainer selection, then checks
 * for a newer app version at most once an hour. Each step starts the next only from its success
 * callback, and failures end the chain early. The only result of the chain is that preferences are
 * written and the owner-set callbacks are invoked.
 */
package taldarel.shared.helpers

import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

import taldarel.App
import taldarel.model.AppVersion
import taldarel.model.Token
import taldarel.model.Trainer
import taldarel.model.User
import taldarel.model.UserType
import taldarel.networking.NetworkProvider
import taldarel.networking.PtdAPI
import taldarel.store.JWTToken
import taldarel.store.UserPreferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserDataRefresh(val prefs: UserPreferences) {
    /**
     * These hooks are set by the owner, and each one is invoked only if it is non-null, so leaving
     * one unset skips that outcome without any notice.
     */
    var updateVersionPrompt: ((AppVersion) -> Unit)? = null
    var selectNewTrainer: ((List<Trainer>) -> Unit)? = null
    var noValidTrainers: (() -> Unit)? = null
    var logout: (() -> Unit)? = null
    private val jwt = JWTToken(App.appContext)
    private val api: PtdAPI = NetworkProvider.ptdApi()
    /**
     * This flag stops refreshes from overlapping. refreshUserInfo sets it, and finishRefresh
     * clears it; every branch of the chain reaches finishRefresh, so a call made while requests
     * are still pending is ignored.
     */
    private var refreshInFlight = false
    /**
     * The value starts at 0, so the first version check on each instance always runs. The
     * timestamp is kept per instance only.
     */
    private var lastAppVersionCheckAt = 0L

    fun refreshUserInfo() {
        if (refreshInFlight) return
        refreshInFlight = true

        if (jwt.token != null && jwt.expires != null) {
            val now = LocalDate.now()
            // This counts whole months until expiry. For example, a token that expires in 3 months
            // gives 3, which is under 11, so the token is renewed before the profile is fetched; a
            // value of 11 or more goes straight to the profile fetch.
            val close = ChronoUnit.MONTHS.between(now, jwt.expires)
            if (jwt.expires != null && close < 11) {
                api.jwtRefresh().enqueue(object : Callback<Token> {
                    override fun onFailure(call: Call<Token>, t: Throwable) {
                        finishRefresh()
                        logout?.invoke()
                    }

                    override fun onResponse(call: Call<Token>, response: Response<Token>) {
                        val newToken = response.body()?.token
                        if (response.isSuccessful && newToken != null) {
                            jwt.token = newToken
                            fetchUserProfile()
                        } else {
                            finishRefresh()
                            logout?.invoke()
                        }
                    }
                })
            } else {
                fetchUserProfile()
            }
        } else {
            // With no stored token or expiry date, the chain ends at once and logout is invoked.
            finishRefresh()
            logout?.invoke()
        }
    }

    private fun fetchUserProfile() {
        api.getUserProfile().enqueue(object : Callback<User> {
            override fun onFailure(call: Call<User>, t: Throwable) {
                finishRefresh()
            }

            override fun onResponse(call: Call<User>, response: Response<User>) {
                if (response.isSuccessful) {
                    val userProfile = response.body()
                    // While a trainer is viewing as a client, the fetched profile is not stored,
                    // and the chain stops here without the trainer or version checks.
                    if (prefs.trainerViewingAsClient == null) {
                        prefs.currentUser = userProfile
                        checkUserTrainers()
                    } else {
                        finishRefresh()
                    }
                } else {
                    finishRefresh()
                }
            }
        })
    }

    private fun checkUserTrainers() {
        api.getTrainers().enqueue(object : Callback<List<Trainer>> {
            override fun onFailure(call: Call<List<Trainer>>, t: Throwable) {
                finishRefresh()
            }

            override fun onResponse(call: Call<List<Trainer>>, response: Response<List<Trainer>>) {
                 if (response.isSuccessful) {
                    val trainers = response.body()
                    // A trainer user takes the first entry, or null if the list is empty. For
                    // other users, an empty list fires noValidTrainers, a single entry becomes the
                    // selection, and with several entries the picker is offered only when an
                    // existing selection is missing from the list. With no existing selection,
                    // nothing changes.
                    if (prefs.userType == UserType.trainer) {
                        prefs.selectedTrainer = trainers?.firstOrNull()
                    } else {
                        if (trainers.isNullOrEmpty()) {
                            noValidTrainers?.invoke()
                        } else if (trainers.size > 1) {
                            val selectedTrainer = prefs.selectedTrainer
                            if (selectedTrainer != null && !trainers.map { it.trainer_id }.contains(selectedTrainer.trainer_id)) {
                                selectNewTrainer?.invoke(trainers)
                            }
                        } else {
                            prefs.selectedTrainer = trainers.first()
                        }
                    }
                    checkAppVersion()
                } else {
                    finishRefresh()
                }
            }
        })
    }

    private fun checkAppVersion() {
        val now = System.currentTimeMillis()
        // This limits the check to one request per hour (3,600,000 ms); inside that window the
        // chain ends without a network call.
        if (now - lastAppVersionCheckAt < APP_VERSION_CHECK_INTERVAL_MS) {
            finishRefresh()
            return
        }
        lastAppVersionCheckAt = now

        api.latestAndroidAppVersion().enqueue(object : Callback<AppVersion> {
            override fun onFailure(call: Call<AppVersion>, t: Throwable) {
                finishRefresh()
            }

            override fun onResponse(call: Call<AppVersion>, response: Response<AppVersion>) {
                if (response.isSuccessful) {
                    response.body()?.let { appVersion ->
                        if (appVersion.android_build > 279 && appVersion.enabled) {
                            updateVersionPrompt?.invoke(appVersion)
                        }
                    }
                }
                finishRefresh()
            }
        })
    }

    private fun finishRefresh() {
        refreshInFlight = false
    }

    companion object {
        private const val APP_VERSION_CHECK_INTERVAL_MS = 60L * 60L * 1000L
    }
}
