/*
 * Shows the food diary's nutrition totals for the current date as a full-screen dialog that slides
 * in. Once the activity exists, the view model is taken from FoodDiaryCoordinator and its totals
 * go into a MyFitnessPalTotalsAdapter on a vertical RecyclerView. The toolbar's navigation button
 * closes the dialog.
 */
package taldarel.application.tracking.foodDiary.mfp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taldarel.ptd.R

import taldarel.application.tracking.foodDiary.list.FoodDiaryViewModel
import taldarel.coordinators.FoodDiaryCoordinator

class MyFitnessPalTotalsFragment : DialogFragment() {
    private lateinit var viewModel: FoodDiaryViewModel
    private lateinit var totalsListView: RecyclerView
    private lateinit var adapter: MyFitnessPalTotalsAdapter

    companion object {
        @JvmStatic
        fun newInstance(): MyFitnessPalTotalsFragment = MyFitnessPalTotalsFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style must be set here, before the dialog is built; onStart then
        // stretches its window to fill the screen.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_food_diary_macro_totals, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        this.viewModel = FoodDiaryCoordinator.foodDiaryViewModel

        adapter = MyFitnessPalTotalsAdapter()
        totalsListView = requireView().findViewById(R.id.mfp_totals_list)
        totalsListView.layoutManager = LinearLayoutManager(context)
        totalsListView.adapter = adapter

        // When there are no totals for the date, the adapter gets no item and the list stays
        // empty.
        viewModel.getTotalsForCurrentDate()?.let {
            adapter.setItem(it)
            adapter.notifyDataSetChanged()
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            dismiss()
        }

        // Every menu item click is consumed and does nothing.
        requireView().findViewById<Toolbar>(R.id.toolbar)
                .setOnMenuItemClickListener { menuItem ->
                    true
                }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only once the dialog is shown, hence onStart; without this the
        // window would wrap its content.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }
}
