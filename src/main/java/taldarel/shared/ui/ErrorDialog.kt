/*
 * Builds and shows simple AlertDialogs: a retry dialog, an acknowledge-only dialog titled from the
 * ErrorType, and a logout prompt.
 */
package taldarel.shared.ui

import android.app.AlertDialog
import android.content.Context

object ErrorDialog {
    /**
     * The title is fixed as "Error". Tapping Try Again runs tryAgain, while cancelling with back
     * or a tap outside runs nothing.
     */
    fun displayError(context: Context, type: ErrorType, tryAgain: () -> Unit) {
        val feesBuilder = AlertDialog.Builder(context)
        feesBuilder.setTitle("Error")
        feesBuilder.setMessage(type.label)
        feesBuilder.setPositiveButton("Try Again") { dialogInterface, i ->
            tryAgain()
        }
        feesBuilder.setCancelable(true)
        val fees = feesBuilder.create()
        fees.show()
    }

    /**
     * Kotlin picks this overload when no lambda is passed. Its neutral button only dismisses the
     * dialog.
     */
    fun displayError(context: Context, type: ErrorType, label: String = "Try Again") {
        val feesBuilder = AlertDialog.Builder(context)
        feesBuilder.setTitle(type.title)
        feesBuilder.setMessage(type.label)
        feesBuilder.setNeutralButton(label) { dialogInterface, i -> }
        val fees = feesBuilder.create()
        fees.show()
    }

    fun displayLogout(context: Context, logout: () -> Unit) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Error")
        builder.setMessage("User is not trainer or client of trainer.")
        // The dialog is dismissed before logout runs.
        builder.setNeutralButton("Logout") { dialog, which ->
            dialog.dismiss()
            logout()
        }
        builder.show()
    }
}
