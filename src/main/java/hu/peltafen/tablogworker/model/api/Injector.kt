/*
 * Builds the Retrofit InterfaceApi used for backend calls. Every getApi() call or api access
 * builds a fresh Gson, OkHttpClient and Retrofit, so clients and their connection pools are not
 * shared between callers. The client gets logging, 30-second timeouts, TLS-only connection specs
 * and a hostname check delegated to the platform default. It also gets an SSL socket factory
 * backed by EasyX509TrustManager, and keeps OkHttp's default SSL setup when that factory cannot be
 * built.
 */
package hu.peltafen.tablogworker.model.api

import android.util.Log

import com.google.gson.GsonBuilder

import hu.peltafen.tablogworker.BuildConfig

import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager

import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val TAG = "Injector"

object Injector {
    private fun api(): InterfaceApi {
        return provideRetrofit().create(InterfaceApi::class.java)
    }

    private fun provideRetrofit(): Retrofit {
        // Gson converter for Retrofit
        val gson = GsonBuilder()
            .disableHtmlEscaping()
            .create()

        // The !! cannot fail, because getUnsafeOkHttpClient either returns a built client or
        // throws a RuntimeException.
        return Retrofit.Builder()
            .baseUrl("https://backend.example/")
            .client(getUnsafeOkHttpClient()!!)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    // Client with logging, timeouts and custom SSL setup
    private fun getUnsafeOkHttpClient(): OkHttpClient? {
        return try {
            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.addInterceptor(provideHttpLoggingInterceptor())

            clientBuilder.hostnameVerifier { hostname, session ->
                val hv = HttpsURLConnection.getDefaultHostnameVerifier()
                hv.verify(hostname, session)
            }

            // Set timeout to 30 seconds
            clientBuilder.readTimeout(30, TimeUnit.SECONDS)
            clientBuilder.writeTimeout(30, TimeUnit.SECONDS)
            clientBuilder.connectTimeout(30, TimeUnit.SECONDS)

            clientBuilder.connectionSpecs(
                listOf(
                    ConnectionSpec.COMPATIBLE_TLS
                )
            )

            // If getSSLContext returns null after an exception, the !! throws a
            // NullPointerException, which lands in this catch and leaves the default socket
            // factory in place.
            try {
                clientBuilder.sslSocketFactory(
                    getSSLContext()!!.socketFactory,
                    EasyX509TrustManager(null)
                )
            } catch (e: java.lang.Exception) {
                // Keep the default SSL setup if the custom one fails
            }
            clientBuilder.build()
        } catch (e: Exception) {
            // Any other setup failure reaches the caller of getApi or api as an unchecked
            // RuntimeException.
            throw RuntimeException(e)
        }
    }

    private fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor =
            HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    Log.d(TAG, message)
                }
            })
        // BODY logs headers and full request and response bodies in debug builds; release builds
        // log nothing.
        loggingInterceptor.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        return loggingInterceptor
    }

    /**
     * Returns null instead of throwing when any of the three caught exceptions occurs, after
     * printing its stack trace.
     */
    private fun getSSLContext(): SSLContext? {
        try {
            val ctx = SSLContext.getInstance("TLS")
            ctx.init(
                null,
                arrayOf<TrustManager>(EasyX509TrustManager(null)),
                null
            )
            return ctx
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        }
        return null
    }

    private fun provideAuthInterceptor(authToken: String): AuthenticationInterceptor {
        return AuthenticationInterceptor("Bearer $authToken")
    }

    fun getApi() = api()

    /**
     * The same as getApi(); callers use both forms.
     */
    val api: InterfaceApi
        @JvmName("apiInstance") get() = api()
}
