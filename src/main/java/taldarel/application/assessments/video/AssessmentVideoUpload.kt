/*
 * Turns Retrofit's callback API into a suspend call, and maps any thrown error to a failure reason
 * paired with a recovery. awaitResponse returns every HTTP response, error codes included, and
 * throws only when the call itself fails. toAssessmentVideoFailure sorts errors into three groups:
 * bad local files lead to choosing another video, network and server errors lead to a retry, and
 * auth errors lead to sign-in. Any error it does not recognise becomes UNKNOWN with RETRY.
 */
package taldarel.application.assessments.video

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Suspends until the call completes; cancelling the coroutine cancels the call.
internal suspend fun <T> awaitResponse(call: Call<T>): Response<T> =
    suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { call.cancel() }
        // The cancellation hook is registered before enqueue. This way a cancel that arrives
        // before any callback still cancels the underlying call.
        call.enqueue(
            object : Callback<T> {
                override fun onResponse(
                    call: Call<T>,
                    response: Response<T>,
                ) {
                    // Retrofit calls onResponse for 4xx and 5xx responses too, so a 500 response
                    // comes back here as a normal result. The isActive check skips resuming once
                    // the coroutine has been cancelled.
                    if (continuation.isActive) continuation.resume(response)
                }

                override fun onFailure(
                    call: Call<T>,
                    throwable: Throwable,
                ) {
                    // Network errors, such as timeouts and unknown hosts, and the failure caused
                    // by cancelling the call, arrive here. The throwable is then thrown from
                    // awaitResponse at the suspension point.
                    if (continuation.isActive) continuation.resumeWithException(throwable)
                }
            },
        )
    }

/**
 * `when` takes the first branch whose type matches, and anything not listed falls to the final
 * else. For example, a DNS failure raises UnknownHostException, which becomes OFFLINE with RETRY.
 */
internal fun Throwable.toAssessmentVideoFailure(): AssessmentVideoFailure =
    when (this) {
        is VideoTooLongException ->
            AssessmentVideoFailure(
                AssessmentVideoFailureReason.TOO_LONG,
                AssessmentVideoRecovery.CHOOSE_ANOTHER,
            )

        is UnsupportedVideoFormatException ->
            AssessmentVideoFailure(
                AssessmentVideoFailureReason.UNSUPPORTED_FORMAT,
                AssessmentVideoRecovery.CHOOSE_ANOTHER,
            )

        is UnreadableVideoException ->
            AssessmentVideoFailure(
                AssessmentVideoFailureReason.UNREADABLE,
                AssessmentVideoRecovery.CHOOSE_ANOTHER,
            )

        is UnknownHostException ->
            AssessmentVideoFailure(
                AssessmentVideoFailureReason.OFFLINE,
                AssessmentVideoRecovery.RETRY,
            )

        is SocketTimeoutException ->
            AssessmentVideoFailure(
                AssessmentVideoFailureReason.TIMEOUT,
                AssessmentVideoRecovery.RETRY,
            )

        is AssessmentVideoSessionException ->
            AssessmentVideoFailure(
                AssessmentVideoFailureReason.SESSION_EXPIRED,
                AssessmentVideoRecovery.SIGN_IN,
            )

        is AssessmentVideoHttpException ->
            when (statusCode) {
                // Matches the AssessmentVideoSessionException case above, so an auth rejection
                // from the server sends the user to sign in.
                401, 403 ->
                    AssessmentVideoFailure(
                        AssessmentVideoFailureReason.SESSION_EXPIRED,
                        AssessmentVideoRecovery.SIGN_IN,
                    )

                // Specific codes must stay above the `in 400..499` range. If the range came first,
                // 413 would be reported as REJECTED.
                413 ->
                    AssessmentVideoFailure(
                        AssessmentVideoFailureReason.TOO_LARGE,
                        AssessmentVideoRecovery.CHOOSE_ANOTHER,
                    )

                // Other codes fall through the ranges: 404 becomes REJECTED with CHOOSE_ANOTHER,
                // 503 becomes SERVER with RETRY, and 302 becomes UNKNOWN with RETRY.
                415 ->
                    AssessmentVideoFailure(
                        AssessmentVideoFailureReason.UNSUPPORTED_FORMAT,
                        AssessmentVideoRecovery.CHOOSE_ANOTHER,
                    )

                in 400..499 ->
                    AssessmentVideoFailure(
                        AssessmentVideoFailureReason.REJECTED,
                        AssessmentVideoRecovery.CHOOSE_ANOTHER,
                    )

                in 500..599 ->
                    AssessmentVideoFailure(
                        AssessmentVideoFailureReason.SERVER,
                        AssessmentVideoRecovery.RETRY,
                    )

                else ->
                    AssessmentVideoFailure(
                        AssessmentVideoFailureReason.UNKNOWN,
                        AssessmentVideoRecovery.RETRY,
                    )
            }

        else ->
            AssessmentVideoFailure(
                AssessmentVideoFailureReason.UNKNOWN,
                AssessmentVideoRecovery.RETRY,
            )
    }
