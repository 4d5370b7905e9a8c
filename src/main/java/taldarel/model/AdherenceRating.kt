package taldarel.model

/**
 * How well an item was followed on a day; the names are the server's values.
 */
enum class AdherenceRating { yes, partly, no }
