/*
 * Shows the workout's cardItems in a horizontal RecyclerView that settles on one card at a time.
 * onViewCreated copies the workout, the event and the items from the shared WorkoutViewModel into
 * a WorkoutCardsAdapter, and sends each card action either back to the view model or to a video
 * activity.
 */
package taldarel.application.workout.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import taldarel.application.workout.WorkoutViewModel
import taldarel.coordinators.WorkoutCoordinator
import taldarel.model.VideoType
import taldarel.shared.ui.VideoEmbedActivity
import taldarel.shared.ui.VideoPlayerActivity

/**
 * The workout as cards, one per set, swiped sideways: section cards, exercise cards and the
 * check-in card at the end.
 */
class WorkoutCardsFragment : Fragment() {
    private lateinit var viewModel: WorkoutViewModel
    private lateinit var adapter: WorkoutCardsAdapter
    private lateinit var cards: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = WorkoutCoordinator.getWorkoutViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        cards = RecyclerView(inflater.context)
        return cards
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = WorkoutCardsAdapter(requireContext())
        adapter.workout = viewModel.workout
        adapter.event = viewModel.event
        adapter.items = viewModel.cardItems
        adapter.didSelectInstructions = { viewModel.didSelectInstructions(it) }
        adapter.didSelectResults = { viewModel.didSelectResults(it) }
        adapter.didSelectVideo = { viewModel.didSelectVideo(it) }
        // The adapter passes the card id first, but the view model's callback takes the exercise
        // model first, so the arguments are reordered here.
        adapter.didSelectAddResult = { id, model, field -> viewModel.didSelectAddCardResult(model, id, field) }
        // Scrolls to position 1, the card after the first one.
        adapter.didSelectLetsGo = { cards.smoothScrollToPosition(1) }
        adapter.didSelectExit = { viewModel.didSelectExit { requireActivity().finish() } }
        // The card shows its saving state until checkin answers, then shows whether the check-in
        // succeeded.
        adapter.didSelectCheckin = {
            adapter.setCheckinSaving(true)
            viewModel.checkin { adapter.setCheckinResult(it.isSuccess) }
        }
        // Videos of type ptd open in the native player, and YouTube or Vimeo videos open in the
        // embed activity. An attachment with no type opens nothing.
        adapter.didSelectFullscreenVideo = { attachment ->
            val intent = when (attachment.videoType) {
                is VideoType.ptd -> VideoPlayerActivity.newIntent(requireContext())
                is VideoType.youtube, is VideoType.vimeo -> VideoEmbedActivity.newIntent(requireContext())
                null -> null
            }
            intent?.let { startActivity(it.putExtra("item", attachment)) }
        }
        cards.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        cards.adapter = adapter
        // Makes each swipe stop on a single card, like a page.
        PagerSnapHelper().attachToRecyclerView(cards)
        // The cards for one exercise's sets share one exerciseViewModel, so a single save can
        // change several cards. For that reason every card is redrawn, not just the one saved.
        viewModel.resultSaved.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
    }

    companion object {
        @JvmStatic
        fun newInstance() = WorkoutCardsFragment().apply { arguments = Bundle() }
    }
}
