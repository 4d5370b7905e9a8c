package taldarel.application.coaching.itemList

import androidx.lifecycle.ViewModel

import taldarel.model.Attachment

/**
 * A list of coaching files of one kind: fetchItems loads them into items and reports the result,
 * didSelect handles a tap on one.
 */
abstract class AttachmentViewModel : ViewModel() {
    abstract var items: List<Attachment>
    abstract val title: String

    abstract fun fetchItems(complete: (Result<List<Attachment>>) -> Unit)

    abstract fun didSelect(item: Attachment)
}
