/*
 * Builds a readable text dump of an OkHttp response. It starts with a status line holding the
 * code, message, URL and elapsed time, then lists each header, then adds the body when there is
 * one, it is not content-encoded, and it looks like text. The body is buffered in full and read
 * from a clone, so the response body can still be consumed afterwards. Binary or encoded bodies
 * are replaced by a note giving their size.
 */
package network.utils

import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Headers
import okhttp3.Response
import okhttp3.internal.http.HttpHeaders
import okio.Buffer

object HttpLog {
    private val UTF8 = Charset.forName("UTF-8")

    @Throws(IOException::class)
    fun getResponseString(response: Response): String {
        var logBuilder = StringBuilder()

        // Both values are millisecond timestamps recorded by OkHttp, so their difference is the
        // round trip. For example, sent at 1000 and received at 1250 gives 250ms.
        val tookMs = response.receivedResponseAtMillis() - response.sentRequestAtMillis()
        val responseBody = response.body()!!

        val contentLength = responseBody.contentLength()
        // contentLength is -1 when the size is not declared, and the dump then says
        // unknown-length.
        val bodySize = if (contentLength != -1L) contentLength.toString() + "-byte" else "unknown-length"

        logBuilder.append("\n")
                .append("<-- " + response.code() + (if (response.message().isEmpty()) "" else " " + response.message()) + ' ' + response.request().url() + " (" + tookMs + "ms" + "" + ')')


        //headers
        val headers = response.headers()
        for (i in 0 until headers.size()) {
            logBuilder.append("\n").append(headers.name(i) + ": " + headers.value(i))
        }


        if (!HttpHeaders.hasBody(response)) {
            logBuilder.append("\n<-- END HTTP")
        } else if (response.headers().bodyEncoded()) {
            logBuilder.append("\n<-- END HTTP (encoded body omitted)")
        } else {
            val source = responseBody.source()
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer()

            var charset: Charset = UTF8
            val contentType = responseBody.contentType()
            if (contentType != null) {
                // charset(UTF8) falls back to UTF-8 when the content type names no charset.
                charset = contentType.charset(UTF8)!!
            }

            if (!buffer.isPlaintext()) {
                logBuilder.append("\n")
                        .append("\n<-- END HTTP (binary " + buffer.size() + "-byte body omitted)")
                return logBuilder.toString()
            }

            // A declared length of zero skips the body text, but the end line still reports the
            // buffered size.
            if (contentLength != 0L) {

                logBuilder.append("\n").append("\n" + buffer.clone().readString(charset))
            }

            logBuilder.append("\n<-- END HTTP (" + buffer.size() + "-byte body)")
        }

        return logBuilder.toString()
    }

    private fun Headers.bodyEncoded(): Boolean {
        val contentEncoding = get("Content-Encoding")
        // A missing header or the value identity means the body is not encoded and may be shown.
        return contentEncoding != null && !contentEncoding.equals("identity", ignoreCase = true)

    }
    private fun Buffer.isPlaintext(): Boolean {
        try {
            val prefix = Buffer()
            // Looks at no more than the first 64 bytes and decodes at most 16 code points. Any
            // control character that is not whitespace marks the body as binary; for example, a
            // body starting with "{" passes, while a NUL byte fails.
            val byteCount = if (size() < 64) size() else 64L
            copyTo(prefix, 0, byteCount)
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
        }
        catch (e: EOFException) {
            return false // Truncated UTF-8 sequence.
        }

    }
}
