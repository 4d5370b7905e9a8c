/*
 * Shows up to four chosen progress photos side by side in a full-screen dialog, taking them from
 * the ProgressPhotoCompareViewModel held by TrackingCoordinator. The four slots in the layout are
 * gathered into Place records, so one loop can fill them by index. A slot with a photo shows its
 * image loaded by Glide, its short date and its caption; a slot without one is hidden. Photos
 * after the fourth are not shown.
 */
package taldarel.application.tracking.progressPhotos.compare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentProgressPhotoCompareBinding
import taldarel.coordinators.TrackingCoordinator
import taldarel.shared.helpers.shortDate
import taldarel.shared.helpers.strServerDate
import taldarel.shared.ui.WindowInsetsHelper

/**
 * Full-screen dialog showing the chosen photos side by side, each with its date and caption; the
 * places beyond the number of photos stay hidden.
 */
class ProgressPhotoCompareFragment : DialogFragment() {

    private lateinit var viewModel: ProgressPhotoCompareViewModel
    private lateinit var binding: FragmentProgressPhotoCompareBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        // The view model is fetched once here, and its photos are read once when the view is
        // built, so later changes to it don't reach the screen.
        viewModel = TrackingCoordinator.getProgressPhotoCompareViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_progress_photo_compare, container, false)
        // No lifecycle owner or view model is set on the binding; the views are filled directly in
        // onViewCreated.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, view)
        binding.toolbar.setNavigationOnClickListener { dismiss() }

        // The order of the slots follows the photo index, so the first photo goes into slot 1.
        val places = listOf(
            Place(binding.progressPhoto1, binding.progressPhoto1Image, binding.progressPhoto1Date, binding.progressPhoto1Label),
            Place(binding.progressPhoto2, binding.progressPhoto2Image, binding.progressPhoto2Date, binding.progressPhoto2Label),
            Place(binding.progressPhoto3, binding.progressPhoto3Image, binding.progressPhoto3Date, binding.progressPhoto3Label),
            Place(binding.progressPhoto4, binding.progressPhoto4Image, binding.progressPhoto4Date, binding.progressPhoto4Label)
        )
        places.forEachIndexed { index, place ->
            val photo = viewModel.photos.getOrNull(index)
            // Visibility is set in both cases, so each slot's state comes only from whether it has
            // a photo.
            place.box.visibility = if (photo == null) View.GONE else View.VISIBLE
            if (photo != null) {
                // Glide.with on the view ties the image load to that view's lifecycle.
                Glide.with(place.image).load(photo.original_url).into(place.image)
                // The server date string is parsed and then shortened; a date that doesn't parse
                // leaves the text empty.
                place.date.text = photo.date.strServerDate()?.shortDate()
                place.label.text = photo.text
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog window exists, to make it fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }

    /**
     * Holds the box, image, date text and caption of one slot.
     */
    private class Place(val box: LinearLayout, val image: ImageView, val date: TextView, val label: TextView)

    companion object {
        @JvmStatic
        fun newInstance() = ProgressPhotoCompareFragment().apply { arguments = Bundle() }
    }
}
