package taldarel.model

import java.io.Serializable

/**
 * A client's results tracker: its columns (recordsets) and its sets grouped by day.
 */
data class ResultTracking(
    var id: Int,
    var name: String,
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
        @JvmName("recordsByDaySortedList") get() = getRecordsByDaySorted()

    fun getRecordsByDaySorted(): List<ResultRecordsDay> = records_by_day.orEmpty().sortedBy { it.date }
}
