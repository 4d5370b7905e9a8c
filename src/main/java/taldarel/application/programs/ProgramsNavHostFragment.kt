package taldarel.application.programs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.taldarel.ptd.R

/**
 * The programs tab's container: a navigation host (nav_host_fragment_content_programs) that runs
 * the programs graph, from the programs list to a program's workouts.
 */
class ProgramsNavHostFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_programs_nav_host, container, false)

    companion object {
        @JvmStatic
        fun newInstance() = ProgramsNavHostFragment().apply { arguments = Bundle() }
    }
}
