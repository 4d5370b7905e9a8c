package taldarel.application.tracking.calorieCounter.barcode

/** Why a scanned barcode gave no food. */
sealed class BarcodeSearchError(message: String) : Exception(message) {

    /** Neither the client's custom foods nor the product list have the barcode. */
    class CustomFoodNotFound(barcode: String) : BarcodeSearchError("No food has the barcode $barcode")
}
