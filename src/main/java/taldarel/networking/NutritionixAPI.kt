package taldarel.networking

/**
 * The food database (Nutritionix) API. The meal view models keep a handle to it but call nothing on
 * it.
 */
interface NutritionixAPI
