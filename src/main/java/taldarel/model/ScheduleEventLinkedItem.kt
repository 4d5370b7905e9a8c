package taldarel.model

import java.io.Serializable

/**
 * What a schedule event points at: id of the workout, assessment, form or tracker, url of a
 * coaching file, and data with any further fields (a text document's "body").
 */
data class ScheduleEventLinkedItem(
    var id: Int?,
    var url: String?,
    var data: Map<String, Any>?
) : Serializable
