/*
 * Screen for one program that puts the program's name in the toolbar, its workouts in a list and
 * an attachments action in the menu. All of it is driven by a ProgramViewModel taken from
 * ProgramsCoordinator. onCreate obtains the view model, onCreateView inflates the data-bound
 * layout, and onActivityCreated wires the toolbar, list and binding before starting the load. When
 * a load finishes, the options menu is rebuilt so the attachments action can appear. A failed load
 * shows an error dialog whose retry loads again.
 */
package taldarel.application.programs.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentProgramBinding
import taldarel.coordinators.ProgramsCoordinator
import taldarel.shared.ui.ErrorDialog
import taldarel.shared.ui.ErrorType

class ProgramFragment : Fragment() {

    private lateinit var binding: FragmentProgramBinding
    private lateinit var viewModel: ProgramViewModel
    private lateinit var adapter: ProgramAdapter
    private lateinit var workoutsListView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ProgramsCoordinator.programViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<FragmentProgramBinding>(inflater, R.layout
            .fragment_program, container, false).apply {
            binding = this
            // Lets LiveData used in the layout's binding expressions update the views while this
            // fragment's lifecycle is active.
            setLifecycleOwner(this@ProgramFragment)
        }.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.toolbar.title = viewModel.programItem.name
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
        adapter = ProgramAdapter(requireContext())
        workoutsListView = view!!.findViewById(R.id.workouts_list)
        workoutsListView.layoutManager = LinearLayoutManager(context)
        workoutsListView.adapter = adapter
        adapter.didSelect = { workout ->
            viewModel.didSelectWorkout(workout)
        }
        // The adapter is attached before the view model reaches the binding, so a binding adapter
        // that casts the list's adapter to ProgramAdapter finds one.
        binding.viewModel = viewModel
        fetchProgram()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId){
            android.R.id.home -> {
                findNavController().navigateUp()
                return true
            }
            R.id.action_attachments -> {
                val attachments = viewModel.program.value?.attachments ?: emptyList()
                viewModel.didSelectAttachments(attachments)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val attachments = viewModel.program.value?.attachments
        // No action is added before the program has loaded or when it has no attachments; the
        // invalidateOptionsMenu call in fetchProgram runs this again once the load completes.
        if (attachments != null && attachments.isNotEmpty()) {
            inflater.inflate(R.menu.attachments_action, menu)
        }
    }

    fun fetchProgram() {
        viewModel.fetchProgram {
            activity?.invalidateOptionsMenu()
            val currentContext = context
            if (it.isFailure && currentContext != null) {
                ErrorDialog.displayError(
                    currentContext,
                    ErrorType.Loading
                ) {
                    // Retry runs the whole load again, including another dialog if that load also
                    // fails.
                    fetchProgram()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() : ProgramFragment {
            val fragment = ProgramFragment().apply {
                arguments = Bundle()
            }
            return fragment
        }
    }
}
