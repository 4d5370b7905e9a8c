/*
 * Drives the form for adding or editing one calorie-counter meal entry: meal title, food items,
 * dishes, food search and an optional photo. All state lives in LiveData fields that the screen
 * observes, mostly as View visibility constants. Title and food-item recents are persisted through
 * UserPreferences and reloaded in init. Edits go through setFoodItems, which keeps the list
 * visibility and the calorie total in step. saveMeal turns the current items into JSON and posts
 * them, with or without a photo part, to the add or edit endpoint, depending on whether entry is
 * null.
 */
package taldarel.application.tracking.calorieCounter.meal

import android.app.Application
import android.net.Uri
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import java.io.FileNotFoundException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import taldarel.application.tracking.calorieCounter.barcode.BarcodeSearchError
import taldarel.application.tracking.calorieCounter.barcode.BarcodeSearchService
import taldarel.application.tracking.foodDiary.add.FoodDiaryFoodItemViewModel
import taldarel.model.CalorieCounterEntry
import taldarel.model.CalorieCounterUpdate
import taldarel.model.Dish
import taldarel.model.FoodItem
import taldarel.model.FoodItemSearchResults
import taldarel.model.MealTitle
import taldarel.networking.NetworkProvider
import taldarel.shared.helpers.ImageUtils
import taldarel.shared.helpers.serverDate
import taldarel.store.UserPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * entry is null for a new meal and is filled in after a successful save, so later saves edit that
 * entry instead of adding another. The function parameters are navigation callbacks that the
 * screen supplies; this class only invokes them.
 */
class CalorieCounterEntryFormViewModel(
        application: Application,
        var entry: CalorieCounterEntry?,
        var entryDate: Date,
        var addFoodItems: () -> Unit,
        var addMoreFoodItems: () -> Unit,
        var editMealTitle: () -> Unit,
        var foodItemBreakdown: (isNew: Boolean) -> Unit,
        var displayMealSummary: (date: Date, entry: CalorieCounterEntry?) -> Unit,
        var displayAddDish: () -> Unit,
        var displayBarcodeScanner: () -> Unit,
        var displayBarcodeNotFound: (Int, text: String) -> Unit,
        var onDismiss: () -> Unit
) : AndroidViewModel(application) {
    /**
     * Holds the current food search request so that a newer query can cancel it before starting.
     */
    private var call: Call<FoodItemSearchResults>? = null
    private var searchCall: Call<FoodItemSearchResults>? = null
    private val api = NetworkProvider.ptdApi()
    private val nixApi = NetworkProvider.nutritionixAPI()
    /**
     * One preferences instance is shared by the title and food-item recents, so every read and
     * write of those lists goes through it.
     */
    private val prefs = UserPreferences()
    /**
     * The pattern comes from formatting 3F with "%.01f" in the default locale, which gives one
     * fractional digit, so the pattern is "0.#" whether the locale writes "3.0" or "3,0". The
     * separator is then forced to '.', so totals always use a dot. With minimumFractionDigits at
     * 1, 2.0 shows as "2.0" and 12.34 shows as "12.3".
     */
    val decimalFormatter by lazy {
        val floatString = String.format("%.01f", 3F)
        var pattern = "0.#"
        if (floatString.contains(".")) {
            val arr = floatString.split(".")
            val repeat = maxOf(1, arr[1].length)
            pattern = "0." + "#".repeat(repeat)
        }
        val formatSymbols = DecimalFormatSymbols()
        formatSymbols.setDecimalSeparator('.')
        DecimalFormat(pattern, formatSymbols).also {
            it.minimumFractionDigits = 1
        }
    }
    /**
     * The title and total are plain strings; totalCalories is only ever written by
     * updateTotalCalories.
     */
    var title = MutableLiveData<String>()
    val totalCalories = MutableLiveData<String>()
    /**
     * Full list of remembered titles, newest first; _titleList holds the filtered view of it that
     * the screen shows.
     */
    private var savedRecentTitles = listOf<String>()
    private val _titleList = MutableLiveData<List<String>>()
    val titleList: LiveData<List<String>> = _titleList
    /**
     * Mirrors the size of _titleList so the layout can react to an empty filter result.
     */
    var titleListTotal = MutableLiveData<Int>()
    // Barcode scanner
    private val barcodeService = BarcodeSearchService()
    // search results header
    private var searchTerm = ""
    /**
     * These hold View.VISIBLE or View.GONE and are bound directly to view visibility;
     * setSearchResults is the only place that switches the four search states together.
     */
    var displaySearchResults = MutableLiveData<Int>()
    var displaySearchRecentHeader = MutableLiveData<Int>()
    var displaySearchNoResults = MutableLiveData<Int>()
    var displaySearchLoadingResults = MutableLiveData<Int>()
    var displayBarcodeProcessing = MutableLiveData<Int>()
    // food items
    private var savedRecentFoodItems = listOf<FoodItem>()
    /**
     * Shown while a save or delete request is in flight.
     */
    var saving = MutableLiveData<Int>()
    var displayFoodItems = MutableLiveData<Int>()
    var displayMealPhoto = MutableLiveData<Int>()
    var displayMealPhotoBtn = MutableLiveData<Int>()
    var displayCreateDish = MutableLiveData<Int>()
    /**
     * Uri of the chosen meal photo; saveMeal only uploads it when asked to through imageNeedsSave.
     */
    var photo = MutableLiveData<Uri?>()
    /**
     * Stays null for a new entry until the first item is added; selectTitle relies on that null to
     * open the add-food screen.
     */
    private val _items = MutableLiveData<List<FoodDiaryFoodItemViewModel>>()
    val items: LiveData<List<FoodDiaryFoodItemViewModel>> = _items
    private val _selectedFoodItem = MutableLiveData<FoodItem?>()
    val selectedFoodItem: LiveData<FoodItem?> = _selectedFoodItem
    private val _selectedDish = MutableLiveData<Dish?>()
    val selectedDish: LiveData<Dish?> = _selectedDish
    /**
     * One-shot hand-off: the observer reacts to a non-null value and must call
     * onNewFoodItemHandled so the item is not handled twice.
     */
    val newFoodItemToAdd = MutableLiveData<FoodItem?>()
    private val _searchResults = MutableLiveData<List<FoodItem>>()
    val searchResults: LiveData<List<FoodItem>> = _searchResults

    /**
     * Early defaults use postValue, while later steps use setValue, so init must run on the main
     * thread.
     */
    init {
        title.postValue("")
        totalCalories.postValue("")
        savedRecentTitles = listOf<String>()
        titleListTotal.postValue(0)
        displaySearchResults.postValue(View.VISIBLE)
        displaySearchRecentHeader.postValue(View.VISIBLE)
        displaySearchNoResults.postValue(View.GONE)
        displaySearchLoadingResults.postValue(View.GONE)
        displayBarcodeProcessing.postValue(View.GONE)
        savedRecentFoodItems = listOf<FoodItem>()
        val items = entry?.food_items ?: listOf<FoodItem>()
        displayFoodItems.postValue(if (items.size > 0) View.VISIBLE else View.GONE)
        displayMealPhoto.postValue(if (entry?.photo_url.isNullOrEmpty()) View.GONE else View.VISIBLE)
        displayMealPhotoBtn.postValue(if (entry?.photo_url.isNullOrEmpty()) View.VISIBLE else
            View.GONE)
        saving.value = View.GONE
        displayCreateDish.value = View.GONE
        // With no stored titles, the MealTitle labels seed the list and are written back, so the
        // defaults show up only the first time.
        savedRecentTitles = prefs.getCalorieCounterTitles() ?: listOf<String>()
        if (savedRecentTitles.isEmpty()) {
            savedRecentTitles = MealTitle.allCases.map { it.label }
            prefs.setCalorieCounterTitles(savedRecentTitles.toMutableList())
        }
        _titleList.setValue(savedRecentTitles)
        titleListTotal.setValue(savedRecentTitles.size)
        savedRecentFoodItems = prefs.getCalorieCounterFoodItems() ?: listOf<FoodItem>()
        // searchTerm is still empty here, so this fills the results with the saved recent food
        // items under the recent header.
        setSearchResults(listOf<FoodItem>())
        // An existing entry preloads its title and food items; setFoodItems then also works out
        // the starting calorie total.
        entry?.let { e ->
            title.postValue(e.name)
            setFoodItems(e.food_items.map { FoodDiaryFoodItemViewModel(it, it.quantity) })
        }
    }

    /**
     * The photo and the add-photo button are never visible at the same time.
     */
    fun setPhoto(uri: Uri?) {
        photo.value = uri
        if (uri == null) {
            displayMealPhoto.value = View.GONE
            displayMealPhotoBtn.value = View.VISIBLE
        } else {
            displayMealPhoto.value = View.VISIBLE
            displayMealPhotoBtn.value = View.GONE
        }
    }

    /**
     * Every change to the item list passes through here so the list, the create-dish button and
     * the total stay consistent.
     */
    private fun setFoodItems(items: List<FoodDiaryFoodItemViewModel>) {
        _items.value = items
        if (items.isNotEmpty()) {
            displayFoodItems.value = View.VISIBLE
            displayCreateDish.value = View.VISIBLE
        } else {
            displayFoodItems.value = View.GONE
            displayCreateDish.value = View.GONE
        }
        updateTotalCalories()
    }

    fun setFoodItem(item: FoodItem?) {
        _selectedFoodItem.value = item
    }

    fun setDish(item: Dish?) {
        _selectedDish.value = item
    }

    fun setNewFoodItemToAdd(item: FoodItem) {
        newFoodItemToAdd.value = item
    }

    fun onNewFoodItemHandled() {
        newFoodItemToAdd.value = null
    }

    /**
     * Picks one of three states: real results, a no-results message while a term is typed, or the
     * recent items when the term is empty. For an empty list with searchTerm "" the recents list
     * is shown under the recent header; with searchTerm "egg" only the no-results message is
     * shown.
     */
    fun setSearchResults(searchResults: List<FoodItem>) {
        if (searchResults.isNotEmpty()) {
            displaySearchLoadingResults.value = View.GONE
            displaySearchNoResults.value = View.GONE
            displaySearchRecentHeader.value = View.GONE
            displaySearchResults.value = View.VISIBLE
            _searchResults.value = searchResults
        } else {
            displaySearchLoadingResults.value = View.GONE
            displaySearchResults.value = View.GONE
            if (searchTerm.length > 0) {
                displaySearchNoResults.value = View.VISIBLE
                displaySearchRecentHeader.value = View.GONE
            } else {
                displaySearchNoResults.value = View.GONE
                displaySearchResults.value = View.VISIBLE
                displaySearchRecentHeader.value = View.VISIBLE
                _searchResults.value = savedRecentFoodItems
            }
        }
    }

    /**
     * Rebuilds plain FoodItem objects from the row models, so amounts, units, grams and serving
     * quantity edited in the form are the values serialised to JSON.
     */
    fun saveMeal(imageNeedsSave:Boolean = false, onComplete: (Result<Boolean>) -> Unit) {
        val identifiers = UserPreferences().getIdentifiers()
        val items = items.value?.map { fdfi ->
            FoodItem(fdfi.foodItem, fdfi.amount, fdfi.unit, fdfi.grams, fdfi.servingQty)
        } ?: listOf<FoodItem>()
        val gson = Gson()
        val foodItemsJson = gson.toJson(items).toString()
        // entry is captured now, since a response callback may replace it before this method
        // returns.
        val oldEntry = entry
        // Every refused or failed request ends the same way: the spinner goes and the caller hears.
        val saveFailed = { error: Throwable ->
            this.saving.value = View.GONE
            onComplete(Result.failure(error))
        }
        // A photo part is only built when there is a photo and the caller asks for it to be
        // uploaded; otherwise the form-only request is sent.
        val part = if (photo.value != null && imageNeedsSave) {
            // File name has the form fd_<yyyyMMdd_HHmmss>.jpg, taken from the current local time.
            val stamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val name = "fd_${stamp}.jpg"
            try {
                val uri = photo.value!!
                val openFileDescriptor =
                        getApplication<Application>().applicationContext.contentResolver
                                .openFileDescriptor(uri, "r", null)
                // The descriptor is kept open for fixOrientation and closed by the also block,
                // which runs even when openInputStream returns null.
                val fileDescriptor = openFileDescriptor!!.fileDescriptor
                getApplication<Application>().applicationContext?.contentResolver?.openInputStream(uri)
                        ?.use { inputStream ->
                            val formData = "food_diary_photo"
                            // The bytes are read once and used twice: as input for orientation
                            // correction and as the fallback body.
                            val imageBytes = inputStream.readBytes()
                            val requestFile: RequestBody? = ImageUtils.fixOrientation(
                                    fileDescriptor,
                                    imageBytes.inputStream()
                            )?.toByteArray()?.toRequestBody("image/jpeg".toMediaType())
                            // body <form-data name, file name and suffix, RequestBody>
                            val body: RequestBody =
                                    imageBytes
                                            .toRequestBody("image/jpeg".toMediaType())
                            // When fixOrientation returns null, the raw bytes are uploaded
                            // unchanged.
                            MultipartBody.Part.createFormData(formData, name, requestFile
                                    ?: body)
                        }.also { openFileDescriptor.close() }
            } catch (e: FileNotFoundException) {
                // A missing file only yields a null part, so the save still goes ahead through the
                // form-only branch.
                System.out.println(e.localizedMessage)
                null
            }
        } else {
            null
        }
        // Everything below needs the trainer and client identifiers from preferences.
        identifiers?.let { ids ->
            part?.let { image ->
                val name = title.value ?: ""
                val nameReqBody: RequestBody = name.toRequestBody("text/plain".toMediaType())
                // The description is always sent empty.
                val desc = ""
                val descReqBody: RequestBody = desc.toRequestBody("text/plain".toMediaType())
                // The food items JSON travels as a text/plain part next to the image.
                val foodItemsReqBody: RequestBody = foodItemsJson.toRequestBody("text/plain".toMediaType())
                // The saving indicator is hidden again when the response or failure arrives.
                this.saving.value = View.VISIBLE
                // With no earlier entry the meal is added for entryDate; otherwise the existing id
                // is edited.
                if (oldEntry == null) {
                    api.calorieCounterAddEntryPhoto(
                            ids.trainer,
                            ids.client,
                            serverDate(this.entryDate),
                            nameReqBody,
                            descReqBody,
                            foodItemsReqBody,
                            image
                    ).enqueue(object: Callback<CalorieCounterUpdate> {
                        override fun onResponse(
                            call: Call<CalorieCounterUpdate>,
                            response: Response<CalorieCounterUpdate>
                        ) {
                            if (response.isSuccessful) {
                                this@CalorieCounterEntryFormViewModel.saving.value = View.GONE
                                response.body()?.let { update ->
                                    update.entries.maxByOrNull { it.id }?.let {
                                        // The response carries a list of entries; the one with the
                                        // highest id is taken as the saved one, which moves later
                                        // saves onto the edit path.
                                        entry = it
                                    }
                                }
                                onComplete(Result.success(true))
                            } else {
                                saveFailed(Exception(response.message()))
                            }
                        }

                        override fun onFailure(call: Call<CalorieCounterUpdate>, t: Throwable) {
                            saveFailed(t)
                        }

                    })
                } else {
                    api.calorieCounterEditEntryPhoto(
                            ids.trainer,
                            ids.client,
                            oldEntry.id,
                            serverDate(this.entryDate),
                            nameReqBody,
                            descReqBody,
                            foodItemsReqBody,
                            image
                    ).enqueue(object: Callback<CalorieCounterUpdate> {
                        override fun onResponse(
                            call: Call<CalorieCounterUpdate>,
                            response: Response<CalorieCounterUpdate>
                        ) {
                            if (response.isSuccessful) {
                                this@CalorieCounterEntryFormViewModel.saving.value = View.GONE
                                response.body()?.let { update ->
                                    update.entries.maxByOrNull { it.id }?.let {
                                        entry = it
                                    }
                                }
                                onComplete(Result.success(true))
                            } else {
                                saveFailed(Exception(response.message()))
                            }
                        }
                        override fun onFailure(call: Call<CalorieCounterUpdate>, t: Throwable) {
                            saveFailed(t)
                        }
                    })
                }
            } ?: run {
                // Without an image the name, empty description and food items JSON go as a single
                // multipart form body.
                val reqBody = MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("name", title.value ?: "")
                        .addFormDataPart("description", "")
                        .addFormDataPart("food_items", foodItemsJson)
                        .build()
                if (oldEntry == null) {
                    this.saving.value = View.VISIBLE
                    api.calorieCounterAddEntry(
                            ids.trainer,
                            ids.client,
                            serverDate(this.entryDate),
                            reqBody
                    ).enqueue(object: Callback<CalorieCounterUpdate> {
                        override fun onResponse(
                            call: Call<CalorieCounterUpdate>,
                            response: Response<CalorieCounterUpdate>
                        ) {
                            if (response.isSuccessful) {
                                this@CalorieCounterEntryFormViewModel.saving.value = View.GONE
                                response.body()?.let { update ->
                                    update.entries.maxByOrNull { it.id }?.let {
                                        entry = it
                                    }
                                }
                                onComplete(Result.success(true))
                            } else {
                                saveFailed(Exception(response.message()))
                            }
                        }
                        override fun onFailure(call: Call<CalorieCounterUpdate>, t: Throwable) {
                            saveFailed(t)
                        }
                    })
                } else {
                    this.saving.value = View.VISIBLE
                    api.calorieCounterEditEntry(
                            ids.trainer,
                            ids.client,
                            oldEntry.id,
                            serverDate(this.entryDate),
                            reqBody
                    ).enqueue(object: Callback<CalorieCounterUpdate> {
                        override fun onResponse(
                            call: Call<CalorieCounterUpdate>,
                            response: Response<CalorieCounterUpdate>
                        ) {
                            if (response.isSuccessful) {
                                this@CalorieCounterEntryFormViewModel.saving.value = View.GONE
                                response.body()?.let { update ->
                                    update.entries.maxByOrNull { it.id }?.let {
                                        entry = it
                                    }
                                }
                                onComplete(Result.success(true))
                            } else {
                                saveFailed(Exception(response.message()))
                            }
                        }
                        override fun onFailure(call: Call<CalorieCounterUpdate>, t: Throwable) {
                            saveFailed(t)
                        }
                    })
                }
            }
        }
    }

    /**
     * Without a saved entry or identifiers there is nothing to delete, and the method returns
     * without calling complete.
     */
    fun deleteEntry(complete: (Result<Boolean>) -> Unit) {
        val identifiers = UserPreferences().getIdentifiers()
        // Copies the mutable property into a local so it can be smart-cast to non-null below.
        val entry = entry
        if (entry == null || identifiers == null) {
            return
        }
        this.saving.value = View.VISIBLE
        api.deleteFoodDiaryEntry(identifiers.trainer, identifiers.client, entry.id).enqueue(object: Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                complete(Result.failure(t))
            }
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // The indicator is hidden as soon as any HTTP response arrives, successful or not.
                saving.value = View.GONE
                if (response.isSuccessful) {
                    complete(Result.success(true))
                } else {
                    complete(Result.failure(Exception(response.message())))
                }
            }
        })
    }

    /**
     * A title not seen before is put at the front of the recents and persisted, so the newest
     * title lists first.
     */
    fun selectTitle(ttl: String? = null) {
        ttl?.let { this.title.value = it }
        if (ttl != null && !savedRecentTitles.contains(ttl)) {
            savedRecentTitles = listOf(ttl) + savedRecentTitles
            prefs.setCalorieCounterTitles(savedRecentTitles.toMutableList())
        }
        // Only a never-initialised list counts as empty here: for a new entry the add-food screen
        // opens, but once items were added and all removed the list is empty rather than null, so
        // it does not.
        if (this.items.value == null) {
            addFoodItems.invoke()
        }
    }

    /**
     * Matching is a case-insensitive substring test, so the term "UN" keeps a title "Lunch". An
     * empty term restores the full list.
     */
    fun filterTitles(term: String) {
        val filtered = if (term.isEmpty()) {
            this.savedRecentTitles
        } else {
            this.savedRecentTitles.filter {
                it.lowercase().contains(term.lowercase())
            }
        }
        _titleList.value = filtered
        titleListTotal.value = _titleList.value?.size?:0
    }

    /**
     * Only the stored list changes; the visible titleList keeps the deleted title until
     * filterTitles runs again.
     */
    fun deleteTitle(title: String) {
        savedRecentTitles = savedRecentTitles.filter { it != title }
        prefs.setCalorieCounterTitles(savedRecentTitles.toMutableList())
    }

    /**
     * searchTerm is stored before the blank check, so a query of "  " has length 2 and leads
     * setSearchResults to show the no-results state instead of the recents.
     */
    fun searchForFoodItems(query: String) {
        this.searchTerm = query
        if (query.length > 0 && !query.isBlank()) {
            val clientID = UserPreferences().getIdentifiers()?.client
            val identifiers = UserPreferences().getIdentifiers()
            this.displaySearchLoadingResults.value = View.VISIBLE
            this.displaySearchNoResults.value = View.GONE
            this.displaySearchResults.value = View.GONE
            // Cancels the previous request so that an older response does not overwrite newer
            // results.
            this.call?.cancel()
            identifiers?.let {
                this.call = api.searchFoodItem(it.trainer, it.client, query)
            }
            this.call?.enqueue(object : Callback<FoodItemSearchResults> {
                override fun onResponse(
                    call: Call<FoodItemSearchResults>,
                    response: Response<FoodItemSearchResults>
                ) {
                    // Unsuccessful responses and failures are both shown as an empty result for
                    // the current term.
                    if (response.isSuccessful) {
                        val all = response.body()?.all ?: listOf<FoodItem>()
                        setSearchResults(all)
                    } else {
                        setSearchResults(listOf<FoodItem>())
                    }
                }
                override fun onFailure(call: Call<FoodItemSearchResults>, t: Throwable) {
                    setSearchResults(listOf<FoodItem>())
                }
            })
        } else {
            // Clearing the query cancels any pending request and shows the recents again.
            call?.cancel()
            setSearchResults(listOf<FoodItem>())
        }
    }

    /**
     * Suspends while the barcode service looks the code up; an unknown code comes back as the
     * declared error instead of a result.
     */
    @Throws(BarcodeSearchError.CustomFoodNotFound::class)
    suspend fun searchForBarcode(barcode: String): FoodItem {
        return this.barcodeService.searchFoodByBarcode(barcode)
    }

    /**
     * The two methods below only toggle the barcode processing indicator; the caller pairs them
     * around searchForBarcode.
     */
    fun showProcessing() {
        displayBarcodeProcessing.value = View.VISIBLE
    }

    fun hideProcessing() {
        displayBarcodeProcessing.value = View.GONE
    }

    /**
     * Acts on selectedFoodItem and does nothing when none is selected. Items are matched by name,
     * so a second add of the same name updates that row instead of appending.
     */
    fun addUpdateFoodItem(quantity: Double, unit: String, qty: Double) {
        this.selectedFoodItem.value?.let { fi ->
            val index = items.value?.indexOfFirst { it.foodItem.name == fi.name } ?: -1
            if (index == -1) {
                val model = FoodDiaryFoodItemViewModel(
                        fi,
                        quantity,
                        unit,
                        qty
                )
                val items = (_items.value?.toMutableList()
                        ?:mutableListOf<FoodDiaryFoodItemViewModel>())
                items.add(model)
                this.setFoodItems(items)
                // Recents are matched by food_name, or by nix_item_id when the stored one is not
                // empty; a new food goes to the front of the list and is persisted.
                val exists = savedRecentFoodItems.firstOrNull {
                    it.food_name == fi.food_name || (!it.nix_item_id.isNullOrEmpty() &&
                            (it.nix_item_id == fi.nix_item_id))
                }
                if (exists == null) {
                    this.savedRecentFoodItems = listOf(model.foodItem) + savedRecentFoodItems
                    this.prefs.setCalorieCounterFoodItems(this.savedRecentFoodItems)
                }
            } else {
                // The existing row model is changed in place; the copy passed to setFoodItems then
                // publishes a new list, which also recalculates the total.
                this.items.value?.get(index)?.let { m ->
                    m.amount = quantity
                }
                this.items.value?.get(index)?.let { m ->
                    m.unit = unit
                }
                this.items.value?.get(index)?.let { m ->
                    m.servingQty = qty
                }
                val items = (_items.value?.toMutableList()
                        ?:mutableListOf<FoodDiaryFoodItemViewModel>())
                this.setFoodItems(items)
            }
            // Passing null as the entry asks the summary screen to work from the in-memory form
            // instead of a saved entry; the selection is cleared afterwards.
            displayMealSummary.invoke(this.entryDate, null)
            this.setFoodItem(null)
        }
    }

    /**
     * The row is found with indexOf, so matching follows the row model's equals; an unknown row
     * changes nothing.
     */
    fun removeFoodItem(item: FoodDiaryFoodItemViewModel) {
        val index = _items.value?.indexOf(item)?:-1
        if (index != -1) {
            val items = _items.value?.toMutableList()?: mutableListOf()
            items.removeAt(index)
            this.setFoodItems(items)
        }
    }

    /**
     * Finds the row for the selected food by name, the same key addUpdateFoodItem uses; returns
     * null when it is not in the meal.
     */
    fun selectedFoodItemModel(): FoodDiaryFoodItemViewModel? {
        return this.items.value?.firstOrNull {
            it.foodItem.name == selectedFoodItem.value?.name
        }
    }

    /**
     * Scales each dish ingredient by quantity divided by the dish's servings. For a dish of 4
     * servings with quantity 2 the factor is 0.5, so an ingredient of 200 adds 100.
     */
    fun addUpdateDish(quantity: Double) {
        val dish = this.selectedDish.value
        if (dish != null) {
            val amount = quantity / dish.servings
            dish.dish_items.forEach {
                val fi = FoodItem(it)
                // A row counts as the same ingredient only when both name and unit match; it then
                // gets the scaled amount added instead of becoming a new row.
                val index = items.value?.indexOfFirst { fd -> fd.foodItem.name == fi.name &&
                        fd.unit == fi.measurement_unit }
                if (index != null && index > -1) {
                    items.value?.get(index)?.let { i -> i.amount += fi.quantity * amount }
                    // setFoodItems runs once per ingredient, so the total and visibilities are
                    // refreshed after each one.
                    this.setFoodItems(_items.value?.toMutableList() ?: mutableListOf())
                } else {
                    val model = FoodDiaryFoodItemViewModel(
                            fi,
                            fi.quantity * amount
                    )
                    val items = (_items.value?.toMutableList()
                            ?:mutableListOf<FoodDiaryFoodItemViewModel>())
                    items.add(model)
                    this.setFoodItems(items)
                    // Dish ingredients enter the recents by name only, unlike single food items.
                    val exists = savedRecentFoodItems.firstOrNull { it.name == fi.name }
                    if (exists == null) {
                        this.savedRecentFoodItems = listOf(fi) + savedRecentFoodItems
                        this.prefs.setCalorieCounterFoodItems(this.savedRecentFoodItems)
                    }
                }
            }
            displayMealSummary.invoke(this.entryDate, null)
        }
    }

    /**
     * Sums the rows' calories, or 0.0 with no list, and formats them with decimalFormatter. A
     * total of 1234.56 becomes "1234.6 Cal" and 0.0 becomes "0.0 Cal".
     */
    private fun updateTotalCalories() {
        val total: Double = this._items.value?.fold(0.0) { acc, d ->
            acc + d.calories } ?: 0.0
        this.totalCalories.postValue("${String.format("%s Cal", decimalFormatter.format(total))}")
    }
}
