/*
 * Shows one chat channel and lets the user send text, photo, video and voice messages through a
 * view model taken from MessengerCoordinator. onCreateView binds the layout, and onActivityCreated
 * builds the chatkit holder setup, the adapter, the view-model callbacks and the input listeners
 * before loading history; live updates start only after history loads. Each media choice first
 * passes a runtime permission check, and the request codes 201 to 204 lead back to the same
 * actions through onPermissionsGranted. Library picks return through onActivityResult and camera
 * photos through the takePicture launcher; both become multipart parts and go out through
 * postMediaMessage. imgFilePath carries the camera's output Uri from launch to result, even across
 * recreation.
 */
package taldarel.application.messages.chat

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentMessengerChatBinding
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessagesList
import com.stfalcon.chatkit.messages.MessagesListAdapter
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import taldarel.coordinators.MessengerCoordinator
import taldarel.model.ChatContentChecker
import taldarel.model.ChatImageLoader
import taldarel.model.Message
import taldarel.model.User
import taldarel.model.UserType
import taldarel.shared.helpers.ImageUtils
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType
import taldarel.shared.ui.WindowInsetsHelper
import taldarel.store.UserPreferences
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements EasyPermissions.PermissionCallbacks so that results forwarded from
 * onRequestPermissionsResult come back to onPermissionsGranted and onPermissionsDenied.
 */
class MessengerChatFragment : Fragment(), EasyPermissions.PermissionCallbacks {
    /**
     * binding and viewModel are assigned in onCreateView; the other lateinit fields are assigned
     * in onActivityCreated, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMessengerChatBinding
    private lateinit var viewModel: MessengerChatViewModel
    private lateinit var prefs: UserPreferences
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var chatList: MessagesList
    private lateinit var adapter: MessagesListAdapter<Message>
    /**
     * SELECT_FILE is the code showMediaLibrary passes to startActivityForResult; onActivityResult
     * branches on all three codes.
     */
    private val SELECT_FILE = 100
    private val REQUEST_PHOTO = 101
    private val REQUEST_VIDEO = 102
    /**
     * FileProvider Uri that the camera writes into. showPhotoCamera sets it before launching, and
     * the takePicture callback reads it. It is saved in the instance state so it outlives
     * recreation of the fragment while the camera activity is in front.
     */
    private var imgFilePath: Uri? = null
    /**
     * The recorder dialog now open, if any; it is dismissed in onPause and again when a recording
     * is sent.
     */
    private var voiceMessageDialog: MessengerAudioRecordFragment? = null

    /**
     * Recomputed on every read. It is true only when the active network reports Wi-Fi, cellular or
     * ethernet transport. No active network, missing capabilities or any other transport gives
     * false, and callers then show the offline dialog instead of sending.
     */
    private val isNetworkAvailable: Boolean
        get() {
            val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            return when {
                networkCapabilities.hasTransport(TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(TRANSPORT_CELLULAR) -> true
                networkCapabilities.hasTransport(TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }

    /**
     * Runs before onCreateView, so only state that does not need the view is set up here; the
     * receiver registered here is unregistered in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imgFilePath = savedInstanceState?.getParcelable("imgFilePath")

        // generateTranscript is a property initialised when the object is constructed, so it is
        // already non-null here even though it is declared further down.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(generateTranscript, IntentFilter(""))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("imgFilePath", imgFilePath)
    }

    /**
     * Handles transcript requests sent by local broadcast. The action check mirrors the filter
     * used at registration, the message id comes from the "key" extra, and a missing id is
     * ignored. It calls viewModel, so it relies on onCreateView having already run.
     */
    private val generateTranscript = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "") {
                val messageId = intent?.getStringExtra("key")
                if (messageId != null) {
                    viewModel.didSelectTranscribe(messageId)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated runs after onCreateView, so the binding is already inflated when insets
        // are applied to its root.
        WindowInsetsHelper.applyToFragmentWithIme(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the registration in onCreate, so the receiver lives as long as the fragment
        // and not just its view.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(generateTranscript)
        viewModel.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_messenger_chat, container, false)
        // The view model is a shared instance held by MessengerCoordinator, so the channel it
        // already holds decides what this screen shows.
        viewModel = MessengerCoordinator.messengerChatViewModel

        binding.setViewModel(viewModel)
        // Setting the lifecycle owner lets the layout's data-binding expressions follow observable
        // view-model data while the fragment is active.
        binding.setLifecycleOwner(this)

        return binding.root
    }

    /**
     * Runs after onCreateView, so binding and viewModel are set when this wiring begins.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        prefs = UserPreferences()
        // Each registerContentType call pairs a content-type id with incoming and outgoing holders
        // and layouts. The ChatContentChecker passed alongside decides for each message whether it
        // belongs to that type.
        val holdersConfig = MessageHolders()

        holdersConfig.registerContentType(
                ChatContentChecker.CONTENT_TYPE_VIDEO,
                IncomingVideoMessageViewHolder::class.java,
                R.layout.item_incoming_video_message,
                OutcomingVideoMessageViewHolder::class.java,
                R.layout.item_outcoming_video_message,
                ChatContentChecker()
        )

        holdersConfig.registerContentType(
                ChatContentChecker.CONTENT_TYPE_VOICE_FEEDBACK,
                IncomingVoiceFeedbackMessageViewHolder::class.java,
                R.layout.item_incoming_voice_feedback_message,
                OutgoingVoiceFeedbackMessageViewHolder::class.java,
                R.layout.item_outgoing_voice_feedback_message,
                ChatContentChecker()
        )

        holdersConfig.registerContentType(
                ChatContentChecker.CONTENT_TYPE_VOICE,
                IncomingVoiceMessageViewHolder::class.java,
                R.layout.item_incoming_voice_message,
                OutgoingVoiceMessageViewHolder::class.java,
                R.layout.item_outgoing_voice_message,
                ChatContentChecker()
        )

        holdersConfig.registerContentType(
                ChatContentChecker.CONTENT_TYPE_FEEDBACK,
                IncomingFeedbackMessageViewHolder::class.java,
                R.layout.item_incoming_feedback_message,
                OutgoingFeedbackMessageViewHolder::class.java,
                R.layout.item_outgoing_feedback_message,
                ChatContentChecker()
        )

        // Only incoming text differs for group channels, through a separate holder and layout;
        // outgoing text uses the same config either way.
        if (viewModel.channel.isGroup) {
            holdersConfig.setIncomingTextConfig(
                    IncomingGroupTextMessageViewHolder::class.java,
                    R.layout.item_icoming_group_text_message)
        } else {
            holdersConfig.setIncomingTextConfig(
                    IncomingTextMessageViewHolder::class.java,
                    R.layout.item_incoming_text_message)
        }

        holdersConfig.setOutcomingTextConfig(
                OutgoingTextMessageViewHolder::class.java,
                R.layout.item_outcoming_text_message)

        holdersConfig.setIncomingImageHolder(
                IncomingPhotoMessageViewHolder::class.java,
                R.layout.item_incoming_image_message)

        holdersConfig.setOutcomingImageConfig(
                OutgoingPhotoMessageViewHolder::class.java,
                R.layout.item_outcoming_image_message
        )

        // viewModel.sender is the sender id that chatkit compares with each message's author to
        // choose the outgoing or incoming holder.
        adapter = MessagesListAdapter<Message>(viewModel.sender, holdersConfig, ChatImageLoader())
        // The when branches are checked in order, so a message with both an image and a video URL
        // opens as a photo. Feedback opens only while it is not disabled, and any other message
        // ignores the click.
        adapter.setOnMessageClickListener { message ->
            when {
                message.imageUrl != null -> viewModel.didSelectPhoto.invoke(message)

                message.videoURL != null -> viewModel.didSelectVideo.invoke(message)

                message.isFeedback && !message.isDisabled -> viewModel.didSelectFeedback.invoke(message)
            }
        }

        chatList = binding.chatListView
        layoutManager = LinearLayoutManager(context)
        chatList.setLayoutManager(layoutManager)
        chatList.setAdapter(adapter)

        // Both callbacks post to the main looper because the adapter, a RecyclerView adapter, must
        // be changed on the main thread whatever thread the view model calls from.
        viewModel.didAddNewMessage = { message ->
            Handler(Looper.getMainLooper()).post {
                // addToStart puts the message at chatkit's newest end, and the true flag scrolls
                // the list to it.
                adapter.addToStart(message, true)
            }
        }

        viewModel.didUpdateMessage = { message ->
            Handler(Looper.getMainLooper()).post {
                // chatkit finds the existing item by message id and redraws it in place.
                adapter.update(message)
            }
        }

        // Returning true tells chatkit's input to clear its text. It is returned on both branches,
        // so the field is cleared whether or not the message was sent.
        binding.input.setInputListener { text ->
            if (isNetworkAvailable) {
                viewModel.postTextMessage(text.toString(), prefs.currentUser)
                binding.input.clearFocus()
            } else {
                AlertDialog.Builder(context).apply {
                    setTitle("No Internet Connection")
                    setMessage("You are not currently connected to the internet. Please check your network settings and try again later.")
                    setNeutralButton("Ok") { _, _ -> }
                }.create().show()
            }

            true
        }

        binding.input.setAttachmentsListener {
            chooseMediaDialog()
        }

        // A disabled channel hides the input bar only for client users; other user types can still
        // type.
        if (!viewModel.channel.enabled) {
            if (prefs.userType == UserType.client) {
                binding.input.visibility = View.GONE
            }
        }

        // navigateUp throws IllegalStateException when the fragment has no NavController. In that
        // case the activity's fragment back stack is popped instead.
        binding.toolbar.setNavigationOnClickListener {
            try {
                findNavController().navigateUp()
            } catch (e: IllegalStateException) {
                print("no nav controller")
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        binding.toolbar.title = viewModel.channel.name

        viewModel.transcribeError = { error ->
            transcribeError(error)
        }
        // The error dialog needs a host activity, so nothing is shown if the fragment is already
        // detached.
        viewModel.uploadError = {
            activity?.let { host -> ErrorDialog.displayError(host, ErrorType.Saving) }
        }

        // Called last, so the adapter and the didAddNewMessage callback are in place before
        // history loads and viewModel.start() begins delivering live messages.
        fetchChannelHistory()
    }

    /**
     * Only RESULT_OK is handled; a cancelled picker or camera does nothing.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                val uri = data?.data
                if (uri != null) {
                    // openInputStream can return null for an unreadable Uri, in which case nothing
                    // is sent; use closes the stream on both branches.
                    val selectedFile = requireActivity().contentResolver.openInputStream(uri)

                    if (selectedFile != null) selectedFile.use {
                        // Any reported "video/" type takes the video path; every other type is
                        // sent through the image path as a JPEG upload.
                        if (requireActivity().contentResolver.getType(uri)?.startsWith("video/") == true) {
                            // Duration metadata is a string of milliseconds. If it is missing, the
                            // value becomes 0 and the video counts as short.
                            val retriever = MediaMetadataRetriever()
                            retriever.setDataSource(context, uri)
                            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(duration)

                            // Example: 301000 ms gives 301 s and shows the duration error, while
                            // exactly 300000 ms gives 300 s and is sent.
                            if (seconds > 300) {
                                // video duration exceeds 5 minute limit, show alert dialog
                                ErrorDialog.displayError(requireContext(), ErrorType.VideoDuration, "OK")
                            } else {
                                // The whole file is read into memory and labelled video/mp4
                                // whatever the picked format. The plain-text "video" body goes to
                                // the view model beside the file part.
                                val videoFile = selectedFile.readBytes().toRequestBody("video/mp4".toMediaType())
                                val mimeType = "video".toRequestBody("text/plain".toMediaType())
                                val fileBody = MultipartBody.Part.createFormData("send_message_file_upload", "chat-video.mp4", videoFile)

                                postMediaMessage(fileBody, mimeType, prefs.currentUser, MessengerChatViewModel.MediaType.Video)
                            }
                        } else {
                            // A second descriptor on the same Uri is opened for fixOrientation.
                            // The !! throws NullPointerException if the resolver returns null.
                            val parcelFileDescriptor = requireContext().contentResolver.openFileDescriptor(uri, "r", null)!!
                            val fileDescriptor = parcelFileDescriptor.fileDescriptor
                            val imageBytes = selectedFile.readBytes()
                            // The stream was used up by readBytes, so fixOrientation gets a new
                            // stream over the same bytes; use closes the descriptor once it
                            // returns.
                            val fileBytes = parcelFileDescriptor.use { ImageUtils.fixOrientation(fileDescriptor, imageBytes.inputStream()) }
                            val imageMetaFile = fileBytes?.toByteArray()?.toRequestBody("image/jpeg".toMediaType())
                            val rawImageFile = imageBytes.toRequestBody("image/jpeg".toMediaType())
                            val mimeType = "image".toRequestBody("text/plain".toMediaType())
                            // fixOrientation may return null; in that case the bytes read from the
                            // stream are uploaded instead.
                            val fileBody = MultipartBody.Part.createFormData("send_message_file_upload", "chat-image.jpg", imageMetaFile ?: rawImageFile)

                            postMediaMessage(fileBody, mimeType, prefs.currentUser, MessengerChatViewModel.MediaType.Photo)
                        }
                    }
                }
            }
            else if (requestCode == REQUEST_PHOTO) {
                // photo results arrive through takePicture
            }
            else if (requestCode == REQUEST_VIDEO) {
                val uri = data?.data
                if (uri != null) {
                    val videoFile = requireActivity().contentResolver.openInputStream(uri)
                    if (videoFile != null) {
                        val videoMetaFile = videoFile.readBytes().toRequestBody("video/mp4".toMediaType())
                        val mimeType = "video".toRequestBody("text/plain".toMediaType())
                        val fileBody = MultipartBody.Part.createFormData("send_message_file_upload", "chat-video.mp4", videoMetaFile)
                    }
                }
            }
        }
    }

    /**
     * Also called again from the loading error dialog, so a failed load can be retried any number
     * of times until it succeeds.
     */
    fun fetchChannelHistory() {
        viewModel.fetchChannelHistory { it ->
            if (it.isSuccess) {
                // The true flag has chatkit reverse the received list before appending it at the
                // older end. A successful but null result adds nothing, but start() still runs.
                it.getOrNull()?.let { messages -> adapter.addToEnd(messages, true) }
                viewModel.start()
            } else {
                activity?.let { host ->
                    ErrorDialog.displayError(host, ErrorType.Loading) {
                        fetchChannelHistory()
                    }
                }
            }
        }
    }

    /**
     * Shared by every media path. When offline it shows the same dialog as text input, and the
     * prepared part is not kept.
     */
    private fun postMediaMessage(file: MultipartBody.Part, mimeType: RequestBody, user: User, type: MessengerChatViewModel.MediaType) {
        if (isNetworkAvailable) {
            viewModel.postMediaMessage(file, mimeType, user, type)
        } else {
            AlertDialog.Builder(context).apply {
                setTitle("No Internet Connection")
                setMessage("You are not currently connected to the internet. Please check your network settings and try again later.")
                setNeutralButton("Ok") { _, _ -> }
            }.create().show()
        }
    }

    /**
     * Item index sets the action, permission and request code: 0 is voice, RECORD_AUDIO and 204; 1
     * is photo, CAMERA and 203; 2 is video, CAMERA and 202; 3 is library, storage and 201. Each
     * code must match the mapping in onPermissionsGranted.
     */
    private fun chooseMediaDialog() {
        val items = arrayOf("Record Voice Message", "Take Photo", "Take Video", "Choose from Library")

        AlertDialog.Builder(context).apply {
            setTitle("Choose Media")
            setItems(items) { _, which ->
                when (which) {
                    0 -> {
                        // If the permission is held, the action runs at once. If
                        // somePermissionDenied reports true, a dialog offers the app settings
                        // screen. Otherwise the system request is made.
                        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.RECORD_AUDIO).not()) {
                            if (EasyPermissions.somePermissionDenied(this@MessengerChatFragment, Manifest.permission.RECORD_AUDIO)) {
                                AlertDialog.Builder(this@MessengerChatFragment.context).apply {
                                    setTitle("Microphone Permissions")

                                    setMessage(
                                            "Microphone access is required so that you can capture voice messages to share with your trainer."
                                    )

                                    setPositiveButton("Open Settings") { _, _ ->
                                        val intent = Intent().apply {
                                            action = ACTION_APPLICATION_DETAILS_SETTINGS
                                            // A "package" Uri with this app's package name opens
                                            // this app's own details page in system settings.
                                            data = Uri.fromParts("package", requireContext().packageName, null)
                                        }
                                        startActivity(intent)
                                    }
                                }.create().show()
                            } else {
                                EasyPermissions.requestPermissions(
                                        this@MessengerChatFragment,
                                        "Microphone access is required so that you can capture voice messages to share with your trainer.",
                                        204,
                                        Manifest.permission.RECORD_AUDIO
                                )
                            }
                        } else {
                            showVoiceMessageDialog()
                        }
                    }
                    1 -> {
                        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA).not()) {
                            if (EasyPermissions.somePermissionDenied(this@MessengerChatFragment, Manifest.permission.CAMERA)) {
                                AlertDialog.Builder(this@MessengerChatFragment.context).apply {
                                    setTitle("Camera Permissions")

                                    setMessage(
                                            "Camera access is required so that you can capture photos & videos to share with your trainer."
                                    )

                                    setPositiveButton("Open Settings") { _, _ ->
                                        val intent = Intent().apply {
                                            action = ACTION_APPLICATION_DETAILS_SETTINGS
                                            data = Uri.fromParts("package", requireContext().packageName, null)
                                        }
                                        startActivity(intent)
                                    }
                                }.create().show()
                            } else {
                                EasyPermissions.requestPermissions(
                                        this@MessengerChatFragment,
                                        "Camera access is required so that you can capture photos & videos to share with your trainer.",
                                        203,
                                    Manifest.permission.CAMERA
                                )
                            }
                        } else {
                            showPhotoCamera()
                        }
                    }
                    2 -> {
                        // Video uses the same CAMERA permission as photo, but with code 202, so
                        // that a grant leads to showVideoCamera.
                        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA).not()) {
                            if (EasyPermissions.somePermissionDenied(this@MessengerChatFragment, Manifest.permission.CAMERA)) {
                                AlertDialog.Builder(this@MessengerChatFragment.context).apply {
                                    setTitle("Camera Permissions")

                                    setMessage(
                                            "Camera access is required so that you can capture photos & videos to share with your trainer."
                                    )

                                    setPositiveButton("Open Settings") { _, _ ->
                                        val intent = Intent().apply {
                                            action = ACTION_APPLICATION_DETAILS_SETTINGS
                                            data = Uri.fromParts("package", requireContext().packageName, null)
                                        }
                                        startActivity(intent)
                                    }
                                }.create().show()
                            } else {
                                EasyPermissions.requestPermissions(
                                        this@MessengerChatFragment,
                                        "Camera access is required so that you can capture photos & videos to share with your trainer.",
                                        202,
                                        Manifest.permission.CAMERA
                                )
                            }
                        } else {
                            showVideoCamera()
                        }
                    }

                    3 -> {
                        // Either storage permission is enough, because READ_MEDIA_IMAGES exists
                        // only from API 33 and READ_EXTERNAL_STORAGE covers older releases.
                        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) ||
                                EasyPermissions.hasPermissions(requireContext(), Manifest.permission.READ_MEDIA_IMAGES)) {
                            showMediaLibrary()
                        } else {
                            if (SDK_INT >= TIRAMISU) {
                                // On API 33 and later the request is made only while no rationale
                                // is due. When a rationale is due, the user is sent to settings
                                // instead.
                                if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES)) {
                                    EasyPermissions.requestPermissions(
                                            this@MessengerChatFragment,
                                            "Storage access is required so that you can save photos and videos and share with your trainer.",
                                201,
                                            Manifest.permission.READ_MEDIA_IMAGES
                                    )
                                } else {
                                    AlertDialog.Builder(this@MessengerChatFragment.context).apply {
                                        setTitle("Storage Permissions")

                                        setMessage(
                                                "Storage access is required so that you can save photos and videos and share with your trainer."
                                        )

                                        setPositiveButton("Open Settings") { _, _ ->
                                            val intent = Intent().apply {
                                                action = ACTION_APPLICATION_DETAILS_SETTINGS
                                                data = Uri.fromParts("package", requireContext().packageName, null)
                                            }
                                            startActivity(intent)
                                        }
                                    }.create().show()
                                }
                            } else {
                                // Below API 33 the check uses READ_EXTERNAL_STORAGE, and both API
                                // branches use code 201 so a grant opens the library.
                                if (EasyPermissions.somePermissionDenied(this@MessengerChatFragment, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    AlertDialog.Builder(this@MessengerChatFragment.context).apply {
                                        setTitle("Storage Permissions")

                                        setMessage(
                                                "Storage access is required so that you can save photos and videos and share with your trainer."
                                        )

                                        setPositiveButton("Open Settings") { _, _ ->
                                            val intent = Intent().apply {
                                                action = ACTION_APPLICATION_DETAILS_SETTINGS
                                                data = Uri.fromParts("package", requireContext().packageName, null)
                                            }
                                            startActivity(intent)
                                        }
                                    }.create().show()
                                } else {
                                    EasyPermissions.requestPermissions(
                                            this@MessengerChatFragment,
                                            "Storage access is required so that you can save photos and videos and share with your trainer.",
                                            201,
                                            Manifest.permission.READ_EXTERNAL_STORAGE
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Back, tapping outside and Cancel all just close the chooser without an action.
            setCancelable(true)
            setNeutralButton("Cancel") { _, _ -> }
        }.create().show()
    }

    /**
     * Closes any open recorder dialog before the fragment pauses, so it is not left showing over a
     * paused screen.
     */
    override fun onPause() {
        voiceMessageDialog?.dismiss()
        super.onPause()
    }

    /**
     * createTempFile adds a unique suffix to the yyyyMMdd_HHmmss prefix, so two photos taken in
     * the same second still get separate files. It throws IOException, which showPhotoCamera
     * catches.
     */
    private fun createImageFile(): Uri {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        // The app-specific external pictures folder can be null. createTempFile then uses the
        // default temp directory, which FileProvider can only map if its path config covers it.
        val storageDir: File? = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image: File = File.createTempFile(imageFileName,".jpg",storageDir)

        val authority = java.lang.String.format(
                "%s.fileprovider",
                requireContext().packageName
        )
        // The authority must match a FileProvider declared as "<package>.fileprovider".
        // getUriForFile throws IllegalArgumentException for a file outside its configured paths.
        val uri: Uri = FileProvider.getUriForFile(requireContext(), authority, image)

        return uri
    }

    /**
     * Gives other code access to the same launcher, so camera results still arrive in the callback
     * below.
     */
    public fun getTakePicture(): ActivityResultLauncher<Uri> {
        return takePicture
    }

    /**
     * The property initializer runs at construction, before the fragment is created, which
     * registerForActivityResult requires. The callback gets true only when the camera saved an
     * image to the launched Uri.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { saveImage ->
        if (saveImage) {
            var fileBody: MultipartBody.Part? = null

            // Reads imgFilePath rather than the callback's argument, so the saved-state restore in
            // onCreate is what lets a recreated fragment still find the photo.
            if (imgFilePath != null) {
                try {
                    val selectedFile = requireContext().contentResolver.openInputStream(imgFilePath!!)

                    if (selectedFile != null) selectedFile.use {
                        // Same orientation handling as the library image path: a second descriptor
                        // for fixOrientation, and a fresh stream over bytes already read.
                        val parcelFileDescriptor = requireContext().contentResolver.openFileDescriptor(imgFilePath!!, "r", null)!!
                        val fileDescriptor = parcelFileDescriptor.fileDescriptor
                        val imageBytes = selectedFile.readBytes()
                        val fileBytes = parcelFileDescriptor.use { ImageUtils.fixOrientation(fileDescriptor, imageBytes.inputStream()) }
                        val imageMetaFile = fileBytes?.toByteArray()?.toRequestBody("image/jpeg".toMediaType())
                        val rawImageFile = imageBytes.toRequestBody("image/jpeg".toMediaType())
                        fileBody = MultipartBody.Part.createFormData("send_message_file_upload", "chat-image.jpg", imageMetaFile ?: rawImageFile)
                    }
                } catch (e: FileNotFoundException) {
                    println(e.localizedMessage)
                }
            }

            val mimeType = "image".toRequestBody("text/plain".toMediaType())

            if (fileBody != null) {
                postMediaMessage(fileBody, mimeType, prefs.currentUser, MessengerChatViewModel.MediaType.Photo)
            }
        }
    }

    private fun showPhotoCamera() {
        try {
            val file = createImageFile()
            // Stored before launch so the result callback and onSaveInstanceState both see the
            // target Uri.
            imgFilePath = file
            takePicture.launch(file)
        } catch (e: IOException) { println(e.localizedMessage) }
    }

    private fun showVideoCamera() {
        // Video capture is handed to the view model; no camera intent is started here.
        viewModel.didSelectRecordVideo.invoke()
    }

    private fun showMediaLibrary() {
        // allow user to pick a file from their device
        val intent = Intent(Intent.ACTION_GET_CONTENT)

        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))

        startActivityForResult(intent, SELECT_FILE)
    }

    private fun showVoiceMessageDialog() {
        // Called by the recorder with the path of the finished recording. It closes the dialog,
        // then reads the file through a file Uri and sends it as audio/mpeg under the name
        // chat-audio.mp3.
        fun sendMessage(path: String) {
            voiceMessageDialog?.dismiss()

            // create the request body with the file and type
            val uri = Uri.fromFile(File(path))
            val selectedFile = requireActivity().contentResolver.openInputStream(uri)

            // A null stream sends nothing; use closes the stream after the part is built.
            if (selectedFile != null) selectedFile.use {
                val audioMetaFile = selectedFile.readBytes().toRequestBody("audio/mpeg".toMediaType())
                val mimeType = "audio".toRequestBody("text/plain".toMediaType())
                val fileBody = MultipartBody.Part.createFormData("send_message_file_upload", "chat-audio.mp3", audioMetaFile)

                postMediaMessage(fileBody, mimeType, prefs.currentUser, MessengerChatViewModel.MediaType.Audio)
            }
        }

        // The dialog is shown on the activity's fragment manager, and the reference is kept so
        // that onPause and sendMessage can dismiss it.
        voiceMessageDialog = MessengerAudioRecordFragment { sendMessage(it) }
        voiceMessageDialog?.show(requireActivity().supportFragmentManager, "dialog")
    }

    /**
     * Shows the error text exactly as the view model's transcribeError callback delivers it.
     */
    private fun transcribeError(error: String) {
        AlertDialog.Builder(context).apply {
            setTitle("Error")
            setMessage(error)
            setNeutralButton("Ok") { _, _ -> }
        }.create().show()
    }

    /**
     * Results are passed on to EasyPermissions, which decides between onPermissionsGranted and
     * onPermissionsDenied on this fragment.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // EasyPermissions handles the requests
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this@MessengerChatFragment)
    }

    /**
     * Replays the action the user chose once its permission arrives; codes come from
     * chooseMediaDialog, and unknown codes are ignored.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        when (requestCode) {
            201 -> showMediaLibrary()
            202 -> showVideoCamera()
            203 -> showPhotoCamera()
            204 -> showVoiceMessageDialog()
            else -> {}
        }
    }

    /**
     * A denial is ignored; the next try in chooseMediaDialog shows the settings dialog or asks
     * again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home item is handled as the activity's back press, and true marks the event
        // as consumed.
        if (item.itemId == android.R.id.home) {
            requireActivity().onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            MessengerChatFragment().apply {
                // Arguments are set to an empty Bundle; the fragment takes its channel from the
                // coordinator's view model, not from arguments.
                arguments = Bundle()
            }
    }
}
