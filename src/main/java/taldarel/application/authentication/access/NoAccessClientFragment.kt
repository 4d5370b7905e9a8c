/*
 * Full-screen dialog whose only content is the inflated layout. onCreate picks the full-screen
 * dialog style, onCreateView inflates the layout without attaching it and returns its root, and
 * onViewCreated applies the window insets helper to that view.
 */
package taldarel.application.authentication.access

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentNoAccessClientBinding
import taldarel.shared.ui.WindowInsetsHelper

/**
 * Tells a client that none of their trainers gives them coaching in the app any more.
 */
class NoAccessClientFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is in onCreate.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentNoAccessClientBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, view)
    }
}
