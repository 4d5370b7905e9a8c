package taldarel.application.guides.folder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import taldarel.model.Attachment
import taldarel.model.GuidesFolder

/**
 * One guides folder and its files (fragment_guides_file_list binds files); a tapped file goes to
 * didSelectAttachment.
 */
class GuidesFileListViewModel(
    val folder: GuidesFolder,
    files: List<Attachment>,
    val didSelectAttachment: (Attachment) -> Unit
) : ViewModel() {
    val files: LiveData<List<Attachment>> = MutableLiveData(files)
}
