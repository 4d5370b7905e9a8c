/*
 * Displays one image in a full-screen dialog. newInstance stores the URL in the argument bundle,
 * which survives recreation, and photo reads it back on first use in onViewCreated, where Glide
 * loads it into the image view. onStart sizes the window, and the toolbar's navigation button
 * closes the dialog.
 */
package taldarel.application.messages.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.taldarel.ptd.R

import taldarel.shared.ui.WindowInsetsHelper

/**
 * Shows a chat photo full screen; photo is the image's URL, kept in the arguments that newInstance
 * sets.
 */
class MessengerChatPhotoViewerFragment : DialogFragment() {

    /**
     * Throws if the fragment has no arguments or no photo entry, so instances must be made through
     * newInstance.
     */
    val photo: String by lazy { requireArguments().getString("photo")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because a style applies only to a dialog not yet created, and the dialog is
        // made after onCreate.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat_photo_viewer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, view)

        Glide.with(this).load(photo).into(view.findViewById<ImageView>(R.id.chatPhotoView))

        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart has shown the dialog, so the window exists and can be stretched
        // to fill the screen.
        dialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }

    companion object {
        @JvmStatic
        fun newInstance(photo: String) = MessengerChatPhotoViewerFragment().apply {
            arguments = Bundle().apply {
                putString("photo", photo)
            }
        }
    }
}
