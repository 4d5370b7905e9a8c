package taldarel.application.tracking.resultsTracking.addEdit

/**
 * The add and edit result screens share one view model, ResultTrackingFormViewModel, opened with
 * Entry.Add or Entry.Edit.
 */
typealias ResultTrackingAddResultViewModel = ResultTrackingFormViewModel
typealias ResultTrackingEditResultViewModel = ResultTrackingFormViewModel
