package taldarel.shared.ui

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.media.MediaRecorder
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageButton
import android.widget.Toast
import android.widget.VideoView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.taldarel.ptd.R
import java.io.File
import java.io.IOException

/**
 * Full-screen dialog base for recording a video with the device camera, reviewing it and handing
 * it to the subclass to upload. The camera preview runs on the AutoFitTextureView (Camera2) and
 * MediaRecorder writes an MP4 into the cache directory. Subclasses decide which controls show
 * through viewState; this class binds the views (by the ids of fragment_workout_video, which is
 * also the layout used when a subclass inflates none), wires their taps to the hooks below, asks
 * for CAMERA and RECORD_AUDIO when recording begins and keeps the camera open while recording is
 * offered and the screen is resumed.
 */
abstract class VideoRecordFragment : DialogFragment() {

    enum class ViewState { Loading, Recording, Playing, Reviewing, Saving }

    /**
     * Subclasses redraw their controls on each assignment, so this class assigns it only once the
     * views are bound.
     */
    protected abstract var viewState: ViewState

    protected lateinit var textureView: AutoFitTextureView
    protected lateinit var videoPlayer: VideoView
    protected lateinit var overlayPlayer: VideoView
    protected lateinit var embedPlayer: WebView
    protected lateinit var recordButton: Button
    protected lateinit var recordNewButton: Button
    protected lateinit var uploadButton: Button
    protected lateinit var cameraDirectionButton: ImageButton
    protected lateinit var deleteButton: ImageButton
    protected lateinit var overlayButton: ImageButton
    protected lateinit var loadingSpinner: View

    /**
     * The file the running recording writes to and, once it stopped, the recorded clip. Null when
     * there is none.
     */
    protected var nextVideoAbsolutePath: String? = null

    /**
     * Recordings stop by themselves after this many milliseconds; zero means no limit.
     */
    protected open fun getMaximumRecordingDurationMs(): Int = 0

    /** The overlay button was tapped; screens without an overlay leave its button hidden. */
    protected open fun toggleOverlayVideo() = Unit

    /** The upload button was tapped; the screen is already in Saving with the spinner shown. */
    protected abstract fun uploadVideo()

    /** The record-new button was tapped: by default the camera comes back for a new recording. */
    protected open fun onRecordNewRequested() {
        beginRecording()
    }

    /** The delete button was tapped: by default the clip is deleted and the camera comes back. */
    protected open fun onDeleteVideoRequested() {
        videoPlayer.stopPlayback()
        nextVideoAbsolutePath?.let { File(it).delete() }
        nextVideoAbsolutePath = null
        beginRecording()
    }

    /** A recording was finalized at path: by default it loops for review. */
    protected open fun onRecordingReady(path: String) {
        reviewVideoFile(path)
        viewState = ViewState.Reviewing
    }

    /**
     * The camera could not be opened or a recording could not be finalized (its file is already
     * deleted). By default a failed recording gives the camera back; without a camera the screen
     * closes.
     */
    protected open fun onRecordingFailed() {
        Toast.makeText(requireContext(), R.string.video_record_failed, Toast.LENGTH_LONG).show()
        if (cameraUnavailable) dismiss() else beginRecording()
    }

    /** CAMERA or RECORD_AUDIO was refused: by default the screen closes. */
    protected open fun onVideoPermissionsDenied() {
        Toast.makeText(requireContext(), R.string.video_permissions_denied_message, Toast.LENGTH_LONG).show()
        dismiss()
    }

    private var camera: CameraDevice? = null
    private var openingCamera = false
    private var cameraUnavailable = false
    private var captureSession: CameraCaptureSession? = null
    private var mediaRecorder: MediaRecorder? = null
    private var isRecording = false
    private var lensFacing = CameraCharacteristics.LENS_FACING_BACK
    private var sensorOrientation = 0
    private var videoSize = Size(1280, 720)
    private var permissionRequestPending = false
    private var recordText: CharSequence? = null

    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        permissionRequestPending = false
        if (hasVideoPermissions()) openCamera() else onVideoPermissionsDenied()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_workout_video, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, view)
        textureView = view.findViewById(R.id.texture)
        videoPlayer = view.findViewById(R.id.workout_video_playback)
        overlayPlayer = view.findViewById(R.id.workout_video_overlay)
        embedPlayer = view.findViewById(R.id.video_embed_webview)
        recordButton = view.findViewById(R.id.video_record_button)
        recordNewButton = view.findViewById(R.id.video_record_new_button)
        uploadButton = view.findViewById(R.id.video_upload_button)
        cameraDirectionButton = view.findViewById(R.id.video_direction_button)
        deleteButton = view.findViewById(R.id.video_delete_button)
        overlayButton = view.findViewById(R.id.video_overlay_button)
        loadingSpinner = view.findViewById(R.id.loadingOverlay)

        // The guide video players show only when the overlay is toggled on, the spinner only
        // when a subclass or an upload asks for it. The overlay and record-new buttons stay
        // hidden unless the subclass's states show them.
        overlayPlayer.visibility = View.GONE
        embedPlayer.visibility = View.GONE
        loadingSpinner.visibility = View.INVISIBLE
        overlayButton.visibility = View.INVISIBLE
        recordNewButton.visibility = View.INVISIBLE
        recordText = recordButton.text

        recordButton.setSingleTapOnClickListener { if (isRecording) stopRecordingVideo() else startRecordingVideo() }
        cameraDirectionButton.setOnClickListener { switchCamera() }
        deleteButton.setOnClickListener { onDeleteVideoRequested() }
        recordNewButton.setOnClickListener { onRecordNewRequested() }
        overlayButton.setOnClickListener { toggleOverlayVideo() }
        uploadButton.setSingleTapOnClickListener {
            viewState = ViewState.Saving
            loadingSpinner.visibility = View.VISIBLE
            uploadVideo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reopens the camera closed by onPause, and opens it for subclasses that start in
        // Recording.
        if (viewState == ViewState.Recording) beginRecording()
    }

    override fun onPause() {
        // A recording in progress is finalized like a tap on stop, so nothing recorded is lost.
        if (isRecording) stopRecordingVideo()
        closeCamera()
        super.onPause()
    }

    override fun onDestroyView() {
        videoPlayer.stopPlayback()
        overlayPlayer.stopPlayback()
        super.onDestroyView()
    }

    /**
     * Shows the camera for a new recording: switches to Recording, pauses playback (the microphone
     * would record it), and opens the camera once CAMERA and RECORD_AUDIO are granted, asking for
     * them first. A refusal calls onVideoPermissionsDenied; a missing camera onRecordingFailed.
     */
    protected fun beginRecording() {
        viewState = ViewState.Recording
        videoPlayer.pause()
        if (hasVideoPermissions()) {
            openCamera()
        } else if (!permissionRequestPending) {
            permissionRequestPending = true
            permissionRequest.launch(VIDEO_PERMISSIONS)
        }
    }

    /** Loads the video file at path into the player and plays it in a loop. */
    protected fun reviewVideoFile(path: String) {
        videoPlayer.setOnPreparedListener { player -> player.isLooping = true }
        videoPlayer.setVideoPath(path)
        videoPlayer.start()
    }

    private fun hasVideoPermissions(): Boolean = VIDEO_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    private fun openCamera() {
        if (camera != null || openingCamera || !isResumed) return
        val manager = requireContext().getSystemService(CameraManager::class.java)
        try {
            val ids = manager.cameraIdList
            // The camera facing the chosen way, else any camera there is.
            val cameraId = ids.firstOrNull {
                manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == lensFacing
            } ?: ids.firstOrNull()
            val characteristics = cameraId?.let { manager.getCameraCharacteristics(it) }
            val sizes = characteristics?.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                ?.getOutputSizes(MediaRecorder::class.java)
            if (cameraId == null || sizes.isNullOrEmpty()) {
                cameraFailed(unavailable = true)
                return
            }
            sensorOrientation = characteristics?.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
            // The largest size up to 720p keeps uploads small.
            videoSize = sizes.filter { it.width <= 1280 && it.height <= 720 }.maxByOrNull { it.width * it.height }
                ?: sizes.minByOrNull { it.width * it.height }!!
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                textureView.setAspectRatio(videoSize.height, videoSize.width)
            } else {
                textureView.setAspectRatio(videoSize.width, videoSize.height)
            }
            openingCamera = true
            manager.openCamera(cameraId, cameraCallback, null)
        } catch (e: CameraAccessException) {
            openingCamera = false
            cameraFailed(unavailable = true)
        } catch (e: SecurityException) {
            openingCamera = false
            cameraFailed(unavailable = true)
        }
    }

    private val cameraCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(device: CameraDevice) {
            openingCamera = false
            // The screen was paused or left while the camera opened.
            if (!isResumed || viewState != ViewState.Recording) {
                device.close()
                return
            }
            camera = device
            startPreview()
        }

        override fun onDisconnected(device: CameraDevice) {
            openingCamera = false
            device.close()
            if (camera == device) camera = null
        }

        override fun onError(device: CameraDevice, error: Int) {
            openingCamera = false
            device.close()
            if (camera == device) camera = null
            if (isResumed) cameraFailed(unavailable = true)
        }
    }

    private fun startPreview() {
        if (!textureView.isAvailable) {
            textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) = startPreview()
                override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) = Unit
                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true
                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
            }
            return
        }
        startSession(null)
    }

    /**
     * Replaces the capture session by one that feeds the preview and, when given, the recorder's
     * surface; onConfigured runs once frames flow.
     */
    private fun startSession(recorder: MediaRecorder?, onConfigured: () -> Unit = {}) {
        val device = camera ?: return
        val texture = textureView.surfaceTexture ?: return
        closeSession()
        texture.setDefaultBufferSize(videoSize.width, videoSize.height)
        val surfaces = listOfNotNull(Surface(texture), recorder?.surface)
        try {
            val request = device.createCaptureRequest(
                if (recorder == null) CameraDevice.TEMPLATE_PREVIEW else CameraDevice.TEMPLATE_RECORD
            ).apply { surfaces.forEach { addTarget(it) } }
            device.createCaptureSession(surfaces, object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    if (camera != device) {
                        session.close()
                        return
                    }
                    captureSession = session
                    try {
                        session.setRepeatingRequest(request.build(), null, null)
                        onConfigured()
                    } catch (e: CameraAccessException) {
                        sessionFailed()
                    } catch (e: IllegalStateException) {
                        sessionFailed()
                    }
                }

                override fun onConfigureFailed(session: CameraCaptureSession) = sessionFailed()
            }, null)
        } catch (e: CameraAccessException) {
            sessionFailed()
        }
    }

    private fun sessionFailed() {
        if (mediaRecorder != null) discardRecording() else cameraFailed(unavailable = true)
    }

    private fun startRecordingVideo() {
        // After a failure the camera is closed; a tap on record brings it back first.
        if (camera == null) {
            beginRecording()
            return
        }
        if (mediaRecorder != null) return
        val file = File(requireContext().cacheDir, "video-${System.currentTimeMillis()}.mp4")
        nextVideoAbsolutePath = file.absolutePath
        val recorder = MediaRecorder()
        mediaRecorder = recorder
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setOutputFile(file.absolutePath)
            recorder.setVideoEncodingBitRate(VIDEO_BIT_RATE)
            recorder.setVideoFrameRate(VIDEO_FRAME_RATE)
            recorder.setVideoSize(videoSize.width, videoSize.height)
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setOrientationHint(orientationHint())
            recorder.setMaxDuration(getMaximumRecordingDurationMs())
            recorder.setOnInfoListener { _, what, _ ->
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED && isRecording) stopRecordingVideo()
            }
            recorder.prepare()
        } catch (e: IOException) {
            discardRecording()
            return
        } catch (e: RuntimeException) {
            discardRecording()
            return
        }
        startSession(recorder) {
            try {
                recorder.start()
                isRecording = true
                recordButton.text = getString(R.string.video_record_stop)
                cameraDirectionButton.isEnabled = false
            } catch (e: RuntimeException) {
                discardRecording()
            }
        }
    }

    /**
     * Finalizes the running recording and hands the clip to onRecordingReady, or to
     * onRecordingFailed when the recorder produced no valid file (a stop right after the start).
     */
    private fun stopRecordingVideo() {
        val recorder = mediaRecorder ?: return
        isRecording = false
        recordButton.text = recordText
        cameraDirectionButton.isEnabled = true
        val finished = try {
            recorder.stop()
            true
        } catch (e: RuntimeException) {
            false
        }
        recorder.release()
        mediaRecorder = null
        closeCamera()
        val path = nextVideoAbsolutePath
        if (finished && path != null) {
            onRecordingReady(path)
        } else {
            path?.let { File(it).delete() }
            nextVideoAbsolutePath = null
            cameraFailed(unavailable = false)
        }
    }

    /** Drops a recording that could not be set up or started, and its file. */
    private fun discardRecording() {
        isRecording = false
        recordButton.text = recordText
        cameraDirectionButton.isEnabled = true
        mediaRecorder?.release()
        mediaRecorder = null
        nextVideoAbsolutePath?.let { File(it).delete() }
        nextVideoAbsolutePath = null
        closeCamera()
        cameraFailed(unavailable = false)
    }

    private fun cameraFailed(unavailable: Boolean) {
        closeCamera()
        cameraUnavailable = unavailable
        onRecordingFailed()
    }

    private fun switchCamera() {
        if (isRecording) return
        lensFacing = if (lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
            CameraCharacteristics.LENS_FACING_FRONT
        } else {
            CameraCharacteristics.LENS_FACING_BACK
        }
        closeCamera()
        if (viewState == ViewState.Recording) openCamera()
    }

    /**
     * Degrees the player turns the clip so it plays upright: the sensor's mounting against the
     * display's rotation, mirrored for a front camera.
     */
    private fun orientationHint(): Int {
        val displayDegrees = when (textureView.display?.rotation ?: Surface.ROTATION_0) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        return if (lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
            (sensorOrientation + displayDegrees) % 360
        } else {
            (sensorOrientation - displayDegrees + 360) % 360
        }
    }

    private fun closeSession() {
        captureSession?.close()
        captureSession = null
    }

    private fun closeCamera() {
        closeSession()
        camera?.close()
        camera = null
        if (!isRecording) {
            mediaRecorder?.release()
            mediaRecorder = null
        }
    }

    companion object {
        private val VIDEO_PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        private const val VIDEO_BIT_RATE = 5_000_000
        private const val VIDEO_FRAME_RATE = 30
    }
}
