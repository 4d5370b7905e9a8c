/*
 * Shows one exercise's name, description and looping demo video in a full-screen dialog. The
 * exercise travels serialized in the fragment arguments written by newInstance. onCreate reads it
 * back and gets a view model from WorkoutCoordinator, and every later step reads the exercise from
 * that view model. onActivityCreated wires the views and the fullscreen button, onResume chooses
 * between the native VideoView and the WebView embed by video type, and onDestroyView releases the
 * audio focus that older Android versions request by hand.
 */
package taldarel.application.workout.instructions

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.taldarel.ptd.R
import taldarel.coordinators.WorkoutCoordinator
import taldarel.model.Attachment
import taldarel.model.AttachmentType
import taldarel.model.Exercise
import taldarel.model.VideoType
import taldarel.shared.ui.VideoEmbedActivity
import taldarel.shared.ui.VideoPlayerActivity
import taldarel.shared.ui.WindowInsetsHelper

class WorkoutInstructionsFragment : DialogFragment() {

	private lateinit var exercise: Exercise
	private lateinit var viewModel: WorkoutInstructionsViewModel
	private lateinit var video: VideoView
	private lateinit var videoEmbed: WebView

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
		// A missing or non-Exercise argument fails here at once, so instances must be built
		// through newInstance.
		exercise = requireArguments().getSerializable(ARG_EXERCISE) as? Exercise
			?: throw IllegalArgumentException("WorkoutInstructionsFragment requires an exercise")
		viewModel = WorkoutCoordinator.workoutInstructionsViewModel(exercise)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_workout_instructions, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		WindowInsetsHelper.applyToDialogFragment(this, view)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		val name: TextView = requireView().findViewById(R.id.workout_instructions_name)
		name.text = viewModel.exercise.name

		val body: TextView = requireView().findViewById(R.id.workout_instructions_body)
		body.text = viewModel.exercise.exDescription

		videoEmbed = requireView().findViewById(R.id.video_embed_webview)
		video = requireView().findViewById(R.id.workout_instructions_video)
		video.setOnPreparedListener { mp ->

			mp.isLooping = true

			// For example, a 1920x1080 video has ratio 1.78, and a 1080x1920 view has 0.5625, so
			// scaleX is 3.16 and the view's height shrinks to 0.316. A 640x480 video (1.33) in a
			// 1600x900 view (1.78) gives 0.75, so the width shrinks instead. Either way the frame
			// keeps the video's proportions.
			val videoRatio: Float = mp.videoWidth / mp.videoHeight.toFloat()
			val screenRatio: Float = video.width / video.height.toFloat()
			var scaleX = videoRatio / screenRatio

			if (scaleX >= 1f) {
				video.scaleY = 1f / scaleX // Inverse same axis scale factor
			} else {
				video.scaleX = scaleX
			}
		}

		// Returning true marks the error as handled, so the player does not go on to call its
		// completion listener.
		video.setOnErrorListener { mp, what, extra ->

			val errorDialog: AlertDialog.Builder = AlertDialog.Builder(context)

			errorDialog.setTitle("No video available for this exercise")
			errorDialog.setNeutralButton("OK") { dialog, which -> }

			val alert = errorDialog.create()
			alert.show()

			return@setOnErrorListener true
		}

		// From O onward, AUDIOFOCUS_NONE stops the VideoView from taking focus, so other audio
		// keeps playing. Older versions instead request transient focus that lets other audio
		// duck, and onDestroyView abandons it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			video.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
		} else {
			@Suppress("DEPRECATION")
			val audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
			audioManager.requestAudioFocus(
				null,
				AudioManager.STREAM_MUSIC,
				AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
			)
		}

		requireView().findViewById<ImageButton>(R.id.workout_fullscreen_video).setOnClickListener {
			activity?.let {
				// ptd videos open the type's own url in the native player. YouTube and Vimeo open
				// exercise.video_url in the embed activity. Any other type leaves the button doing
				// nothing.
				when (viewModel.exercise.videoType) {
					is VideoType.ptd -> {
						val intent = VideoPlayerActivity.newIntent(it)
						val item = Attachment("", AttachmentType.Video.type, (viewModel.exercise.videoType as VideoType.ptd).url, "")
						intent.putExtra("item", item)

						it.startActivity(intent)
					}
					is VideoType.youtube, is VideoType.vimeo -> {
						val intent = VideoEmbedActivity.newIntent(it)
						val item = Attachment("", AttachmentType.Video.type, viewModel.exercise.video_url, "")
						intent.putExtra("item", item)

						it.startActivity(intent)
					}
					else -> {}
				}
			}
		}

		val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
		toolbar.setNavigationOnClickListener {
			dismiss()
		}
	}

	/**
	 * A null url loads nothing. Each call installs a new client, so the pageStarted flag starts
	 * false on every attempt.
	 */
	private fun loadEmbedVideo(url:String?) {
		url?.let {
			videoEmbed.invalidate()
			videoEmbed.webViewClient = object : WebViewClient() {
				var pageStarted = false
				override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
					pageStarted = true
					super.onPageStarted(view, url, favicon)
				}
				override fun onPageFinished(view: WebView?, url: String?) {
					// Retry when the page finished without ever starting to load
					if (!pageStarted) {
						loadEmbedVideo(url)
					}
					super.onPageFinished(view, url)
				}
			}
			videoEmbed.clearCache(true)
			videoEmbed.settings.javaScriptEnabled = true
			videoEmbed.settings.domStorageEnabled = true
			val referer = mapOf("Referer" to "https://fitness-app.example/")
			videoEmbed.loadUrl(it, referer)
		}

	}

	/**
	 * Playback is set up on every resume, so returning to the dialog restarts the video or reloads
	 * the embed. Only the matching view is made visible.
	 */
	override fun onResume() {
		super.onResume()
		when(viewModel.exercise.videoType) {
			is VideoType.ptd -> {
				video.visibility = View.VISIBLE
				videoEmbed.visibility = View.INVISIBLE
				video.setVideoPath((viewModel.exercise.videoType as VideoType.ptd).url)
				video.start()
			}
			is VideoType.vimeo -> {
				video.visibility = View.INVISIBLE
				videoEmbed.visibility = View.VISIBLE
				loadEmbedVideo((viewModel.exercise.videoType as VideoType.vimeo).url)
			}
			is VideoType.youtube -> {
				video.visibility = View.INVISIBLE
				videoEmbed.visibility = View.VISIBLE
				loadEmbedVideo((viewModel.exercise.videoType as VideoType.youtube).url)
			}
			else -> {}
		}
	}

	override fun onDestroyView() {
		// Only versions below O requested focus by hand in onActivityCreated, so only they give it
		// back here.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			@Suppress("DEPRECATION")
			(requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocus(null)
		}
		super.onDestroyView()
	}

	override fun onStart() {
		super.onStart()
		val dialog: Dialog? = dialog
		// Stretches the dialog window to fill the screen in both directions.
		dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
		dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
	}

	companion object {

		/* Use this factory method to create a new instance of this fragment
		 * using the provided parameters.
		 *
		 * @param exercise the exercise to display instructions for
		 * @return A new instance of WorkoutInstructionsFragment
		 */
		@JvmStatic
		fun newInstance(exercise: Exercise): WorkoutInstructionsFragment =
			WorkoutInstructionsFragment().apply {
				arguments = Bundle().apply {
					putSerializable(ARG_EXERCISE, exercise)
				}
			}

		/**
		 * This key is shared by newInstance, which writes it, and onCreate, which reads it.
		 */
		private const val ARG_EXERCISE = "exercise"
	}
}
