package taldarel.model

/**
 * The role of a signed-in user, as the server names it in the profile and in the JWT.
 */
enum class UserType {
    trainer,
    client
}
