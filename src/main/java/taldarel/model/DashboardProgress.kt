package taldarel.model

/**
 * One progress card of the dashboard: this week's events of one kind, counted as complete,
 * missed and still to come.
 */
data class DashboardProgress(
    val title: String,
    val complete: Int,
    val missed: Int,
    val upcoming: Int
) {
    val total: Int
        get() = complete + missed + upcoming

    /** The share of the week's events that are complete, 0 to 100; 0 for none. */
    val percent: Int
        get() = if (total == 0) 0 else complete * 100 / total
}
