/*
 * Turns numeric status codes into error kinds, each carrying a localized message resource for
 * display. Every entry pairs an HTTP-style code with a UiText string resource. fromCode looks the
 * code up in a table built once from all entries and falls back to Unknown for any code not
 * listed. Resource.Error and UiState.Error both hold an ErrorType, so the message travels with the
 * failure state.
 */
package ir.telmeVan.core.models

import ir.telmeVan.core.R

/**
 * Enum constants are single shared instances and message is a var, so assigning it changes the
 * text every holder of that entry sees for the rest of the process; code stays fixed.
 */
enum class ErrorType(val code: Int, var message: UiText) {
    /**
     * Code -1 is not an HTTP status. Unknown is also what fromCode returns for any unlisted code,
     * so a caller cannot tell fromCode(-1) apart from fromCode(999).
     */
    Unknown(
        -1,
        message = UiText.StringResource(R.string.error_unknown)
    ),
    BadRequest(
        400,
        message = UiText.StringResource(R.string.error_bad_request)
    ),
    Unauthorized(
        401,
        message = UiText.StringResource(R.string.error_unauthorized)
    ),
    PaymentRequired(
        402,
        message = UiText.StringResource(R.string.error_payment_required)
    ),
    Forbidden(
        403,
        message = UiText.StringResource(R.string.error_forbidden)
    ),
    NotFound(
        404,
        message = UiText.StringResource(R.string.error_not_found)
    ),
    MethodNotAllowed(
        405,
        message = UiText.StringResource(R.string.error_method_not_allowed)
    ),
    NotAcceptable(
        406,
        message = UiText.StringResource(R.string.error_not_acceptable)
    ),
    ProxyAuthenticationRequired(
        407,
        message = UiText.StringResource(R.string.error_proxy_authentication_required)
    ),
    RequestTimeout(
        408,
        message = UiText.StringResource(R.string.error_request_timeout)
    ),
    Conflict(
        409,
        message = UiText.StringResource(R.string.error_conflict)
    ),
    Gone(
        410,
        message = UiText.StringResource(R.string.error_gone)
    ),
    LengthRequired(
        411,
        message = UiText.StringResource(R.string.error_length_required)
    ),
    PreconditionFailed(
        412,
        message = UiText.StringResource(R.string.error_precondition_failed)
    ),
    PayloadTooLarge(
        413,
        message = UiText.StringResource(R.string.error_payload_too_large)
    ),
    UriTooLong(
        414,
        message = UiText.StringResource(R.string.error_uri_too_long)
    ),
    UnsupportedMediaType(
        415,
        message = UiText.StringResource(R.string.error_unsupported_media_type)
    ),
    RangeNotSatisfiable(
        416,
        message = UiText.StringResource(R.string.error_range_not_satisfiable)
    ),
    ExpectationFailed(
        417,
        message = UiText.StringResource(R.string.error_expectation_failed)
    ),
    ImATeapot(
        418,
        message = UiText.StringResource(R.string.error_im_a_teapot)
    ),
    MisdirectedRequest(
        421,
        message = UiText.StringResource(R.string.error_misdirected_request)
    ),
    UnprocessableEntity(
        422,
        message = UiText.StringResource(R.string.error_unprocessable_entity)
    ),
    Locked(
        423,
        message = UiText.StringResource(R.string.error_locked)
    ),
    FailedDependency(
        424,
        message = UiText.StringResource(R.string.error_failed_dependency)
    ),
    TooEarly(
        425,
        message = UiText.StringResource(R.string.error_too_early)
    ),
    UpgradeRequired(
        426,
        message = UiText.StringResource(R.string.error_upgrade_required)
    ),
    PreconditionRequired(
        428,
        message = UiText.StringResource(R.string.error_precondition_required)
    ),
    TooManyRequests(
        429,
        message = UiText.StringResource(R.string.error_too_many_requests)
    ),
    RequestHeaderFieldsTooLarge(
        431,
        message = UiText.StringResource(R.string.error_request_header_fields_too_large)
    ),
    UnavailableForLegalReasons(
        451,
        message = UiText.StringResource(R.string.error_unavailable_for_legal_reasons)
    ),
    /**
     * Unlike its neighbours, this entry is named for a connection failure rather than a status.
     * fromCode reaches it only through 499.
     */
    Connection(
        499,
        message = UiText.StringResource(R.string.error_connection)
    ),
    InternalServerError(
        500,
        message = UiText.StringResource(R.string.error_internal_server_error)
    ),
    NotImplemented(
        501,
        message = UiText.StringResource(R.string.error_not_implemented)
    ),
    BadGateway(
        502,
        message = UiText.StringResource(R.string.error_bad_gateway)
    ),
    ServiceUnavailable(
        503,
        message = UiText.StringResource(R.string.error_service_unavailable)
    ),
    GatewayTimeout(
        504,
        message = UiText.StringResource(R.string.error_gateway_timeout)
    ),
    HttpVersionNotSupported(
        505,
        message = UiText.StringResource(R.string.error_http_version_not_supported)
    ),
    VariantAlsoNegates(
        506,
        message = UiText.StringResource(R.string.error_variant_also_negotiates)
    ),
    InsufficientStorage(
        507,
        message = UiText.StringResource(R.string.error_insufficient_storage)
    ),
    LoopDetected(
        508,
        message = UiText.StringResource(R.string.error_loop_detected)
    ),
    NotExtended(
        510,
        message = UiText.StringResource(R.string.error_not_extended)
    ),
    NetworkAuthenticationRequired(
        511,
        message = UiText.StringResource(R.string.error_network_authentication_required)
    );

    companion object {
        /**
         * Built once when the companion initializes, from every entry keyed by its code. All codes
         * here are distinct. If two entries ever shared a code, associateBy would keep only the
         * last one and the earlier entry could no longer be found.
         */
        private val map = entries.associateBy { it.code }
        /**
         * The lookup is a single map read. fromCode(404) returns NotFound. Codes missing from the
         * list, such as 419, 427 or 430, and success codes like 200, all return Unknown.
         */
        fun fromCode(code: Int): ErrorType {
            return map[code] ?: Unknown
        }
    }
}
