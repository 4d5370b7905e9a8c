package taldarel.model

/**
 * The client's MyFitnessPal diary as the server syncs it: each day's meals, keyed by server date.
 */
data class MyFitnessPal(
    var mfp_meals: Map<String, MyFitnessPalMeals>?
)
