/*
 * Checks how DaoResolver turns a Retrofit call of the app's InterfaceApi into either an Error or a
 * Dao signal. Each test builds the API over an OkHttp client whose one interceptor answers,
 * throws, or passes the request on. That covers a server error body, a call cancelled before
 * resolving, and low-level I/O failures.
 */
package hu.peltafen.tablogworker.model.dao

import hu.peltafen.tablogworker.model.api.InterfaceApi
import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.error.Error
import hu.peltafen.tablogworker.model.error.SERVER_INVALID_CREDENTIALS
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class DaoResolverTest {

    /**
     * The app's API over a client whose only "network" is the given interceptor.
     */
    private fun api(network: Interceptor): InterfaceApi = Retrofit.Builder()
        .baseUrl("https://backend.example/")
        .client(OkHttpClient.Builder().addInterceptor(network).build())
        .build()
        .create(InterfaceApi::class.java)

    /**
     * The interceptor throws on every call, so the call fails before any response exists and
     * resolve sees only the exception.
     */
    private fun failing(e: IOException) = api { throw e }

    @Test
    fun errorBodyBecomesTheServerErrorOfItsCode() {
        // A 401 reply whose JSON body carries its own code; the resolver is expected to read that
        // body rather than stop at the HTTP status.
        val api = api { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized")
                .body("""{"message":"wrong","code":1002}""".toResponseBody("application/json".toMediaType()))
                .build()
        }

        // The body's code 1002 selects both the error code and the text: the message must equal
        // the error_1002 string resource.
        val result = DaoResolver().resolve<BaseResponse>(api.refreshUser("Bearer t")) as Error

        assertEquals(SERVER_INVALID_CREDENTIALS, result.code)
        assertEquals(RuntimeEnvironment.getApplication().getString(hu.peltafen.tablogworker.R.string.error_1002), result.message)
    }

    @Test
    fun cancelledCallGivesTheCancelSignal() {
        val call = api { chain -> chain.proceed(chain.request()) }.refreshUser("Bearer t")
        // Cancelling before resolve runs means the call never yields a response. resolve returns
        // Dao.Signal.CANCEL rather than an Error, so callers must handle a non-Error result too.
        call.cancel()

        assertEquals(Dao.Signal.CANCEL, DaoResolver().resolve<BaseResponse>(call))
    }

    @Test
    fun networkFailuresBecomeNetworkErrorCodes() {
        // Each run builds a fresh API that throws the given exception, resolves refreshUser
        // through it, and keeps only the Error's code.
        val resolve = { e: IOException -> (DaoResolver().resolve<BaseResponse>(failing(e).refreshUser("Bearer t")) as Error).code }

        // Each exception type must map to its own negative code; these three values are pinned
        // exactly.
        assertEquals(-50003L, resolve(ConnectException()))
        assertEquals(-50004L, resolve(UnknownHostException()))
        assertEquals(-50002L, resolve(SocketTimeoutException()))
    }
}
