package taldarel.application.workout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.taldarel.ptd.databinding.ActivityWorkoutBinding
import taldarel.coordinators.WorkoutCoordinator
import taldarel.model.ScheduleEvent

/**
 * Runs one workout, the one stored in WorkoutCoordinator, from its landing screen on. The intent
 * says where it came from: a schedule event, a program, or a workout id.
 */
class WorkoutActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWorkoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWorkoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        WorkoutCoordinator.event = intent.getSerializableExtra(EXTRA_EVENT) as? ScheduleEvent
        WorkoutCoordinator.programId = intent.extras?.get(EXTRA_PROGRAM) as? Int
        WorkoutCoordinator.workoutId = intent.extras?.get(EXTRA_WORKOUT) as? Int
        // A recreated activity keeps its screens; the coordinator only needs the new activity.
        if (savedInstanceState == null) WorkoutCoordinator.start(this) else WorkoutCoordinator.update(this)
    }

    override fun onResume() {
        super.onResume()
        WorkoutCoordinator.update(this)
    }

    companion object {
        private const val EXTRA_EVENT = "event"
        private const val EXTRA_PROGRAM = "programId"
        private const val EXTRA_WORKOUT = "workoutId"

        fun newIntent(context: Context, event: ScheduleEvent?, routine: Int?, workoutId: Int?): Intent =
            Intent(context, WorkoutActivity::class.java).apply {
                putExtra(EXTRA_EVENT, event)
                routine?.let { putExtra(EXTRA_PROGRAM, it) }
                workoutId?.let { putExtra(EXTRA_WORKOUT, it) }
            }
    }
}
