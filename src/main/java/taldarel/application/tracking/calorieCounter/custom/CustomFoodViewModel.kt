package taldarel.application.tracking.calorieCounter.custom

import android.app.Application
import android.net.Uri
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import java.io.FileNotFoundException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import taldarel.model.FoodItem
import taldarel.model.FoodItemCustom
import taldarel.networking.NetworkProvider
import taldarel.networking.PtdAPI
import taldarel.shared.helpers.ImageUtils
import taldarel.store.UserPreferences

/**
 * The client's custom food items: the list, and the form that creates one or edits the selected
 * one. The form's fields hold the text of their inputs (two-way bound), so they are strings.
 * frontImage is the item's photo (its stored one when editing), newFrontImage a photo picked in
 * the edit form to replace it.
 */
class CustomFoodViewModel(
    application: Application,
    var displayBarcodeScanner: () -> Unit,
    var displayEditFoodItem: () -> Unit
) : AndroidViewModel(application) {

    private val api: PtdAPI = NetworkProvider.ptdApi()

    /**
     * Must be assigned before fetchCustomItems runs; a failed fetch invokes it.
     */
    lateinit var displayLoadingError: () -> Unit
    private var onFoodItemCreated: () -> Unit = {}
    private var displaySavingError: () -> Unit = {}

    var saving = MutableLiveData<Int>()

    private val _items = MutableLiveData<List<FoodItem>>()
    val items: LiveData<List<FoodItem>> = _items

    /** The custom food being edited; null when the form creates a new one. */
    private var foodItem: FoodItem? = null

    val name = MutableLiveData<String>()
    val barcode = MutableLiveData<String>()
    val serving_amount = MutableLiveData<String>()
    val serving_unit = MutableLiveData<String>()
    val calories = MutableLiveData<String>()
    val total_fat = MutableLiveData<String>()
    val total_carbohydrate = MutableLiveData<String>()
    val dietary_fiber = MutableLiveData<String>()
    val sugars = MutableLiveData<String>()
    val protein = MutableLiveData<String>()
    val cholesterol = MutableLiveData<String>()
    val sodium = MutableLiveData<String>()
    val potassium = MutableLiveData<String>()

    private val _frontImage = MutableLiveData<Uri?>()
    val frontImage: LiveData<Uri?> = _frontImage
    private val _newFrontImage = MutableLiveData<Uri?>()
    val newFrontImage: LiveData<Uri?> = _newFrontImage

    /**
     * True while the form can be saved: a name, a serving amount above zero with its unit, and a
     * number of calories.
     */
    val isEditFormValid = MediatorLiveData<Boolean>().apply {
        val check = {
            value = !name.value.isNullOrBlank() &&
                    (serving_amount.value?.toDoubleOrNull() ?: 0.0) > 0 &&
                    !serving_unit.value.isNullOrBlank() &&
                    calories.value?.toDoubleOrNull() != null
        }
        listOf(name, serving_amount, serving_unit, calories).forEach { addSource(it) { check() } }
    }

    init {
        saving.value = View.GONE
    }

    fun setOnFoodItemCreated(callback: () -> Unit) {
        onFoodItemCreated = callback
    }

    fun setDisplaySavingError(callback: () -> Unit) {
        displaySavingError = callback
    }

    fun setNewFrontImage(uri: Uri?) {
        _newFrontImage.value = uri
    }

    /** Empties the form, so that it creates a new custom food. */
    fun clearFoodItem() {
        foodItem = null
        listOf(name, barcode, serving_amount, serving_unit, calories, total_fat, total_carbohydrate,
            dietary_fiber, sugars, protein, cholesterol, sodium, potassium).forEach { it.value = "" }
        _frontImage.value = null
        _newFrontImage.value = null
    }

    /** Fills the form with a custom food, to edit it. Missing nutrients are left empty. */
    fun setFoodItem(item: FoodItem) {
        val format = DecimalFormat("#.##")
        fun text(value: Double?) = value?.let { format.format(it) } ?: ""
        foodItem = item
        name.value = item.name
        barcode.value = item.barcode?.takeIf { it != "null" } ?: ""
        serving_amount.value = text(item.serving_qty)
        serving_unit.value = item.serving_unit ?: ""
        calories.value = text(item.calories)
        total_fat.value = text(item.fat)
        total_carbohydrate.value = text(item.carbs)
        dietary_fiber.value = text(item.fiber)
        sugars.value = text(item.sugar)
        protein.value = text(item.protein)
        cholesterol.value = text(item.cholesterol)
        sodium.value = text(item.sodium)
        potassium.value = text(item.potassium)
        _frontImage.value = item.photo_thumb_url?.let { Uri.parse(it) }
        _newFrontImage.value = null
    }

    fun fetchCustomItems() {
        val identifiers = UserPreferences().getIdentifiers()
        if (identifiers == null) {
            displayLoadingError()
            return
        }
        api.getCustomFoodItems(identifiers.trainer, identifiers.client).enqueue(object : Callback<List<FoodItemCustom>> {
            override fun onResponse(call: Call<List<FoodItemCustom>>, response: Response<List<FoodItemCustom>>) {
                if (response.isSuccessful) {
                    _items.value = response.body().orEmpty().map { FoodItem(it) }
                } else {
                    displayLoadingError()
                }
            }

            override fun onFailure(call: Call<List<FoodItemCustom>>, t: Throwable) {
                displayLoadingError()
            }
        })
    }

    /**
     * Saves the form: as a change to the selected custom food when isEditing and one is selected
     * (with the newly picked photo, if any), otherwise as a new custom food (with frontImage). On
     * success the list is fetched again and the created callback runs; on failure the saving
     * error callback runs.
     */
    fun saveFoodItem(isEditing: Boolean) {
        val identifiers = UserPreferences().getIdentifiers() ?: return
        val editing = if (isEditing) foodItem else null
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("food_name", name.value ?: "")
            .addFormDataPart("barcode_number", barcode.value ?: "")
            .addFormDataPart("serving_qty", serving_amount.value ?: "")
            .addFormDataPart("serving_unit", serving_unit.value ?: "")
            .addFormDataPart("nf_calories", calories.value ?: "")
            .addFormDataPart("nf_total_fat", total_fat.value ?: "")
            .addFormDataPart("nf_total_carbohydrate", total_carbohydrate.value ?: "")
            .addFormDataPart("nf_dietary_fiber", dietary_fiber.value ?: "")
            .addFormDataPart("nf_sugars", sugars.value ?: "")
            .addFormDataPart("nf_protein", protein.value ?: "")
            .addFormDataPart("nf_cholesterol", cholesterol.value ?: "")
            .addFormDataPart("nf_sodium", sodium.value ?: "")
            .addFormDataPart("nf_potassium", potassium.value ?: "")
        (if (editing != null) newFrontImage.value else frontImage.value)?.let { uri ->
            imageBytes(uri)?.let {
                val stamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                form.addFormDataPart("food_image", "cf_$stamp.jpg", it.toRequestBody("image/jpeg".toMediaType()))
            }
        }

        saving.value = View.VISIBLE
        val call = if (editing != null) api.editCustomFoodItem(identifiers.trainer, identifiers.client, editing.id, form.build())
            else api.addCustomFoodItem(identifiers.trainer, identifiers.client, form.build())
        call.enqueue(object : Callback<FoodItemCustom> {
            override fun onResponse(call: Call<FoodItemCustom>, response: Response<FoodItemCustom>) {
                saving.value = View.GONE
                if (response.isSuccessful) {
                    fetchCustomItems()
                    onFoodItemCreated()
                } else {
                    displaySavingError()
                }
            }

            override fun onFailure(call: Call<FoodItemCustom>, t: Throwable) {
                saving.value = View.GONE
                displaySavingError()
            }
        })
    }

    fun deleteFoodItem(item: FoodItem, complete: (Result<Boolean>) -> Unit) {
        val identifiers = UserPreferences().getIdentifiers() ?: return
        saving.value = View.VISIBLE
        api.deleteCustomFoodItem(identifiers.trainer, identifiers.client, item.id).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                saving.value = View.GONE
                if (response.isSuccessful) {
                    complete(Result.success(true))
                    fetchCustomItems()
                } else {
                    complete(Result.failure(Exception(response.message())))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                saving.value = View.GONE
                complete(Result.failure(t))
            }
        })
    }

    /** The photo as upright JPEG bytes, or its raw bytes when it does not decode; null if unreadable. */
    private fun imageBytes(uri: Uri): ByteArray? {
        val resolver = getApplication<Application>().contentResolver
        return try {
            val upright = resolver.openFileDescriptor(uri, "r")?.use { fd ->
                resolver.openInputStream(uri)?.use { ImageUtils.fixOrientation(fd.fileDescriptor, it) }
            }
            upright?.toByteArray() ?: resolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: FileNotFoundException) {
            null
        }
    }
}
