package d

import java.io.EOFException

/**
 * Bytes read from the front of [data].
 */
class BufferSource(private val data: ByteArray) {

    private var pos = 0

    /** The byte [index] places after the read position, not consumed. */
    fun getByte(index: Long): Byte {
        // The index is relative to the read position, so only the 0 until remaining-bytes range is
        // valid.
        if (index < 0 || index >= data.size - pos) throw IndexOutOfBoundsException("index $index")
        return data[pos + index.toInt()]
    }

    /** Consumes [byteCount] bytes and returns them decoded as UTF-8. */
    fun readString(byteCount: Long): String {
        val start = pos
        skip(byteCount)
        return String(data, start, pos - start, Charsets.UTF_8)
    }

    /** Consumes and drops [byteCount] bytes. */
    fun skip(byteCount: Long) {
        // Throwing here leaves pos untouched, so a failed readString consumes nothing.
        if (byteCount > data.size - pos) throw EOFException()
        pos += byteCount.toInt()
    }
}
