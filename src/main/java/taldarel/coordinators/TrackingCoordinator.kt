/*
 * Drives navigation for the tracking area and acts as the ViewModel factory for its screens,
 * handing each ViewModel callbacks that point back into this object. start must run first, because
 * it stores the activity whose fragment manager every show method uses and puts the tracking menu
 * into the main container. Menu choices either replace the main container (with a back-stack
 * entry) or hand off to the food diary, calorie counter and assessments coordinators. Detail
 * screens are shown through a transaction that is added to the back stack. Before showing them,
 * the show methods store a selected habit, photo list or result, and create() later reads that
 * selection to build the matching ViewModel.
 */
package taldarel.coordinators

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.taldarel.ptd.R
import taldarel.App
import taldarel.application.forms.detail.FormViewModel
import taldarel.application.forms.list.FormsFragment
import taldarel.application.forms.list.FormsViewModel
import taldarel.application.tracking.adherenceChart.AdherenceChartFragment
import taldarel.application.tracking.adherenceChart.AdherenceChartViewModel
import taldarel.application.tracking.habits.detail.HabitDetailFragment
import taldarel.application.tracking.habits.detail.HabitDetailViewModel
import taldarel.application.tracking.habits.list.HabitsListFragment
import taldarel.application.tracking.habits.list.HabitsListViewModel
import taldarel.application.tracking.menu.TrackingMenuFragment
import taldarel.application.tracking.menu.TrackingMenuViewModel
import taldarel.application.tracking.progressPhotos.add.ProgressPhotoAddFragment
import taldarel.application.tracking.progressPhotos.add.ProgressPhotoAddViewModel
import taldarel.application.tracking.progressPhotos.compare.ProgressPhotoCompareFragment
import taldarel.application.tracking.progressPhotos.compare.ProgressPhotoCompareViewModel
import taldarel.application.tracking.progressPhotos.detail.ProgressPhotoDetailFragment
import taldarel.application.tracking.progressPhotos.list.ProgressPhotosListFragment
import taldarel.application.tracking.progressPhotos.list.ProgressPhotosListViewModel
import taldarel.application.tracking.resultsTracking.addEdit.ResultTrackingAddResultFragment
import taldarel.application.tracking.resultsTracking.addEdit.ResultTrackingAddResultViewModel
import taldarel.application.tracking.resultsTracking.addEdit.ResultTrackingEditResultFragment
import taldarel.application.tracking.resultsTracking.addEdit.ResultTrackingEditResultViewModel
import taldarel.application.tracking.resultsTracking.addEdit.ResultTrackingFormViewModel
import taldarel.application.tracking.resultsTracking.detail.ResultTrackingDetailFragment
import taldarel.application.tracking.resultsTracking.detail.ResultTrackingDetailViewModel
import taldarel.application.tracking.resultsTracking.detail.chart.ResultTrackingChartOptionsFragment
import taldarel.application.tracking.resultsTracking.list.ResultsTrackingListFragment
import taldarel.application.tracking.resultsTracking.list.ResultsTrackingListViewModel
import taldarel.model.Habit
import taldarel.model.ProgressPhoto
import taldarel.model.ResultSet
import taldarel.model.ResultTracking
import taldarel.model.TrackingMenuItem

object TrackingCoordinator : EventCoordinator() {

    /**
     * Preference key under which the selected result is kept as Gson JSON.
     */
    private const val KEY_TRACKING_SELECTED_RESULT = "ptd.tracking.selected.result"

    /**
     * Set by start and update, and read by every show method, so none of them can run before
     * start.
     */
    private lateinit var activity: FragmentActivity

    private fun getSharedPreferences() = PreferenceManager.getDefaultSharedPreferences(App.appContext)

    // Fragments
    private var habitDetailFragment: HabitDetailFragment? = null
    /**
     * Kept so that reloadResults can reach the detail screen that is open; it stays null until a
     * result detail has been shown.
     */
    private var resultDetailFragment: ResultTrackingDetailFragment? = null
    /**
     * Kept so that reloadProgressPhotos, the callback given to ProgressPhotoAddViewModel, can
     * refresh the list after a photo is added.
     */
    private var progressPhotosFragment: ProgressPhotosListFragment? = null

    // ViewModels
    fun getTrackingMenuViewModel() = create(TrackingMenuViewModel::class.java)
    fun getAdherenceChartViewModel() = create(AdherenceChartViewModel::class.java)
    fun getHabitsListViewModel() = create(HabitsListViewModel::class.java)
    /**
     * Builds at most one ViewModel per shown habit: showHabit clears habitDetailVM, so the next
     * call builds a new one from the new selectedHabit, and later calls reuse it.
     */
    fun getHabitDetailViewModel(): HabitDetailViewModel {
        if (habitDetailVM == null) {
            habitDetailVM = create(HabitDetailViewModel::class.java)
        }
        return habitDetailVM!!
    }
    fun getProgressPhotosListViewModel() = create(ProgressPhotosListViewModel::class.java)
    fun getResultsTrackingListViewModel() =
        create(ResultsTrackingListViewModel::class.java)

    fun getResultTrackingDetailViewModel(): ResultTrackingDetailViewModel {
        // Rebuilds when nothing is cached or when the cached ViewModel belongs to a different
        // result. For example, a cached parent id of 3 with a stored selection of 5 gives a new
        // ViewModel, while matching ids reuse the cached one. Each call reads and parses the
        // stored JSON again.
        if (resultTrackingVM?.parent?.id != getSelectedResult().id || resultTrackingVM == null) {
            resultTrackingVM = create(ResultTrackingDetailViewModel::class.java)
        }
        return resultTrackingVM!!
    }

    fun getProgressPhotoAddViewModel() = create(ProgressPhotoAddViewModel::class.java)
    fun getProgressPhotoCompareViewModel() = create(ProgressPhotoCompareViewModel::class.java)
    fun getResultsTrackingAddResultViewModel() = create(ResultTrackingAddResultViewModel::class.java)
    fun getResultTrackingEditResultViewModel() = create(ResultTrackingEditResultViewModel::class.java)
    /**
     * Returns a factory function rather than a ViewModel: the caller supplies the Entry, and the
     * form it builds calls reloadResults so the open detail screen refreshes.
     */
    fun getResultTrackingFormViewModel() = { entry: ResultTrackingFormViewModel.Entry ->
        ResultTrackingFormViewModel(entry) {
            reloadResults()
        }
    }

    /**
     * Set by showResultTrackingChartOptions, so the options screen works on the same ViewModel as
     * the detail screen that opened it.
     */
    private var resultTrackingChartOptionsViewModel: ResultTrackingDetailViewModel? = null
    fun getResultTrackingDetailOptionsViewModel() =
        resultTrackingChartOptionsViewModel ?: create(ResultTrackingDetailViewModel::class.java)

    private var resultTrackingVM: ResultTrackingDetailViewModel? = null
    private var habitDetailVM: HabitDetailViewModel? = null


    fun getFormsViewModel() = create(FormsViewModel::class.java)

    // Selected models
    private lateinit var selectedHabit: Habit
    /**
     * Set together with selectedResultSet and selectedResultSetNumber by
     * showResultTrackingEditResult before the edit screen is shown.
     */
    lateinit var selectedResultDate: String
    /**
     * Stored in the app's default shared preferences as JSON rather than in a field. It has to be
     * written by setSelectedResult before it is read here or by the detail ViewModel.
     */
    fun getSelectedResult(): ResultTracking {
        val json = getSharedPreferences()?.getString(KEY_TRACKING_SELECTED_RESULT, null).let { Gson().fromJson(it, ResultTracking::class.java) }
        return json
    }
    fun setSelectedResult(value: ResultTracking) {
        val json = Gson().toJson(value)
        getSharedPreferences()?.edit()?.putString(KEY_TRACKING_SELECTED_RESULT,json)?.apply()
    }

    lateinit var selectedResultSet: ResultSet
    var selectedResultSetNumber: Int = 0

    /**
     * Filled by showProgressPhotoComparePhotos; create reads it for the compare ViewModel, so the
     * compare screen must be opened through that method.
     */
    private lateinit var progressPhotos: List<ProgressPhoto>

    private var foodDiaryCoordinator = FoodDiaryCoordinator
    private var calorieCounterCoordinator = CalorieCounterCoordinator

    // Creation flow
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Maps each class to a constructor wired with this object's navigation functions. Cases
        // that read selected state (habit, photo list, stored result) need the matching show
        // method to have run first.
        return when (modelClass) {
            TrackingMenuViewModel::class.java -> TrackingMenuViewModel(::selectTrackingMenuItem) as T
            AdherenceChartViewModel::class.java -> AdherenceChartViewModel() as T
            HabitsListViewModel::class.java -> HabitsListViewModel(::showHabit) as T
            HabitDetailViewModel::class.java -> HabitDetailViewModel(selectedHabit) as T
            ProgressPhotosListViewModel::class.java -> ProgressPhotosListViewModel(::showProgressPhoto, ::showProgressPhotoAddPhoto, ::showProgressPhotoComparePhotos) as T
            ProgressPhotoAddViewModel::class.java -> ProgressPhotoAddViewModel(::reloadProgressPhotos) as T
            ProgressPhotoCompareViewModel::class.java -> ProgressPhotoCompareViewModel(progressPhotos) as T
            ResultsTrackingListViewModel::class.java -> ResultsTrackingListViewModel(::showResultTrackingDetail) as T
            ResultTrackingDetailViewModel::class.java -> ResultTrackingDetailViewModel(
                getSelectedResult(),
                ::showResultTrackingAddResult, ::showResultTrackingEditResult, ::showResultTrackingChartOptions, ::reloadResults
            ) as T
            FormsViewModel::class.java -> FormsViewModel(::showForm) as T
            // FormViewModel is left to EventCoordinator's own creation.
            FormViewModel::class.java -> super.create(modelClass)
            else -> {
                // Any class not listed fails at once instead of returning a wrongly typed
                // ViewModel.
                throw IllegalArgumentException("No ViewModel registered for $modelClass")
            }
        }
    }

    // Coordinator flow
    override fun start(activity: FragmentActivity) {
        super.start(activity)
        this.activity = activity
        // The sub-coordinators get the same activity, so the food diary and calorie counter menu
        // items can navigate as soon as the menu appears.
        foodDiaryCoordinator.start(activity)
        calorieCounterCoordinator.start(activity)
        showTrackingMenu()
    }

    /**
     * Only swaps in the new activity, here and in the sub-coordinators. The menu is not shown
     * again, so existing fragments stay in place.
     */
    override fun update(activity: FragmentActivity) {
        this.activity = activity
        foodDiaryCoordinator.update(activity)
        calorieCounterCoordinator.update(activity)
    }

    /**
     * Each menu item maps to exactly one destination; the last three go through other coordinators
     * or the forms list.
     */
    fun selectTrackingMenuItem(item: TrackingMenuItem) {
        when (item) {
            TrackingMenuItem.AdherenceChart -> showAdherenceChart()
            TrackingMenuItem.FoodDiary -> showFoodDiary()
            TrackingMenuItem.CalorieCounter -> showCalorieCounter()
            TrackingMenuItem.Habits -> showHabits()
            TrackingMenuItem.ProgressPhotos -> showProgressPhotos()
            TrackingMenuItem.ResultTracking -> showResultTracking()
            TrackingMenuItem.Forms -> showForms()
            TrackingMenuItem.Assessments -> showAssessments()
        }
    }

    /**
     * The menu is added without a back-stack entry, so it acts as the root that the other screens'
     * back presses return to.
     */
    private fun showTrackingMenu() {
        activity.supportFragmentManager
            .beginTransaction()
            .replace(R.id.mainContainer, TrackingMenuFragment.newInstance())
            .commit()
    }

    private fun showAdherenceChart() {
        activity.supportFragmentManager
            .beginTransaction()
            .replace(R.id.mainContainer, AdherenceChartFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    private fun showHabits() {
        activity.supportFragmentManager
            .beginTransaction()
            .replace(R.id.mainContainer, HabitsListFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    /**
     * A new list fragment is made on each visit, and the stored reference is replaced with it so
     * reloads reach the one currently shown.
     */
    private fun showProgressPhotos() {
        progressPhotosFragment = ProgressPhotosListFragment.newInstance()
        activity.supportFragmentManager
            .beginTransaction()
            .replace(R.id.mainContainer, progressPhotosFragment!!)
            .addToBackStack(null)
            .commit()
    }

    private fun showResultTracking() {
        activity.supportFragmentManager
            .beginTransaction()
            .replace(R.id.mainContainer, ResultsTrackingListFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    private fun showFoodDiary() {
        foodDiaryCoordinator.showFoodDiary()
    }

    private fun showCalorieCounter() {
        calorieCounterCoordinator.showCalorieCounter()
    }

    /**
     * Stores the habit and clears the cached ViewModel before the fragment exists, so the
     * ViewModel it asks for is built for this habit.
     */
    internal fun showHabit(item: Habit) {
        selectedHabit = item
        habitDetailVM = null
        habitDetailFragment = HabitDetailFragment.newInstance()
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        fragmentTransaction.addToBackStack(null)
        habitDetailFragment?.show(fragmentTransaction, "habit")
    }

    /**
     * The photo goes straight into the fragment's factory; no coordinator state is kept for it.
     */
    internal fun showProgressPhoto(item: ProgressPhoto) {
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        fragmentTransaction.addToBackStack(null)
        ProgressPhotoDetailFragment.newInstance(item).show(fragmentTransaction, "progressPhoto")
    }

    fun showResultTrackingDetail(result: ResultTracking) {
        // Stores the result first, so that getResultTrackingDetailViewModel sees the new id and
        // rebuilds instead of reusing the previous result's ViewModel.
        setSelectedResult(result)
        resultDetailFragment = ResultTrackingDetailFragment.newInstance()
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        fragmentTransaction.addToBackStack(null)
        resultDetailFragment?.show(fragmentTransaction, "result")
    }

    internal fun showProgressPhotoAddPhoto() {
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        fragmentTransaction.addToBackStack(null)
        ProgressPhotoAddFragment.newInstance().show(fragmentTransaction, "progressPhotoAddPhoto")
    }

    internal fun showProgressPhotoComparePhotos(photos: List<ProgressPhoto>) {
        // The list is assigned before the screen is shown, because its ViewModel is built from
        // progressPhotos through create.
        progressPhotos = photos
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        fragmentTransaction.addToBackStack(null)
        ProgressPhotoCompareFragment.newInstance().show(fragmentTransaction, "progressPhotoCompare")
    }

    internal fun showResultTrackingAddResult() {
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        fragmentTransaction.addToBackStack(null)
        ResultTrackingAddResultFragment.newInstance().show(fragmentTransaction, "addResult")
    }

    internal fun showResultTrackingEditResult(result: ResultTracking, set: ResultSet, setNumber: Int, date: String) {
        // Storing the result here also changes the id checked by getResultTrackingDetailViewModel,
        // so a detail ViewModel cached for another result is replaced on its next request.
        setSelectedResult(result)
        selectedResultSet = set
        selectedResultSetNumber = setNumber
        selectedResultDate = date
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        fragmentTransaction.addToBackStack(null)
        ResultTrackingEditResultFragment.newInstance().show(fragmentTransaction, "editResult")
    }

    internal fun showResultTrackingChartOptions(viewModel: ResultTrackingDetailViewModel) {
        // Hands the caller's ViewModel to getResultTrackingDetailOptionsViewModel. It stays there
        // until another detail screen replaces it.
        resultTrackingChartOptionsViewModel = viewModel
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        fragmentTransaction.addToBackStack(null)
        ResultTrackingChartOptionsFragment.newInstance().show(fragmentTransaction, "resultOptions")
    }

    internal fun reloadResults() {
        // Does nothing if no result detail has been shown since startup.
        resultDetailFragment?.reloadResults()
    }

    internal fun reloadProgressPhotos() {
        // Does nothing if the progress photo list has not been shown yet.
        progressPhotosFragment?.reload()
    }

    private fun showAssessments() {
        AssessmentsCoordinator.showAssessments()
    }

    /**
     * Like the other list screens, the forms list replaces the main container and adds a
     * back-stack entry, so back returns to the menu.
     */
    private fun showForms() {
        activity.supportFragmentManager
            .beginTransaction()
            .replace(R.id.mainContainer, FormsFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }
}
