package taldarel.application.workout.results.edit

import com.seldato.kformmaster.model.FormPickerDateElement
import java.util.Date
import taldarel.shared.helpers.serverDateFormat
import taldarel.shared.helpers.strServerDate

/**
 * The required date of the edited set, starting at the day it was recorded and read back as a
 * server date.
 */
internal class ResultDateFieldSetup(private val fragment: WorkoutResultEditFragment) : (FormPickerDateElement) -> Unit {

    override fun invoke(e: FormPickerDateElement) {
        e.title = "Date"
        e.dateValue = strServerDate(fragment.viewModel.date) ?: Date()
        e.dateFormat = serverDateFormat()
        e.isRequired = true
        e.isEnabled = true
    }
}
