/*
 * Holds the app's shared compile-time constants: server error strings, numeric ids, network
 * timeouts, Koin qualifier names, header names, link parts and size limits. Every member is a
 * const val, so its value is inlined wherever it is used, and a change only takes effect in code
 * compiled against the new value.
 */
package ir.telmeVan.core.constant

object Constants {
    const val AUTH_ERROR_EVENT = "auth_error"
    const val SESSION_TERMINATED_ERROR_MESSAGE = "session-terminated-login-new-device"
    const val ACCESS_TOKEN_EXPIRED_ERROR_MESSAGE = "accessToken-expired"
    const val NOTIFICATION_BLOCK_LIST_ID = 1
    const val NOTIFICATION_GRAPHICAL_DISPLAY_ID = 2
    const val NOTIFICATION_MORE_DESCRIPTION_ID = 3
    const val NOTIFICATION_POP_UP_ID = 4
    const val NOTIFICATION_SHOPPING_QUEUE_ID = 5
    const val NOTIFICATION_FIXED_INCOME_ID = 6
    /**
     * These ids restart at 1, so this value equals NOTIFICATION_BLOCK_LIST_ID. Ids are unique only
     * within their own prefix group, and CRASH_MAX_SIZE sits between them.
     */
    const val RASAD_MOST_IN_OUT_ID = 1
    const val CRASH_MAX_SIZE = 20_000
    const val RASAD_MOST_IN_ID = 2
    const val RASAD_MOST_OUT_ID = 3
    const val TEMP_STOCK_LIMIT = 3
    const val WRITE_TIMEOUT = 240L
    const val CONNECT_TIMEOUT = 30L
    const val READ_TIMEOUT = 30L
    const val DATABASE_NAME = "ir.telmeVan.application.db"
    /**
     * These four strings serve as Koin qualifiers in coreModule, so a lookup must pass the same
     * constant the instance was registered under.
     */
    const val AUTHENTICATED_OKHTTP_CLIENT = "AUTHENTICATED_OKHTTP_CLIENT"
    const val PUBLIC_OKHTTP_CLIENT = "PUBLIC_OKHTTP_CLIENT"
    const val AUTHENTICATED_RETROFIT = "AUTHENTICATED_RETROFIT"
    const val PUBLIC_RETROFIT = "PUBLIC_RETROFIT"
    /**
     * This is the same -1 as TEMP_MAP_CATEGORY_ID, but as a String, so the two cannot be compared
     * directly.
     */
    const val TEMP_WATCHLIST_ID = "-1"
    const val ALL_CATEGORIES_ID = 1L
    const val TEMP_MAP_CATEGORY_ID = -1
    const val BUTTON_CLICK_DELAY = 300L
    const val SEARCH_INTERVAL_DELAY = 300L
    const val SHIMMER_ANIMATION_DURATION = 2500
    const val X_AUTH_TOKEN = "x-auth-token"
    const val X_REFRESH_TOKEN = "x-refresh-token"
    const val INSTANT_CHARTS_TAG = "INSTANT_CHARTS_"
    const val HISTORICAL_CHARTS_TAG = "HISTORICAL_CHARTS_"
    const val CALL_BACK_PATH_PARAM = "/callback"
    const val PAYMENT_PATH_PARAM = "/payment"
    const val INVOICE_ID_QUERY = "invoiceid"
    const val STATUS_QUERY = "Status"
    const val AUTHORITY_QUERY = "Authority"
    const val APP_DEEP_LINK_URL = "app://app.market-app.example"
    const val SITE_URL = "https://app.market-app.example"
    const val INTENT_FLAG_KEY = "IS_INTENT_HANDLED"
    const val SUBSCRIPTION = "SUBSCRIPTION"
    const val CATEGORIES_LIMIT_SIZE = 5
    const val MAP_CATEGORIES_LIMIT_SIZE = 100
    const val SUBSCRIPTION_LINK = "https://app.market-app.example/subscription"
    const val UPGRADE_SUBSCRIPTION = "UPGRADE_SUBSCRIPTION"
    const val OTHER_BAZAR_ID = 19
    const val OTP_LENGTH = 6
    const val PASSWORD_LENGTH = 64
    const val DEFAULT_MARKET_MAP_VALUE = "PLP"
    const val DEFAULT_MARKET_MAP_COLOR = "PLP"
    const val DEFAULT_MARKET_MAP_SIZE = "TVAL"
    const val MARKET_MAP_SAME_SIZE_ID = "SAME_SIZE"
}
