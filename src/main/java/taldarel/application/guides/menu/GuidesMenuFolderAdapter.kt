package taldarel.application.guides.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.ListCellGuidesFolderBinding
import taldarel.model.GuidesFolder

/**
 * The guides menu's folders, each with its name and number of files; a tap goes to didSelect.
 */
class GuidesMenuFolderAdapter(val context: Context) :
    RecyclerView.Adapter<GuidesMenuFolderAdapter.ViewHolder>() {

    private var folders: List<GuidesFolder> = listOf()
    private var didSelect: ((GuidesFolder) -> Unit)? = null

    fun setDidSelect(didSelect: (GuidesFolder) -> Unit) {
        this.didSelect = didSelect
    }

    override fun getItemCount(): Int = folders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListCellGuidesFolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val folder = folders[position]
        holder.binding.folderName.text = folder.name
        holder.binding.folderFileCount.text =
            context.resources.getQuantityString(R.plurals.guides_file_count, folder.items.size, folder.items.size)
    }

    fun update(items: List<GuidesFolder>) {
        this.folders = items
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ListCellGuidesFolderBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) didSelect?.invoke(folders[position])
            }
        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter("android:folders")
        fun RecyclerView.bindFolders(items: List<GuidesFolder>?) {
            (this.adapter as? GuidesMenuFolderAdapter)?.update(items ?: listOf())
        }
    }
}
