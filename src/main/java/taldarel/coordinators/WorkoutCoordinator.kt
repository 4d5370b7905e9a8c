/*
 * Drives the workout screens as a singleton that both navigates and builds view models. Navigation
 * methods store their arguments in shared fields (selected exercise, result, set, card id, rating)
 * and then replace the main fragment or show a dialog fragment. When a fragment later asks for its
 * view model, create reads those same fields, so each show or accessor call must come before the
 * matching getter. View models receive the show methods as function references, which lets them
 * ask for the next screen. The current workout is round-tripped through JSON in default shared
 * preferences, and start or update must bind an activity before any method that uses it.
 */
package taldarel.coordinators

import android.content.SharedPreferences

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager

import com.google.gson.Gson
import com.taldarel.ptd.R

import taldarel.App
import taldarel.application.settings.appReview.AppFeedbackFragment
import taldarel.application.settings.appReview.AppFeedbackViewModel
import taldarel.application.settings.appReview.AppRatingFragment
import taldarel.application.settings.appReview.AppRatingViewModel
import taldarel.application.workout.WorkoutExerciseViewModel
import taldarel.application.workout.WorkoutFragment
import taldarel.application.workout.WorkoutViewModel
import taldarel.application.workout.instructions.WorkoutInstructionsFragment
import taldarel.application.workout.instructions.WorkoutInstructionsViewModel
import taldarel.application.workout.intro.WorkoutIntroFragment
import taldarel.application.workout.intro.WorkoutIntroViewModel
import taldarel.application.workout.landing.WorkoutLandingFragment
import taldarel.application.workout.landing.WorkoutLandingViewModel
import taldarel.application.workout.results.add.WorkoutResultAddFragment
import taldarel.application.workout.results.add.WorkoutResultAddViewModel
import taldarel.application.workout.results.detail.WorkoutResultsDetailFragment
import taldarel.application.workout.results.detail.WorkoutResultsViewModel
import taldarel.application.workout.results.detail.chart.WorkoutResultsChartOptionsFragment
import taldarel.application.workout.results.edit.WorkoutResultEditFragment
import taldarel.application.workout.results.edit.WorkoutResultEditViewModel
import taldarel.application.workout.video.WorkoutVideoFragment
import taldarel.application.workout.video.WorkoutVideoViewModel
import taldarel.model.Exercise
import taldarel.model.ExerciseResult
import taldarel.model.ResultSet
import taldarel.model.ScheduleEvent
import taldarel.model.Workout

/**
 * As an object, one instance holds all workout navigation state for the process; extending
 * AndroidViewModelFactory lets fragments hand it to a ViewModelProvider, and its create override
 * picks what they get.
 */
object WorkoutCoordinator: ViewModelProvider.AndroidViewModelFactory(), Coordinator {
    private const val KEY_WORKOUT = "ptd.workout"

    /**
     * The preferences are looked up again on every access instead of being cached; the nullable
     * type makes workout reads and writes go through safe calls.
     */
    private val sharedPreferences: SharedPreferences?
        get() = PreferenceManager.getDefaultSharedPreferences(App.appContext)

    // The current workout is kept as JSON in the default shared preferences
    var workout: Workout
        get() = Gson().run {
            // Each read decodes a new Workout from JSON, so changes made to a returned object are
            // not stored until it is assigned back.
            this.fromJson(sharedPreferences?.getString(KEY_WORKOUT, null), Workout::class.java)
        }
        set(value) {
            Gson().run {
                // The local value shadows the setter parameter; apply updates the in-memory
                // preferences at once and writes to disk in the background.
                val value = this.toJson(value)
                sharedPreferences?.edit()?.putString(KEY_WORKOUT, value)?.apply()
            }
        }

    /**
     * Read only when WorkoutViewModel is created, so changes made after the model is cached do not
     * reach it.
     */
    var event: ScheduleEvent? = null

    var programId: Int? = null

    var workoutId: Int? = null

    /**
     * Set by the show and view model accessor methods; create reads it for the instructions,
     * results, edit and video models, and it must be set before any of those getters run.
     */
    private lateinit var selectedExercise: Exercise

    /**
     * This field and the three after it are filled together by showEditResult and are read only by
     * the WorkoutResultEditViewModel branch of create.
     */
    private lateinit var selectedResult: ExerciseResult

    private lateinit var selectedResultSet: ResultSet

    private var selectedResultSetNumber: Int = 0

    private lateinit var selectedResultDate: String

    /**
     * Passed to WorkoutViewModel when it is built; the list and card methods then set the real
     * view type on the cached model.
     */
    private var viewType = WorkoutViewModel.ViewState.List

    private lateinit var activity: FragmentActivity

    /**
     * Lazily filled by getWorkoutViewModel and cleared by showLanding, so a new workout flow gets
     * a fresh model.
     */
    private var workoutModel: WorkoutViewModel? = null

    /**
     * Cached per exercise: it is rebuilt only when the requested exercise id differs from its
     * parent exercise id.
     */
    private var workoutResultsModel: WorkoutResultsViewModel? = null

    private var workoutResultOptionsModel: WorkoutResultsViewModel? = null

    /**
     * Kept so reloadResults can reach the open details dialog.
     */
    private var resultDetailFragment: WorkoutResultsDetailFragment? = null

    /**
     * lateinit, so getWorkoutResultAddViewModel throws if showAddResult has not run first.
     */
    private lateinit var exerciseModel: WorkoutExerciseViewModel

    private var exerciseCardId: String? = null

    private var addResultField: Int = 0

    /**
     * Stays 0 unless showAppFeedback receives a rating; it is passed to AppFeedbackViewModel.
     */
    private var appRating: Int = 0

    override fun start(activity: FragmentActivity) {
        this.activity = activity
        showLanding()
    }

    /**
     * Only rebinds the activity and leaves the current fragments in place, so later transactions
     * target the new host.
     */
    override fun update(activity: FragmentActivity) {
        this.activity = activity
    }

    /**
     * The replace is not added to the back stack, so the landing screen stays the root that back
     * navigation returns to.
     */
    private fun showLanding() {
        workoutModel = null
        activity.supportFragmentManager.beginTransaction().replace(R.id.workoutContainer, WorkoutLandingFragment.newInstance()).commit()
    }

     /**
      * DialogFragment.show with a transaction commits it, so no explicit commit is needed; adding
      * to the back stack lets back dismiss the dialog.
      */
     fun showIntro(workout: Workout) {
        this.workout = workout
        activity.supportFragmentManager.beginTransaction().also {
            it.addToBackStack(null)
            WorkoutIntroFragment.newInstance().show(it, "intro")
        }
    }

    /**
     * The workout is saved first because getWorkoutViewModel builds a missing model from the
     * stored workout; the cached model is then updated and switched to the list state before the
     * fragment is swapped in.
     */
    fun showWorkoutList(workout: Workout) {

        this.workout = workout
        getWorkoutViewModel().updateWorkout(workout)
        getWorkoutViewModel().setViewType(WorkoutViewModel.ViewState.List)

        activity.supportFragmentManager.beginTransaction().also { transaction ->

            transaction.replace(R.id.workoutContainer, WorkoutFragment.newInstance())

            transaction.addToBackStack(null)

            transaction.commit()
        }
    }

    /**
     * Same steps as the list view, but the shared WorkoutViewModel is switched to the card state,
     * so both screens use one model.
     */
    fun showWorkoutCard(workout: Workout) {

        this.workout = workout
        getWorkoutViewModel().updateWorkout(workout)
        getWorkoutViewModel().setViewType(WorkoutViewModel.ViewState.Card)

        activity.supportFragmentManager.beginTransaction().also { transaction ->

            transaction.replace(R.id.workoutContainer, WorkoutFragment.newInstance())

            transaction.addToBackStack(null)

            transaction.commit()
        }
    }

    /**
     * Finishes the host activity; landing, rating and feedback models receive it as their exit
     * callback.
     */
    fun dismissWorkout() {
        activity.finish()
    }

    fun showInstructions(exercise: Exercise) {

        selectedExercise = exercise

        activity.supportFragmentManager.beginTransaction().also {
            it.addToBackStack(null)
            WorkoutInstructionsFragment.newInstance(exercise).show(it, "instructions")
        }
    }

    fun showPastResults(exercise: Exercise) {

        selectedExercise = exercise

        activity.supportFragmentManager.beginTransaction().also {
            it.addToBackStack(null)
            // The fragment reference is kept so reloadResults can refresh it after an edit.
            resultDetailFragment = WorkoutResultsDetailFragment.newInstance(exercise)
            resultDetailFragment?.show(it, "results")
        }
    }

    fun showResultTrackingChartOptions(viewModel: WorkoutResultsViewModel) {

        // Stored so that getWorkoutResultOptionsViewModel and workoutResultOptionsViewModel return
        // this same instance while the exercise id matches, letting the options dialog share the
        // caller's state.
        workoutResultOptionsModel = viewModel

        activity.supportFragmentManager.beginTransaction().also {

            it.addToBackStack(null)

            WorkoutResultsChartOptionsFragment.newInstance(viewModel.parentExercise, viewModel.result.value).show(it, "resultOptions")
        }
    }

    fun showVideoComparision(exercise: Exercise) {

        selectedExercise = exercise

        activity.supportFragmentManager.beginTransaction().also {
            it.addToBackStack(null)
            WorkoutVideoFragment.newInstance(exercise).show(it, "video")
        }
    }

    /**
     * The model, card id and field are held until create builds a WorkoutResultAddViewModel from
     * them together with the shared WorkoutViewModel.
     */
    fun showAddResult(model: WorkoutExerciseViewModel, id: String, field: Int) {

        exerciseModel = model
        exerciseCardId = id
        addResultField = field

        activity.supportFragmentManager.beginTransaction().also {
            it.addToBackStack(null)
            WorkoutResultAddFragment.newInstance().show(it, "addResult")
        }
    }

    fun showEditResult(result: ExerciseResult, set: ResultSet, setNumber: Int, date: String) {

        selectedResult = result
        selectedResultSet = set
        selectedResultSetNumber = setNumber
        selectedResultDate = date

        activity.supportFragmentManager.beginTransaction().also {
            it.addToBackStack(null)
            // selectedExercise must already be set by an earlier show or accessor call, because
            // this method does not receive an exercise.
            WorkoutResultEditFragment.newInstance(selectedExercise, result, set, setNumber, date).show(it, "editResult")
        }
    }

    fun reloadResults() {
        // Does nothing if no results details dialog has been shown yet.
        resultDetailFragment?.reloadResults()
    }

    fun showAppFeedback(rating: Int = 0) {
        appRating = rating
        activity.supportFragmentManager.beginTransaction().also {
            it.addToBackStack(null)
            AppFeedbackFragment.newInstance(true).show(it, "appFeedback")
        }
    }

    fun showAppRating() {
        activity.supportFragmentManager.beginTransaction().also {
            it.addToBackStack(null)
            AppRatingFragment.newInstance().show(it, "appRating")
        }
    }

    /**
     * Besides building the model, this records the exercise so later create calls without
     * arguments use it.
     */
    fun workoutInstructionsViewModel(exercise: Exercise): WorkoutInstructionsViewModel {
        selectedExercise = exercise
        return WorkoutInstructionsViewModel(exercise)
    }

    fun workoutResultsViewModel(exercise: Exercise, result: ExerciseResult? = null): WorkoutResultsViewModel {
        selectedExercise = exercise
        // For example, a cached model whose parent id is 5 is reused for exercise 5, and only its
        // result is replaced; exercise 7 builds a new model. With no cache the comparison is null
        // against an id, so a model is always built.
        if (workoutResultsModel?.parentExercise?.exercise_id != exercise.exercise_id) {
            workoutResultsModel = WorkoutResultsViewModel(exercise, this::showEditResult, this::showResultTrackingChartOptions, this::reloadResults)
        }
        if (result != null) {
            workoutResultsModel?.setResult(result)
        }
        return workoutResultsModel!!
    }

    /**
     * Uses the same reuse rule as workoutResultsViewModel but a separate cache slot, so the
     * options dialog and the details screen can show different exercises.
     */
    fun workoutResultOptionsViewModel(exercise: Exercise, result: ExerciseResult?): WorkoutResultsViewModel {
        selectedExercise = exercise
        if (workoutResultOptionsModel?.parentExercise?.exercise_id != exercise.exercise_id) {
            workoutResultOptionsModel = WorkoutResultsViewModel(exercise, this::showEditResult, this::showResultTrackingChartOptions, this::reloadResults)
        }
        if (result != null) {
            workoutResultOptionsModel?.setResult(result)
        }
        return workoutResultOptionsModel!!
    }

    fun workoutResultEditViewModel(exercise: Exercise, result: ExerciseResult, set: ResultSet, setNumber: Int, date: String): WorkoutResultEditViewModel {
        selectedExercise = exercise
        return WorkoutResultEditViewModel(exercise, result, set, setNumber, date, this::reloadResults)
    }

    fun workoutVideoViewModel(exercise: Exercise): WorkoutVideoViewModel {
        selectedExercise = exercise
        return WorkoutVideoViewModel(exercise)
    }

    /**
     * Each call builds a new instance from the shared fields; caching happens only in the getters
     * that store the result. The unchecked cast works because each branch builds exactly the
     * requested class, and unknown classes throw IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return when {
            modelClass == WorkoutLandingViewModel::class.java ->
                WorkoutLandingViewModel(workout, this::showIntro, this::showWorkoutList, this::showWorkoutCard, this::dismissWorkout)

            modelClass == WorkoutIntroViewModel::class.java ->
                WorkoutIntroViewModel(workout)

            // showAddResult is passed for two separate callback parameters.
            modelClass == WorkoutViewModel::class.java ->
                WorkoutViewModel(
                    workout,
                    event,
                    programId,
                    viewType,
                    this::showInstructions,
                    this::showVideoComparision,
                    this::showPastResults,
                    this::showAddResult,
                    this::showAddResult,
                    this::showAppRating
                )

            modelClass == WorkoutInstructionsViewModel::class.java ->
                WorkoutInstructionsViewModel(selectedExercise)


            modelClass == WorkoutResultsViewModel::class.java ->
                WorkoutResultsViewModel(selectedExercise, this::showEditResult, this::showResultTrackingChartOptions, this::reloadResults)

            modelClass == WorkoutResultAddViewModel::class.java ->
                WorkoutResultAddViewModel(exerciseModel, getWorkoutViewModel(), exerciseCardId, addResultField)

            // Fails if showEditResult has not run, since the four selected result fields are
            // lateinit except the set number.
            modelClass == WorkoutResultEditViewModel::class.java ->
                WorkoutResultEditViewModel(selectedExercise, selectedResult, selectedResultSet, selectedResultSetNumber, selectedResultDate, this::reloadResults)

            modelClass == WorkoutVideoViewModel::class.java ->
                WorkoutVideoViewModel(selectedExercise)

            // The rating screen can go on to feedback with a rating or finish the activity.
            modelClass == AppRatingViewModel::class.java ->
                AppRatingViewModel(this::showAppFeedback, this::dismissWorkout)

            modelClass == AppFeedbackViewModel::class.java ->
                AppFeedbackViewModel(appRating, this::dismissWorkout)

            else -> throw IllegalArgumentException("No ViewModel registered for $modelClass")
        } as T
    }

    /**
     * Not cached: every call returns a new view model, as with the other one-line getters below.
     */
    fun getWorkoutLandingViewModel() = create(WorkoutLandingViewModel::class.java)

    fun getWorkoutIntroViewModel() = create(WorkoutIntroViewModel::class.java)

    /**
     * Builds the workout model once from the stored workout and returns the same instance until
     * showLanding clears it.
     */
    fun getWorkoutViewModel(): WorkoutViewModel {
        if(workoutModel == null) {
            workoutModel = create(WorkoutViewModel::class.java)
        }
        return workoutModel!!
    }

    fun getWorkoutInstructionsViewModel() = create(WorkoutInstructionsViewModel::class.java)


    fun getWorkoutResultsViewModel(): WorkoutResultsViewModel {
        // Requires selectedExercise to be set; a model is rebuilt when none is cached or its
        // parent exercise id differs from the selected one.
        if(workoutResultsModel?.parentExercise?.exercise_id != selectedExercise.exercise_id) {
            workoutResultsModel = create(WorkoutResultsViewModel::class.java)
        }
        return workoutResultsModel!!
    }

    fun getWorkoutResultAddViewModel() = create(WorkoutResultAddViewModel::class.java)

    fun getWorkoutResultEditViewModel() = create(WorkoutResultEditViewModel::class.java)

    fun getWorkoutVideoViewModel() = create(WorkoutVideoViewModel::class.java)

    fun getWorkoutResultOptionsViewModel(): WorkoutResultsViewModel {
        if(workoutResultOptionsModel?.parentExercise?.exercise_id != selectedExercise.exercise_id) {
            // Shares the WorkoutResultsViewModel branch of create but keeps its own cache,
            // matching workoutResultOptionsViewModel.
            workoutResultOptionsModel = create(WorkoutResultsViewModel::class.java)
        }
        return workoutResultOptionsModel!!
    }

    fun getAppRatingViewModel() = create(AppRatingViewModel::class.java)

    fun getAppFeedbackViewModel() = create(AppFeedbackViewModel::class.java)
}
