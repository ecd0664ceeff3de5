/*
 * Holds one shared HTTP client and helpers that prepare, send and read its requests. Callers set
 * headers and a body on a request builder with addUserAgent, addJsonBody or setPostBody. They then
 * call executeRequest to block for the response, or enqueueRequest to get it through a callback.
 * Both add the same language, charset and force-network settings before building. readBody logs the response
 * and decodes its body, unpacking gzip payloads.
 */
package com.velvovik.internal.http

import android.util.Log
import com.velvovik.internal.services.Logger
import com.velvovik.mediation.AdEventListener
import com.velvovik.sdk.base.MainThread
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import okhttp3.CacheControl
import okhttp3.Callback
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import logging.AdLog

internal object HttpUtils {

    val httpClient: OkHttpClient

    /**
     * Runs once, when the object is first used. The client's dispatcher is built on
     * MainThread.executor and sized from its corePoolSize, so requests share that executor.
     */
    init {
        val builder = OkHttpClient.Builder()
        builder.cache(null)
        val executor = MainThread.executor
        val dispatcher = Dispatcher(executor)
        dispatcher.maxRequestsPerHost = 1
        dispatcher.maxRequests = executor.corePoolSize
        builder.dispatcher(dispatcher)
        builder.connectionPool(ConnectionPool(3, 15L, TimeUnit.SECONDS))
        builder.followSslRedirects(true)
        builder.followRedirects(true)
        builder.retryOnConnectionFailure(false)
        builder.callTimeout(15L, TimeUnit.SECONDS)
        builder.connectTimeout(8L, TimeUnit.SECONDS)
        builder.readTimeout(10L, TimeUnit.SECONDS)
        builder.writeTimeout(10L, TimeUnit.SECONDS)
        httpClient = builder.build()
    }

    /**
     * If device info has no user agent, the request is left unchanged.
     */
    fun addUserAgent(request: Request.Builder) {
        Logger.deviceInfo.userAgent?.let {
            request.header("User-Agent", it)
        }
    }

    @JvmStatic fun addJsonBody(request: Request.Builder, body: String, gzip: Boolean) {
        val contentBytes = body.toByteArray(Charsets.UTF_8)
        setPostBody(request, contentBytes, gzip, "application/json; charset=utf-8")
    }

    fun setPostBody(
        request: Request.Builder, body: ByteArray, gzip: Boolean, contentType: String
    ) {
        request.header("Content-Type", contentType)
        request.header("Accept", "application/json")
        var contentBytes = body

        // The Content-Encoding header is set only after compression succeeds. On failure the error
        // is logged and the uncompressed bytes are sent without that header.
        if (gzip) {
            val logger = Logger.instance
            try {
                contentBytes = ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(contentBytes) } }.toByteArray()
                request.header("Content-Encoding", "gzip")
            } catch (e: AssertionError) {
                throw e
            } catch (e: Throwable) {
                Logger.log(Log.ERROR, logger, "GZip body $e")
            }
        }

        // Content-Type travels in the header set above, not with the body.
        val requestBody = contentBytes.toRequestBody()
        request.method("POST", requestBody)
    }

    /**
     * Blocks the calling thread. The listener is used only as the log tag for the debug line.
     */
    @JvmStatic fun executeRequest(request: Request.Builder, listener: Any?): Response {
        request.header("Accept-Language", "en-US")
        request.header("Accept-Charset", "UTF-8")
        request.cacheControl(CacheControl.FORCE_NETWORK)
        val httpRequest = request.build()
        if (Logger.isDebug()) {
            Logger.log(Log.VERBOSE, listener, "(D) Request: ${httpRequest.url}")
        }
        return httpClient.newCall(httpRequest).execute()
    }

    fun enqueueRequest(request: Request.Builder, callback: Callback, listener: AdEventListener) {
        request.header("Accept-Language", "en-US")
        request.header("Accept-Charset", "UTF-8")
        request.cacheControl(CacheControl.FORCE_NETWORK)
        val httpRequest = request.build()
        if (Logger.isDebug()) {
            Logger.log(Log.VERBOSE, listener, "(D) Request: ${httpRequest.url}")
        }
        httpClient.newCall(httpRequest).enqueue(callback)
    }

    @JvmStatic fun readBody(response: Response): String? {
        val logger = Logger.instance
        if (AdLog.isLoggable(logger, 2)) {
            val loadingTook = System.currentTimeMillis() - response.sentRequestAtMillis
            Logger.log(
                2,
                logger,
                "Http response ${response.code} from ${response.request.url.host} [$loadingTook ms]"
            )
        }

        val responseBody = response.body
        // The header is checked first, but the bytes are unpacked only if they really start with
        // 31 and -117 (0x1F 0x8B as signed bytes). Otherwise they are decoded as they are.
        if (response.header("content-encoding") == "gzip") {
            var bytes = responseBody.bytes()
            // Unpack only when the payload starts with the gzip magic bytes
            if (bytes.size >= 2 && bytes[0] == 31.toByte() && bytes[1] == (-117).toByte()) {
                ByteArrayOutputStream().use { output ->
                    GZIPInputStream(ByteArrayInputStream(bytes)).use { input ->
                        val buffer = ByteArray(1024)
                        while (true) {
                            val read = input.read(buffer)
                            // read returns -1 at end of stream, so the loop copies 1024-byte
                            // chunks until then.
                            if (read <= 0) break
                            output.write(buffer, 0, read)
                        }
                        bytes = output.toByteArray()
                    }
                }
            }
            // Uses the content type's charset, or UTF-8 if it has none. Bodies that are not gzip
            // use the body's own string decoding below.
            val charset = responseBody.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            return String(bytes, charset)
        }

        return responseBody.string()
    }
}
