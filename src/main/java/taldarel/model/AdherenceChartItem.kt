package taldarel.model

/**
 * One thing the client follows, e.g. "Nutrition plan"; rating is null while the day is unrated.
 */
data class AdherenceChartItem(
    val id: Int,
    val name: String,
    val rating: AdherenceRating?
)
