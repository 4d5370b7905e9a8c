/*
 * Shows a screen where a trainer asks for an admin token through the view model that
 * TrainerDashboardCoordinator holds. Tapping the button hides it and calls fetchAdminToken, and
 * the callback shows it again only on failure, so after a success it stays hidden. The toolbar's
 * navigation icon goes up through the navigation controller.
 */
package taldarel.application.dashboard.trainer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.taldarel.ptd.R
import taldarel.coordinators.TrainerDashboardCoordinator
import taldarel.shared.ui.WindowInsetsHelper

class TrainerAdminSwitchFragment : Fragment() {

    private lateinit var viewModel: TrainerAdminSwitchViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is read here so it is set before the click handler wired in
        // onActivityCreated can use it.
        viewModel = TrainerDashboardCoordinator.trainerAdminViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_trainer_admin_switch, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToFragment(this, view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<Button>(R.id.open_admin).setOnClickListener {
            // Hiding the button first stops repeated taps from starting more requests while one is
            // pending.
            requireView().findViewById<Button>(R.id.open_admin).visibility = View.GONE
            viewModel.fetchAdminToken { result ->
                // Bring the button back if the token could not be fetched
                result.onFailure {
                    // The nullable view is used because the result may arrive after the view is
                    // destroyed, when requireView would throw.
                    view?.findViewById<Button>(R.id.open_admin)?.visibility = View.VISIBLE
                }
            }
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }

    }

    companion object {

        @JvmStatic
        fun newInstance() =
            TrainerAdminSwitchFragment().apply {
                // The Bundle is empty, so the fragment needs no arguments.
                arguments = Bundle()
            }
    }
}
