/*
 * Reads the client chosen for viewing from user preferences while the view is built, and shows
 * that client's name and circular profile picture. It has no view model and no callbacks. If no
 * client is stored, the name is blank.
 */
package taldarel.application.settings.clientSelect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.taldarel.ptd.R
import com.taldarel.ptd.databinding.FragmentClientSelectInterludeBinding
import taldarel.store.UserPreferences

/**
 * Shown on the trainer dashboard between choosing a client and the app opening as that client:
 * the client's name and picture.
 */
class ClientSelectInterludeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentClientSelectInterludeBinding.inflate(inflater, container, false)
        // Preferences are read only here, so a client chosen after the view is built does not
        // appear until the view is built again.
        val client = UserPreferences().trainerViewingAsClient
        binding.fullname.text = client?.fullname
        Glide.with(binding.userProfileImage)
            .load(client?.profile_image)
            .transform(CircleCrop())
            .placeholder(ContextCompat.getDrawable(inflater.context, R.drawable.icon_user_large))
            .into(binding.userProfileImage)
        return binding.root
    }
}
