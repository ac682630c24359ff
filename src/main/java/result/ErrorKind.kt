package result

/**
 * Why a request failed before a usable body arrived: the HTTP status class the repositories map
 * (401, 408, 409, 413, 429, 5xx), a failure to reach the server or to decode, or anything else.
 */
enum class ErrorKind : ApiErrorCode {
    UNAUTHORIZED,
    REQUEST_TIMEOUT,
    CONFLICT,
    PAYLOAD_TOO_LARGE,
    TOO_MANY_REQUEST,
    SERVER_ERROR,
    NO_INTERNET,
    SERIALIZATION,
    UNKNOWN,
}
