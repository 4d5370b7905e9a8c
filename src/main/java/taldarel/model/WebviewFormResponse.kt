package taldarel.model

/**
 * A message the form page posts through window.androidApp.postMessage(json); "formSaved" tells
 * whether the answers were accepted.
 */
data class WebviewFormResponse(
    val event: String?,
    val saved: Boolean
)
