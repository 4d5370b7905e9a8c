package taldarel.coordinators

import androidx.fragment.app.FragmentActivity

/**
 * A flow of screens. start shows the flow's first screen in the activity; update hands the flow a
 * re-created activity without showing anything.
 */
interface Coordinator {
    fun start(activity: FragmentActivity)
    fun update(activity: FragmentActivity)
}
