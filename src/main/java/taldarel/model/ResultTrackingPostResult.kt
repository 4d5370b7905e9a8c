package taldarel.model

/**
 * The server's answer to an added or edited result; callers only check that the request succeeded.
 */
class ResultTrackingPostResult
