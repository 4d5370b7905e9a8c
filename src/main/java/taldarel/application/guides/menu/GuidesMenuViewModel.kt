/*
 * The guides menu: fetchAllContent loads the folders and files of the selected trainer for the
 * client. The tab picks the folders shown (all, coaching guides or nutrition) and the files in
 * them; the file-type toggles narrow the files to the kinds switched on (none on shows every
 * kind). search lists the files whose name holds the query. The LiveData values are what
 * fragment_guides_menu binds, visibilities as View constants. Taps go to the callbacks given at
 * construction.
 */
package taldarel.application.guides.menu

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import taldarel.model.Attachment
import taldarel.model.CoachingMenuItem
import taldarel.model.Guides
import taldarel.model.GuidesFolder
import taldarel.networking.NetworkProvider
import taldarel.store.UserPreferences

class GuidesMenuViewModel(
    val didSelectFolder: (GuidesFolder, List<Attachment>) -> Unit,
    val didSelectAttachment: (Attachment) -> Unit
) : ViewModel() {

    /**
     * type is the folder type a tab shows; All shows every folder.
     */
    enum class GuidesMenuTab(val type: String?) {
        All(null),
        Guides("guides"),
        Nutrition("nutrition")
    }

    private val api = NetworkProvider.ptdApi()

    private val _guides = MutableLiveData<Guides>()
    val guides: LiveData<Guides> = _guides

    private val _selectedTab = MutableLiveData(GuidesMenuTab.All)
    val selectedTab: LiveData<GuidesMenuTab> = _selectedTab

    private val filterItems = mutableSetOf<CoachingMenuItem>()

    val loading = MutableLiveData(View.GONE)
    val folders = MutableLiveData<List<GuidesFolder>>(listOf())
    val files = MutableLiveData<List<Attachment>>(listOf())
    val displayNoGuides = MutableLiveData(View.GONE)
    val results = MutableLiveData<List<Attachment>>(listOf())
    val displayNoResults = MutableLiveData(View.GONE)

    fun fetchAllContent() {
        // Without stored identifiers no request is sent.
        val identifiers = UserPreferences().getIdentifiers() ?: return
        loading.value = View.VISIBLE
        api.getGuides(identifiers.trainer, identifiers.client).enqueue(object : Callback<Guides> {
            override fun onResponse(call: Call<Guides>, response: Response<Guides>) {
                loading.value = View.GONE
                if (response.isSuccessful) {
                    _guides.value = response.body()
                }
                showContent()
            }

            override fun onFailure(call: Call<Guides>, t: Throwable) {
                loading.value = View.GONE
                showContent()
            }
        })
    }

    /**
     * The bar hands back the value of the tab picked, one of GuidesMenuTab.
     */
    fun selectTab(tab: Any) {
        _selectedTab.value = tab as GuidesMenuTab
        showContent()
    }

    fun toggleFilterItem(item: CoachingMenuItem) {
        if (!filterItems.remove(item)) filterItems.add(item)
        showContent()
    }

    /**
     * An empty query clears the results without the no-results note.
     */
    fun search(query: String) {
        val found = if (query.isBlank()) listOf() else
            guides.value?.files.orEmpty().filter { it.attachmentName.contains(query.trim(), ignoreCase = true) }
        results.value = found
        displayNoResults.value = if (query.isNotBlank() && found.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun showContent() {
        val guides = guides.value ?: Guides(listOf(), listOf())
        val tab = selectedTab.value ?: GuidesMenuTab.All
        val tabFolders = guides.folders.filter { tab.type == null || it.type == tab.type }
        val tabFiles = if (tab.type == null) guides.files else tabFolders.flatMap { guides.filesForFolder(it) }.distinct()
        folders.value = tabFolders
        files.value = tabFiles.filter { file -> filterItems.isEmpty() || filterItems.any { it.type == file.attachmentType } }
        displayNoGuides.value = if (tabFolders.isEmpty() && tabFiles.isEmpty()) View.VISIBLE else View.GONE
    }
}
