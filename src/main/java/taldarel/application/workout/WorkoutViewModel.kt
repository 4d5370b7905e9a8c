package taldarel.application.workout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import taldarel.application.workout.card.WorkoutCardViewModel
import taldarel.model.Circuit
import taldarel.model.Exercise
import taldarel.model.ScheduleEvent
import taldarel.model.Workout
import taldarel.model.WorkoutSection
import taldarel.networking.NetworkProvider
import taldarel.store.UserPreferences

/**
 * The running workout, shared by the list and card views: its exercises grouped under their
 * sections, the sets recorded so far and the check-in at the end. Each exercise has one
 * WorkoutExerciseViewModel, which both views use, so a set saved in one shows in the other.
 */
class WorkoutViewModel(
    workout: Workout,
    val event: ScheduleEvent?,
    val programId: Int?,
    viewType: ViewState,
    val didSelectInstructions: (Exercise) -> Unit,
    val didSelectVideo: (Exercise) -> Unit,
    val didSelectResults: (Exercise) -> Unit,
    val didSelectAddResult: (WorkoutExerciseViewModel, String, Int) -> Unit,
    val didSelectAddCardResult: (WorkoutExerciseViewModel, String, Int) -> Unit,
    val displayAppRating: () -> Unit
) : ViewModel() {

    enum class ViewState { List, Card }

    private val api = NetworkProvider.ptdApi()

    var workout: Workout = workout
        private set

    private var _viewType = viewType
    val viewType: ViewState
        get() = _viewType

    fun setViewType(type: ViewState) {
        _viewType = type
    }

    var exerciseViewModels: List<WorkoutExerciseViewModel> = emptyList()
        private set

    /**
     * Sections and WorkoutExerciseViewModels, in the order the list view shows them.
     */
    var listItems: List<Any> = emptyList()
        private set

    /**
     * Sections and WorkoutCardViewModels, one card per set; the exercises of a circuit take turns,
     * one round of sets at a time.
     */
    var cardItems: List<Any> = emptyList()
        private set

    /**
     * Set to the card id each time a set is saved, so the views can redraw.
     */
    private val _resultSaved = MutableLiveData<String?>()
    val resultSaved: LiveData<String?> = _resultSaved

    init {
        updateWorkout(workout)
    }

    fun updateWorkout(workout: Workout) {
        // The same workout keeps its exercise models, and with them the sets saved so far.
        val kept = if (workout.id == this.workout.id) exerciseViewModels else emptyList()
        this.workout = workout
        val exercises = workout.exercises.sortedBy { it.position }
        exerciseViewModels = exercises.map { exercise ->
            kept.firstOrNull { it.exercise.position == exercise.position && it.exercise.exercise_id == exercise.exercise_id }
                ?: WorkoutExerciseViewModel(exercise)
        }
        val groups = sectionGroups()
        listItems = groups.flatMap { (section, models) -> listOfNotNull<Any>(section) + models }
        cardItems = groups.flatMap { (section, models) -> listOfNotNull<Any>(section) + cards(models) }
    }

    /**
     * Exercises that name no known section come first, without a heading.
     */
    private fun sectionGroups(): List<Pair<WorkoutSection?, List<WorkoutExerciseViewModel>>> {
        val sections = workout.sections.orEmpty()
        val titles = sections.map { it.title }.toSet()
        val loose = exerciseViewModels.filter { it.exercise.section !in titles }
        val grouped = sections.map { section -> section to exerciseViewModels.filter { it.exercise.section == section.title } }
        return (if (loose.isEmpty()) emptyList() else listOf(null to loose)) + grouped
    }

    private fun cards(models: List<WorkoutExerciseViewModel>): List<WorkoutCardViewModel> {
        val cards = mutableListOf<WorkoutCardViewModel>()
        var index = 0
        while (index < models.size) {
            // A circuit runs from its start exercise to its end exercise.
            var end = index
            if (models[index].exercise.circuit != Circuit.None) {
                while (end + 1 < models.size && models[end].exercise.circuit != Circuit.End && models[end + 1].exercise.circuit != Circuit.None) end++
            }
            val group = models.subList(index, end + 1)
            val rounds = group.maxOf { it.exercise.totalSets }
            for (set in 1..rounds) {
                group.filter { it.exercise.totalSets >= set }.forEach { model ->
                    val exercise = model.exercise.copy(set_index = set)
                    cards.add(WorkoutCardViewModel("${exercise.position}-$set", exercise, model))
                }
            }
            index = end + 1
        }
        return cards
    }

    /**
     * The sets recorded in this workout, over all exercises.
     */
    fun totalSets(): Int = exerciseViewModels.sumOf { it.setCount }

    fun didSaveResult(cardId: String?) {
        _resultSaved.value = cardId
    }

    /**
     * Leaving asks for an app rating once, after a workout with ten sets or more; otherwise finish
     * runs.
     */
    fun didSelectExit(finish: () -> Unit) {
        val prefs = UserPreferences()
        if (totalSets() >= 10 && prefs.displayAppRatingPrompt) {
            prefs.displayAppRatingPrompt = false
            displayAppRating()
        } else {
            finish()
        }
    }

    /**
     * Records the workout as done, for its schedule event when it came from one.
     */
    fun checkin(complete: (Result<Boolean>) -> Unit) {
        val identifiers = UserPreferences().getIdentifiers() ?: return
        api.workoutCheckIn(identifiers.trainer, identifiers.client, workout.id, programId, event?.id)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        complete(Result.success(true))
                    } else {
                        complete(Result.failure(Exception(response.message())))
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    complete(Result.failure(t))
                }
            })
    }
}
