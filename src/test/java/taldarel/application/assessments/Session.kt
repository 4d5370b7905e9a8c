package taldarel.application.assessments

import taldarel.App
import taldarel.model.Trainer
import taldarel.networking.NetworkProvider
import taldarel.store.JWTToken
import taldarel.store.UserPreferences

/** Signs a client of the seed accounts in against the stand-in server, with the given trainer selected. */
fun signInClient(email: String, trainerId: Int) {
    val api = NetworkProvider.ptdApi()
    JWTToken(App.appContext).token = api.login(email, "client-pass", "com.example.client").execute().body()!!.token
    val prefs = UserPreferences()
    prefs.currentUser = api.getUserProfile().execute().body()
    prefs.selectedTrainer = Trainer(trainerId, null, null)
}
