/*
 * Shows a full-screen dialog where the user picks a one-to-five star rating and then either sends
 * feedback or goes on to the Play in-app review. The view model comes from WorkoutCoordinator in
 * onCreate and is bound to the inflated layout in onCreateView. Click handlers are wired in
 * onActivityCreated. Star taps flow through updateRatingStars into the view model's rating, and
 * the buttons report the outcome through sendRating, displayFeedback and didExitRating.
 * openAppRating runs the asynchronous review request and launch, and reports exit from its
 * callbacks.
 */
package taldarel.application.settings.appReview

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentAppRatingBinding
import taldarel.coordinators.WorkoutCoordinator
import taldarel.shared.ui.WindowInsetsHelper

class AppRatingFragment : DialogFragment() {

    /**
     * Set in onCreate, so every later lifecycle method can use it; reading it earlier throws.
     */
    private lateinit var viewModel: AppRatingViewModel

    /**
     * Assigned in onCreateView; onActivityCreated runs after that and relies on it.
     */
    private lateinit var binding: FragmentAppRatingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created so the ModalDialog style applies to it.
        setStyle(STYLE_NORMAL, R.style.ModalDialog)
        viewModel = WorkoutCoordinator.getAppRatingViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_app_rating,
            container,
            false,
        )
        // Makes the fragment the lifecycle owner so LiveData expressions in the layout observe the
        // view model and refresh.
        binding.lifecycleOwner = this

        binding.viewModel = viewModel

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // The dialog window only exists once the dialog is started, so it is stretched to full
        // screen here rather than in onCreate.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setWindowAnimations(R.style.AppTheme_Slide)

    }

    /**
     * Wires up the rating stars, the action buttons, the toolbar and the app icon,
     * then records that the rating prompt has been shown.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        WindowInsetsHelper.applyToDialogFragment(this, binding.root)

        binding.viewModel = viewModel

        val rating1Button: ImageButton = requireView().findViewById(R.id.rating1)
        rating1Button.setOnClickListener {
            updateRatingStars(1)
        }
        val rating2Button: ImageButton = requireView().findViewById(R.id.rating2)
        rating2Button.setOnClickListener {
            updateRatingStars(2)
        }
        val rating3Button: ImageButton = requireView().findViewById(R.id.rating3)
        rating3Button.setOnClickListener {
            updateRatingStars(3)
        }
        val rating4Button: ImageButton = requireView().findViewById(R.id.rating4)
        rating4Button.setOnClickListener {
            updateRatingStars(4)
        }
        val rating5Button: ImageButton = requireView().findViewById(R.id.rating5)
        rating5Button.setOnClickListener {
            updateRatingStars(5)
        }

        val cancelButton: Button = requireView().findViewById(R.id.add_feedback_submit)
        cancelButton.setOnClickListener {
            // A missing or zero rating also takes this branch. For example, with rating 3 the
            // dialog closes, sendRating(false) is recorded and displayFeedback(3) is called. Only
            // a 5 sets ratingComplete instead.
            if (viewModel.rating.value != 5) {
                this@AppRatingFragment.dismiss()
                viewModel.sendRating(false)
                viewModel.displayFeedback(viewModel.rating.value ?: 0)
            } else {
                viewModel.ratingComplete.value = true
            }
        }

        val leaveRatingButton: Button = requireView().findViewById(R.id.leave_rating)
        leaveRatingButton.setOnClickListener {
            // openAppRating only starts an asynchronous request, so sendRating(true) runs before
            // the review flow has shown or finished.
            openAppRating()
            viewModel.sendRating(true)
        }

        val cancelRatingButton: Button = requireView().findViewById(R.id.rating_cancel)
        cancelRatingButton.setOnClickListener {
            // Unlike the toolbar path, this does not dismiss the fragment itself; only sendRating
            // and didExitRating are called.
            viewModel.sendRating(false)
            viewModel.didExitRating()
        }

        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener {
            this.dismiss()
            // A rating result is sent only when a star is selected. Leaving with no stars chosen
            // skips sendRating but still calls didExitRating.
            if ((viewModel.rating.value ?: 0) > 0) {
                viewModel.sendRating(false)
            }
            viewModel.didExitRating()
        }
        // Returning true consumes every menu item click, so no toolbar item triggers further
        // handling.
        toolbar.setOnMenuItemClickListener { true }

        try {
            val icon: Drawable = requireContext().packageManager.getApplicationIcon(requireContext().applicationInfo)
            val appIcon: ImageView = requireView().findViewById(R.id.app_icon)
            appIcon.setImageDrawable(icon)
        } catch (e: PackageManager.NameNotFoundException) {
            // Returning here skips recordPromptShown, so the prompt counts as shown only when the
            // icon lookup succeeds.
            return
        }


        viewModel.recordPromptShown()
    }

    private fun updateRatingStars(rating: Int) {
        // Tapping the currently selected star clears the rating
        if (viewModel.rating.value != rating) {
            // Sets the new value, or clears to 0 when the same star is tapped again. For example,
            // rating 4 then tapping star 4 gives 0, while tapping star 2 gives 2.
            viewModel.rating.value = rating
        } else {
            viewModel.rating.value = 0
        }

        // Receives the tapped star number, not the stored value, so after clearing it is still
        // given the tapped number.
        viewModel.setRatingCaption(rating)

        // Every star is cleared first so that a lower rating does not leave higher stars lit from
        // an earlier choice.
        requireView().findViewById<ImageButton>(R.id.rating1).isSelected = false
        requireView().findViewById<ImageButton>(R.id.rating2).isSelected = false
        requireView().findViewById<ImageButton>(R.id.rating3).isSelected = false
        requireView().findViewById<ImageButton>(R.id.rating4).isSelected = false
        requireView().findViewById<ImageButton>(R.id.rating5).isSelected = false

        // Selects stars 1 through the stored value. A value of 0 or null matches no branch and
        // leaves all five unselected.
        when (viewModel.rating.value) {
            1 -> requireView().findViewById<ImageButton>(R.id.rating1).isSelected = true
            2 -> {
                requireView().findViewById<ImageButton>(R.id.rating1).isSelected = true
                requireView().findViewById<ImageButton>(R.id.rating2).isSelected = true
            }
            3 -> {
                requireView().findViewById<ImageButton>(R.id.rating1).isSelected = true
                requireView().findViewById<ImageButton>(R.id.rating2).isSelected = true
                requireView().findViewById<ImageButton>(R.id.rating3).isSelected = true
            }
            4 -> {
                requireView().findViewById<ImageButton>(R.id.rating1).isSelected = true
                requireView().findViewById<ImageButton>(R.id.rating2).isSelected = true
                requireView().findViewById<ImageButton>(R.id.rating3).isSelected = true
                requireView().findViewById<ImageButton>(R.id.rating4).isSelected = true
            }
            5 -> {
                requireView().findViewById<ImageButton>(R.id.rating1).isSelected = true
                requireView().findViewById<ImageButton>(R.id.rating2).isSelected = true
                requireView().findViewById<ImageButton>(R.id.rating3).isSelected = true
                requireView().findViewById<ImageButton>(R.id.rating4).isSelected = true
                requireView().findViewById<ImageButton>(R.id.rating5).isSelected = true
            }
        }
    }

    private fun openAppRating() {
        // first we'll create a ReviewManager object which is used to make all the API calls.
        val manager = ReviewManagerFactory.create(requireActivity())
        // we'll now make a call to the API to request the ReviewInfo object.
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        // The callback runs later on the task's listener thread. If the fragment has been detached
        // by then, requireActivity throws, the catch below logs it and didExitRating is not
        // called.
        request.addOnCompleteListener { request ->
            try {
                if (request.isSuccessful) {
                    // We got the ReviewInfo object
                    val reviewInfo: ReviewInfo = request.result
                    // we can now launch the in-app review flow by calling launchReviewFlow().
                    val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
                    // A Task complete listener fires on both success and failure, so a failed flow
                    // reaches didExitRating only from the failure listener.
                    flow.addOnCompleteListener {
                        // The flow has finished; no matter the result, we continue our app flow.
                        Log.i("app rating", "In-app review returned.")
                        Log.i("app rating", request.isSuccessful.toString())
                        // Exit is reported here only on success, so a failure reaches
                        // didExitRating once, through the failure listener.
                        if (it.isSuccessful) {
                            viewModel.didExitRating()
                        }
                    }.addOnFailureListener {
                        Log.i("app rating", "In-app review failed.")
                        Log.i("app rating", it.toString())
                        viewModel.didExitRating()
                    }
                } else {
                    // An error occurred with the review flow! There was some problem calling the review APIs
                    Log.i("app rating", "no successful")
                    // If the ReviewInfo request fails, the flow is never launched and the rating
                    // screen exits straight away.
                    viewModel.didExitRating()
                }
            } catch (e: Exception) {
                Log.i("app rating", "Exception from openReview():", e)
            }
        }

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment
         *
         * @return A new instance of fragment AppRatingFragment.
         */
        @JvmStatic
        fun newInstance(): AppRatingFragment {
            // The arguments bundle is empty; the fragment reads nothing from it and takes all its
            // state from the coordinator's view model.
            val fragment = AppRatingFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

}
