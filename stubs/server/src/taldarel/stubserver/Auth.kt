// Part of the stand-in for the app's backend (see StubServer.kt).
package taldarel.stubserver

import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** A user account of the seed data (stubs/server/data/accounts.json). */
class Account(
    val id: Int,
    val email: String,
    val password: String,
    val user_type: String,
    val fullname: String,
    var profile_image: String?,
    val subscription: Boolean,
    /** A trainer's own trainer record. */
    val trainer_id: Int?,
    /** A client's trainers. */
    val trainers: List<Int>?,
    /** A trainer's clients (account ids). */
    val clients: List<Int>?,
    val has: JsonObject?
)

/** The trainers' records (accounts.json "trainers"). */
class TrainerRecord(val trainer_id: Int, val fullName: String, val trainer_image: String?)

/**
 * Accounts and tokens: an HS256 JWT whose payload carries the account ("sub"), its type
 * ("user_type") and its expiry ("exp", a year after issue), signed with a key made per server.
 */
class Auth(private val server: StubServer) {
    private val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val seed by lazy { server.data("accounts") }

    val accounts: List<Account> by lazy { seed.getAsJsonArray("accounts").map { server.gson.fromJson(it, Account::class.java) } }
    val trainers: List<TrainerRecord> by lazy { seed.getAsJsonArray("trainers").map { server.gson.fromJson(it, TrainerRecord::class.java) } }

    fun account(id: Int): Account? = accounts.firstOrNull { it.id == id }

    fun issue(account: Account): String {
        val header = encode("""{"alg":"HS256","typ":"JWT"}""")
        val exp = System.currentTimeMillis() / 1000 + 365L * 24 * 60 * 60
        val payload = encode("""{"sub":${account.id},"user_type":"${account.user_type}","exp":$exp}""")
        return "$header.$payload.${sign("$header.$payload")}"
    }

    /** The account of a valid, unexpired token. */
    fun verify(token: String): Account? {
        val parts = token.split('.')
        if (parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2]) return null
        val payload = server.gson.fromJson(String(Base64.getUrlDecoder().decode(parts[1])), JsonObject::class.java)
        if (payload.get("exp").asLong < System.currentTimeMillis() / 1000) return null
        return account(payload.get("sub").asInt)
    }

    /**
     * Whether the account may see this client's data with this trainer: the client themself with
     * one of their trainers, or the trainer with one of their clients.
     */
    fun mayAccess(account: Account, trainer: Int, client: Int): Boolean =
        if (account.user_type == "trainer") account.trainer_id == trainer && account.clients.orEmpty().contains(client)
        else account.id == client && account.trainers.orEmpty().contains(trainer)

    /** Runs the handler for the path's trainer and client when the caller may see that client's data, else answers 403. */
    fun forClient(request: Request, handler: (trainer: Int, client: Int) -> Reply): Reply {
        val trainer = request.intParam("trainer")
        val client = request.intParam("client")
        return if (mayAccess(request.account!!, trainer, client)) handler(trainer, client) else Reply.status(403)
    }

    private fun encode(json: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray())

    private fun sign(data: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key, "HmacSHA256"))
        return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(data.toByteArray()))
    }
}

/** Sign-in, the signed-in user's profile, trainers and clients, and the app version. */
class AuthArea(server: StubServer) : Area(server) {
    private val auth get() = server.auth
    /** Password reset requests that were accepted (e-mails), and registered push tokens. */
    val passwordResets = mutableListOf<String>()
    val notificationTokens = mutableListOf<String>()
    var appVersion: JsonObject = server.data("accounts").getAsJsonObject("app_version")

    override fun register() {
        server.route("POST", "auth/login", authenticated = false) { request ->
            val account = auth.accounts.firstOrNull {
                it.email.equals(request.form["email"], ignoreCase = true) && it.password == request.form["password"]
            }
            when {
                account == null -> Reply.status(401)
                !account.subscription -> Reply.status(403)
                else -> Reply.json(server, mapOf("token" to auth.issue(account)))
            }
        }
        server.route("GET", "auth/refresh") { request ->
            Reply.json(server, mapOf("token" to auth.issue(request.account!!)))
        }
        server.route("POST", "auth/password-reset", authenticated = false) { request ->
            val email = request.form["email"].orEmpty()
            if (auth.accounts.none { it.email.equals(email, ignoreCase = true) }) {
                Reply.status(404)
            } else {
                synchronized(passwordResets) { passwordResets.add(email) }
                Reply.json(server, mapOf("sent" to true))
            }
        }
        server.route("GET", "user/profile") { request -> Reply.json(server, profile(request.account!!)) }
        server.route("GET", "user/trainers") { request ->
            val account = request.account!!
            val ids = if (account.user_type == "trainer") listOfNotNull(account.trainer_id) else account.trainers.orEmpty()
            Reply.json(server, ids.mapNotNull { id -> auth.trainers.firstOrNull { it.trainer_id == id } })
        }
        server.route("GET", "user/clients") { request ->
            val account = request.account!!
            if (account.user_type != "trainer") Reply.status(403)
            else Reply.json(server, account.clients.orEmpty().mapNotNull { auth.account(it) }.map { profile(it) })
        }
        server.route("POST", "user/notification-token") { request ->
            synchronized(notificationTokens) { notificationTokens.add(request.field("token")) }
            Reply.json(server, mapOf("registered" to true))
        }
        server.route("GET", "app/version/android") { Reply.json(server, appVersion) }
    }

    /** An account as the app's User model reads it. */
    fun profile(account: Account) = mapOf(
        "id" to account.id,
        "user_type" to account.user_type,
        "fullname" to account.fullname,
        "email" to account.email,
        "profile_image" to account.profile_image,
        "has" to account.has
    )
}
