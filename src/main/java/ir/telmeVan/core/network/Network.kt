/*
 * Wraps Retrofit calls and local queries in Flows of Resource states (Loading, then Success or
 * Error) and builds the OkHttp clients and Retrofit instances they run on. cacheNetworkCall reads
 * local data, optionally fetches and saves fresh data, then streams the local query again.
 * Failures become an ErrorType through handleNetworkError, which can pull a readable message from
 * the error body with convertErrorBody.
 */
package ir.telmeVan.core.network

import android.os.Build
import com.google.gson.Gson
import ir.telmeVan.core.models.ErrorResponse
import ir.telmeVan.core.models.ErrorType
import ir.telmeVan.core.models.Resource
import ir.telmeVan.core.models.UiText
import ir.telmeVan.core.utils.Keys
import ir.telmeVan.core.utils.addSLLFactory
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun <ResultType, RequestType> cacheNetworkCall(
    query: suspend () -> Flow<ResultType>,
    fetch: suspend () -> RequestType,
    saveFetchResult: suspend (RequestType) -> Unit,
    shouldFetch: (ResultType) -> Boolean = { true },
) = flow<Resource<ResultType>> {
    // Only the first snapshot is taken here; it decides shouldFetch and is the data shown during
    // Loading.
    val data = query().first()

    if (shouldFetch(data)) {
        emit(Resource.Loading(data))
        // The result Flow is built inside try but emitted after it, so only fetch or save failures
        // reach the catch; exceptions raised while collecting it are not turned into Error.
        val result: Flow<Resource<ResultType>> = try {
            saveFetchResult(fetch())
            query().map { Resource.Success(it) }
        } catch (throwable: Throwable) {
            // On failure the local query is still streamed, so the UI keeps cached rows next to
            // the error.
            query().map { Resource.Error(handleNetworkError(throwable, false), it) }
        }
        emitAll(result)
    } else {
        emitAll(query().map { Resource.Success(it) })
    }
}.flowOn(Dispatchers.IO)

fun handleNetworkError(e: Throwable, shouldConvertError: Boolean = false): ErrorType {
    return if (e is HttpException) {
        // An HttpException with no response object maps as code -1.
        val code = e.response()?.code() ?: -1
        if (shouldConvertError) {
            val type = ErrorType.fromCode(code)
            type.message = convertErrorBody(code, e.response()?.errorBody()?.string())
            type
        } else
            ErrorType.fromCode(code)
    } else if (e is IOException)
        // IOException covers timeouts and lost connections as well as unreachable hosts.
        ErrorType.Connection
    else
        ErrorType.Unknown
}

/**
 *
 * @param shouldConvertError if true, the error body from the server is converted into the error message;
 * otherwise the error is taken from the HTTP status code only
 */
fun <RequestType> networkCall(
    shouldConvertError: Boolean = false,
    fetch: suspend () -> RequestType,
) = flow {
    emit(Resource.Loading())
    // A failing fetch still yields exactly two emissions: Loading, then Error.
    emit(try {
        Resource.Success(fetch())
    } catch (e: Throwable) {
        e.printStackTrace()
        Resource.Error(handleNetworkError(e, shouldConvertError))

    })
}.flowOn(Dispatchers.IO)


fun <ResultType> localCall(
    query: suspend () -> ResultType,
) = flow {
    emit(Resource.Loading())
    emit(Resource.Success(query()))
}


fun createAuthenticatedOkHttpClient(
    authInterceptor: AuthInterceptor, httpLoggingInterceptor: HttpLoggingInterceptor,
    tokenAuthenticator: TokenAuthenticator
): OkHttpClient {
    return OkHttpClient.Builder().apply {
        authenticator(tokenAuthenticator)
        // Application interceptors run in the order they are added, so the logger sees the request
        // after authInterceptor has changed it; tokenAuthenticator is only consulted on 401
        // responses.
        interceptors().add(authInterceptor)
        addInterceptor(httpLoggingInterceptor)
        connectTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        // Writes may take up to 240 seconds.
        writeTimeout(4 * 60, TimeUnit.SECONDS)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N)
            addSLLFactory()
    }.build()
}

/**
 * Builds a client without auth interceptor or token authenticator
 */
fun createPublicOkHttpClient(
    httpLoggingInterceptor: HttpLoggingInterceptor
): OkHttpClient {
    return OkHttpClient.Builder().apply {
        addInterceptor(httpLoggingInterceptor)
        connectTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)
        writeTimeout(4 * 60, TimeUnit.SECONDS)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N)
            addSLLFactory()
    }.build()
}

fun createRetrofit(
    okHttpClient: OkHttpClient, gsonBuilder: Gson,
    url: String = runBlocking(Dispatchers.IO) { Keys.apiKey() },
): Retrofit {
    return Retrofit.Builder().apply {
        baseUrl(url)
        client(okHttpClient)
        addConverterFactory(
            GsonConverterFactory.create(gsonBuilder)
        )
    }.build()
}

inline fun <reified WebService> createWebService(retrofit: Retrofit): WebService {
    return retrofit.create(WebService::class.java)
}

fun convertErrorBody(code: Int?, errorBody: String?): UiText {
    return try {
        if (errorBody == null)
            ErrorType.fromCode(code ?: -1).message
        else {
            // Message precedence is msg, then message, then errorFa, then the status code's
            // message; e.g. {"message":"x"} gives "x", and unparsable JSON falls back to the code
            // message in the catch.
            val data = Gson().fromJson(errorBody, ErrorResponse::class.java)
            data.msg?.let {
                UiText.DynamicString(it)
            } ?: data.message?.let {
                UiText.DynamicString(it)
            } ?: data.errorFa?.let {
                UiText.DynamicString(it)
            } ?: ErrorType.fromCode(code ?: -1).message
        }
    } catch (e: Exception) {
        ErrorType.fromCode(code ?: -1).message
    }
}
