package hu.peltafen.tablogworker.model.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the given value, such as "Bearer <token>", as the Authorization header of every request.
 */
class AuthenticationInterceptor(private val authToken: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().newBuilder().header("Authorization", authToken).build())
    }
}
