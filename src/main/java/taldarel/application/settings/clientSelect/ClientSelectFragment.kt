/*
 * The view model is picked in onCreate by the type of the host activity, so the fragment must
 * already be attached. Once the view exists, the list and toolbar are wired, the view model is
 * bound and the clients are fetched. Shown as a dialog, both choosing a client and leaving dismiss
 * it. As a navigation screen, leaving pops the back stack, and choosing a client leaves what
 * happens next to the view model's callback.
 */
package taldarel.application.settings.clientSelect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentClientSelectBinding
import taldarel.application.dashboard.trainer.TrainerDashboardActivity
import taldarel.application.main.MainActivity
import taldarel.coordinators.AuthenticationCoordinator
import taldarel.coordinators.DashboardCoordinator
import taldarel.coordinators.TrainerDashboardCoordinator
import taldarel.shared.ui.WindowInsetsHelper

/**
 * Lists a trainer's clients to view the app as. It is a screen of the trainer dashboard's
 * navigation, and a dialog over the sign-in and the main screen; its view model comes from the
 * coordinator of the activity that shows it.
 */
class ClientSelectFragment : DialogFragment() {

    private lateinit var binding: FragmentClientSelectBinding
    private lateinit var viewModel: ClientSelectViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        // Any activity other than these two gets a new view model from
        // AuthenticationCoordinator.create.
        viewModel = when (requireActivity()) {
            is TrainerDashboardActivity -> TrainerDashboardCoordinator.clientSelectViewModel
            is MainActivity -> DashboardCoordinator.clientSelectViewModel
            else -> AuthenticationCoordinator.create(ClientSelectViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_client_select, container, false)
        // The view's lifecycle owner is used, not the fragment, so bindings stop observing when
        // the view is destroyed while the fragment stays on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, view)
        binding.clientsList.layoutManager = LinearLayoutManager(requireContext())
        binding.clientsList.adapter = ClientSelectAdapter { client ->
            viewModel.didSelectClient(client)
            if (showsDialog) {
                dismiss()
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            if (showsDialog) dismiss() else parentFragmentManager.popBackStack()
        }
        binding.viewModel = viewModel
        // This runs on every view creation, so coming back to the screen shows the loading state
        // again and refreshes the list.
        viewModel.fetchClients()
    }
}
