/*
 * Shows a view model's attachments in a full-screen dialog and passes each tapped attachment to
 * the view model handler for its type. The view model comes only through the secondary
 * constructor; the empty constructor exists so the system can rebuild the fragment. Setup runs in
 * onActivityCreated, after the view exists, and onStart sizes the dialog window to fill the
 * screen.
 */
package taldarel.application.attachments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taldarel.ptd.R

import taldarel.model.AttachmentType
import taldarel.shared.ui.WindowInsetsHelper

class AttachmentsFragment() : DialogFragment() {

    /**
     * Set only by the secondary constructor; every use after the guard in onActivityCreated
     * depends on it.
     */
    private lateinit var viewModel: AttachmentsViewModel

    constructor(viewModel: AttachmentsViewModel) : this() {
        this.viewModel = viewModel
    }

    private lateinit var adapter: AttachmentsAdapter
    private lateinit var attachmentsListView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_assessment_attachments, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, or the full-screen theme is
        // not applied.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Rebuilt by the system (a rotation, a process restore) without the view model it was
        // shown with: it closes, and the user opens it again.
        if (!::viewModel.isInitialized) return dismiss()
        view!!.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            dismiss()
        }
        view!!.findViewById<Toolbar>(R.id.toolbar)
            .setOnMenuItemClickListener {
                return@setOnMenuItemClickListener true
            }

        // Built here rather than in onCreate because it needs both a context and the inflated
        // list.
        adapter = AttachmentsAdapter(context!!)
        attachmentsListView = view!!.findViewById(R.id.assessment_attachments)
        attachmentsListView.layoutManager = LinearLayoutManager(context)
        attachmentsListView.adapter = adapter

        // The list is read from the view model once; later changes appear only if the adapter is
        // assigned and notified again.
        adapter.attachments = viewModel.items
        adapter.notifyDataSetChanged()
        // Types without a branch are ignored, so a tap on them does nothing.
        adapter.didSelect = { attachment ->
            when (attachment.attachmentType) {
                AttachmentType.Doc -> viewModel.didSelectDoc(attachment)
                AttachmentType.Pdf -> viewModel.didSelectPdf(attachment)
                AttachmentType.Video -> viewModel.didSelectVideo(attachment)
                AttachmentType.Spreadsheet -> viewModel.didSelectSpreadsheet(attachment)
                else -> Unit
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only from onStart, so its size and animation are set here each
        // time the fragment starts.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)
    }
}
