/*
 * Shows a full-screen modal dialog with the selected trainer's name and photo, plus a biography
 * passed in when the dialog is created. newInstance stores the bio in the arguments bundle, and
 * the lazy bio property reads it back on first use in onActivityCreated, once the view exists.
 * onStart stretches the dialog window to fill the screen and sets its slide animation, and the
 * toolbar's navigation button closes it.
 */
package taldarel.application.dashboard.trainer

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.taldarel.ptd.R
import taldarel.shared.ui.WindowInsetsHelper
import taldarel.store.UserPreferences

class TrainerProfileFragment : DialogFragment() {

    private lateinit var prefs: UserPreferences
    /**
     * The !! throws if the fragment was built without newInstance, because the key is then
     * missing; lazy defers that failure to the first read.
     */
    private val bio: String by lazy { requireArguments().getString("bio")!! }

    companion object {

        /**
         * Keeping the bio in the arguments lets the system recreate the fragment with the same
         * text.
         */
        @JvmStatic fun newInstance(bio: String) =
            TrainerProfileFragment().apply {
                arguments = Bundle().apply {
                    putString("bio", bio)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_trainer_profile, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.ModalDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        prefs = UserPreferences()

        // With no selected trainer the text is set to null, which leaves the name blank.
        requireView().findViewById<TextView>(R.id.trainer_profile_name).text = prefs.getSelectedTrainer()?.fullName
        requireView().findViewById<TextView>(R.id.trainer_profile_bio).text = bio
        requireView().findViewById<ImageView>(R.id.trainer_profile_image).clipToOutline = true

        // The tinted icon stays in place while the photo loads, and also when the trainer or its
        // image is null.
        val placeholder = ContextCompat.getDrawable(requireContext(), R.drawable.icon_user_large)
        placeholder?.setTint(ContextCompat.getColor(requireContext(), R.color.colorPrimary))

        Glide
            .with(requireView().findViewById<ImageView>(R.id.trainer_profile_image))
            .load(prefs.getSelectedTrainer()?.trainer_image)
            .transform(CenterCrop())
            .placeholder(placeholder)
            .into(requireView().findViewById<ImageView>(R.id.trainer_profile_image))

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            dismiss()
        }

        // Every menu item click is consumed without any action.
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener{
            true
        }
    }

    /**
     * The window size and animation are set here because the dialog's window exists by this point.
     */
    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog

        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }
}
