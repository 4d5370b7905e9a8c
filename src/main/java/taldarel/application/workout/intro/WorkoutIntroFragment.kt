/*
 * Shows a workout's overview as a full-screen dialog that slides in. onCreate takes the view model
 * from WorkoutCoordinator before any view exists, so onViewCreated can fill the toolbar title and
 * the overview text from it. The toolbar's navigation button dismisses the dialog.
 */
package taldarel.application.workout.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.taldarel.ptd.R
import taldarel.coordinators.WorkoutCoordinator
import taldarel.shared.ui.WindowInsetsHelper

/**
 * A full-screen overview of the workout's sections and exercises.
 */
class WorkoutIntroFragment : DialogFragment() {
    private lateinit var viewModel: WorkoutIntroViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it has to be called here in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
        viewModel = WorkoutCoordinator.getWorkoutIntroViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_workout_intro, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, view)
        view.findViewById<Toolbar>(R.id.toolbar).apply {
            title = viewModel.workout.title
            setNavigationOnClickListener { dismiss() }
        }
        view.findViewById<TextView>(R.id.workout_intro_overview).text = viewModel.overview
    }

    override fun onStart() {
        super.onStart()
        // The window is sized once the dialog is shown, so it fills the screen instead of wrapping
        // its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }

    companion object {
        /**
         * The argument bundle stays empty; the data comes from the coordinator.
         */
        @JvmStatic
        fun newInstance() = WorkoutIntroFragment().apply { arguments = Bundle() }
    }
}
