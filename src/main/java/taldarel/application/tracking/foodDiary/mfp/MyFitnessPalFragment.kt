/*
 * Shows the meals of one MyFitnessPal day in a full-screen dialog. The section adapter is attached
 * to the list, and the binding is given FoodDiaryCoordinator's myFitnessPalViewModel. The fragment
 * holds no data of its own and only closes from the toolbar's navigation button.
 */
package taldarel.application.tracking.foodDiary.mfp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentMyFitnessPalBinding
import taldarel.coordinators.FoodDiaryCoordinator
import taldarel.shared.ui.WindowInsetsHelper

/**
 * Full-screen dialog with the meals of one MyFitnessPal day, as FoodDiaryCoordinator was given it.
 */
class MyFitnessPalFragment : DialogFragment() {

    private lateinit var binding: FragmentMyFitnessPalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_fitness_pal, container, false)
        // The lifecycle owner lets the view model's meals LiveData reach the layout.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        WindowInsetsHelper.applyToDialogFragment(this, binding.root)

        binding.mfpMealListView.layoutManager = LinearLayoutManager(context)
        // MyFitnessPalSectionAdapter.bindItems casts the attached adapter without a null check, so
        // this adapter has to be in place before any meals are bound.
        binding.mfpMealListView.adapter = MyFitnessPalSectionAdapter()
        binding.viewModel = FoodDiaryCoordinator.myFitnessPalViewModel

        binding.toolbar.setNavigationOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog window exists, to make it fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }

    companion object {
        @JvmStatic
        fun newInstance() = MyFitnessPalFragment().apply { arguments = Bundle() }
    }
}
