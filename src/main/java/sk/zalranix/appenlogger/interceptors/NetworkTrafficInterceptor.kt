/*
 * Records every OkHttp call that passes through this interceptor: it creates and updates a row
 * through LogDbHandler, sends local broadcasts, and writes header and payload text files under the
 * cache's network folder. intercept drives the whole flow. It gives the call a UUID and logs the
 * request, then proceeds down the chain and logs the response, status, size and duration under
 * that same UUID. The two redaction sets are the only shared mutable state. redactHeader and
 * redactContent replace them, and intercept reads them on whichever thread runs the call.
 * Redactions added after a call has started may not apply to that call.
 */
package sk.zalranix.appenlogger.interceptors

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.io.BufferedWriter
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TreeSet
import java.util.UUID
import java.util.concurrent.TimeUnit

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.promisesBody

import okio.Buffer
import okio.GzipSource

import sk.zalranix.appenlogger.database.LogDbHandler
import sk.zalranix.appenlogger.log.ALogger
import sk.zalranix.appenlogger.utils.LogRedactorUtil

/**
 * Per-call state lives only in the locals of intercept. The Context serves as the source of the
 * database handler, the broadcast manager and the cache directory.
 */
class NetworkTrafficInterceptor(private val mContext: Context) : Interceptor {

    companion object {
        /**
         * Every broadcast with this action carries the call's UUID string as the "network_id"
         * extra, so listeners can tell which logged call changed.
         */
        const val ACTION_NETWORK_ACTION = "sk.zalranix.appenlogger.ACTION_NETWORK_ACTION"
        private val TAG = NetworkTrafficInterceptor::class.java.simpleName
    }

    private val timeFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmssS", Locale.getDefault())

    /**
     * Names in this set have their header values replaced by the block mark in both request and
     * response output. Once redactHeader has run, the set is a case-insensitive TreeSet, so
     * redactHeader("authorization") also matches "Authorization".
     */
    @Volatile
    private var headersToRedact: Set<String> = emptySet()

    /**
     * After init this always holds a TreeSet. The cast in intercept depends on that.
     */
    @Volatile
    private var contentWordsToRedact: Set<String> = emptySet()

    /**
     * Property initializers run before this block, so the empty default is replaced at once by a
     * TreeSet holding "password".
     */
    init {
        redactContent("password")
    }

    /**
     * Copy-on-write: a new set is built and the volatile reference is swapped, so an intercept
     * already iterating the old set never sees it change.
     */
    fun redactContent(name: String) {
        val newContentWordsToRedact = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
        newContentWordsToRedact.addAll(contentWordsToRedact)
        newContentWordsToRedact.add(name)
        contentWordsToRedact = newContentWordsToRedact
    }

    fun redactHeader(name: String) {
        val newHeadersToRedact = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
        newHeadersToRedact.addAll(headersToRedact)
        newHeadersToRedact.add(name)
        headersToRedact = newHeadersToRedact
    }

    /**
     * Created on first use, so building the interceptor does no broadcast-manager lookup.
     */
    private val mLocalBroadcastManager: LocalBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(mContext)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val logger = StringBuilder("")
        val loggerHeaders = StringBuilder("")
        val loggerPayload = StringBuilder("")

        // One random UUID ties together the database row, every broadcast and the four file names
        // for this call.
        val callIdentifier = UUID.randomUUID()

        val request = chain.request()
        val requestBody = request.body
        val connection = chain.connection()

        // Any failure in the database or broadcast step is discarded, so logging problems never
        // stop the request from being sent.
        runCatching {
            val handler = LogDbHandler.get(mContext)

            handler.createNetworkLog(
                callIdentifier.toString(),
                request.method,
                request.url.toString()
            )

            mLocalBroadcastManager.sendBroadcast(
                Intent(ACTION_NETWORK_ACTION).putExtra("network_id", callIdentifier.toString())
            )
        }.onFailure { exc ->
        }




        // Log request line
        var requestStartMessage = ("--> " +
                request.method +
                ' ' +
                request.url +
                if (connection != null) " " + connection.protocol() else "")
        // chain.connection() is null for an application interceptor, so the protocol is then left
        // out here and an empty string is stored. With a 42-byte body on an HTTP/2 connection the
        // line reads "--> POST <url> h2 (42-byte body)".
        if (requestBody != null) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)"

            runCatching {
                val handler = LogDbHandler.get(mContext)

                handler.updateNetworkLog(
                    callIdentifier.toString(),
                    connection?.protocol()?.toString() ?: "",
                    requestBody.contentLength()
                )
            }.onFailure { exc ->
            }
        }
        logger.append(requestStartMessage)
        logger.append('\n')

        // Log request headers
        val headers = request.headers
        if (requestBody != null) {
            val contentType = requestBody.contentType()
            if (contentType != null) {
                // The body's content type is listed only when the explicit headers lack one, so it
                // never appears twice. The database is updated only in that case.
                if (headers["Content-Type"] == null) {
                    logger.append("Content-Type: $contentType")
                    logger.append('\n')

                    runCatching {
                        val handler = LogDbHandler.get(mContext)
                        handler.updateNetworkLog(callIdentifier.toString(), null, null, null, contentType.toString())
                    }.onFailure { exc ->
                    }
                }
            }

            // A length of -1 means unknown, and then no Content-Length line is added.
            if (requestBody.contentLength() != -1L) {
                if (headers["Content-Length"] == null) {
                    logger.append("Content-Length: " + requestBody.contentLength())
                    logger.append('\n')
                }
            }
        }

        for (i in 0 until headers.size) {
            // A redacted header such as "Authorization: ██" is written the same way to the summary
            // and to the header file.
            val value = if (headersToRedact.contains(headers.name(i))) "██" else headers.value(i)
            logger.append("${headers.name(i)}: $value")
            logger.append('\n')
            loggerHeaders.append("${headers.name(i)}: $value")
            loggerHeaders.append('\n')
        }

        // Each call writes files named after its UUID plus a suffix: REQUEST_HEADER,
        // REQUEST_PAYLOAD, RESPONSE_HEADER and RESPONSE_PAYLOAD.
        val requestFileHeaderName = callIdentifier.toString() + "_REQUEST_HEADER"
        ALogger.d(TAG, "--> ${request.method} ${request.url} headers saved to $requestFileHeaderName.log")
        writeContentLogToFile(requestFileHeaderName, loggerHeaders.toString())
        loggerHeaders.clear()

        if (requestBody == null) {
            logger.append("--> END ${request.method}")
            logger.append('\n')
        } else if (bodyHasUnknownEncoding(request.headers)) {
            logger.append("--> END ${request.method} (encoded body omitted)")
            logger.append('\n')
        } else if (requestBody.isDuplex()) {
            logger.append("--> END ${request.method} (duplex request body omitted)")
            logger.append('\n')
        } else if (requestBody.isOneShot()) {
            logger.append("--> END ${request.method} (one-shot body omitted)")
            logger.append('\n')
        } else {
            // writeTo copies the whole request body into memory.
            val buffer = Buffer()
            requestBody.writeTo(buffer)

            // "text/plain; charset=ISO-8859-1" decodes as ISO-8859-1. A missing content type or
            // charset falls back to UTF-8.
            val charset: Charset =
                requestBody.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            logger.append("")
            logger.append('\n')

            // Only text-looking bodies are redacted and saved. Binary bodies leave loggerPayload
            // empty.
            if (isProbablyUtf8(buffer)) {
                val bufferedRequestBody = buffer.readString(charset)
                logger.append(LogRedactorUtil.redactLog(bufferedRequestBody, contentWordsToRedact as TreeSet<String>))
                logger.append('\n')
                loggerPayload.append(LogRedactorUtil.redactLog(bufferedRequestBody, contentWordsToRedact as TreeSet<String>))
                loggerPayload.append('\n')
                logger.append("--> END ${request.method} (${requestBody.contentLength()}-byte body)")
                logger.append('\n')
            } else {
                logger.append("--> END ${request.method} (binary ${requestBody.contentLength()}-byte body omitted)")
                logger.append('\n')
            }
        }

        // This file is written even when the payload is empty, for example when there is no
        // request body.
        val requestFilePayloadName = callIdentifier.toString() + "_REQUEST_PAYLOAD"
        ALogger.d(TAG, "--> ${request.method} ${request.url} payload saved to $requestFilePayloadName.log")
        writeContentLogToFile(requestFilePayloadName, loggerPayload.toString())



        logger.clear()
        loggerPayload.clear()

        // Timing starts only now, so tookMs covers the rest of the chain and the network, not the
        // request logging above.
        val startNs = System.nanoTime()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            logger.append("<-- HTTP FAILED: $e")
            logger.append('\n')

            // On a failed call the row gets status 0 and the elapsed time.
            runCatching {
                val handler = LogDbHandler.get(mContext)

                handler.updateNetworkLog(
                    callIdentifier.toString(),
                    null,
                    null,
                    null,
                    null,
                    0,
                    TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
                )

                mLocalBroadcastManager.sendBroadcast(
                    Intent(ACTION_NETWORK_ACTION).putExtra("network_id", callIdentifier.toString())
                )
            }.onFailure { exc ->

            }
            // The original exception is rethrown so the caller sees the same failure as without
            // this interceptor.
            throw e
        }

        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        val responseBody = response.body!!
        // This may be -1 when the server gives no length.
        val contentLength = responseBody.contentLength()
        logger.append(
            ("<-- " + response.code + (if (response.message.isEmpty()) "" else " " + response.message) + ' ' + response.request.url + " (" + tookMs + "ms" + ")")
        )
        logger.append('\n')

        runCatching {
            val handler = LogDbHandler.get(mContext)

            handler.updateNetworkLog(
                callIdentifier.toString(),
                null,
                null,
                null,
                null,
                response.code
            )
        }.onFailure { exc ->
        }

        // Log response headers
        val responseHeaders = response.headers
        for (i in 0 until responseHeaders.size) {
            val value =
                if (headersToRedact.contains(responseHeaders.name(i))) "██" else responseHeaders.value(
                    i
                )
            logger.append("${responseHeaders.name(i)}: $value")
            logger.append('\n')
            loggerHeaders.append("${responseHeaders.name(i)}: $value")
            loggerHeaders.append('\n')
        }

        val responseFileHeaderName = callIdentifier.toString() + "_RESPONSE_HEADER"
        ALogger.d(TAG, "--> ${request.method} ${request.url} headers saved to $responseFileHeaderName.log")
        writeContentLogToFile(responseFileHeaderName, loggerHeaders.toString())
        loggerHeaders.clear()

        // promisesBody is false for HEAD requests and for responses such as 204 or 304, which
        // carry no body.
        if (!response.promisesBody()) {
            logger.append("<-- END HTTP")
            logger.append('\n')
        } else if (bodyHasUnknownEncoding(response.headers)) {
            logger.append("<-- END HTTP (encoded body omitted)")
            logger.append('\n')
        } else {
            val source = responseBody.source()
            // Buffering the whole body fills the source's buffer without consuming it, so the
            // caller can still read the response afterwards.
            source.request(Long.MAX_VALUE)
            var buffer = source.buffer

            var gzippedLength: Long? = null
            // Decompression reads from a clone, leaving the caller's gzipped bytes intact. For
            // example, 1200 compressed bytes that expand to 5000 end as "5000-byte,
            // 1200-gzipped-byte body".
            if ("gzip".equals(responseHeaders["Content-Encoding"], ignoreCase = true)) {
                gzippedLength = buffer.size
                GzipSource(buffer.clone()).use { gzippedResponseBody ->
                    buffer = Buffer()
                    buffer.writeAll(gzippedResponseBody)
                }
            }

            val contentType = responseBody.contentType()
            val charset: Charset =
                contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

            // For gzip, the size reported here is the decompressed size. Duration goes into this
            // same update because the early return skips the later duration update.
            if (!isProbablyUtf8(buffer)) {
                logger.append("")
                logger.append('\n')
                logger.append("<-- END HTTP (binary ${buffer.size}-byte body omitted)")
                logger.append('\n')

                runCatching {
                    val sizeHandler = LogDbHandler.get(mContext)

                    sizeHandler.updateNetworkLog(
                        callIdentifier.toString(),
                        null,
                        null,
                        buffer.size,
                        null,
                        null,
                        tookMs
                    )

                    mLocalBroadcastManager.sendBroadcast(
                        Intent(ACTION_NETWORK_ACTION).putExtra("network_id", callIdentifier.toString())
                    )
                }.onFailure { exc ->
                }
                // Binary responses return early. The response payload file is skipped for them.
                return response
            }
            // Only a declared length of 0 skips the text. An unknown length of -1 still logs the
            // body.
            if (contentLength != 0L) {
                logger.append("")
                logger.append('\n')
                // Each read uses a clone, because readString drains the buffer it reads from.
                logger.append(buffer.clone().readString(charset))
                logger.append('\n')
                loggerPayload.append(buffer.clone().readString(charset))
                loggerPayload.append('\n')
            }

            if (gzippedLength != null) {
                logger.append("<-- END HTTP (" + buffer.size + "-byte, " + gzippedLength + "-gzipped-byte body)")
                logger.append('\n')
            } else {
                logger.append("<-- END HTTP (" + buffer.size + "-byte body)")
                logger.append('\n')
            }

            // Stores the decoded body size, the same figure shown in the END line.
            runCatching {
                val sizeHandler = LogDbHandler.get(mContext)

                sizeHandler.updateNetworkLog(
                    callIdentifier.toString(),
                    null,
                    null,
                    buffer.size
                )
            }.onFailure { exc ->
            }
        }

        // Text and empty-body responses get their duration and the final broadcast here.
        runCatching {
            val durationHandler = LogDbHandler.get(mContext)

            durationHandler.updateNetworkLog(
                callIdentifier.toString(),
                null,
                null,
                null,
                null,
                null,
                tookMs
            )

            mLocalBroadcastManager.sendBroadcast(
                Intent(ACTION_NETWORK_ACTION).putExtra("network_id", callIdentifier.toString())
            )
        }.onFailure { exc ->

        }
        val responseFilePayloadName = callIdentifier.toString() + "_RESPONSE_PAYLOAD"
        ALogger.d(TAG, "<-- ${request.method} ${request.url} saved to $responseFilePayloadName.log")
        writeContentLogToFile(responseFilePayloadName, loggerPayload.toString())
        loggerPayload.clear()

        logger.clear()
        return response
    }

    /**
     * No header, "identity" or "gzip" gives false. A value such as "br" gives true, so that body
     * is omitted.
     */
    private fun bodyHasUnknownEncoding(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"] ?: return false // No header.
        return !contentEncoding.equals("identity", ignoreCase = true) && !contentEncoding.equals(
            "gzip",
            ignoreCase = true
        )
    }

    /**
     * Samples up to 16 code points from a copy of the first 64 bytes, leaving the buffer itself
     * untouched. "{\"a\":1}" passes. A leading NUL byte fails because it is a control character
     * and not whitespace. An empty buffer passes, because the loop exits at once.
     */
    private fun isProbablyUtf8(buffer: Buffer): Boolean {
        try {
            val prefix = Buffer()
            val byteCount = if (buffer.size < 64) buffer.size else 64
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false // Truncated UTF-8 sequence.
        }
    }

    /**
     * FileOutputStream truncates any existing file of the same name. mkdir creates only the last
     * folder level, so a missing cache directory makes the write fail. Any error is only logged.
     */
    private fun writeContentLogToFile(name: String, content: String) {
        try {
            // Folder for network logs inside the app cache
            val folder = File(mContext.cacheDir, "network")

            // Create the folder if it doesn't exist
            if (!folder.exists()) {
                folder.mkdir()
            }

            // Target log file
            val file = File(folder, "$name.log")

            BufferedWriter(
                OutputStreamWriter(FileOutputStream(file), Charsets.UTF_8),
                8 * 1024
            ).use { out -> out.write(content) }

        } catch (e: Exception) {
            ALogger.e(TAG, e)
        }
    }
}
