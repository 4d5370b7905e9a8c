package taldarel.model

/**
 * The server's answer to a saved meal. The app reads only whether the save succeeded.
 */
class FoodDiaryUpdate
