package taldarel.model

import java.io.Serializable

/**
 * An exercise's recorded results: its columns (recordsets) and its sets grouped by day.
 */
data class ExerciseResult(
    var recordsets: List<ResultRecordColumn>,
    var records_by_day: List<ResultRecordsDay>?
) : Serializable {
    val columnsSorted: List<ResultRecordColumn>
        @JvmName("columnsSortedList") get() = getColumnsSorted()

    fun getColumnsSorted(): List<ResultRecordColumn> = recordsets.sortedBy { it.position }

    /**
     * Oldest day first.
     */
    val recordsByDaySorted: List<ResultRecordsDay>
        get() = records_by_day.orEmpty().sortedBy { it.date }
}
