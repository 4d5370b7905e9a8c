/*
 * Backs the add/edit meal screen. The date, meal type and photo choice live in LiveData that the
 * UI observes, and the setters keep the paired visibility and label fields in step.
 * saveFoodDiaryEntry first turns any chosen photo into a multipart part. It then adds a new entry
 * when the constructor's entry is null, or edits entry.id otherwise, using either a photo request
 * or a plain-form request. Successful saves and deletes call onDismiss and then complete with
 * success; failures reach complete with the HTTP message or the thrown error.
 */
package taldarel.application.tracking.foodDiary.add

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import taldarel.model.FoodDiaryEntry
import taldarel.model.FoodDiaryUpdate
import taldarel.networking.NetworkProvider
import taldarel.shared.helpers.ImageUtils
import taldarel.shared.helpers.longDayNameDate
import taldarel.store.UserPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A null entry means a new meal is being added; date seeds the shown date and defaults to now;
 * onDismiss runs only after a successful server response.
 */
class FoodDiaryAddMealViewModel(val entry: FoodDiaryEntry?, var date: Date?, var onDismiss: () -> Unit): ViewModel() {
    private val api = NetworkProvider.ptdApi()
    private val nixApi = NetworkProvider.nutritionixAPI()
    var selectedDate: Date = Date()
    var currentDate = MutableLiveData<String>()
    private val _mealType = MutableLiveData<String>()
    var mealType: LiveData<String> = _mealType
    var displayOtherMealType = MutableLiveData<Int>()
    /**
     * postValue delivers these starting values later on the main thread, while the setters use
     * value for immediate updates. Only the visibility and label come from the entry's photo_url;
     * photo itself stays null until setPhoto is called.
     */
    var displayMealPhoto = MutableLiveData<Int>().apply { postValue(if (entry?.photo_url.isNullOrEmpty()) View.GONE else View.VISIBLE) }
    var photoBtnLabel = MutableLiveData<String>().apply { postValue(if (entry?.photo_url.isNullOrEmpty()) "Add photo" else "Remove photo") }
    var photo = MutableLiveData<Uri>()

    init {
        // Runs after the property initializers above, so currentDate already exists when
        // setCurrentDate writes to it.
        setCurrentDate(date ?: Date())
    }

    fun setMealType(type: String) {
        _mealType.value = type
        // Only the exact, case-sensitive string "Other" shows the extra meal type field.
        displayOtherMealType.value = if (type == "Other") View.VISIBLE else View.GONE
    }

    fun setPhoto(uri: Uri?) {
        photo.value = uri
        // A null uri clears the choice and restores the same "Add photo" state used at start.
        if (uri == null) {
            displayMealPhoto.value = View.GONE
            photoBtnLabel.value = "Add photo"
        } else {
            displayMealPhoto.value = View.VISIBLE
            photoBtnLabel.value = "Remove photo"
        }
    }

    fun setCurrentDate(date: Date) {
        selectedDate = date
        currentDate.value = date.longDayNameDate()
    }

    /**
     * date is sent as given and is not taken from selectedDate. The photo part is built first;
     * whether entry exists and whether that part was built then pick one of four requests.
     */
    fun saveFoodDiaryEntry(context: Context, date: String, name: String, description: String, complete: (Result<Boolean>) -> Unit) {
        val identifiers = UserPreferences().identifiers
        //get file to upload
        var photoMultipart: MultipartBody.Part? = null
        if (photo.value != null) {
            // The file name is "fd_" plus a local yyyyMMdd_HHmmss stamp and ".jpg".
            val imageName = "fd_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + ".jpg"
            try {
                val iMgUri = photo.value!!
                // fixOrientation needs the descriptor as well as the bytes; a null descriptor
                // throws at the !! instead of skipping the photo.
                val pfd = context.contentResolver.openFileDescriptor(iMgUri, "r")!!
                val imageFD = pfd.fileDescriptor
                // The image is read into memory once, and fixOrientation gets a fresh stream over
                // those bytes. A null stream skips the block and leaves photoMultipart null, so
                // the no-photo request is sent.
                context.contentResolver.openInputStream(iMgUri)?.use { inputStream ->
                    val imageBytes = inputStream.readBytes()
                    //Fix image orientation
                    val bytes = ImageUtils.fixOrientation(imageFD, imageBytes.inputStream())?.toByteArray()
                    // A null orientation result falls through to the unmodified bytes below.
                    val requestBody = if (bytes != null) {
                        bytes.toRequestBody("image/jpeg".toMediaType())
                    } else {
                        null
                    }
                    // Fallback body from the stream's bytes, used when the orientation fix yields nothing
                    val fallbackBody = imageBytes.toRequestBody("image/jpeg".toMediaType())
                    photoMultipart = MultipartBody.Part.createFormData("food_diary_photo", imageName, requestBody ?: fallbackBody)
                }
                // Closed only after the block, because fixOrientation uses the descriptor while it
                // runs.
                pfd.close()

            } catch (e: FileNotFoundException) {
                // A missing file is only printed; the meal is still saved, just without a photo.
                println(e.localizedMessage)
            }
        }
        if (entry == null) {
            if (photoMultipart != null) {
                val nameReqBody = name.toRequestBody("text/plain".toMediaType())
                val descReqBody = description.toRequestBody("text/plain".toMediaType())
                // The photo endpoints take food items as their own text part, sent empty just like
                // the plain form's "food_items".
                val nixItems = "".toRequestBody("text/plain".toMediaType())
                //add meal with photo
                if (identifiers != null) {
                    // photoMultipart is a local var assigned inside a lambda, so Kotlin cannot
                    // smart-cast it after the null check, hence the !!. Trainer and client come
                    // from the stored identifiers.
                    api.foodDiaryAddEntryPhoto(identifiers.trainer, identifiers.client, date, nameReqBody, descReqBody, nixItems, photoMultipart!!)
                        .enqueue(object: Callback<FoodDiaryUpdate> {
                            override fun onResponse(call: Call<FoodDiaryUpdate>, response: Response<FoodDiaryUpdate>) {
                                if (response.isSuccessful) {
                                    onDismiss()
                                    complete(Result.success(true))
                                } else {
                                    // A non-2xx status becomes a failure carrying its HTTP
                                    // message, and onDismiss is skipped, so the screen stays open.
                                    complete(Result.failure(Exception(response.message())))
                                }
                            }
                            override fun onFailure(call: Call<FoodDiaryUpdate>, t: Throwable) {
                                complete(Result.failure(t))
                            }
                        })
                }
            } else {
                // Without a photo, the same three fields go in a single multipart form body.
                val requestBody : RequestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("name",  name)
                    .addFormDataPart("description",  description)
                    .addFormDataPart("food_items",  "")
                    .build()
                //add meal without photo
                if (identifiers != null) {
                    api.foodDiaryAddEntry(identifiers.trainer, identifiers.client, date, requestBody)
                        .enqueue(object: Callback<FoodDiaryUpdate> {
                            override fun onResponse(call: Call<FoodDiaryUpdate>, response: Response<FoodDiaryUpdate>) {
                                if (response.isSuccessful) {
                                    onDismiss()
                                    complete(Result.success(true))
                                } else {
                                    complete(Result.failure(Exception(response.message())))
                                }
                            }
                            override fun onFailure(call: Call<FoodDiaryUpdate>, t: Throwable) {
                                complete(Result.failure(t))
                            }
                        })
                }

            }
        } else {
            // Editing without a new photo sends no image part, even if the entry already has a
            // photo_url.
            if (photoMultipart != null) {
                val nameReqBody = name.toRequestBody("text/plain".toMediaType())
                val descReqBody = description.toRequestBody("text/plain".toMediaType())
                val nixItems = "".toRequestBody("text/plain".toMediaType())
                //edit meal with photo
                if (identifiers != null) {
                    // entry is a val, so after the null check entry.id needs no !!.
                    api.foodDiaryEditEntryPhoto(identifiers.trainer, identifiers.client, entry.id, date, nameReqBody, descReqBody, nixItems, photoMultipart!!)
                        .enqueue(object: Callback<FoodDiaryUpdate> {
                            override fun onResponse(call: Call<FoodDiaryUpdate>, response: Response<FoodDiaryUpdate>) {
                                if (response.isSuccessful) {
                                    onDismiss()
                                    complete(Result.success(true))
                                } else {
                                    complete(Result.failure(Exception(response.message())))
                                }
                            }
                            override fun onFailure(call: Call<FoodDiaryUpdate>, t: Throwable) {
                                complete(Result.failure(t))
                            }
                        })
                }
            } else {
                val requestBody : RequestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("name", name)
                    .addFormDataPart("description",  description)
                    .addFormDataPart("food_items", "")
                    .build()
                //edit meal without photo
                if (identifiers != null) {
                    api.foodDiaryEditEntry(identifiers.trainer, identifiers.client, entry.id, date, requestBody)
                        .enqueue(object: Callback<FoodDiaryUpdate> {
                            override fun onResponse(call: Call<FoodDiaryUpdate>, response: Response<FoodDiaryUpdate>) {
                                if (response.isSuccessful) {
                                    onDismiss()
                                    complete(Result.success(true))
                                } else {
                                    complete(Result.failure(Exception(response.message())))
                                }
                            }
                            override fun onFailure(call: Call<FoodDiaryUpdate>, t: Throwable) {
                                complete(Result.failure(t))
                            }
                        })
                }
            }
        }
    }

    fun deleteFoodDiaryEntry(complete: (Result<Boolean>) -> Unit) {
        val identifiers = UserPreferences().identifiers
        val entry = entry

        // Without an existing entry or stored identifiers, nothing is sent and neither callback
        // runs.
        if (entry != null && identifiers != null) {
            // The returned ResponseBody is not read; only the status decides the result.
            api.deleteFoodDiaryEntry(identifiers.trainer, identifiers.client, entry.id).enqueue(object: Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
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
}
