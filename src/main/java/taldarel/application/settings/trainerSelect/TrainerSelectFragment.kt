/*
 * Shows a full-screen list of trainers that cannot be cancelled, using the list and view model
 * passed to the secondary constructor. Both are held only in memory, so onViewCreated checks that
 * they are set before building the list. A tapped row goes through didSelect. The view model
 * records the choice first. The fragment then reads the host state, closes itself, and uses that
 * state to choose between finishing sign-in and refreshing the app.
 */
package taldarel.application.settings.trainerSelect

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentTrainerSelectBinding
import com.taldarel.ptd.databinding.ListCellUserItemBinding
import taldarel.coordinators.AuthenticationCoordinator
import taldarel.coordinators.DashboardCoordinator
import taldarel.model.Trainer
import taldarel.shared.ui.WindowInsetsHelper

/**
 * Lists the trainers to choose from (a client coached by several). After a choice the dialog
 * closes: over the login screen the sign-in completes; in the app the tab bar follows
 * ("userProfileUpdated") and the dashboard reloads for the new trainer.
 */
class TrainerSelectFragment() : DialogFragment() {

    /**
     * Set only by the secondary constructor. When the system recreates the fragment it uses the
     * empty constructor, which leaves these unset.
     */
    private lateinit var trainers: List<Trainer>
    private lateinit var viewModel: TrainerSelectViewModel
    private lateinit var binding: FragmentTrainerSelectBinding

    constructor(trainers: List<Trainer>, viewModel: TrainerSelectViewModel) : this() {
        this.trainers = trainers
        this.viewModel = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the dialog its full-screen theme. It is set in onCreate because the style must be
        // in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        // Back presses and outside taps do nothing, so the only way out is to pick a trainer.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTrainerSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, view)
        // Rebuilt by the system (a rotation, a process restore) without the trainers it was shown
        // with: it closes, and the user opens it again.
        if (!::trainers.isInitialized) return dismiss()
        binding.toolbar.title = "Select Your Trainer"
        binding.trainersListView.layoutManager = LinearLayoutManager(requireContext())
        binding.trainersListView.adapter = TrainersAdapter()
    }

    private fun didSelect(trainer: Trainer) {
        // The view model stores the trainer before either follow-up below runs. For a trainer user
        // it also opens client selection.
        viewModel.didSelectTrainer(trainer)
        // Taken before dismiss(), because once the fragment is removed requireActivity can throw.
        val activity = requireActivity()
        // Also read before dismiss(). A fragment in the authentication container means this dialog
        // was opened over the login flow.
        val signingIn = parentFragmentManager.findFragmentById(R.id.authenticationContainer) != null
        dismiss()
        if (signingIn) {
            AuthenticationCoordinator.authenticationComplete()
        } else {
            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("userProfileUpdated"))
            DashboardCoordinator.reloadDashboard()
        }
    }

    private inner class TrainersAdapter : RecyclerView.Adapter<TrainersAdapter.TrainerHolder>() {
        inner class TrainerHolder(val cell: ListCellUserItemBinding) : RecyclerView.ViewHolder(cell.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            TrainerHolder(ListCellUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: TrainerHolder, position: Int) {
            /**
             * Positions run from 0 to trainers.size - 1, as getItemCount reports.
             */
            val trainer = trainers[position]
            holder.cell.userName.text = trainer.fullName
            /**
             * Loads the trainer's image cropped to fill the view, with the user icon shown while
             * it loads.
             */
            Glide.with(holder.cell.userProfileImage)
                .load(trainer.trainer_image)
                .transform(CenterCrop())
                .placeholder(R.drawable.icon_user)
                .into(holder.cell.userProfileImage)
            /**
             * Set again on every bind, because holders are reused. The lambda captures this row's
             * trainer, so a recycled holder never reports the one it showed before.
             */
            holder.cell.root.setOnClickListener { didSelect(trainer) }
        }

        override fun getItemCount() = trainers.size
    }
}
