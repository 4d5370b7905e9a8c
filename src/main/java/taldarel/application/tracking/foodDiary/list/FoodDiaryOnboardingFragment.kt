/*
 * Needs no view model or arguments. onCreate picks the full-screen dialog theme, onCreateView
 * inflates the explanation layout, onViewCreated makes its OK button dismiss the dialog, and
 * onStart stretches the window and sets the slide animation.
 */
package taldarel.application.tracking.foodDiary.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.taldarel.ptd.R

/**
 * Full-screen dialog that explains the food diary; its button closes it.
 */
class FoodDiaryOnboardingFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the theme applies when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_food_diary_onboarding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.food_diary_onboarding_ok).setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists from onStart, so its size and animation are set here.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }

    companion object {
        @JvmStatic
        fun newInstance() = FoodDiaryOnboardingFragment().apply { arguments = Bundle() }
    }
}
