/*
 * Holds one shared HTTP client and helpers that prepare, send and read its requests. Callers set
 * headers and a body on a request builder with addUserAgent, addJsonBody or setPostBody. They then
 * call executeRequest to block for the response, or enqueueRequest to get it through a callback.
 * Both add the same language, charset and h.n settings before building. readBody logs the response
 * and decodes its body, unpacking gzip payloads.
 */
package com.velvovik.internal.http

import com.velvovik.internal.services.Logger
import com.velvovik.mediation.AdEventListener
import com.velvovik.sdk.base.MainThread
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import okhttp3.ConnectionPool as p_2
import okhttp3.OkHttpClient
import okhttp3.Request.Builder as g0_2
import okhttp3.CacheControl.Companion as h
import okhttp3.Callback as k_2
import okhttp3.RequestBody as l0_2
import okhttp3.Response as n0_2
import okhttp3.Dispatcher as r_2
import logging.AdLog

internal object HttpUtils {

    val httpClient: e0

    /**
     * Runs once, when the object is first used. The client's dispatcher is built on
     * MainThread.executor and sized from its corePoolSize, so requests share that executor.
     */
    init {
        val builder = d0_2()
        builder.k = null
        val executor = MainThread.executor
        val dispatcher = r_2(executor)
        dispatcher.e(1)
        dispatcher.d(executor.corePoolSize)
        builder.a = dispatcher
        builder.b = p_2(3, 15L, TimeUnit.SECONDS)
        builder.c.add(HttpMetrics(0))
        builder.i = true
        builder.h = true
        builder.f = false
        builder.w = vb.a_2.b(15L, TimeUnit.SECONDS)
        builder.x = vb.a_2.b(8L, TimeUnit.SECONDS)
        builder.y = vb.a_2.b(10L, TimeUnit.SECONDS)
        builder.z = vb.a_2.b(10L, TimeUnit.SECONDS)
        httpClient = e0(builder)
    }

    /**
     * If device info has no user agent, the request is left unchanged.
     */
    fun addUserAgent(request: g0_2) {
        Logger.deviceInfo.userAgent?.let {
            request.e("User-Agent", it)
        }
    }

    fun addJsonBody(request: g0_2, body: String, gzip: Boolean) {
        val contentBytes = body.toByteArray(Charsets.UTF_8)
        setPostBody(request, contentBytes, gzip, "application/json; charset=utf-8")
    }

    fun setPostBody(
        request: g0_2, body: ByteArray, gzip: Boolean, contentType: String
    ) {
        request.e("Content-Type", contentType)
        request.e("Accept", "application/json")
        var contentBytes = body

        // The Content-Encoding header is set only after compression succeeds. On failure the error
        // is logged and the uncompressed bytes are sent without that header.
        if (gzip) {
            val logger = Logger.instance
            try {
                contentBytes = kc.a_2.T(contentBytes)
                request.e("Content-Encoding", "gzip")
            } catch (e: AssertionError) {
                throw e
            } catch (e: Throwable) {
                Logs.logFailure("GZip body ", e, logger, 6)
            }
        }

        // Content-Type travels in the header set above, not with the body.
        val requestBody = l0_2.create(null, contentBytes)
        request.f("POST", requestBody)
    }

    /**
     * Blocks the calling thread. The listener is used only as the log tag for the debug line.
     */
    fun executeRequest(request: g0_2, listener: AdEventListener?): n0_2 {
        request.e("Accept-Language", "en-US")
        request.e("Accept-Charset", "UTF-8")
        request.c(h.n)
        val httpRequest = request.b()
        if (Logger.isDebugMode()) {
            Logger.log(2, listener, "(D) Request: ${httpRequest.a}")
        }
        return j_2(httpClient, httpRequest).execute()
    }

    fun enqueueRequest(request: g0_2, callback: k_2, listener: AdEventListener) {
        request.e("Accept-Language", "en-US")
        request.e("Accept-Charset", "UTF-8")
        request.c(h.n)
        val httpRequest = request.b()
        if (Logger.isDebugMode()) {
            Logger.log(2, listener, "(D) Request: ${httpRequest.a}")
        }
        j_2(httpClient, httpRequest).c(callback)
    }

    fun readBody(response: n0_2): String? {
        val logger = Logger.instance
        if (AdLog.isLoggable(logger, 2)) {
            val loadingTook = System.currentTimeMillis() - response.l
            Logger.log(
                2,
                logger,
                "Http response ${response.e} from ${response.b.a.d} [$loadingTook ms]"
            )
        }

        val responseBody = response.h_2 ?: return null
        // The header is checked first, but the bytes are unpacked only if they really start with
        // 31 and -117 (0x1F 0x8B as signed bytes). Otherwise they are decoded as they are.
        if (response.g.a("content-encoding") == "gzip") {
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
            val charset = responseBody.contentType()?.a(Charsets.UTF_8) ?: Charsets.UTF_8
            return String(bytes, charset)
        }

        return responseBody.string()
    }
}
