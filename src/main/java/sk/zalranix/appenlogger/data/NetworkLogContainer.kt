package sk.zalranix.appenlogger.data

import java.io.Serializable

/**
 * One row of the networking table. The nullable fields stay null until the interceptor has
 * recorded them.
 */
data class NetworkLogContainer(
    val uuid: String,
    val method: String,
    val url: String,
    val protocol: String?,
    val requestLength: Long?,
    val responseLength: Long?,
    val contentType: String?,
    val time: String,
    val code: Int?,
    val duration: Long?
) : Serializable
