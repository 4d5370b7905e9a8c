package taldarel.application.workout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import taldarel.model.Exercise
import taldarel.model.ResultRecord

/**
 * One exercise of the running workout with the sets recorded for it in this session. lastResult
 * starts as the first set of the latest day in the exercise's history and then follows each set
 * saved here.
 */
class WorkoutExerciseViewModel(val exercise: Exercise) : ViewModel() {

    private val records = mutableListOf<ResultRecord>()
    private val cardRecords = mutableMapOf<String, ResultRecord>()

    private val _lastResult = MutableLiveData<ResultRecord?>(
        exercise.exResults?.recordsByDaySorted?.lastOrNull()?.let { day ->
            day.setsSorted.firstOrNull()?.let { set ->
                ResultRecord(day.date, set.note, null, set.records, set.set_number)
            }
        }
    )
    val lastResult: LiveData<ResultRecord?> = _lastResult

    /**
     * The sets saved in this session.
     */
    val setCount: Int
        get() = records.size

    /**
     * The set saved from the card with this id, if any.
     */
    fun recordForCard(cardId: String?): ResultRecord? = cardId?.let { cardRecords[it] }

    fun addRecord(record: ResultRecord, cardId: String?) {
        records.add(record)
        if (!cardId.isNullOrEmpty()) cardRecords[cardId] = record
        _lastResult.value = record
    }
}
