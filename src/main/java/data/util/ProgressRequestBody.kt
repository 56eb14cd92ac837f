package data.util

import io.reactivex.subjects.PublishSubject
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File

/**
 * Streams [file] as the body and emits the percentage sent through [progressSubject], on the
 * [reportedWrite]th writeTo call only (interceptors may write a body more than once).
 */
class ProgressRequestBody(
        private val contentType: ContentType,
        private val file: File,
        private val reportedWrite: Int
) : RequestBody() {

    val progressSubject: PublishSubject<Int> = PublishSubject.create()
    private var writes = 0

    override fun contentType(): MediaType? = MediaType.parse(contentType.toStringForRest())

    override fun contentLength() = file.length()

    override fun writeTo(sink: BufferedSink) {
        val report = ++writes == reportedWrite
        val total = contentLength()
        val buffer = ByteArray(8192)
        var sent = 0L
        file.inputStream().use { input ->
            while (true) {
                val read = input.read(buffer)
                if (read == -1) break
                sink.write(buffer, 0, read)
                sent += read
                if (report) progressSubject.onNext((sent * 100 / total).toInt())
            }
        }
        if (report) progressSubject.onComplete()
    }
}
