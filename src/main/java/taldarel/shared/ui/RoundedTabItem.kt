package taldarel.shared.ui

/**
 * One tab of a RoundedTabBarView: the title it shows and the value it stands for.
 */
data class RoundedTabItem(val title: String, val value: Any)
