package taldarel.application.workout

import taldarel.App
import taldarel.ServerTest
import taldarel.model.Trainer
import taldarel.model.User
import taldarel.model.UserType
import taldarel.store.JWTToken
import taldarel.store.UserPreferences

/**
 * Stores a token for the account signedInAs and makes client, with trainer, the client whose data
 * the app asks for.
 */
fun ServerTest.signIn(client: Int, trainer: Int, signedInAs: Int = client) {
    JWTToken(App.appContext).token = server.auth.issue(server.auth.account(signedInAs)!!)
    UserPreferences().apply {
        currentUser = User(client, UserType.client, null, null, null, null)
        selectedTrainer = Trainer(trainer, null, null)
    }
}
