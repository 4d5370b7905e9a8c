package taldarel.coordinators

/**
 * The tabs of the main screen's bottom navigation.
 */
enum class TabBarSection {
    Dashboard,
    Programs,
    Coaching,
    Schedule,
    Tracking
}
