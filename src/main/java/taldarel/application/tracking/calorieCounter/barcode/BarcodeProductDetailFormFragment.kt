/*
 * A full-screen dialog binds its layout to the coordinator's custom food view model, and the
 * productImage adapter below loads the front photo into that layout. Next is enabled only while
 * the name holds text. A tap on Next hides the keyboard, then reads the isEditing argument to
 * decide whether to close the dialog or go on to the nutrition instructions.
 */
package taldarel.application.tracking.calorieCounter.barcode

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentBarcodeProductDetailFormBinding
import taldarel.application.tracking.calorieCounter.custom.CustomFoodViewModel
import taldarel.application.workout.results.add.hideKeyboard
import taldarel.coordinators.CalorieCounterCoordinator
import taldarel.shared.ui.WindowInsetsHelper
import taldarel.shared.ui.setSingleTapOnClickListener

/**
 * The product's name and barcode, read from its front or typed in, under its photo. Next moves on
 * to its nutrition label; when isEditing (opened from the confirmation) it only closes.
 */
class BarcodeProductDetailFormFragment : DialogFragment() {

    companion object {

        /** Data-binding adapter for a food's photo; the placeholder shows while there is none. */
        @JvmStatic
        @BindingAdapter("productImage")
        fun loadImage(view: ImageView, url: Uri?) {
            // With no Uri, the placeholder resource is set directly and Glide is not asked to load
            // anything.
            if (url != null) {
                Glide.with(view.context).load(url).into(view)
            } else {
                view.setImageResource(R.drawable.food_item_front_)
            }
        }
    }

    private lateinit var binding: FragmentBarcodeProductDetailFormBinding
    /**
     * This is the same coordinator property the custom foods list uses, so this form shows and
     * edits the fields that the other screens fill and save.
     */
    val viewModel: CustomFoodViewModel = CalorieCounterCoordinator.customFoodViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it is called here and not
        // in onCreateView.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_barcode_product_detail_form, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, binding.root)
        // If the argument or its key is missing, the form is not editing, so Next moves on.
        val isEditing = arguments?.getBoolean("isEditing", false) ?: false
        binding.toolbar.title = "Product details"
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        // A null or whitespace-only name disables Next. The observer also runs at once with the
        // current value, if name has one.
        viewModel.name.observe(viewLifecycleOwner) { binding.productDetailNext.isEnabled = !it.isNullOrBlank() }
        binding.productDetailNext.setSingleTapOnClickListener {
            hideKeyboard(it)
            if (isEditing) dismiss() else findNavController().navigate(R.id.BarcodeNutritionInstructionsFragment)
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so this is where it is stretched to fill the
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_SlideHorizontal)
    }
}
