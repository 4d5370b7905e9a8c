/*
 * Each constant pairs a dialog title with the message under it; callers pick one and the dialog
 * shows both.
 */
package taldarel.shared.ui

/**
 * The errors the app reports in a dialog (see ErrorDialog): a title and the message shown.
 */
enum class ErrorType(val title: String, val label: String) {
    Login("Login Failed", "Your email or password is incorrect. Please try again."),
    InvalidSubscription("Subscription", "Your trainer's subscription does not include app access. Please contact your trainer."),
    UserNotFound("User Not Found", "No account was found for that email address."),
    /**
     * Loading, Saving and Delete share the title Error, so only the label says which step failed.
     */
    Loading("Error", "Something went wrong while loading. Please try again."),
    Saving("Error", "Something went wrong while saving. Please try again."),
    Delete("Error", "Something went wrong while deleting. Please try again."),
    FormError("Form Error", "Please fill in all the required fields."),
    /**
     * These two report missing timer settings rather than a failed request.
     */
    IntervalTimer("Interval Timer", "Please set a work time and a number of rounds."),
    CountdownTimer("Countdown Timer", "Please set a time to count down from."),
    VideoDuration("Video Too Long", "The video is too long. Please choose a shorter video.")
}
