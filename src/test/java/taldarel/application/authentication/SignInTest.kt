package taldarel.application.authentication

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import taldarel.App
import taldarel.ServerTest
import taldarel.coordinators.AuthenticationCoordinator
import taldarel.model.Token
import taldarel.model.User
import taldarel.model.UserType
import taldarel.store.JWTToken
import taldarel.store.UserPreferences

@RunWith(RobolectricTestRunner::class)
class SignInTest : ServerTest() {

    private fun login(email: String, password: String): Result<Token> {
        var result: Result<Token>? = null
        AuthenticationCoordinator.loginViewModel.attemptLogin(email, password, "com.example.trainer") { result = it }
        waitFor { result != null }
        return result!!
    }

    @Test
    fun storedTokenTellsUserTypeAndExpiry() {
        val jwt = JWTToken(App.appContext)
        jwt.token = login("jordan@trainer.test", "trainer-pass").getOrThrow().token
        assertEquals(UserType.trainer, jwt.userType)
        assertTrue(jwt.expires!!.isAfter(LocalDate.now()))

        jwt.token = login("SAM@client.test", "client-pass").getOrThrow().token
        assertEquals(UserType.client, jwt.userType)
    }

    @Test
    fun refusedLoginFailsWithItsStatusCode() {
        assertEquals("401", login("sam@client.test", "wrong-pass").exceptionOrNull()?.message)
        assertEquals("403", login("lee@client.test", "client-pass").exceptionOrNull()?.message)
    }

    @Test
    fun logoutClearsUserAndToken() {
        val prefs = UserPreferences()
        JWTToken(App.appContext).token = login("sam@client.test", "client-pass").getOrThrow().token
        var profile: Result<User>? = null
        AuthenticationCoordinator.loginViewModel.getUserProfile { profile = it }
        waitFor { profile != null }
        prefs.currentUser = profile!!.getOrThrow()
        assertEquals(UserType.client, prefs.userType)

        AuthenticationCoordinator.logout()

        assertNull(prefs.currentUser)
        assertNull(JWTToken(App.appContext).token)
    }
}
