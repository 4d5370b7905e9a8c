/*
 * Shows the chat's video capture screen on top of VideoRecordFragment and sends the recorded clip
 * as a chat message. Each ViewState decides which of the camera preview, the player and the
 * control buttons are visible. Assigning viewState reapplies that layout at once, but the starting
 * Recording layout is only applied in onViewCreated, because a property initializer does not go
 * through the custom setter. On upload, the file at nextVideoAbsolutePath becomes a multipart
 * part, a connectivity check gates the send, and the view model posts it. onViewCreated must
 * therefore run before uploadVideo so that viewModel is set.
 */
package taldarel.application.messages.chat

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.taldarel.ptd.R

import java.io.FileInputStream
import java.io.FileNotFoundException

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import taldarel.coordinators.MessengerCoordinator
import taldarel.shared.ui.VideoRecordFragment
import taldarel.store.UserPreferences

class MessengerVideoRecordFragment : VideoRecordFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): MessengerVideoRecordFragment {
            // Arguments are an empty Bundle, since the fragment takes no parameters.
            return MessengerVideoRecordFragment().apply { arguments = Bundle() }
        }
    }

    /**
     * Returns true only when there is an active network whose capabilities list Wi-Fi, cellular or
     * Ethernet transport. No active network, missing capabilities or any other transport all give
     * false. It checks the transport type only, not whether the network reaches the internet.
     */
    private fun isNetworkAvailable(): Boolean {

        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val currentNetwork = connectivityManager.activeNetwork

        if (currentNetwork != null) {

            val networkCapabilities = connectivityManager.getNetworkCapabilities(currentNetwork)

            if (networkCapabilities != null) {
                return when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            }

            return false
        }

        return false
    }

    private val prefs = UserPreferences()

    /**
     * Every assignment reapplies the visibility table, so the views used in updateViewState must
     * exist whenever the state changes.
     */
    override var viewState: ViewState = ViewState.Recording
        set(newViewState) {
            field = newViewState
            updateViewState()
        }

    private lateinit var viewModel: MessengerChatViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_messenger_video_record, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taken from the instance MessengerCoordinator holds rather than created here, so posts go
        // through that shared view model.
        viewModel = MessengerCoordinator.messengerChatViewModel
        updateViewState()
    }

    private fun updateViewState() {
        // Upload and delete appear only in Reviewing. Playing and Saving share the same layout,
        // showing just the player. Loading hides everything. Recording shows the camera preview
        // with the record and camera-direction buttons.
        when (viewState) {
            ViewState.Loading -> {
                textureView.visibility = View.INVISIBLE
                videoPlayer.visibility = View.INVISIBLE
                recordButton.visibility = View.INVISIBLE
                cameraDirectionButton.visibility = View.INVISIBLE
                deleteButton.visibility = View.INVISIBLE
                uploadButton.visibility = View.INVISIBLE

            }
            ViewState.Recording -> {
                textureView.visibility = View.VISIBLE
                videoPlayer.visibility = View.INVISIBLE
                recordButton.visibility = View.VISIBLE
                cameraDirectionButton.visibility = View.VISIBLE
                deleteButton.visibility = View.INVISIBLE
                uploadButton.visibility = View.INVISIBLE
            }
            ViewState.Playing -> {
                textureView.visibility = View.INVISIBLE
                videoPlayer.visibility = View.VISIBLE
                recordButton.visibility = View.INVISIBLE
                cameraDirectionButton.visibility = View.INVISIBLE
                deleteButton.visibility = View.INVISIBLE
                uploadButton.visibility = View.INVISIBLE
            }
            ViewState.Reviewing -> {
                textureView.visibility = View.INVISIBLE
                videoPlayer.visibility = View.VISIBLE
                recordButton.visibility = View.INVISIBLE
                cameraDirectionButton.visibility = View.INVISIBLE
                deleteButton.visibility = View.VISIBLE
                uploadButton.visibility = View.VISIBLE
            }
            ViewState.Saving -> {
                textureView.visibility = View.INVISIBLE
                videoPlayer.visibility = View.VISIBLE
                recordButton.visibility = View.INVISIBLE
                cameraDirectionButton.visibility = View.INVISIBLE
                deleteButton.visibility = View.INVISIBLE
                uploadButton.visibility = View.INVISIBLE
            }
        }
    }

    override fun uploadVideo() {
        // With a null path the call does nothing.
        nextVideoAbsolutePath?.let { path ->
            try {
                val file = FileInputStream(path)
                // The whole file is read into memory, and use closes the stream. It is sent under
                // the form field send_message_file_upload with the name chat-video.mp4 and the
                // type video/mp4.
                val filePart = MultipartBody.Part.createFormData("send_message_file_upload", "chat-video.mp4", file.use { it.readBytes() }.toRequestBody("video/mp4".toMediaType()))
                val type = "video".toRequestBody("text/plain".toMediaType())
                upload(filePart, type)
            } catch (f: FileNotFoundException) {
                Toast.makeText(context, "Error: file not found.", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun upload(filePart: MultipartBody.Part, type: RequestBody) {
        // Only with a usable network is dismiss called and the message posted. Otherwise the call
        // returns with no feedback.
        if (isNetworkAvailable()) {
            dismiss()
            viewModel.postMediaMessage(filePart, type, prefs.currentUser, MessengerChatViewModel.MediaType.Video)
        }
    }

}
