/*
 * A full-screen dialog in the calorie counter's navigation graph. Cancel and the toolbar's
 * navigation button both just close it. Confirm opens the product instructions screen and removes
 * this dialog from the back stack in the same step, so going back from the instructions does not
 * return here.
 */
package taldarel.application.tracking.calorieCounter.barcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentBarcodeNotFoundBinding
import taldarel.shared.ui.WindowInsetsHelper
import taldarel.shared.ui.setSingleTapOnClickListener

/**
 * Tells that no food has the scanned barcode, and offers to add the product: its screens open in
 * place of this one.
 */
class BarcodeNotFoundFragment : DialogFragment() {

    private lateinit var binding: FragmentBarcodeNotFoundBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBarcodeNotFoundBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets are applied to the dialog's own root view.
        WindowInsetsHelper.applyToDialogFragment(this, binding.root)
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        binding.cancel.setSingleTapOnClickListener { dismiss() }
        binding.confirm.setSingleTapOnClickListener {
            // popUpTo with inclusive true pops this dialog as part of the navigation.
            findNavController().navigate(R.id.BarcodeProductInstructionsFragment, null,
                NavOptions.Builder().setPopUpTo(R.id.BarcodeNotFoundFragment, true).build())
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen. It is done in onStart because the window
        // exists only once the dialog has been created.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
