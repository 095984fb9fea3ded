/*
 * Locates a position in an OptionsTrie's sorted directory by binary search, turning a miss into
 * its insertion point.
 */
package app.io.internal

import d.OptionsTrie

/**
 * Binary search over the sorted index array of an [OptionsTrie].
 */
object OptionSearch {

    @JvmStatic
    fun binarySearch(arr: IntArray, key: Int, from: Int, to: Int): Int {
        var low = from
        var high = to - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = arr[mid]
            if (midVal < key) { low = mid + 1 } else if (midVal > key) { high = mid - 1 } else { return mid }
        }
        return -(low + 1)
    }

    @JvmStatic
    fun selectIndex(trie: OptionsTrie, pos: Int): Int {
        val index = binarySearch(trie.directory(), pos + 1, 0, trie.segments().size)
        // inv() turns a miss -(p+1) into the insertion point p; e.g. directory [3,7] with pos 4
        // searches for 5 and returns 1.
        return if (index >= 0) index else index.inv()
    }
}
