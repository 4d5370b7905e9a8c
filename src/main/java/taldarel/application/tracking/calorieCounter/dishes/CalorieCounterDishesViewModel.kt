/*
 * Holds the state of a dish screen: the saved dish list, the food rows of the dish being built or
 * edited, an optional photo, and a food search, all exposed as LiveData, with visibility held as
 * View.VISIBLE or View.GONE ints. fetchDishes loads the list, and setDish seeds the form from a
 * dish or clears it for a new one. Search results lead to a selection through setFoodItem, and
 * addUpdateFoodItem turns that selection into a row. saveDish sends the rows as JSON, with or
 * without the photo, to one of five endpoints chosen by selectedDish, photo and removeDishImage,
 * and every successful write or delete calls fetchDishes to refresh. The user identifiers come
 * from UserPreferences on each call, and when they are missing no request is made.
 */
package taldarel.application.tracking.calorieCounter.dishes

import android.app.Application
import android.net.Uri
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import taldarel.application.tracking.foodDiary.add.FoodDiaryFoodItemViewModel
import taldarel.model.Dish
import taldarel.model.FoodItem
import taldarel.model.FoodItemSearchResults
import taldarel.networking.NetworkProvider
import taldarel.networking.PtdAPI
import taldarel.shared.helpers.Event
import taldarel.shared.helpers.ImageUtils
import taldarel.store.UserPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor lambdas are supplied by the host screen for navigation. They are vars, so the
 * host can swap them after construction.
 */
class CalorieCounterDishesViewModel(application: Application,
                                    var displayAddDish: () -> Unit,
                                    var displayAddDishFoodItems: () -> Unit,
                                    var displayEditDish: (dish: Dish) -> Unit,
                                    var foodItemBreakdown: (fromRecents: Boolean) -> Unit,
                                    var displayBarcodeScanner: () -> Unit,
                                    var displayBarcodeNotFound: (mealTimeId: Int, searchTerm: String) -> Unit
) : AndroidViewModel(application) {
    /**
     * Must be assigned before fetchDishes runs, or reading it throws. It is invoked when
     * identifiers are missing, on a non-2xx dish response, and on a network failure.
     */
    lateinit var displayLoadingError: () -> Unit

    private val api: PtdAPI = NetworkProvider.ptdApi()
    /**
     * Holds the search request in flight, so a newer query or a blank one can cancel it before its
     * result lands.
     */
    private var call: Call<FoodItemSearchResults>? = null
    /**
     * These visibility fields get no value from a property initializer. The init block below gives
     * each one its first value, except loading, which stays unset until fetchDishes.
     */
    lateinit var loading: MutableLiveData<Int>
    lateinit var saving: MutableLiveData<Int>
    lateinit var displayEmpty: MutableLiveData<Int>
    lateinit var displaySearchResults: MutableLiveData<Int>
    lateinit var displaySearchLoadingResults: MutableLiveData<Int>
    /**
     * Set only by removeDishImage(), and cleared by setDish, by picking a new photo, and by the
     * remove-photo save. While it is set, an edit save without a new photo goes to the
     * remove-photo endpoint.
     */
    private var removeDishImage = false

    /**
     * Initializers and init blocks run top to bottom, so these fields exist before any later
     * member uses them. postValue delivers on the main thread later, whereas assigning .value
     * takes effect at once.
     */
    init {
        loading = MutableLiveData()
        saving = MutableLiveData()
        displayEmpty = MutableLiveData()
        displaySearchResults = MutableLiveData()
        displaySearchResults.postValue(View.VISIBLE)
        displaySearchLoadingResults = MutableLiveData()
        displaySearchLoadingResults.postValue(View.GONE)
        saving.value = View.GONE
        displayEmpty.value = View.GONE
    }

    private val _dishes = MutableLiveData<List<Dish>>()
    /**
     * The list is reversed on arrival in fetchDishes, so observers see the server's last dish
     * first.
     */
    private fun setDishes(items: List<Dish>) { _dishes.value = items }
    val dishes: LiveData<List<Dish>>
        get() = _dishes

    private val _foodItems = MutableLiveData<List<FoodDiaryFoodItemViewModel>>()
    var foodItemsDidUpdate: (() -> Unit)? = null
    /**
     * Every change to the rows goes through here, so foodItemsDidUpdate fires after each add,
     * update, removal or dish load.
     */
    fun setFoodItems(items: List<FoodDiaryFoodItemViewModel>) { _foodItems.value = items
        foodItemsDidUpdate?.invoke()
    }
    val items: LiveData<List<FoodDiaryFoodItemViewModel>>
        get() = _foodItems

    private val _selectedFoodItem = MutableLiveData<FoodItem>()
    fun setFoodItem(item: FoodItem?) { _selectedFoodItem.value = item }
    val selectedFoodItem: LiveData<FoodItem>
        get() = _selectedFoodItem

    /**
     * Quantity that addFoodItem passes on. Do not confuse it with the selectedFoodItemQuantity()
     * function, which reads the amount from an existing row.
     */
    var selectedFoodItemQuantity: Double = 1.0

    val newFoodItemToAdd = MutableLiveData<FoodItem>()
    fun setNewFoodItemToAdd(item: FoodItem) { newFoodItemToAdd.value = item }
    /**
     * Resetting to null marks the hand-off as consumed, so observers of newFoodItemToAdd must skip
     * null values.
     */
    fun onNewFoodItemHandled() { newFoodItemToAdd.value = null }

    /**
     * Raised only when addUpdateFoodItem appends a new row, never when it updates an existing one.
     */
    private val _foodItemAddedEvent = MutableLiveData<Event<Unit>>()
    val foodItemAddedEvent: LiveData<Event<Unit>>
        get() = _foodItemAddedEvent

    var displayDishPhoto = MutableLiveData<Int>()

    var photoBtnLabel = MutableLiveData<String>()

    /**
     * Must stay below the declarations of displayDishPhoto and photoBtnLabel. Init blocks run in
     * textual order, so moving it above them would touch fields that are still null.
     */
    init {
        displayDishPhoto.postValue(View.GONE)
        photoBtnLabel.postValue("Add photo")
    }

    var photo = MutableLiveData<Uri?>()
    /**
     * The photo and its two UI fields move together. A non-null uri also clears removeDishImage,
     * so choosing a photo after pressing remove cancels the removal.
     */
    fun setPhoto(uri: Uri?) {
        photo.value = uri
        if (uri == null) {
            displayDishPhoto.value = View.GONE
            photoBtnLabel.value = "Add photo"
        } else {
            removeDishImage = false
            displayDishPhoto.value = View.VISIBLE
            photoBtnLabel.value = "Remove photo"
        }
    }

    private var searchTerm: String = ""
    private val _searchResults = MutableLiveData<List<FoodItem>>()
    private var searchCall: Call<FoodItemSearchResults>? = null
    /**
     * An empty list leaves _searchResults holding the previous results, and they stay hidden
     * because displaySearchResults is set to GONE.
     */
    fun setSearchResults(searchResults: List<FoodItem>) {
        if (searchResults.isNotEmpty()) {
            displaySearchLoadingResults.value = View.GONE
            displaySearchResults.value = View.VISIBLE
            displayEmpty.value = View.GONE
            _searchResults.value = searchResults
        } else {
            displaySearchLoadingResults.value = View.GONE
            displaySearchResults.value = View.GONE

            // The empty state depends on the raw term. A query of "" hides it, but a
            // whitespace-only query like "  " is blank and still not empty, so it shows it.
            if (searchTerm.isNotEmpty()) {
                displayEmpty.value = View.VISIBLE
            }
        }

    }
    val searchResults: LiveData<List<FoodItem>>
        get() = _searchResults

    private val _selectedDish = MutableLiveData<Dish>()
    val selectedDish: LiveData<Dish>
        get() = _selectedDish
    /**
     * A null item resets the form for a new dish, which makes saveDish take the add branch.
     */
    fun setDish(item: Dish?) {
        _selectedDish.value = item
        // A new dish starts with no photo; an edited one gets its own from the form.
        setPhoto(null)
        removeDishImage = false

        // Each dish item becomes a row with its saved quantity. A null dish or null dish_items
        // yields no rows.
        val els = item?.dish_items?.map { FoodDiaryFoodItemViewModel(
            FoodItem(it),
            it.quantity,
        ) } ?: listOf()

        setFoodItems(els)
    }

    /**
     * Clears the preview and flags the removal. The flag only matters when the next save edits an
     * existing dish without a new photo.
     */
    fun removeDishImage() {
        setPhoto(null)
        removeDishImage = true
    }

    /**
     * Shows the loading indicator first. When identifiers are missing it invokes
     * displayLoadingError and sends no request.
     */
    fun fetchDishes() {
        val userIdentifiers = UserPreferences().getIdentifiers()

        loading.value = View.VISIBLE
        if (userIdentifiers == null) {
            displayLoadingError()
            return
        }

        api.getDishes(userIdentifiers.trainer, userIdentifiers.client).enqueue(object: Callback<List<Dish>> {
            override fun onResponse(call: Call<List<Dish>>, response: Response<List<Dish>>) {
                if (response.isSuccessful) {
                    val data = response.body()
                    // A null or empty body shows the empty state and publishes an empty list.
                    displayEmpty.value = if (data.isNullOrEmpty()) View.VISIBLE else View.GONE
                    loading.value = View.GONE

                    // For example, a body of [A, B, C] is published as [C, B, A].
                    setDishes(data?.reversed() ?: listOf())
                } else {
                    displayLoadingError()
                }
            }

            override fun onFailure(call: Call<List<Dish>>, t: Throwable) {
                displayLoadingError()
            }
        })
    }

    /**
     * complete is called once per request, after saving is hidden. When identifiers are missing,
     * the method returns before any request and complete is never called.
     */
    fun saveDish(name: String, servings: String, complete: (Result<Boolean>) -> Unit) {
        val userIdentifiers = UserPreferences().getIdentifiers()
        // Rebuilds a FoodItem from each row's current amount, unit, grams and servingQty. The
        // result is serialized by Gson into the dish_items field.
        val dishItems = items.value?.map { FoodItem(
            it.foodItem,
            it.amount,
            it.unit,
            it.grams,
            it.servingQty
        ) } ?: listOf()
        val dishItemsJSON = Gson().toJson(dishItems)

        // Stays null when there is no photo, when the stream cannot be opened, or when a
        // FileNotFoundException is caught. The save then goes ahead without an image.
        var multiPart: MultipartBody.Part? = null
        if (photo.value != null) {
            // The upload name follows the pattern fd_yyyyMMdd_HHmmss.jpg and is built from the
            // device clock.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val filename = "fd_" + timeStamp + ".jpg"

            try {
                val selectedImage = photo.value!!
                val parcelFileDescriptor =
                    getApplication<Application>().applicationContext.contentResolver.openFileDescriptor(
                        selectedImage,
                        "r",
                        null
                    )

                val fileDescriptor = parcelFileDescriptor!!.fileDescriptor

                val inputStream =
                    getApplication<Application>().applicationContext.contentResolver.openInputStream(
                        selectedImage
                    )

                if (inputStream != null) {
                    // The whole image is read into memory once. The same bytes feed the
                    // orientation fix and the fallback body.
                    val imageBytes = inputStream.readBytes()
                    val file = ImageUtils.fixOrientation(fileDescriptor, imageBytes.inputStream())
                    // If fixOrientation returns null, the untouched original bytes are uploaded
                    // instead.
                    val requestFile = file?.toByteArray()?.toRequestBody("image/jpg".toMediaType())
                    val defaultRequestFile = imageBytes.toRequestBody("image/jpg".toMediaType())

                    multiPart = MultipartBody.Part.createFormData("dish_image", filename, requestFile ?: defaultRequestFile)
                    inputStream.close()
                }
                parcelFileDescriptor.close()
            } catch (e: FileNotFoundException) {
                println(e.localizedMessage)
            }
        }

        if (userIdentifiers == null) return
        saving.value = View.VISIBLE

        // A selected dish means edit, and none means add. In either case a new photo takes
        // priority over the removal flag.
        if (selectedDish.value != null) {
            // edit
            if (multiPart != null) {
                // The photo endpoints take each field as a separate text/plain part next to the
                // image part. The other endpoints take one form body with name, servings and
                // dish_items.
                val reqBodyName =  name.toRequestBody("text/plain".toMediaType())
                val reqBodyServings =  servings.toRequestBody("text/plain".toMediaType())
                val reqBodyDishItems =  dishItemsJSON.toRequestBody("text/plain".toMediaType())

                api.dishesEditDishPhoto(userIdentifiers.trainer, userIdentifiers.client, selectedDish.value!!.id, reqBodyName, reqBodyServings, reqBodyDishItems, multiPart).enqueue(object: Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // Every write callback hides saving before calling complete. Only on
                        // success does it then reload the list through fetchDishes.
                        saving.value = View.GONE

                        if (response.isSuccessful) {
                            complete(Result.success(true))
                            fetchDishes()
                        } else {
                            complete(Result.failure(Exception(response.message())))
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        saving.value = View.GONE
                        complete(Result.failure(t))
                    }
                })
            } else if (removeDishImage) {
                // Cleared as soon as the request is built, before the server answers, so a failed
                // removal is not retried on the next save.
                removeDishImage = false

                val reqBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("name", name)
                    .addFormDataPart("servings", servings)
                    .addFormDataPart("dish_items", dishItemsJSON).build()

                api.dishesEditDishRemovePhoto(userIdentifiers.trainer, userIdentifiers.client, selectedDish.value!!.id, 1, reqBody).enqueue(object: Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        saving.value = View.GONE

                        if (response.isSuccessful) {
                            complete(Result.success(true))
                            fetchDishes()
                        } else {
                            complete(Result.failure(Exception(response.message())))
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        saving.value = View.GONE
                        complete(Result.failure(t))
                    }
                })

            } else {
                val reqBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("name", name)
                    .addFormDataPart("servings", servings)
                    .addFormDataPart("dish_items", dishItemsJSON).build()

                api.dishesEditDish(userIdentifiers.trainer, userIdentifiers.client, selectedDish.value!!.id, reqBody).enqueue(object: Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        saving.value = View.GONE

                        if (response.isSuccessful) {
                            complete(Result.success(true))
                            fetchDishes()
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

        } else {
            // new
            if (multiPart != null) {
                val reqBodyName =  name.toRequestBody("text/plain".toMediaType())
                val reqBodyServings =  servings.toRequestBody("text/plain".toMediaType())
                val reqBodyDishItems =  dishItemsJSON.toRequestBody("text/plain".toMediaType())

                api.dishesAddDishPhoto(userIdentifiers.trainer, userIdentifiers.client, reqBodyName, reqBodyServings, reqBodyDishItems, multiPart).enqueue(object: Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        saving.value = View.GONE

                        if (response.isSuccessful) {
                            complete(Result.success(true))
                            fetchDishes()
                        } else {
                            complete(Result.failure(Exception(response.message())))
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        saving.value = View.GONE
                        complete(Result.failure(t))
                    }
                })

            } else {
                val reqBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("name", name)
                    .addFormDataPart("servings", servings)
                    .addFormDataPart("dish_items", dishItemsJSON).build()

                api.dishesAddDish(userIdentifiers.trainer, userIdentifiers.client, reqBody).enqueue(object: Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        saving.value = View.GONE

                        if (response.isSuccessful) {
                            complete(Result.success(true))
                            fetchDishes()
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
        }
    }

    /**
     * Behaves like saveDish: saving is shown during the request, complete is called once, and a
     * successful delete reloads the list. Missing identifiers return without calling complete.
     */
    fun deleteDish(id: Int, complete: (Result<Boolean>) -> Unit) {
        val userIdentifiers = UserPreferences().getIdentifiers()

        if (userIdentifiers == null) return
        saving.value = View.VISIBLE

        api.calorieCounterDeleteDish(userIdentifiers.trainer, userIdentifiers.client, id).enqueue(object: Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                saving.value = View.GONE

                if (response.isSuccessful) {
                    complete(Result.success(true))
                    fetchDishes()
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
     * The term is stored before the blank check because setSearchResults reads it to decide
     * whether to show the empty state.
     */
    fun searchForFoodItems(query: String) {
        searchTerm = query

        // A blank query, including whitespace only, clears the results without a network call and
        // cancels the search still in flight.
        if (query.isBlank()) {
            call?.cancel()
            setSearchResults(listOf())
            return
        }

        val userIdentifiers = UserPreferences().getIdentifiers()
        val user = userIdentifiers?.client

        // Shows the spinner and hides the old results until a response or failure calls
        // setSearchResults.
        displaySearchLoadingResults.value = View.VISIBLE
        displaySearchResults.value = View.GONE

        // Cancelling the older request keeps a slow earlier response from overwriting results for
        // the newer query.
        call?.cancel()
        if (userIdentifiers != null) {
            call = api.searchFoodItem(userIdentifiers.trainer, userIdentifiers.client, query)
        }

        call?.enqueue(object: Callback<FoodItemSearchResults> {
            override fun onResponse(
                call: Call<FoodItemSearchResults>,
                response: Response<FoodItemSearchResults>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()
                    setSearchResults(data?.all ?: listOf())
                } else {
                    setSearchResults(listOf())
                }
            }

            override fun onFailure(call: Call<FoodItemSearchResults>, t: Throwable) {
                // Cancelling a call fires onFailure with isCanceled set. Returning here keeps a
                // superseded search from blanking the current results.
                if (call.isCanceled) return
                setSearchResults(listOf())
            }

        })
    }

    /**
     * Rows are matched by food name, so at most one row per name is created. For example, rows
     * [Rice] with Rice selected and quantity 2 update that row, while Egg selected appends a new
     * row and raises foodItemAddedEvent.
     */
    fun addUpdateFoodItem(quantity: Double, unit: String, qty: Double) {
        val newItem = selectedFoodItem.value
        if (newItem == null) { return }

        val index = items.value?.indexOfFirst { it.foodItem.name == newItem.name } ?: -1
        if (index != -1) {
            // The matching row is changed in place, so the list must be copied and set again for
            // observers and foodItemsDidUpdate to see the change.
            items.value?.get(index)?.amount = quantity
            items.value?.get(index)?.unit = unit
            items.value?.get(index)?.servingQty = qty

            val foodItems = _foodItems.value?.toMutableList() ?: mutableListOf()
            setFoodItems(foodItems)
        } else {
            val el = FoodDiaryFoodItemViewModel(
                newItem,
                quantity,
                unit,
                qty
            )

            val foodItems = _foodItems.value?.toMutableList() ?: mutableListOf()
            foodItems.add(el)
            setFoodItems(foodItems)

            _foodItemAddedEvent.value = Event(Unit)
        }

        // Clears the selection after each add or update, which makes a second addFoodItem call a
        // no-op.
        setFoodItem(null)
    }

    /**
     * Adds the selected food item, selectedFoodItemQuantity of its own serving unit. Does nothing
     * once addUpdateFoodItem has taken the selection.
     */
    fun addFoodItem() {
        val item = selectedFoodItem.value ?: return
        // The unit is measurement_unit if present, otherwise serving_unit, otherwise an empty
        // string.
        addUpdateFoodItem(selectedFoodItemQuantity, item.measurement_unit ?: item.serving_unit ?: "", item.servingQty)
    }

    fun removeFoodItem(item: FoodDiaryFoodItemViewModel) {
        // Matches by equality, and only the first equal row is removed. Nothing happens when there
        // is no match.
        val index = _foodItems.value?.indexOfFirst { it == item } ?: -1
        if (index != -1) {
            val foodItems = _foodItems.value?.toMutableList() ?: mutableListOf()
            foodItems.removeAt(index)
            setFoodItems(foodItems)
        }
    }

    /**
     * Returns the first row whose food name equals the selection's name, or null when there is no
     * row list or no match.
     */
    fun selectedFoodItemModel(): FoodDiaryFoodItemViewModel? {
        val index =
            _foodItems.value?.firstOrNull { it.foodItem.name == selectedFoodItem.value?.name }

        return if (index != null) {
            index
        } else { null }
    }

    /**
     * Uses the same name lookup as selectedFoodItemModel and returns that row's amount, or null
     * when there is no match.
     */
    fun selectedFoodItemQuantity(): Double? {
        val index =
            _foodItems.value?.firstOrNull { it.foodItem.name == selectedFoodItem.value?.name }

        return if (index != null) {
            return index.amount
        } else { null }
    }
}
