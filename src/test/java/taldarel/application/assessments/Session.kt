package taldarel.application.assessments

import taldarel.AppStart
import taldarel.model.Trainer
import taldarel.store.UserPreferences

/** Signs a client of the seed accounts in against the stand-in server, with the given trainer selected. */
fun signInClient(email: String, trainerId: Int) {
    AppStart.signIn(email, "client-pass")
    UserPreferences().selectedTrainer = Trainer(trainerId, null, null)
}
