/*
 * Builds the trainer's home screen. It hides the action bar and shows the current user's name and
 * profile picture from UserPreferences. Taps on the picture and on three cards go to
 * TrainerDashboardViewModel, which comes from TrainerDashboardCoordinator and is also handed to
 * the data-binding layout. Once the view is wired, fetchUnreadMsgCount is called. The About button
 * shows OnboardingTrainerFragment on the activity's back stack and pops it when that fragment
 * reports dismissal.
 */
package taldarel.application.dashboard.trainer

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentTrainerDashboardBinding
import taldarel.application.onboarding.trainer.OnboardingTrainerFragment
import taldarel.coordinators.TrainerDashboardCoordinator
import taldarel.shared.ui.WindowInsetsHelper
import taldarel.store.UserPreferences

class TrainerDashboardFragment : Fragment() {

    private lateinit var prefs: UserPreferences
    private lateinit var binding: FragmentTrainerDashboardBinding
    private lateinit var viewModel: TrainerDashboardViewModel
    private lateinit var onboarding: OnboardingTrainerFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken in onCreate, before onActivityCreated wires clicks and binding to this same
        // instance.
        viewModel = TrainerDashboardCoordinator.trainerViewModel
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trainer_dashboard, container, false)
        // Ties LiveData observed by the layout to the view's lifecycle, so updates stop when the
        // view is destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToFragment(this, binding.root)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Preferences are created here and read twice below, for the name and for the image URL. A
        // null current user leaves both unset.
        prefs = UserPreferences()
        (activity as AppCompatActivity).getSupportActionBar()?.setShowHideAnimationEnabled(true)
        (activity as AppCompatActivity).getSupportActionBar()?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.colorSmoke)))
        (activity as AppCompatActivity).getSupportActionBar()?.hide()

        (requireView().findViewById<TextView>(R.id.trainer_name)).text = prefs.getCurrentUser()?.fullname

        // Clips the image to its background's outline, so the picture takes the shape of that
        // background.
        requireView().findViewById<ImageView>(R.id.trainer_profile_image).clipToOutline = true
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.icon_user)
        // The user icon is tinted with the primary color to serve as Glide's placeholder.
        drawable?.setTint(ContextCompat.getColor(requireContext(), R.color.colorPrimary))

        // No error or fallback drawable is set, so a null or failing profile_image leaves the
        // tinted placeholder showing.
        Glide.with(requireView().findViewById<ImageView>(R.id.trainer_profile_image))
                .load(prefs.getCurrentUser()?.profile_image)
                .transform(CenterCrop())
                .placeholder(drawable)
                .into(requireView().findViewById<ImageView>(R.id.trainer_profile_image))

        //Setup cards
        requireView().findViewById<ImageView>(R.id.trainer_profile_image).setOnClickListener { viewModel.didSelectSettings(true) }
        // Each card forwards its tap to the view model, which decides where to go.
        requireView().findViewById<androidx.cardview.widget.CardView>(R.id.trainer_client_select).setOnClickListener { viewModel.didSelectViewAsClient() }
        requireView().findViewById<androidx.cardview.widget.CardView>(R.id.trainer_admin_switch).setOnClickListener { viewModel.didSelectAdminSwitch() }
        requireView().findViewById<androidx.cardview.widget.CardView>(R.id.trainer_messenger).setOnClickListener { viewModel.didSelectMessenger() }

        requireView().findViewById<Button>(R.id.about).setOnClickListener { showTrainerOnboarding() }

        // Assigned after the listeners and before fetchUnreadMsgCount, so the layout is bound to
        // the view model when the count is requested.
        binding.viewModel = viewModel

        viewModel.fetchUnreadMsgCount()

    }

    private fun showTrainerOnboarding() {
        val trans = requireActivity().supportFragmentManager.beginTransaction()
        // Adding to the back stack lets the popBackStack below, or Back, remove the onboarding
        // dialog.
        trans.addToBackStack(null)
        onboarding = OnboardingTrainerFragment.newInstance(true)
        // On dismiss, the back stack entry added above is popped, so dismissing the dialog also
        // removes its transaction.
        onboarding.setOnDismiss {
            requireActivity().supportFragmentManager.popBackStack()
        }
        // show adds the dialog to the given transaction and commits it.
        onboarding.show(trans, "onboaring")
    }

    companion object {
        @JvmStatic
        fun newInstance() =
                TrainerDashboardFragment().apply {
                    arguments = Bundle()
                }
    }
}
