/*
 * Holds the state of a screen for adding a progress photo and uploads the chosen image. Setting a
 * photo updates the visibility, button label and save flag together, and clearing it resets all
 * three. Saving reads the image from its content URI, builds a multipart part and sends it with
 * the stored trainer and client identifiers. The result goes back through the completion callback.
 */
package taldarel.application.tracking.progressPhotos.add

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import taldarel.networking.NetworkProvider
import taldarel.networking.PtdAPI
import taldarel.shared.helpers.ImageUtils
import taldarel.shared.helpers.longDayNameDate
import taldarel.store.UserPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * onDismiss is only invoked after a successful upload response.
 */
class ProgressPhotoAddViewModel(var onDismiss: () -> Unit) : ViewModel() {

    private val api: PtdAPI = NetworkProvider.ptdApi()

    /**
     * The raw Date is kept next to the formatted text shown in currentDate.
     */
    var selectedDate: Date = Date()
    var currentDate = MutableLiveData<String>()

    var displayPhoto = MutableLiveData<Int>()
    var photoBtnLabel = MutableLiveData<String>()
    var photo = MutableLiveData<Uri>()

    var saveEnabled = MutableLiveData(false)

    init {

        // postValue is used here, so these initial values are queued to the main thread rather
        // than set at once.
        displayPhoto.postValue(View.GONE)
        photoBtnLabel.postValue("Add photo")

        // Defaults the screen to today's date.
        setCurrentDate(Date())
    }

    fun setCurrentDate(date: Date){

        selectedDate = date
        currentDate.value = longDayNameDate(date)
    }

    fun setPhoto(image: Uri?) {

        photo.value = image

        // A null image puts the screen back in its initial state with save disabled.
        if (image == null) {
            displayPhoto.value = View.GONE
            photoBtnLabel.value = "Add photo"
            saveEnabled.value = false
        }
        else {
            displayPhoto.value = View.VISIBLE
            photoBtnLabel.value = "Remove photo"
            saveEnabled.value = true
        }
    }

    /**
     * The date argument is sent to the API as given; selectedDate is not used here.
     */
    fun saveProgressPhoto(context: Context, caption: String, date: String, complete: (Result<Boolean>) -> Unit) {

        val identifiers = UserPreferences().getIdentifiers()

        var part: MultipartBody.Part? = null

        if (photo.value != null) {

            // Names the upload with a year-month-day, underscore, hour-minute-second stamp.
            val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val photoFileName = "fd_$timestamp.jpg"

            try {
                val uri = photo.value!!
                val path = uri.path
                println(path)
                val descriptor = context.contentResolver.openFileDescriptor(uri, "r", null)
                val file = descriptor!!.fileDescriptor

                val imageStream = context.contentResolver.openInputStream(uri)

                if (imageStream != null) {

                    // The bytes are read once so they can feed the orientation fix and the raw
                    // fallback.
                    val imageBytes = imageStream.readBytes()

                    // If any step in this chain gives null, body stays null and rawBody is sent
                    // instead.
                    val body = ImageUtils.fixOrientation(file, imageBytes.inputStream())?.toByteArray()?.toRequestBody("image/jpeg".toMediaType())

                    // Raw image bytes, used when the orientation fix gives no result
                    val rawBody = imageBytes.toRequestBody("image/jpeg".toMediaType())

                    part = MultipartBody.Part.createFormData(
                        "progress_photo",
                        photoFileName,
                        body ?: rawBody
                    )

                }
                imageStream?.close()
                descriptor.close()
            } catch (e: FileNotFoundException) {
                println(e.localizedMessage)
            }
        }

        // Without stored identifiers or a built photo part, nothing is sent.
        if (identifiers == null || part == null) {

            complete(Result.failure(Exception("")))
            return
        }

        val call = api.uploadProgressPhoto(identifiers.trainer, identifiers.client, date, caption, part)

        // The upload runs asynchronously, and each outcome reaches complete through one of these
        // callbacks.
        call.enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // The screen is dismissed before the caller learns of success.
                    onDismiss()
                    complete(Result.success(true))
                } else {
                    complete(Result.failure(Exception(response.message())))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                complete(Result.failure(t))
            }
        })
    }
}
