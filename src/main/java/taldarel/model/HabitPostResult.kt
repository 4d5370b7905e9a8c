package taldarel.model

/**
 * The server's answer to a habit check-in. The app reads only whether it succeeded; the new state
 * is applied from what was sent.
 */
class HabitPostResult
