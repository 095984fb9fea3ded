/*
 * Checks that readLine, given the next LF's offset, returns the line minus CR and LF, consuming
 * through the LF.
 */
package app.io.internal

import d.BufferSource
import kotlin.test.Test
import kotlin.test.assertEquals

class LineReaderTest {

    @Test
    fun readsCrlfLfAndEmptyLinesInTurn() {
        val source = BufferSource("abc\r\ndef\n\nx".toByteArray())
        // Offset 4 points at the LF past the CR.
        assertEquals("abc", LineReader.readLine(source, 4))
        assertEquals("def", LineReader.readLine(source, 3))
        assertEquals("", LineReader.readLine(source, 0))
        assertEquals("x", source.readString(1))
    }
}
