package taldarel.application.assessments.instructions

import androidx.lifecycle.ViewModel

import taldarel.model.Assessment

/**
 * The assessment whose instructions are shown.
 */
class AssessmentInstructionsViewModel(val assessment: Assessment) : ViewModel()
