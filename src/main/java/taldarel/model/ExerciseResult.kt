package taldarel.model

import java.io.Serializable

/**
 * An exercise's recorded results: its columns (recordsets) and its sets grouped by day.
 */
data class ExerciseResult(
    var recordsets: List<ResultRecordColumn>,
    var records_by_day: List<ResultRecordsDay>?
) : Serializable {
    /**
     * The client's uploaded form video for this exercise, or null before one is uploaded.
     */
    var form_video_url: String? = null

    val columnsSorted: List<ResultRecordColumn>
        @JvmName("columnsSortedList") get() = getColumnsSorted()

    fun getColumnsSorted(): List<ResultRecordColumn> = recordsets.sortedBy { it.position }

    /**
     * Oldest day first.
     */
    val recordsByDaySorted: List<ResultRecordsDay>
        get() = records_by_day.orEmpty().sortedBy { it.date }
}
