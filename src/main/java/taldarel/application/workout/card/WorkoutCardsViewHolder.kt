/*
 * Binds one workout exercise card: it shows the exercise name, parameters, poster, current set,
 * last recorded result and circuit marker, and fills a nested preview list. Tapping the poster
 * swaps it for an embedded web player or the in-card VideoView, depending on the video type.
 * Touches on the VideoView then toggle play and pause through the shared isVideoPlaying flag.
 * Every bind reattaches the listeners, so a recycled holder acts on the newest model. The holder
 * is its own LifecycleOwner, moved by onAppear and onDisappear.
 */
package taldarel.application.workout.card

import android.content.Context
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.taldarel.ptd.R
import taldarel.application.workout.WorkoutExercisePreviewAdapter
import taldarel.model.Circuit
import taldarel.model.VideoType
import taldarel.shared.ui.setSingleTapOnClickListener

class WorkoutCardsViewHolder(item: View, val context: Context) :
    WorkoutCardsBaseViewHolder<WorkoutCardViewModel>(item),
    LifecycleOwner {

    lateinit var adapter: WorkoutExercisePreviewAdapter
    private val name: TextView = item.findViewById(R.id.workout_exercise_name)
    private val image: ImageView = item.findViewById(R.id.workout_exercise_card_image)


    private val video: VideoView = item.findViewById(R.id.workout_exercise_video)
    private val videoEmbed: WebView = item.findViewById(R.id.video_embed_webview)

    private val params: TextView = item.findViewById(R.id.workout_exercise_params)
    private val circuitIcon: ImageView = item.findViewById(R.id.workout_card_circuit_icon)
    private val currentSet: TextView = item.findViewById(R.id.workout_card_current_set)
    private val lastResult: TextView = item.findViewById(R.id.workout_card_footer_last_result)
    private val preview: RecyclerView = item.findViewById(R.id.workout_exercise_preview_list_view)
    var instructions: ImageButton = item.findViewById(R.id.exercise_info_btn)
    var results: ImageButton = item.findViewById(R.id.exercise_results_btn)
    var videoBtn: ImageButton = item.findViewById(R.id.exercise_video_btn)
    var fullscreenVideo: ImageButton = item.findViewById(R.id.workout_fullscreen_video)
    /**
     * Shared by the touch listener and the poster tap, so both agree on whether a tap should pause
     * or start; bind resets it to false.
     */
    private var isVideoPlaying = false

    lateinit var model: WorkoutCardViewModel

    /**
     * The registry starts at INITIALIZED in init and changes state only through onAppear (CREATED)
     * and onDisappear (DESTROYED).
     */
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    fun onAppear() {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    fun onDisappear() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    init {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
    }

    override fun bind(model: WorkoutCardViewModel) {
        this.model = model
        name.text = model.exercise.name
        params.text = model.exercise.parametersWithoutSets
        Glide.with(image).load(model.exercise.poster_url).into(image)
        image.visibility = View.VISIBLE

        isVideoPlaying = false

        // Loop the video and scale it so it keeps its aspect ratio inside the view
        video.setOnPreparedListener { mp ->
            mp.isLooping = true
            // Example: a 1920x1080 video (1.778) in a 1080x1920 view (0.5625) gives scale 3.16, so
            // scaleY becomes 0.316 and the width stays full. A 1080x1920 video in a 1920x1080 view
            // gives 0.316, which goes to scaleX instead.
            var videoRatio = mp.videoWidth / mp.videoHeight.toFloat()
            val screenRatio: Float = video.width / video.height.toFloat()
            val scale = videoRatio / screenRatio

            if (scale >= 1f) { video.scaleX = 1f; video.scaleY = 1f / scale }
            else { video.scaleY = 1f; video.scaleX = scale }
        }

        // Only ACTION_UP toggles playback. Returning true consumes every touch event, so nothing
        // else handles touches on the VideoView.
        video.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (isVideoPlaying) {
                    isVideoPlaying = false
                    video.pause()
                } else {
                    // The poster sits over the video and must be hidden before playback becomes
                    // visible.
                    image.visibility = View.INVISIBLE
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // AUDIOFOCUS_NONE lets playback start without taking audio focus from
                        // other apps on API 26 and above.
                        video.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
                    }
                    video.start()
                    isVideoPlaying = true
                }
            }
            true
        }


        // The fullscreen button is shown and the poster hidden even when the exercise has no
        // video.
        image.setSingleTapOnClickListener {
            fullscreenVideo.visibility = View.VISIBLE
            image.visibility = View.INVISIBLE
            if(model.exercise.has_video){
                // Vimeo and YouTube URLs open in the WebView. The ptd type plays its URL in the
                // VideoView. Any other type leaves both players as they were.
                when(val videoType = model.exercise.videoType) {
                    is VideoType.vimeo -> {
                        video.visibility = View.INVISIBLE
                        videoEmbed.visibility = View.VISIBLE
                        loadEmbedVideo(videoType.url)
                    }
                    is VideoType.youtube -> {
                        video.visibility = View.INVISIBLE
                        videoEmbed.visibility = View.VISIBLE
                        loadEmbedVideo(videoType.url)
                    }
                    is VideoType.ptd -> {
                        video.visibility = View.VISIBLE
                        videoEmbed.visibility = View.INVISIBLE
                        video.setVideoPath(videoType.url)

                        if (Build.VERSION.SDK_INT >= 26) {
                            video.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
                        }
                        video.start()
                        isVideoPlaying = true
                    }
                    else -> {}
                }
            }
        }

        // A new adapter is built on each bind, so the preview list reflects this card's exercise
        // view model.
        adapter =
            WorkoutExercisePreviewAdapter(model.exerciseViewModel, false, model.id)


        preview.layoutManager = LinearLayoutManager(context)
        preview.adapter = adapter
        // Recycled holders keep their decorations, and this guard stops dividers from stacking on
        // every bind.
        if (preview.itemDecorationCount == 0) {
            preview.addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
        adapter.notifyDataSetChanged()

        // The text is cleared first so a recycled card does not show an earlier result. It is
        // filled only when a last session and sorted result columns both exist.
        lastResult.text = ""
        val lastSession = model.exerciseViewModel.lastResult.value
        if (lastSession != null) {
            model.exerciseViewModel.exercise.exResults?.columnsSorted?.let { columns ->
                lastResult.text = String.format(
                    "Last: %s - %s",
                    lastSession.date,
                    lastSession.values(columns)
                )
            }
        }
        // Example: setNumber 2 and totalSets 4 render as "SET 2 OF 4".
        currentSet.text = String.format(
            "SET %s OF %s",
            model.exercise.setNumber.toString(),
            model.exercise.totalSets.toString()
        )
        if (model.exercise.circuit == Circuit.None) {
            circuitIcon.visibility = View.GONE
        } else{
            circuitIcon.visibility = View.VISIBLE
        }
    }

    /**
     * A null URL leaves the WebView untouched.
     */
    private fun loadEmbedVideo(url: String?) {
        url?.let {

            videoEmbed.invalidate()
            videoEmbed.webViewClient = object : WebViewClient() {
                // Each call installs a new client, so this flag starts false for every load
                // attempt.
                var pageStarted = false
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    pageStarted = true
                    super.onPageStarted(view, url, favicon)
                }

                // Reload when the page finished without ever having started
                override fun onPageFinished(view: WebView?, url: String?) {
                    if(!pageStarted){
                        // If the page finished without onPageStarted ever firing, the load is
                        // retried with the finished URL. That retry installs yet another client.
                        loadEmbedVideo(url)
                    }
                    super.onPageFinished(view, url)
                }
            }
            // Each load runs with the cache cleared and with JavaScript and DOM storage switched
            // on.
            videoEmbed.clearCache(true)
            videoEmbed.settings.javaScriptEnabled = true
            videoEmbed.settings.domStorageEnabled = true
            // This Referer header is sent along with the embed page request.
            val extraHeaders = mapOf(Pair("Referer", "https://trainer-portal.example/"))
            videoEmbed.loadUrl(url, extraHeaders)
        }
    }

    /**
     * From API 26 on, playback is set not to take audio focus. Below that, the AudioManager is
     * asked for transient, duck-allowed focus on the music stream. The path is then set and paused
     * rather than started, and the fullscreen button is shown.
     */
    private fun loadVideo(url: String?) {
        if (Build.VERSION.SDK_INT >= 26) {
            video.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
        } else {
            val audioManager: AudioManager =
                context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.requestAudioFocus(
                null,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
            )
        }
        video.setVideoPath(url)
        video.pause()
        fullscreenVideo.visibility = View.VISIBLE
    }
}
