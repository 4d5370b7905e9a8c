package taldarel.application.assessments.instructions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentAssessmentIntructionsBinding

import taldarel.shared.ui.WindowInsetsHelper

/**
 * The trainer's instructions for an assessment, full screen over the assessment page; the
 * toolbar's navigation button closes it.
 */
class AssessmentInstructionsFragment() : DialogFragment() {

    private lateinit var viewModel: AssessmentInstructionsViewModel
    private lateinit var binding: FragmentAssessmentIntructionsBinding

    constructor(viewModel: AssessmentInstructionsViewModel) : this() {
        this.viewModel = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAssessmentIntructionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, view)
        // Rebuilt by the system (a rotation, a process restore) without the view model it was
        // shown with: it closes, and the user opens it again.
        if (!::viewModel.isInitialized) return dismiss()
        binding.toolbar.title = viewModel.assessment.name
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        binding.instructionsText.text = viewModel.assessment.instructions
    }
}
