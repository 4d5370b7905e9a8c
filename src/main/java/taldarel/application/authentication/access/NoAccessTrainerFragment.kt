package taldarel.application.authentication.access

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentNoAccessTrainerBinding
import taldarel.shared.ui.WindowInsetsHelper

/**
 * Tells a trainer that their account gives no access to the app, with a way to log out. The view
 * model is set by whoever shows it.
 */
class NoAccessTrainerFragment : DialogFragment() {

    lateinit var viewModel: NoAccessTrainerViewModel
    private lateinit var binding: FragmentNoAccessTrainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        isCancelable = false
        @Suppress("DEPRECATION")
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNoAccessTrainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, view)
        binding.logout.setOnClickListener {
            viewModel.didSelectLogout()
            dismiss()
        }
    }
}
