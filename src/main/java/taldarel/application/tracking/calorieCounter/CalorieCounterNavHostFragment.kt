package taldarel.application.tracking.calorieCounter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.taldarel.ptd.databinding.FragmentCalorieCounterNavHostBinding

/**
 * Hosts the calorie counter's screens: its navigation graph (res/xml/calorie_counter_nav_graph)
 * starts with the day's meals, and the other screens open over it as dialogs.
 */
class CalorieCounterNavHostFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentCalorieCounterNavHostBinding.inflate(inflater, container, false).root

    companion object {
        @JvmStatic
        fun newInstance() = CalorieCounterNavHostFragment().apply { arguments = Bundle() }
    }
}
