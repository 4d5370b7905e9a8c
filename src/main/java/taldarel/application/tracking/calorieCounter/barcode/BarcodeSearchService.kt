package taldarel.application.tracking.calorieCounter.barcode

import retrofit2.await
import retrofit2.awaitResponse
import taldarel.model.FoodItem
import taldarel.networking.NetworkProvider
import taldarel.networking.PtdAPI
import taldarel.store.UserPreferences

/**
 * Looks a scanned barcode up: first among the client's custom foods (a product added through the
 * barcode forms is one), then in the server's product list. Barcodes are compared as numbers, so a
 * UPC-A code matches the same product's EAN-13 code with its leading zero.
 */
class BarcodeSearchService {

    private val api: PtdAPI = NetworkProvider.ptdApi()

    /**
     * Throws CustomFoodNotFound when no food has the barcode, and the request's error when the
     * server can't be asked.
     */
    @Throws(BarcodeSearchError.CustomFoodNotFound::class)
    suspend fun searchFoodByBarcode(barcode: String): FoodItem {
        val identifiers = UserPreferences().getIdentifiers() ?: throw BarcodeSearchError.CustomFoodNotFound(barcode)
        val number = barcode.toLongOrNull()
        api.getCustomFoodItems(identifiers.trainer, identifiers.client).await()
            .firstOrNull { number != null && it.barcode_number == number }
            ?.let { return FoodItem(it) }
        val product = api.searchBarcode(identifiers.trainer, identifiers.client, barcode).awaitResponse()
            .body()?.foods?.firstOrNull() ?: throw BarcodeSearchError.CustomFoodNotFound(barcode)
        return FoodItem(product)
    }
}
