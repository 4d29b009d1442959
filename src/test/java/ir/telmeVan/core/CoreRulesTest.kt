/*
 * Checks core helpers on their own under a plain Application, so none of the app's wiring runs. It
 * covers mapping network failures to ErrorType, pulling the server's message out of error bodies,
 * validating phone numbers, passwords and national codes, zlib decompression, number and date
 * formatting, and reading the auth payload with the custom Gson deserializers into a user whose
 * tier decides access. The two auth tests share authGson and currentUser.
 */
package ir.telmeVan.core

import android.app.Application
import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.core.models.UiText
import com.google.gson.GsonBuilder
import ir.telmeVan.core.models.user.FeaturePermissions
import ir.telmeVan.core.models.user.RasaPermissions
import ir.telmeVan.core.models.user.UserResponse
import ir.telmeVan.core.models.user.toUser
import ir.telmeVan.core.utils.gson.RasadPermissionsDeserializer
import ir.telmeVan.core.utils.gson.RemoteFeaturePermissionsDeserializer
import ir.telmeVan.core.utils.gson.UserTypeDeserializer
import ir.telmeVan.core.utils.hasGroupAccess
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.network.convertErrorBody
import ir.telmeVan.core.network.handleNetworkError
import ir.telmeVan.core.usecase.ValidatePasswordUseCase
import ir.telmeVan.core.usecase.ValidatePhoneNumberUseCase
import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.core.utils.Decompressor
import ir.telmeVan.core.utils.hasAccess
import ir.telmeVan.core.utils.toDateFormat
import ir.telmeVan.core.utils.toLocale
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.util.Calendar
import java.util.zip.Deflater

/** The rules that core's jobs rest on, without the app around them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreRulesTest {

    /**
     * Wraps a status code and raw body in the same HttpException that a failed Retrofit call
     * throws, which is what handleNetworkError receives.
     */
    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody()))

    @Test
    fun networkErrorsMapToErrorTypes() {
        assertEquals(ErrorType.NotFound, handleNetworkError(httpError(404, "")))
        assertEquals(ErrorType.Unauthorized, handleNetworkError(httpError(401, "")))
        // A status with no mapping asserted here, 419, is expected to fall through to Unknown, and
        // so is an exception that is neither HTTP nor IO.
        assertEquals(ErrorType.Unknown, handleNetworkError(httpError(419, "")))
        assertEquals(ErrorType.Connection, handleNetworkError(IOException("down")))
        assertEquals(ErrorType.Unknown, handleNetworkError(IllegalStateException()))
    }

    @Test
    fun errorBodyGivesTheServersMessageInOrder() {
        // When both msg and message are present, msg wins.
        assertEquals(UiText.DynamicString("a"), convertErrorBody(400, """{"msg":"a","message":"b"}"""))
        // errorFa is read when msg and message are both absent.
        assertEquals(UiText.DynamicString("c"), convertErrorBody(400, """{"errorFa":"c"}"""))
        // not JSON, or no message: the status code's own text
        assertEquals(ErrorType.Forbidden.message, convertErrorBody(403, "<html>"))
        // An empty JSON object has no message key, so the 400 status's own text is used, the same
        // as for a body that isn't JSON.
        assertEquals(ErrorType.BadRequest.message, convertErrorBody(400, "{}"))
    }

    @Test
    fun validationUseCases() {
        // The one valid number has 11 digits and starts with 0; one digit short, a leading 1 or a
        // letter each makes it invalid.
        val phone = ValidatePhoneNumberUseCase()
        assertTrue(phone("09121234567").isValid)
        assertFalse(phone("0912123456").isValid)
        assertFalse(phone("19121234567").isValid)
        assertFalse(phone("0912123456a").isValid)
        val password = ValidatePasswordUseCase()
        // Eight characters is the minimum; seven fails, and eight spaces fail too, so whitespace
        // alone is rejected.
        assertTrue(password("12345678").isValid)
        assertFalse(password("1234567").isValid)
        assertFalse(password("        ").isValid)
        // The two codes differ only in their last digit, so the check digit alone decides
        // validity.
        assertTrue(CoreUtils.isValidNationalCode("0013542419"))
        assertFalse(CoreUtils.isValidNationalCode("0013542418"))
    }

    @Test
    fun decompressorReadsZlibPayloads() {
        val json = """[{"stk_name":"فولاد","value":1}]"""
        // Deflater's default output is zlib-wrapped, with a header and checksum, which is the
        // format decompressUsingOkio must accept.
        val deflater = Deflater().apply { setInput(json.toByteArray()); finish() }
        val out = ByteArray(1024)
        // The 1024-byte buffer holds this short payload in one call; copyOf(size) drops the unused
        // zero bytes after it.
        val size = deflater.deflate(out)
        assertEquals(json, Decompressor.decompressUsingOkio(out.copyOf(size)))
    }

    @Test
    fun numbersAndDatesAreFormattedForTheMarket() {
        // 1234.5678 rounds to two decimals with a thousands separator, then goes between U+202A
        // and U+202C, the left-to-right embedding marks, so the digits keep their order inside
        // right-to-left text.
        assertEquals("\u202A1,234.57\u202C", 1234.5678.toLocale())
        // Nowruz 1403 fell on 20 March 2024
        val nowruz = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 20, 12, 0) }.time
        // toDateFormat is expected to give the Solar Hijri date, zero-padded as year/month/day.
        assertEquals("1403/01/01", nowruz.toDateFormat())
    }

    /**
     * The three deserializers read the permissions, a tier sent as a name or a number, and the
     * RASAD block with its extra chart map.
     */
    private val authGson = GsonBuilder()
        .registerTypeAdapter(FeaturePermissions::class.java, RemoteFeaturePermissionsDeserializer())
        .registerTypeAdapter(UserType::class.java, UserTypeDeserializer())
        .registerTypeAdapter(RasaPermissions::class.java, RasadPermissionsDeserializer())
        .create()

    /**
     * The payload mixes a tier as a name with one as a number, groups given as a list, as null and
     * left out, and a level with no minimumUserType.
     */
    private val currentUser = """{"status":"ok","data":{
        "tokens":{"refresh_token":"r","access_token":"a","expires_in":"3600"},
        "payload":{"userType":"SILVER","userDataGroup":"G1","hasActivableSubscription":false,"streamLink":"",
          "permissions":{
            "RASAD":{"accessLevels":{"MAIN":{"minimumUserType":"SILVER","groups":["STANDARD"]}},
                     "CHART_RASAD_JADVAL":{"TVAL":{"minimumUserType":2,"groups":[]}}},
            "HISTORICAL_CHART":{"accessLevels":{"KOL":{"minimumUserType":"GOLD","groups":null}}},"RASAD_NEMAD":{"accessLevels":{}},
            "NOTIFICATIONS":{"accessLevels":{"extended_notif":{"groups":[]}}},"DIDEBAN":{"accessLevels":{}},
            "TECHNICAL":{"accessLevels":{}},"ONLINE_TRADE":{"accessLevels":{"MAIN":{"minimumUserType":"GOLD"}}}}}}}"""

    @Test
    fun authPayloadIsReadWithTiersAndAccessLevels() {
        val user = authGson.fromJson(currentUser, UserResponse::class.java).toUser("09120000001")
        assertEquals("a", user.accessToken)
        assertEquals(UserType.SILVER, user.userType)
        assertEquals(UserType.SILVER, user.permissions.RASAD.accessLevels["MAIN"]?.minimumUserType)
        // The numeric tier 2 is expected to read as GOLD.
        assertEquals(UserType.GOLD, user.permissions.RASAD.CHART_RASAD_JADVAL["TVAL"]?.minimumUserType)
        assertEquals(UserType.GOLD, user.permissions.ONLINE_TRADE.accessLevels["MAIN"]?.minimumUserType)
        // a level without a tier is left out, so the default requirement applies to it
        assertEquals(null, user.permissions.NOTIFICATIONS.accessLevels["extended_notif"])
        assertTrue(user.hasGroupAccess(user.permissions.RASAD.accessLevels["MAIN"]!!.groups))
        // groups sent as null are no groups, not a payload that fails to read
        assertEquals(emptyList<String>(), user.permissions.HISTORICAL_CHART.accessLevels["KOL"]!!.groups)
    }

    @Test
    fun accessFollowsTheTierOrder() {
        // Each user keeps the parsed payload and changes only its tier through copy.
        fun user(type: UserType) = authGson.fromJson(currentUser, UserResponse::class.java).toUser().copy(userType = type)
        // A null user is refused SILVER but allowed STANDARD; a null requirement refuses SILVER
        // and allows GOLD and VIP, so it acts as a default that sits above SILVER.
        assertFalse(null.hasAccess(UserType.SILVER))
        assertFalse(user(UserType.SILVER).hasAccess(null))
        assertTrue(user(UserType.GOLD).hasAccess(null))
        assertTrue(user(UserType.VIP).hasAccess(UserType.GOLD))
        assertTrue(null.hasAccess(UserType.STANDARD))
    }
}
