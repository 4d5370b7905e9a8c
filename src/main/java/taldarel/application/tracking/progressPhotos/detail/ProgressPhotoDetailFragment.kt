/*
 * Shows one progress photo full screen as a dialog: the full-size image, its caption and a toolbar
 * titled with its formatted date. The photo arrives as a serialized argument written by
 * newInstance and read back in onCreate, so every later step relies on onCreate having run first.
 * Deleting goes from the toolbar menu to a confirmation dialog, then to the view model from
 * TrackingCoordinator. The saving overlay stays visible until the view model's callback returns.
 * Success dismisses the dialog, and failure opens an error dialog whose retry runs the deletion
 * again.
 */
package taldarel.application.tracking.progressPhotos.detail

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.taldarel.ptd.R
import taldarel.application.tracking.progressPhotos.list.ProgressPhotosListViewModel
import taldarel.coordinators.TrackingCoordinator
import taldarel.model.ProgressPhoto
import taldarel.shared.helpers.shortDate
import taldarel.shared.helpers.strServerDate
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.SavingOverlay
import taldarel.shared.ui.WindowInsetsHelper

class ProgressPhotoDetailFragment : DialogFragment() {
    private lateinit var photo: ProgressPhoto
    private lateinit var savingSpinner: SavingOverlay
    private lateinit var viewModel: ProgressPhotosListViewModel

    companion object {
        @JvmStatic
        fun newInstance(photo: ProgressPhoto): ProgressPhotoDetailFragment {
            val fragment = ProgressPhotoDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable("photo", photo)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        // A fragment built without newInstance has no "photo" argument, so this non-null cast
        // throws.
        photo = arguments?.getSerializable("photo") as ProgressPhoto
        // The view model is taken from TrackingCoordinator, not created here, so the deletion runs
        // on that shared instance.
        viewModel = TrackingCoordinator.getProgressPhotosListViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_progress_photo_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The full-size original_url is loaded here, while the list cells load photo_url.
        Glide.with(requireView().findViewById<ImageView>(R.id.photoDetailView)).load(photo.original_url).into(requireView().findViewById<ImageView>(R.id.photoDetailView))
        requireView().findViewById<TextView>(R.id.progressPhotoDate).text = photo.text

        savingSpinner = requireView().findViewById(R.id.savingOverlay)
        // The overlay stays hidden until deletePhoto shows it.
        savingSpinner.visibility = View.INVISIBLE
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { dismiss() }
        // The server date string is parsed and then shortened, and if parsing gives null the title
        // is null too.
        requireView().findViewById<Toolbar>(R.id.toolbar).title = photo.date.strServerDate()?.shortDate()
        requireView().findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.delete_action)
        // Every item in this menu opens the confirmation, and returning true marks the click as
        // handled.
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener {
            deleteAlertDialog()
            true
        }

        // The close button goes through the activity's back handling instead of calling dismiss
        // directly.
        requireView().findViewById<ImageButton>(R.id.close).setOnClickListener { requireActivity().onBackPressed() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun deleteAlertDialog(){
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Are you sure?")
        builder.setMessage("Deleting this Photo will erase it completely.")
        // Only the positive button deletes, and Cancel just closes the alert.
        builder.setPositiveButton("Delete") {_, _ ->  deletePhoto() }
        builder.setNeutralButton("Cancel") {_, _ -> }

        var dialog = builder.create()
        dialog.show()
    }

    /**
     * Each failed attempt can start another call to this method through the error dialog's retry.
     */
    internal fun deletePhoto() {
        savingSpinner.visibility = View.VISIBLE
        viewModel.deleteProgressPhoto(photo.id) {
            // The overlay is hidden before the result is checked, so it clears on both success and
            // failure.
            savingSpinner.visibility = View.INVISIBLE
            if (it.isSuccess) dismiss() else {
                val activity = requireActivity()
                ErrorDialog.displayError(activity, ErrorType.Saving) { deletePhoto() }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The full-screen size is set in onStart because the dialog's window exists by then.
        dialog?.let { it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }
}
