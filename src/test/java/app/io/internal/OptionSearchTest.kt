/*
 * Tests sub-range binary search and segment lookup by byte position.
 */
package app.io.internal

import d.OptionsTrie
import kotlin.test.Test
import kotlin.test.assertEquals

class OptionSearchTest {

    @Test
    fun binarySearchInSubRange() {
        val arr = intArrayOf(9, 1, 3, 5, 7, 0)
        assertEquals(3, OptionSearch.binarySearch(arr, 5, 1, 5))
        // Search covers indices 1 to 4, so the 9 at index 0 is ignored, and 4 would insert at
        // index 3.
        assertEquals(-(3 + 1), OptionSearch.binarySearch(arr, 4, 1, 5))
        assertEquals(-(5 + 1), OptionSearch.binarySearch(arr, 9, 1, 5))
    }

    @Test
    fun selectIndexFindsSegment() {
        val trie = OptionsTrie(arrayOf(ByteArray(2), ByteArray(3), ByteArray(1)))
        val pos = intArrayOf(0, 1, 2, 4, 5, 6)
        // Ends are 2, 5, 6, so a position equal to an end selects the next segment.
        assertEquals(listOf(0, 0, 1, 1, 2, 3), pos.map { OptionSearch.selectIndex(trie, it) })
    }
}
