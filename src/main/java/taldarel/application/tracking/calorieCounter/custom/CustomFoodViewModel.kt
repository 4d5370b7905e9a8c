package taldarel.application.tracking.calorieCounter.custom

import android.app.Application
import android.net.Uri
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import java.io.FileNotFoundException
import java.net.SocketTimeoutException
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
import taldarel.model.ProductLabel
import taldarel.networking.NetworkProvider
import taldarel.networking.PtdAPI
import taldarel.shared.helpers.ImageUtils
import taldarel.store.UserPreferences

/**
 * The client's custom food items: the list, and the form that creates one or edits the selected
 * one. The form's fields hold the text of their inputs (two-way bound), so they are strings.
 * frontImage is the item's photo (its stored one when editing), newFrontImage a photo picked in
 * the edit form to replace it. A product whose barcode was not found is added through the barcode
 * forms: its front (product form), its nutrition label (nutrition form), then the confirmation;
 * backImage is the photo of its nutrition label.
 */
class CustomFoodViewModel(
    application: Application,
    var displayBarcodeScanner: () -> Unit,
    var displayEditFoodItem: () -> Unit,
    var displayProductForm: () -> Unit = {},
    var displayNutritionForm: () -> Unit = {},
    var displayProductConfirm: () -> Unit = {}
) : AndroidViewModel(application) {

    private val api: PtdAPI = NetworkProvider.ptdApi()

    /**
     * Must be assigned before fetchCustomItems runs; a failed fetch invokes it.
     */
    lateinit var displayLoadingError: () -> Unit
    private var onFoodItemCreated: () -> Unit = {}
    private var displaySavingError: () -> Unit = {}

    /** What the screen that sent a photo to processImage shows when the photo was not read. */
    var foodNotFound: () -> Unit = {}
    var unsuccessfulImageRead: () -> Unit = {}
    var showProcessingTimeoutAlert: () -> Unit = {}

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

    // The screens set frontImage and backImage as Uris; the layouts read them as LiveData.
    private val _frontImage = MutableLiveData<Uri?>()
    @get:JvmName("getFrontImage")
    val frontImageData: LiveData<Uri?> = _frontImage
    var frontImage: Uri?
        @JvmName("frontImageValue") get() = _frontImage.value
        set(value) { _frontImage.value = value }
    private val _backImage = MutableLiveData<Uri?>()
    @get:JvmName("getBackImage")
    val backImageData: LiveData<Uri?> = _backImage
    var backImage: Uri?
        @JvmName("backImageValue") get() = _backImage.value
        set(value) { _backImage.value = value }
    val isProcessingImage = MutableLiveData<Boolean>()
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

    /** True while the nutrition form can be saved: the same rule without the name. */
    val isNutritionFormValid = MediatorLiveData<Boolean>().apply {
        val check = {
            value = (serving_amount.value?.toDoubleOrNull() ?: 0.0) > 0 &&
                    !serving_unit.value.isNullOrBlank() &&
                    calories.value?.toDoubleOrNull() != null
        }
        listOf(serving_amount, serving_unit, calories).forEach { addSource(it) { check() } }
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
        _backImage.value = null
        _newFrontImage.value = null
    }

    fun clearFrontImage() {
        _frontImage.value = null
    }

    /** Fills the form with a custom food, to edit it. Missing nutrients are left empty. */
    fun setFoodItem(item: FoodItem) {
        val format = DecimalFormat("0.##")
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
        (if (editing != null) newFrontImage.value else frontImage)?.let { uri ->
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

    /**
     * Sends the photo of the product's front (isFront) or of its nutrition label to be read. What
     * was read fills the form, and the form of that side shows. Nothing read: foodNotFound; a photo
     * that can't be opened, or that the server can't read as an image: unsuccessfulImageRead; no
     * answer in time: showProcessingTimeoutAlert.
     */
    fun processImage(uri: Uri, isFront: Boolean) {
        val identifiers = UserPreferences().getIdentifiers() ?: return
        val resolver = getApplication<Application>().contentResolver
        val bytes = try {
            resolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: FileNotFoundException) {
            null
        }
        if (bytes == null) {
            unsuccessfulImageRead()
            return
        }
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("side", if (isFront) "front" else "nutrition")
            .addFormDataPart("image", "label_$stamp.jpg", bytes.toRequestBody((resolver.getType(uri) ?: "image/jpeg").toMediaType()))
            .build()
        isProcessingImage.value = true
        api.readProductLabel(identifiers.trainer, identifiers.client, form).enqueue(object : Callback<ProductLabel> {
            override fun onResponse(call: Call<ProductLabel>, response: Response<ProductLabel>) {
                isProcessingImage.value = false
                val label = response.body()
                when {
                    response.isSuccessful && label != null -> {
                        setLabel(label)
                        if (isFront) displayProductForm() else displayNutritionForm()
                    }
                    response.code() == 404 -> foodNotFound()
                    else -> unsuccessfulImageRead()
                }
            }

            override fun onFailure(call: Call<ProductLabel>, t: Throwable) {
                isProcessingImage.value = false
                if (t is SocketTimeoutException) showProcessingTimeoutAlert() else unsuccessfulImageRead()
            }
        })
    }

    /** Puts what was read on a label into the form, keeping the fields it did not give. */
    private fun setLabel(label: ProductLabel) {
        val format = DecimalFormat("0.##")
        fun set(field: MutableLiveData<String>, value: Double?) {
            value?.let { field.value = format.format(it) }
        }
        label.food_name?.let { name.value = it }
        label.serving_unit?.let { serving_unit.value = it }
        set(serving_amount, label.serving_qty)
        set(calories, label.nf_calories)
        set(total_fat, label.nf_total_fat)
        set(total_carbohydrate, label.nf_total_carbohydrate)
        set(dietary_fiber, label.nf_dietary_fiber)
        set(sugars, label.nf_sugars)
        set(protein, label.nf_protein)
        set(cholesterol, label.nf_cholesterol)
        set(sodium, label.nf_sodium)
        set(potassium, label.nf_potassium)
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
