/*
 * Clients arrive through the static bindItems that the layout binding calls. The list is replaced
 * whole and redrawn, and null is treated as empty. Each bound row loads the client's profile image
 * with Glide, shows a placeholder while it loads, and hands that row's client to onSelect on a
 * tap.
 */
package taldarel.application.settings.clientSelect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.ListCellUserItemBinding
import taldarel.model.User

/**
 * The trainer's clients, one card each; a tap hands the client to onSelect.
 */
class ClientSelectAdapter(private val onSelect: (User) -> Unit) : RecyclerView.Adapter<ClientSelectAdapter.ClientHolder>() {

    private var clients: List<User> = emptyList()

    class ClientHolder(val cell: ListCellUserItemBinding) : RecyclerView.ViewHolder(cell.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ClientHolder(ListCellUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ClientHolder, position: Int) {
        val client = clients[position]
        holder.cell.userName.text = client.fullname
        // into() replaces any earlier request on the same view, so a recycled row does not receive
        // the previous client's image.
        Glide.with(holder.cell.userProfileImage)
            .load(client.profile_image)
            .transform(CenterCrop())
            .placeholder(R.drawable.icon_user)
            .into(holder.cell.userProfileImage)
        holder.cell.root.setOnClickListener { onSelect(client) }
    }

    override fun getItemCount() = clients.size

    companion object {
        /**
         * Called by the binding with the view model's clients (null before they load).
         */
        @JvmStatic
        fun bindItems(list: RecyclerView, clients: List<User>?) {
            // A list that has another adapter, or no adapter yet, is left unchanged.
            val adapter = list.adapter as? ClientSelectAdapter ?: return
            adapter.clients = clients ?: emptyList()
            adapter.notifyDataSetChanged()
        }
    }
}
