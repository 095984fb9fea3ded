/*
 * Reads one line from a BufferSource without its terminator, and lazily builds a byte array from
 * strings unpacked out of a packed literal through unpackStrings, toChars and decode.
 */
package app.io.internal

import d.BufferSource
import d.ByteStrings

/**
 * Reads a line of [limit] bytes from a [BufferSource], dropping a trailing CR,
 * and skips the line terminator.
 */
object LineReader {

    private val strings: Array<String?> by lazy { unpackStrings("") }

    @JvmStatic
    val decodedBytes: ByteArray by lazy { ByteStrings.encode(strings[0]!!) }

    @JvmStatic
    fun readLine(source: BufferSource, limit: Long): String {
        return when {
            // If the byte just before the terminator is CR, one byte fewer is read and both CR and
            // LF are skipped; e.g. "ab\r\n" with limit 3 returns "ab".
            limit > 0L && source.getByte(limit - 1) == '\r'.code.toByte() -> {
                val s = source.readString(limit - 1)
                source.skip(2L)
                s
            }
            else -> {
                val s = source.readString(limit)
                source.skip(1L)
                s
            }
        }
    }

    // Splits the packed literal into length-prefixed pieces and decodes each one.
    private fun unpackStrings(packed: String): Array<String?> {
        val result = arrayOfNulls<String>(2)
        var count = 0
        // The first piece is 16 chars long, and each later piece's length is the code of the char
        // just before it, which pos++ steps over.
        var length = 16
        var pos = -1
        while (true) {
            pos++
            result[count++] = decode(40, toChars(packed.substring(pos, pos + length)))
            pos += length
            if (pos >= packed.length) {
                break
            }
            length = packed[pos].code
        }
        return result
    }

    private fun toChars(s: String): CharArray {
        val chars = s.toCharArray()
        if (chars.size < 2) {
            chars[0] = (chars[0].code xor 0xe).toChar()
        }
        return chars
    }

    private fun decode(key: Int, chars: CharArray): String {
        for (i in chars.indices) {
            // Each char is XORed with key XOR a mask picked by its index mod 7, so the mask
            // pattern repeats every seven chars.
            val mask = when (i % 7) {
                0 -> 58
                1 -> 115
                2 -> 118
                3 -> 122
                4 -> 117
                5 -> 124
                else -> 14
            }
            chars[i] = (chars[i].code xor (key xor mask)).toChar()
        }
        return String(chars).intern()
    }
}
