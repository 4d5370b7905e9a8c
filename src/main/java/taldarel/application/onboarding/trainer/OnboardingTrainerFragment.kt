/*
 * Runs a three-page introduction in a full-screen dialog. newInstance puts fromDashboard into the
 * arguments, read lazily, and it changes only the last page's button label. The fixed pages list
 * drives both PagesAdapter and the button logic, and the page-change callback relabels the button
 * whenever the pager moves, by swipe or by Next. Whoever shows the dialog calls setOnDismiss to
 * learn when it closes, and onDismiss passes the close on unless the fragment's state is already
 * saved.
 */
package taldarel.application.onboarding.trainer

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentOnboardingTrainerBinding
import com.taldarel.ptd.databinding.ListCellOnboardingTrainerBinding
import taldarel.shared.ui.WindowInsetsHelper

/**
 * Pages that introduce a trainer to the app, shown after a trainer's login and again from the
 * trainer dashboard's About button (fromDashboard). Next turns the page; on the last page, or with
 * Skip, the dialog closes and the onDismiss callback runs.
 */
class OnboardingTrainerFragment : DialogFragment() {

    private val fromDashboard: Boolean by lazy { requireArguments().getBoolean("fromDashboard") }

    /**
     * One page's text; every page shares the same image.
     */
    private class Page(val heading: String, val body: String)

    private val pages = listOf(
        Page("Welcome, Trainer", "This app is your clients' companion: their programs, workouts, tracking and messages in one place."),
        Page("View as a Client", "Pick one of your clients from the dashboard to see the app exactly as they do, and help them from there."),
        Page("Stay in Touch", "Your messenger and your account's admin area are one tap away on the trainer dashboard.")
    )

    private lateinit var binding: FragmentOnboardingTrainerBinding
    /**
     * Held only in this instance, not in the arguments, so a fragment rebuilt by the system has no
     * callback until it is set again.
     */
    private var onDismiss: (() -> Unit)? = null

    fun setOnDismiss(onDismiss: () -> Unit) {
        this.onDismiss = onDismiss
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnboardingTrainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyToDialogFragment(this, view)

        binding.pager.adapter = PagesAdapter()
        binding.dotsIndicator.setViewPager2(binding.pager)
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With three pages, positions 0 and 1 read Next. Position 2 reads Done when opened
                // from the dashboard and Get Started otherwise.
                binding.onboaringNext.text = when {
                    position < pages.size - 1 -> "Next"
                    fromDashboard -> "Done"
                    else -> "Get Started"
                }
            }
        })
        binding.onboaringNext.setOnClickListener {
            // From page 1, Next moves to page 2. On page 2, the last, it closes the dialog
            // instead.
            if (binding.pager.currentItem < pages.size - 1) {
                binding.pager.currentItem = binding.pager.currentItem + 1
            } else {
                dismiss()
            }
        }
        binding.skip.setOnClickListener { dismiss() }
    }

    /**
     * Reached whichever way the dialog closes: Next on the last page, Skip, or the dialog being
     * cancelled.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Once the state is saved the dialog goes only because the screen is rebuilt, and comes back.
        if (!isStateSaved) onDismiss?.invoke()
    }

    /**
     * Inner so it can read the fragment's pages. Its count must stay pages.size for the button
     * checks above to match.
     */
    private inner class PagesAdapter : RecyclerView.Adapter<PagesAdapter.PageHolder>() {
        inner class PageHolder(val cell: ListCellOnboardingTrainerBinding) : RecyclerView.ViewHolder(cell.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            PageHolder(ListCellOnboardingTrainerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            holder.cell.onboardingHeading.text = pages[position].heading
            holder.cell.onboardingBody.text = pages[position].body
            /**
             * The same launcher image is shown on every page.
             */
            holder.cell.onboardingImage.setImageResource(R.drawable.ic_launcher)
        }

        override fun getItemCount() = pages.size
    }

    companion object {
        @JvmStatic
        fun newInstance(fromDashboard: Boolean) = OnboardingTrainerFragment().apply {
            arguments = Bundle().apply {
                putBoolean("fromDashboard", fromDashboard)
            }
        }
    }
}
