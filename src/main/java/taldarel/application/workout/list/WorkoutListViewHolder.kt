package taldarel.application.workout.list

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.R
import taldarel.application.workout.WorkoutExerciseViewModel
import taldarel.application.workout.WorkoutExercisePreviewAdapter

/**
 * An exercise row of the list view: name and prescription, the result columns with the last
 * result, and buttons for instructions, past results and the form video.
 */
open class WorkoutListViewHolder(item: View, val context: Context) : WorkoutListBaseViewHolder<WorkoutExerciseViewModel>(item) {
    val header: View = item.findViewById(R.id.workout_exercise_header)
    private val name: TextView = item.findViewById(R.id.workout_exercise_name)
    private val params: TextView = item.findViewById(R.id.workout_exercise_params)
    private val preview: RecyclerView = item.findViewById(R.id.workout_exercise_preview_list_view)
    val instructions: ImageButton = item.findViewById(R.id.exercise_info_btn)
    val results: ImageButton = item.findViewById(R.id.exercise_results_btn)
    val video: ImageButton = item.findViewById(R.id.exercise_video_btn)
    lateinit var adapter: WorkoutExercisePreviewAdapter

    override fun bind(model: WorkoutExerciseViewModel) {
        name.text = model.exercise.name
        params.text = model.exercise.parameters
        adapter = WorkoutExercisePreviewAdapter(model, true, null)
        preview.layoutManager = LinearLayoutManager(context)
        preview.adapter = adapter
    }
}

/**
 * An exercise row that belongs to a circuit; it differs from the plain row by its layout.
 */
class WorkoutListCircuitViewHolder(item: View, context: Context) : WorkoutListViewHolder(item, context)
