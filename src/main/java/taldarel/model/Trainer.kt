package taldarel.model

/**
 * One of the signed-in user's trainers (for a trainer, the trainer's own record).
 */
data class Trainer(
    val trainer_id: Int,
    val fullName: String?,
    val trainer_image: String?
)
