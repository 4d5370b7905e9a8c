/*
 * Shows a modal dialog that explains trainer preview mode with a fixed heading and body text. The
 * text and the toolbar listeners are set in onActivityCreated, after onCreateView has inflated the
 * layout. Closing through the toolbar's navigation button first runs the optional onDismiss
 * callback and then dismisses the dialog. onStart makes the window fill the screen and sets a
 * slide animation.
 */
package taldarel.application.authentication.trainer

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.taldarel.ptd.R
import taldarel.shared.ui.WindowInsetsHelper
import taldarel.store.UserPreferences

class TrainerIntroductionFragment : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): TrainerIntroductionFragment {
            val fragment = TrainerIntroductionFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    private lateinit var prefs: UserPreferences
    /**
     * Set by whoever shows the dialog, and called only from the toolbar navigation click, not when
     * the dialog closes in any other way.
     */
    var onDismiss: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_trainer_introduction, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ModalDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Apply window insets handling centrally
        WindowInsetsHelper.applyToDialogFragment(this, view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        prefs = UserPreferences()

        requireView().findViewById<TextView>(R.id.trainer_intro_heading).text = "Trainer Mode"
        requireView().findViewById<TextView>(R.id.trainer_intro_info).text =
            "You're currently previewing this app as one of your clients. Which means you can do everything they can, except access their messages and profile settings.\n\nTo access your own messages and more, head to your trainer menu via the 'exit' button positioned at the top-left of the Dashboard screen."

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            // Runs the callback before dismiss(); when onDismiss is null, the dialog simply
            // closes.
            onDismiss?.invoke()
            dismiss()
        }
        // Menu item clicks are consumed and do nothing.
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener { true }
    }

    override fun onStart() {
        super.onStart()

        val dialog: Dialog? = dialog

        // The dialog window exists by onStart, so its size and animation are set here; a null
        // dialog leaves the window unchanged.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }

}
