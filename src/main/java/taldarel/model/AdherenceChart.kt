package taldarel.model

/**
 * A client's adherence chart on one server date: the items rated that day, and every date that
 * has a rating (for the calendar's badges).
 */
data class AdherenceChart(
    val date: String,
    val items: List<AdherenceChartItem>,
    val entry_dates: List<String>
)
