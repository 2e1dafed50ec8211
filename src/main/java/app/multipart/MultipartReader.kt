package app.multipart

import com.apollographql.apollo3.api.http.HttpHeader
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.Options
import okio.Source
import okio.Timeout
import java.io.Closeable

/**
 * Reads a multipart body from [source], whose parts are separated by the given boundary.
 * Closing the reader closes [source].
 */
internal class MultipartReader(
    private val source: BufferedSource,
    boundary: String
) : Closeable {
    /** `--` followed by the boundary. */
    private val dashBoundary: ByteString
    /** `\r\n--` followed by the boundary; a part's body ends where this appears. */
    private val crlfDashBoundary: ByteString
    private var position: Int = 0
    /** True if this multipart is closed and must not be used.  */
    private var closed: Boolean = false
    private var noMoreParts: Boolean = false
    /** The part source currently reading from [source], or null if there is none. */
    private var currentPartSource: PartSource? = null

    init {
        dashBoundary = "--${boundary}".encodeUtf8()
        crlfDashBoundary = "\r\n--${boundary}".encodeUtf8()
    }

    /** Returns how many of at most [byteCount] bytes can be read before the next boundary. */
    private fun bytesBeforeBoundary(byteCount: Long): Long {
        // Waits until at least a whole delimiter is buffered, so a boundary split across reads is
        // still found.
        source.require(crlfDashBoundary.size.toLong())
        val index = source.buffer.indexOf(crlfDashBoundary)
        // With no delimiter in the buffer, the last size-1 bytes are held back because they could
        // be the start of one.
        return if (index == -1L) minOf(byteCount, source.buffer.size - crlfDashBoundary.size + 1) else minOf(byteCount, index)
    }

    override fun close() {
        if (closed) {
            return
        }
        // Set before closing the source so a second call returns at once.
        closed = true
        this.currentPartSource = null
        source.close()
    }

    /** A source that reads the bytes of a part in a multipart.  */
    internal inner class PartSource : Source {
        override fun read(sink: Buffer, byteCount: Long): Long {
            require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
            // A part source stops working once a newer part replaced it or the reader was closed.
            check(currentPartSource == this) { "closed" }

            val limit = bytesBeforeBoundary(byteCount)
            // Zero bytes before the boundary means this part's body is exhausted.
            return if (limit == 0L) -1 else source.read(sink, limit)
        }

        override fun timeout(): Timeout {
            return source.timeout()
        }

        /**
         * Only clears the current part if it is still this one, leaving a newer part untouched.
         */
        override fun close() {
            if (currentPartSource == this) {
                currentPartSource = null
            }
        }
    }

    /** Holds the body source of a part; closing it closes that source. */
    internal class Part internal constructor(headers: List<HttpHeader>, private val source: BufferedSource) : Closeable {
        override fun close() {
            source.close()
        }
    }

    companion object {
        private val DELIMITERS = Options.of("\r\n".encodeUtf8(), "--".encodeUtf8(), " ".encodeUtf8(), "\t".encodeUtf8())
    }
}
