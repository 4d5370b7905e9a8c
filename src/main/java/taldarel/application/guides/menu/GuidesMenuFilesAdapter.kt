package taldarel.application.guides.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.taldarel.ptd.databinding.ListCellGuidesFileBinding
import taldarel.model.Attachment

/**
 * A list of guide files with their type icons; a tap goes to didSelect.
 */
open class GuidesMenuFilesAdapter(val context: Context) :
    RecyclerView.Adapter<GuidesMenuFilesAdapter.ViewHolder>() {

    private var files: List<Attachment> = listOf()
    private var didSelect: ((Attachment) -> Unit)? = null

    fun setDidSelect(didSelect: (Attachment) -> Unit) {
        this.didSelect = didSelect
    }

    override fun getItemCount(): Int = files.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListCellGuidesFileBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.fileName.text = files[position].attachmentName
        holder.binding.fileModified.visibility = View.GONE
        holder.binding.fileTypeIcon.setImageDrawable(AppCompatResources.getDrawable(context, files[position].icon))
    }

    fun update(items: List<Attachment>) {
        this.files = items
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ListCellGuidesFileBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) didSelect?.invoke(files[position])
            }
        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter("android:files")
        fun RecyclerView.bindFiles(items: List<Attachment>?) {
            (this.adapter as? GuidesMenuFilesAdapter)?.update(items ?: listOf())
        }
    }
}
