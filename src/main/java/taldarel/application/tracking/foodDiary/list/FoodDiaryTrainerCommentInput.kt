package taldarel.application.tracking.foodDiary.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.taldarel.ptd.databinding.ViewFoodDiaryTrainerInputBinding
import taldarel.store.UserPreferences

/**
 * The prompt a trainer taps to comment on an item of the diary: the trainer's picture beside an
 * "add a comment" line.
 */
class FoodDiaryTrainerCommentInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        val binding = ViewFoodDiaryTrainerInputBinding.inflate(LayoutInflater.from(context), this, true)
        if (!isInEditMode) {
            Glide.with(binding.trainerThumbnail)
                .load(UserPreferences().selectedTrainer?.trainer_image)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.trainerThumbnail)
        }
    }
}
